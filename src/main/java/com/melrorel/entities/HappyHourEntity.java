/*
 * Builds a plain serializable happy-hour record from one JSON object. Scalar keys are copied
 * directly, the nested partial_name and image objects are flattened into string fields, and
 * happy_hours.days_of_week becomes a list of DayOfWeekRealmObject. All parsing happens once, in
 * the JSON constructor; after that the object only holds values behind getters and setters. The
 * no-argument constructor leaves every field at its Java default.
 */
package com.melrorel.entities;

import com.melrorel.entities.realm_online.DayOfWeekRealmObject;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HappyHourEntity implements Serializable {
    private long id;
    private String feature;
    private String thumb;
    private String main_loc_name;
    private String short_name;
    private String action_verb;
    private String name;
    private boolean enable_uber;
    private double distance;

    /**
     * Stays null unless the JSON has a non-null happy_hours object that itself holds a non-null
     * days_of_week array, so callers must check for null rather than for an empty list.
     */
    private ArrayList<DayOfWeekRealmObject> days_of_week;

    public boolean isLimited_features() {
        return limited_features;
    }

    public void setLimited_features(boolean limited_features) {
        this.limited_features = limited_features;
    }

    private boolean limited_features;
    private boolean sponsored;

    public HappyHourEntity() {
    }

    /**
     * Missing keys fall back to the org.json defaults: 0 for id, false for the flags, an empty
     * string for name, and NaN for distance, because optDouble yields NaN when the key is absent.
     */
    public HappyHourEntity(JSONObject info) {

        setId(info.optLong("id"));
        setLimited_features(info.optBoolean("limited_features"));

        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // skips this block and leaves the three name parts null. A present value that is not an
        // object makes getJSONObject throw, which is only logged.
        if (!info.isNull("partial_name")) {

            try {
                JSONObject partial_name = info.getJSONObject("partial_name");
                setAction_verb(partial_name.optString("action_verb"));
                setShort_name(partial_name.optString("short_name"));
                setMain_loc_name(partial_name.optString("main_loc_name"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        if (!info.isNull("happy_hours")) {

            try {
                ArrayList<DayOfWeekRealmObject> dayOfWeekEntities = new ArrayList<>();

                JSONObject happy_hourse = info.getJSONObject("happy_hours");

                if (!happy_hourse.isNull("days_of_week")) {
                    JSONArray days_of_weekes = happy_hourse.getJSONArray("days_of_week");

                    // If any array element is not an object, getJSONObject throws before
                    // setDays_of_week runs, so a partly built list is never stored and the field
                    // stays null.
                    for (int i = 0; i < days_of_weekes.length(); i++) {
                        dayOfWeekEntities.add(new DayOfWeekRealmObject(days_of_weekes.getJSONObject(i)));
                    }

                    setDays_of_week(dayOfWeekEntities);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // optJSONObject gives null when image is absent, and that null is passed to ImageEntity.
        // The feature and thumb URLs are null-checked separately, so an image with only thumbs
        // still yields a thumb URL and a null feature.
        ImageEntity imageEntity = new ImageEntity(info.optJSONObject("image"));
        setFeature(imageEntity.getFeature() != null ? imageEntity.getFeature().getUrl() : null);
        setThumb(imageEntity.getThumbs() != null ? imageEntity.getThumbs().getUrl() : null);
        setSponsored(info.optBoolean("sponsored"));
        setName(info.optString("name"));
        setEnable_uber(info.optBoolean("enable_uber"));
        setDistance(info.optDouble("distance"));

    }

    public String getAction_verb() {
        return action_verb;
    }

    public void setAction_verb(String action_verb) {
        this.action_verb = action_verb;
    }

    public ArrayList<DayOfWeekRealmObject> getDays_of_week() {
        return days_of_week;
    }

    public void setDays_of_week(ArrayList<DayOfWeekRealmObject> days_of_week) {
        this.days_of_week = days_of_week;
    }

    public boolean isEnable_uber() {
        return enable_uber;
    }

    public void setEnable_uber(boolean enable_uber) {
        this.enable_uber = enable_uber;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getMain_loc_name() {
        return main_loc_name;
    }

    public void setMain_loc_name(String main_loc_name) {
        this.main_loc_name = main_loc_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public void setSponsored(boolean sponsored) {
        this.sponsored = sponsored;
    }


    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
