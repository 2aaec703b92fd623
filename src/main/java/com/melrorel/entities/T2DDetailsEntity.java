/*
 * A serializable detail record parsed from one JSON object, with an Android Context that is handed
 * to each coordinate model. The constructor reads counters, names, a checked-off flag, the image,
 * one main coordinate, an optional list of extra coordinates and an optional list of tips. Scalar
 * fields use the opt readers, so missing keys give 0, false or empty strings. The list fields stay
 * null until the first add call creates them, and an entry whose construction throws is skipped,
 * so a list can be shorter than its JSON array.
 */
package com.melrorel.entities;

import android.content.Context;

import com.melrorel.entities.realm.TipRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class T2DDetailsEntity implements Serializable {

    private String external_url;
    private String description;
    /**
     * Built from the "coordinates" array; stays null when that key is missing or is not an array.
     */
    private CoordinateExtraRealmModel coordinates;
    /**
     * Null, not empty, when the JSON has no tips or when every tip entry failed, so callers must
     * check for null.
     */
    private ArrayList<TipRealmModel> tips;
    /**
     * Filled in JSON order through addCoordinates_extra; null when no entry was added.
     */
    private ArrayList<CoordinateExtraRealmModel> coordinates_extra;
    private ImageEntity image;
    private String location_name;
    private String name;
    private int location_id, id, dream_id;
    private boolean is_checked_off;
    /**
     * Each count is 0 when its key is missing or not numeric.
     */
    private int businesses_num, photos_num, status_updates_num, articles_num;


    public T2DDetailsEntity(JSONObject JSONtreasures, Context context) {
        setBusinesses_num(JSONtreasures.optInt("businesses_num"));
        //coordinate
        if (JSONtreasures.has("coordinates_extra")){
            JSONArray JSONUCoordinate = JSONtreasures.optJSONArray("coordinates_extra");
            if (JSONUCoordinate != null)
                for (int j = 0; j < JSONUCoordinate.length(); j++) {
                    try {
                        // Each element must itself be an array, because getJSONArray throws for
                        // anything else. Example: for [[a], "x", [b]] the middle element throws
                        // and is dropped, leaving two entries.
                        CoordinateExtraRealmModel c = new CoordinateExtraRealmModel(JSONUCoordinate.getJSONArray(j),context);
                        addCoordinates_extra(c);
                    } catch (Exception e) {
                    }
                }
        }
        setLocation_name(JSONtreasures.optString("location_name"));
        setName(JSONtreasures.optString("name"));
        setIs_checked_off(JSONtreasures.optBoolean("is_checked_off"));
        // When "image" is absent, null is passed to ImageEntity, so an ImageEntity is still set.
        setImage(new ImageEntity(JSONtreasures.optJSONObject("image")));
        if (JSONtreasures.has("coordinates")) {
            JSONArray JSONcoordinate = JSONtreasures.optJSONArray("coordinates");
            if (JSONcoordinate != null) {
                // This call is outside any try, so an exception from it propagates out of this
                // constructor, unlike the per-entry failures in the two lists.
                CoordinateExtraRealmModel c = new CoordinateExtraRealmModel(JSONcoordinate,context);
                setCoordinates(c);
            }
        }
        setPhotos_num(JSONtreasures.optInt("photos_num"));
        setStatus_updates_num(JSONtreasures.optInt("status_updates_num"));
        setDream_id(JSONtreasures.optInt("dream_id"));
        setArticles_num(JSONtreasures.optInt("articles_num"));
        if (JSONtreasures.has("tips") && !JSONtreasures.isNull("tips")) {
            JSONArray JSONTip = JSONtreasures.optJSONArray("tips");
            if (JSONTip != null) {
                for (int j = 0; j < JSONTip.length(); j++) {
                    try {
                        // getJSONObject throws for a non-object element, and that tip is skipped
                        // while the loop goes on.
                        TipRealmModel TipEntity = new TipRealmModel(JSONTip.getJSONObject(j));
                        addTips(TipEntity);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        setExternal_url(JSONtreasures.optString("external_url"));
        setLocation_id(JSONtreasures.optInt("location_id"));
        setId(JSONtreasures.optInt("id"));

        setDescription(JSONtreasures.optString("description"));
    }

    public int getBusinesses_num() {
        return businesses_num;
    }

    public void setBusinesses_num(int businesses_num) {
        this.businesses_num = businesses_num;
    }

    public ArrayList<CoordinateExtraRealmModel> getCoordinates_extra() {
        return coordinates_extra;
    }

    public void setCoordinates_extra(ArrayList<CoordinateExtraRealmModel> coordinates_extra) {
        this.coordinates_extra = coordinates_extra;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_checked_off() {
        return is_checked_off;
    }

    public void setIs_checked_off(boolean is_checked_off) {
        this.is_checked_off = is_checked_off;
    }

    public CoordinateExtraRealmModel getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(CoordinateExtraRealmModel coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Creates the list on first use, so a record with no extra coordinates keeps it null.
     */
    public void addCoordinates_extra(CoordinateExtraRealmModel c) {
        if (this.coordinates_extra == null)
            this.coordinates_extra = new ArrayList<>();
        coordinates_extra.add(c);
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public void setPhotos_num(int photos_num) {
        this.photos_num = photos_num;
    }

    public int getStatus_updates_num() {
        return status_updates_num;
    }

    public void setStatus_updates_num(int status_updates_num) {
        this.status_updates_num = status_updates_num;
    }

    public int getDream_id() {
        return dream_id;
    }

    public void setDream_id(int dream_id) {
        this.dream_id = dream_id;
    }

    public int getArticles_num() {
        return articles_num;
    }

    public void setArticles_num(int articles_num) {
        this.articles_num = articles_num;
    }

    public ArrayList<TipRealmModel> getTips() {
        return tips;
    }

    /**
     * Replaces the whole list; later addTips calls append to the list passed in here.
     */
    public void setTips(ArrayList<TipRealmModel> tips) {
        this.tips = tips;
    }

    /**
     * Creates the list on first use, in the same way as addCoordinates_extra.
     */
    public void addTips(TipRealmModel TipEntity) {
        if (this.tips == null)
            this.tips = new ArrayList<>();
        this.tips.add(TipEntity);
    }


    public String getExternal_url() {
        return external_url;
    }

    public void setExternal_url(String external_url) {
        this.external_url = external_url;
    }

    public int getLocation_id() {
        return location_id;
    }

    public void setLocation_id(int location_id) {
        this.location_id = location_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ImageEntity getImage() {
        return image;
    }

    public void setImage(ImageEntity image) {
        this.image = image;
    }

    /**
     * A fixed value stops Java serialization from deriving an ID from the class shape, so changing
     * members does not by itself break reading stored objects.
     */
    private static final long serialVersionUID = -670941523536872869L;
}
