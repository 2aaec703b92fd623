/*
 * Accessor pairs Realm uses for a place record keyed by a String id rather than a number. It holds
 * category, address, phone and name text, lat and lon doubles, a review_count, rating image and
 * mobile URLs, and the flags yelp_place and static_description. Setters on a managed object must
 * run inside a write transaction.
 */
package io.realm;

public interface com_melrorel_entities_YelpEntityRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$category();
    void realmSet$category(String value);
    String realmGet$subcategory();
    void realmSet$subcategory(String value);
    String realmGet$address();
    void realmSet$address(String value);
    String realmGet$city();
    void realmSet$city(String value);
    String realmGet$phone();
    void realmSet$phone(String value);
    String realmGet$name();
    void realmSet$name(String value);
    double realmGet$lat();
    void realmSet$lat(double value);
    double realmGet$lon();
    void realmSet$lon(double value);
    int realmGet$review_count();
    void realmSet$review_count(int value);
    String realmGet$rating_img_url();
    void realmSet$rating_img_url(String value);
    boolean realmGet$yelp_place();
    void realmSet$yelp_place(boolean value);
    String realmGet$mobile_url();
    void realmSet$mobile_url(String value);
    boolean realmGet$static_description();
    void realmSet$static_description(boolean value);
}
