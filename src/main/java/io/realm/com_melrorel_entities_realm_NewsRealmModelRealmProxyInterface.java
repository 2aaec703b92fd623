/*
 * Declares get and set accessors for a news item's persisted fields: text and number values, one
 * linked DreamEntity, and three RealmList collections named blog, dreamObjects and dreams. All
 * getters are listed first, then the setters, and each setter takes the type its getter returns.
 */
package io.realm;

import com.melrorel.entities.DreamEntity;

/**
 * Accessor contract for the persisted fields of NewsRealmModel.
 */
public interface com_melrorel_entities_realm_NewsRealmModelRealmProxyInterface {
    /**
     * The three list fields use the raw RealmList type, so this interface fixes no element type
     * and callers must cast the elements they read.
     */
    RealmList realmGet$blog();
    int realmGet$category_id();
    String realmGet$category_name();
    String realmGet$companion();
    long realmGet$date();
    String realmGet$description();
    DreamEntity realmGet$dream();
    RealmList realmGet$dreamObjects();
    RealmList realmGet$dreams();
    String realmGet$external_url();
    int realmGet$id();
    String realmGet$name();
    int realmGet$order();
    String realmGet$photoUrl();
    String realmGet$short_link();
    /**
     * show_dream_t2ds is a boxed Boolean, so unlike the primitive fields it can hold null as well
     * as true or false.
     */
    Boolean realmGet$show_dream_t2ds();
    String realmGet$source();
    String realmGet$thumbUrl();
    void realmSet$blog(RealmList blog);
    void realmSet$category_id(int category_id);
    void realmSet$category_name(String category_name);
    void realmSet$companion(String companion);
    void realmSet$date(long date);
    void realmSet$description(String description);
    void realmSet$dream(DreamEntity dream);
    void realmSet$dreamObjects(RealmList dreamObjects);
    void realmSet$dreams(RealmList dreams);
    void realmSet$external_url(String external_url);
    void realmSet$id(int id);
    void realmSet$name(String name);
    void realmSet$order(int order);
    void realmSet$photoUrl(String photoUrl);
    void realmSet$short_link(String short_link);
    void realmSet$show_dream_t2ds(Boolean show_dream_t2ds);
    void realmSet$source(String source);
    void realmSet$thumbUrl(String thumbUrl);
}
