/*
 * Builds a serializable hotel value from one JSON object. Each field is read with an opt lookup,
 * so a missing key falls back to a default instead of throwing. The two prices come from a nested
 * price object holding hirate and lowrate.
 */
package com.melrorel.entities;

import com.melrorel.ws.WSBase;

import java.io.Serializable;

import org.json.JSONObject;

public class HotelEntity implements Serializable {
    /**
     * The version id is fixed so that serialized instances stay readable while the set of fields
     * stays compatible.
     */
    private static final long serialVersionUID = 7398185410957992319L;

    private int id;
    private float rating;
    private String name;
    private ResourceEntity photo;
    private int price_hirate;
    private int price_lowrate;
    private String book_url;
    private String currency;

    public HotelEntity(JSONObject obj) {
        setId(obj.optInt("id"));
        // optDouble yields NaN for a missing rating, so the float becomes NaN rather than 0; a
        // rating of 4.5 becomes 4.5f.
        setRating((float) obj.optDouble("rating"));
        setName(obj.optString("name"));
        setPhoto(WSBase.getResource(obj, "photo"));
        setBook_url(obj.optString("book_url"));
        setCurrency(obj.optString("currency"));
        // If price is absent or is not an object, optJSONObject returns null and both prices stay
        // 0. A price of {"hirate":120,"lowrate":80} sets them to 120 and 80.
        if (obj.has("price")) {
            try {
                JSONObject objPrice = obj.optJSONObject("price");
                if (objPrice != null) {
                    setPrice_hirate(objPrice.optInt("hirate"));
                    setPrice_lowrate(objPrice.optInt("lowrate"));
                }
            } catch (Exception e) {
                // Leaving on an exception keeps every field already set, including those read
                // before the price block.
                return;
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ResourceEntity getPhoto() {
        return photo;
    }

    public void setPhoto(ResourceEntity photo) {
        this.photo = photo;
    }

    public int getPrice_hirate() {
        return price_hirate;
    }

    public void setPrice_hirate(int price_hirate) {
        this.price_hirate = price_hirate;
    }

    public int getPrice_lowrate() {
        return price_lowrate;
    }

    public void setPrice_lowrate(int price_lowrate) {
        this.price_lowrate = price_lowrate;
    }

    public String getBook_url() {
        return book_url;
    }

    public void setBook_url(String book_url) {
        this.book_url = book_url;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
