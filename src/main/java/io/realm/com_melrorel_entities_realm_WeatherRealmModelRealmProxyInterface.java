/*
 * Declares the accessor contract for a weather Realm model. Each stored field gets a realmGet$ and
 * realmSet$ pair: single readings are int, float or String values, while the code, date, temp,
 * tmin and tmax series are RealmList values.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;

public interface com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface {
    /**
     * List fields take RealmList elements of RealmIntObject or RealmStrObject, not raw Integer or
     * String lists.
     */
    public RealmList<RealmIntObject> realmGet$code();
    public void realmSet$code(RealmList<RealmIntObject> value);
    public RealmList<RealmStrObject> realmGet$date();
    public void realmSet$date(RealmList<RealmStrObject> value);
    public int realmGet$current_code();
    public void realmSet$current_code(int value);
    public String realmGet$wind_direction();
    public void realmSet$wind_direction(String value);
    public int realmGet$current_temp();
    public void realmSet$current_temp(int value);
    public int realmGet$wind_speed();
    public void realmSet$wind_speed(int value);
    /**
     * precip is the only float field; the other numeric readings are int.
     */
    public float realmGet$precip();
    public void realmSet$precip(float value);
    public int realmGet$humidity();
    public void realmSet$humidity(int value);
    public int realmGet$visibility();
    public void realmSet$visibility(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    public RealmList<RealmIntObject> realmGet$temp();
    public void realmSet$temp(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$tmin();
    public void realmSet$tmin(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$tmax();
    public void realmSet$tmax(RealmList<RealmIntObject> value);
}
