/*
 * Declares get and set accessor pairs for a map pin's fields: a position object and number, linked
 * dream and location objects, an int id, a primaryKeyName string and a world-pin flag. Realm
 * proxies implement it to route field access through these methods.
 */
package io.realm;

import com.melrorel.entities.LocationForDrawMap;
import com.melrorel.entities.realm.DreamForDrawMap;
import com.melrorel.entities.realm.PinsPositionDigitalMap;

public interface com_melrorel_entities_PinsForDrawMapRealmProxyInterface {
    public PinsPositionDigitalMap realmGet$position();
    public void realmSet$position(PinsPositionDigitalMap value);
    public int realmGet$positionNumber();
    public void realmSet$positionNumber(int value);
    /**
     * Dream and location are object references and may be null, unlike the primitive int and
     * boolean fields.
     */
    public DreamForDrawMap realmGet$dreamObject();
    public void realmSet$dreamObject(DreamForDrawMap value);
    public LocationForDrawMap realmGet$locationObject();
    public void realmSet$locationObject(LocationForDrawMap value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$primaryKeyName();
    public void realmSet$primaryKeyName(String value);
    public boolean realmGet$isWorldPin();
    public void realmSet$isWorldPin(boolean value);
}
