package com.melrorel.entities;

import android.content.Context;

import com.melrorel.entities.realm.VideoRealmModel;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A result of the personality test: what is shown when it wins, with an optional video.
 */
public class PersonalityEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String description;
    private String congrats_text;
    private String image;
    private VideoRealmModel app_video;

    /**
     * image is the url of the image's feature, or null. app_video stays null without a video.
     */
    public PersonalityEntity(JSONObject json, Context context) {
        id = json.optInt("id");
        name = json.optString("name");
        description = json.optString("description");
        congrats_text = json.optString("congrats_text");
        ImageEntity imageEntity = new ImageEntity(json.optJSONObject("image"));
        if (imageEntity.getFeature() != null) {
            image = imageEntity.getFeature().getUrl();
        }
        if (json.optJSONObject("app_video") != null) {
            app_video = new VideoRealmModel(json.optJSONObject("app_video"), context);
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCongrats_text() {
        return congrats_text;
    }

    public String getImage() {
        return image;
    }

    public VideoRealmModel getApp_video() {
        return app_video;
    }
}
