/*
 * Declares Realm's paired realmGet$/realmSet$ accessors for the BeaconTHEntity model: int id,
 * major and minor, plus String name, uuid and mac.
 */
package io.realm;

public interface com_melrorel_entities_BeaconTHEntityRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$major();
    public void realmSet$major(int value);
    public int realmGet$minor();
    public void realmSet$minor(int value);
    public String realmGet$mac();
    public void realmSet$mac(String value);
}
