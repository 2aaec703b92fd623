/*
 * Stores one place record in Realm, copied field by field from a flat JSON object whose keys match
 * the field names. Unlike the country entity, it is not Parcelable, and its coordinates sit at the
 * top level of the JSON rather than in a nested object. lat and lon start at -1, so an entity made
 * with the no-argument constructor keeps that value until the setters run.
 */
package com.melrorel.entities;

import io.realm.RealmObject;

import org.json.JSONObject;

public class YelpEntity extends RealmObject {

    private String id;
    private double lon;
    private double lat;
    private String category;
    private String city;
    private String mobile_url;
    private String rating_img_url;
    /**
     * Filled with optInt, so a decimal such as 4.7 is truncated to 4 and a missing key gives 0.
     */
    private int review_count;
    private String subcategory;
    /**
     * Both flags are read with optBoolean, so a missing key, or a value that is neither a boolean
     * nor the string true or false, gives false.
     */
    private boolean static_description;
    private boolean yelp_place;
    private String phone;
    private String address;
    private String name;

    /**
     * Leaves out lat and lon, so two places that differ only in their coordinates print the same
     * text.
     */
    @Override
    public String toString() {
        return "YelpEntity{" +
                "id='" + id + '\'' +
                ", category='" + category + '\'' +
                ", city='" + city + '\'' +
                ", mobile_url='" + mobile_url + '\'' +
                ", rating_img_url='" + rating_img_url + '\'' +
                ", review_count=" + review_count +
                ", subcategory='" + subcategory + '\'' +
                ", static_description=" + static_description +
                ", yelp_place=" + yelp_place +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances; here lat and lon
     * start at -1.
     */
    public YelpEntity() {
        lat = -1;
        lon = -1;
    }

    /**
     * Missing keys become org.json defaults: empty strings for text, 0 for review_count and false
     * for both flags. No key is required, so an empty object yields an entity whose text fields
     * are all empty.
     */
    public YelpEntity(JSONObject obj) {
        lat = -1;
        lon = -1;
        setId(obj.optString("id"));
        setCategory(obj.optString("category"));
        setCity(obj.optString("city"));
        setMobile_url(obj.optString("mobile_url"));
        setRating_img_url(obj.optString("rating_img_url"));
        setReview_count(obj.optInt("review_count"));
        setSubcategory(obj.optString("subcategory"));
        setStatic_description(obj.optBoolean("static_description"));
        setYelp_place(obj.optBoolean("yelp_place"));
        setPhone(obj.optString("phone"));
        setAddress(obj.optString("address"));
        setName(obj.optString("name"));
        // optDouble overwrites the -1 preset: a missing or non-numeric lat or lon becomes NaN. For
        // example, an object with only lat 12.5 gives lat 12.5 and lon NaN.
        setLat(obj.optDouble("lat"));
        setLon(obj.optDouble("lon"));
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMobile_url() {
        return mobile_url;
    }

    public void setMobile_url(String mobile_url) {
        this.mobile_url = mobile_url;
    }

    public String getRating_img_url() {
        return rating_img_url;
    }

    public void setRating_img_url(String rating_img_url) {
        this.rating_img_url = rating_img_url;
    }

    public int getReview_count() {
        return review_count;
    }

    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public boolean isStatic_description() {
        return static_description;
    }

    public void setStatic_description(boolean static_description) {
        this.static_description = static_description;
    }

    public boolean isYelp_place() {
        return yelp_place;
    }

    public void setYelp_place(boolean yelp_place) {
        this.yelp_place = yelp_place;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
