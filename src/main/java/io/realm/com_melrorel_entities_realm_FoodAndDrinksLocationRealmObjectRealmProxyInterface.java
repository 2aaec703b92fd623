/*
 * Declares the realmGet$/realmSet$ accessor pairs for a food and drinks location: an int id and a
 * name.
 */
package io.realm;

public interface com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
