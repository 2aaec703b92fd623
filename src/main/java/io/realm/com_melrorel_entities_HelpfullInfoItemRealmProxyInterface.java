/*
 * Declares get and set accessors for an info item's eleven persisted fields: title, description
 * and link text, image and icon URLs, an integer id, type, order, height and width, and one
 * boolean flag.
 */
package io.realm;

/**
 * Accessor contract for the persisted fields of HelpfullInfoItem.
 */
public interface com_melrorel_entities_HelpfullInfoItemRealmProxyInterface {
    String realmGet$description();
    int realmGet$height();
    String realmGet$iconUrl();
    int realmGet$id();
    String realmGet$imageUrl();
    String realmGet$link();
    int realmGet$order();
    String realmGet$title();
    /**
     * The type here is an int, unlike the String type in DreamSectionSetting's accessors.
     */
    int realmGet$type();
    boolean realmGet$use_down_arrow();
    int realmGet$width();
    void realmSet$description(String description);
    void realmSet$height(int height);
    void realmSet$iconUrl(String iconUrl);
    void realmSet$id(int id);
    void realmSet$imageUrl(String imageUrl);
    void realmSet$link(String link);
    void realmSet$order(int order);
    void realmSet$title(String title);
    void realmSet$type(int type);
    void realmSet$use_down_arrow(boolean use_down_arrow);
    void realmSet$width(int width);
}
