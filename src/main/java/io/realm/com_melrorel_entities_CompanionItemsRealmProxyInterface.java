/*
 * Declares Realm's accessor pairs for the CompanionItems model: int id, order, type and catId, the
 * Strings title, photo and catName, and links to a CategoryRealmModel and a DreamEntity.
 */
package io.realm;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.CategoryRealmModel;

public interface com_melrorel_entities_CompanionItemsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
    /**
     * The category link and the catId and catName values are separate fields, so changing one
     * leaves the others unchanged.
     */
    public CategoryRealmModel realmGet$category();
    public void realmSet$category(CategoryRealmModel value);
    public DreamEntity realmGet$dream();
    public void realmSet$dream(DreamEntity value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$catId();
    public void realmSet$catId(int value);
    public String realmGet$catName();
    public void realmSet$catName(String value);
}
