/*
 * Accessors for one navigation menu item: key, title, name, icon and deepLink strings, an int
 * order and two disabled flags.
 */
package io.realm;

public interface com_melrorel_entities_NavigationMenuItemEntityRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public boolean realmGet$disabledWhileLoggedOff();
    public void realmSet$disabledWhileLoggedOff(boolean value);
    /**
     * order is a primitive int, so it never reads as null, and sorting by it needs no null check.
     */
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public boolean realmGet$disabledOnTbFeaturesHidden();
    public void realmSet$disabledOnTbFeaturesHidden(boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$deepLink();
    public void realmSet$deepLink(String value);
}
