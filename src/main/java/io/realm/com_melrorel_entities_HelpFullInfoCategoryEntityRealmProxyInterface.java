/*
 * Declares get and set accessors for a category's persisted id, name, description and image URL,
 * each setter taking the type its getter returns.
 */
package io.realm;

/**
 * Accessor contract for the persisted fields of HelpFullInfoCategoryEntity.
 */
public interface com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxyInterface {
    String realmGet$description();
    int realmGet$id();
    String realmGet$imageUrl();
    String realmGet$name();
    void realmSet$description(String description);
    void realmSet$id(int id);
    void realmSet$imageUrl(String imageUrl);
    void realmSet$name(String name);
}
