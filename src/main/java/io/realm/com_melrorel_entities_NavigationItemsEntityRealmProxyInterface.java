/*
 * Accessors for two NavigationMenuItemEntity lists, menuItems and moreItems, plus a companion
 * string; each list writer replaces the stored list whole.
 */
package io.realm;

import com.melrorel.entities.NavigationMenuItemEntity;

public interface com_melrorel_entities_NavigationItemsEntityRealmProxyInterface {
    public RealmList<NavigationMenuItemEntity> realmGet$menuItems();
    public void realmSet$menuItems(RealmList<NavigationMenuItemEntity> value);
    public String realmGet$companion();
    public void realmSet$companion(String value);
    public RealmList<NavigationMenuItemEntity> realmGet$moreItems();
    public void realmSet$moreItems(RealmList<NavigationMenuItemEntity> value);
}
