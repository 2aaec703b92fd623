/*
 * Realm row for a named entry with its order position, image URL and placeholder text and value.
 * It is filled from a JSON object plus an order index and a companion address supplied by the
 * caller. The JSON constructor only sets fields and does not write to Realm, so saving it is up to
 * the caller.
 */
package com.melrorel.entities.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class AdvantageRealmModel extends RealmObject {

    /**
     * Primary key; JSON without "id" yields 0 through optInt, so such rows would share one key.
     */
    @PrimaryKey
    private int id;
    private int order;
    private String name;
    private String placeholder_text;
    private String placeholder_value;
    private String imageUrl;
    private String companion;

    /**
     * Public no-argument constructor that Realm needs to create instances.
     */
    public AdvantageRealmModel() {

    }

    /**
     * order and companion come from the arguments, not the JSON. Each optString call yields an
     * empty string when its key is missing.
     */
    public AdvantageRealmModel(int order, JSONObject object, String companion_address) {
        setOrder(order);
        setCompanion(companion_address);
        setImageUrl(object.optString("image_url"));
        setPlaceholder_value(object.optString("placeholder_value"));
        setId(object.optInt("id"));
        setName(object.optString("name"));
        setPlaceholder_text(object.optString("placeholder_text"));
    }

    public String getCompanion() {
        return companion;
    }

    public void setCompanion(String companion) {
        this.companion = companion;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlaceholder_text() {
        return placeholder_text;
    }

    public void setPlaceholder_text(String placeholder_text) {
        this.placeholder_text = placeholder_text;
    }

    public String getPlaceholder_value() {
        return placeholder_value;
    }

    public void setPlaceholder_value(String placeholder_value) {
        this.placeholder_value = placeholder_value;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
