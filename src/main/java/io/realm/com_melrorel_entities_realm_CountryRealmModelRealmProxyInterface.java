/*
 * Declares the realmGet$/realmSet$ accessor pairs for a stored country record. It holds an id, a
 * name, an order, map centre coordinates as doubles, a custom zoom level, an update stamp, a
 * states list of RealmIntObject and a dreams count.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;

public interface com_melrorel_entities_realm_CountryRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public double realmGet$centerLat();
    public void realmSet$centerLat(double value);
    public double realmGet$centerLon();
    public void realmSet$centerLon(double value);
    public int realmGet$customZoom();
    public void realmSet$customZoom(int value);
    /**
     * updatedAt is the only long field here; every other number is an int or a double.
     */
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public RealmList<RealmIntObject> realmGet$states();
    public void realmSet$states(RealmList<RealmIntObject> value);
    public int realmGet$dreamsCount();
    public void realmSet$dreamsCount(int value);
}
