/*
 * Declares the realmGet$/realmSet$ accessor pairs for a stored FAQ category: an int id, a name, a
 * description and an int order.
 */
package io.realm;

public interface com_melrorel_entities_realm_FaqRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
}
