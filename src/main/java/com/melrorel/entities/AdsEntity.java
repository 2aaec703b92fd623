package com.melrorel.entities;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad of the companion: type 1 is a banner and 2 an interstitial, its image and the url it
 * opens. fragmentName lists the pages it was shown on and not closed yet; index is its position in
 * the list of ads.
 */
public class AdsEntity {
    private int type;
    private String url;
    private ImageEntity image;
    private int index;
    private List<String> fragmentName = new ArrayList<>();

    public AdsEntity(JSONObject json) {
        type = json.optInt("type");
        url = json.optString("url");
        image = new ImageEntity(json.optJSONObject("image"));
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public ImageEntity getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<String> getFragmentName() {
        return fragmentName;
    }

    public void addFragmentName(String name) {
        fragmentName.add(name);
    }

    public void delFragmentName(int index) {
        fragmentName.remove(index);
    }
}
