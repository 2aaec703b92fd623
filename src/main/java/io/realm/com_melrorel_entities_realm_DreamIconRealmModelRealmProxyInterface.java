/*
 * Declares the realmGet$/realmSet$ accessor pairs for a stored dream icon. It holds an int id and
 * order, a name, full image and thumbnail urls, and a placeholder string.
 */
package io.realm;

public interface com_melrorel_entities_realm_DreamIconRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$thumbUrl();
    public void realmSet$thumbUrl(String value);
    public String realmGet$placeholder();
    public void realmSet$placeholder(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
}
