/*
 * Accessor pairs Realm uses for a country record with lat, lon and custom_zoom doubles and a
 * dreams_count. Its state field is a RealmList of Integer, a list of plain values rather than
 * linked objects, unlike the RealmIntObject lists elsewhere.
 */
package io.realm;

public interface com_melrorel_entities_WorldCountryEntityRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$type();
    void realmSet$type(String value);
    double realmGet$lat();
    void realmSet$lat(double value);
    double realmGet$lon();
    void realmSet$lon(double value);
    String realmGet$flips_code();
    void realmSet$flips_code(String value);
    double realmGet$custom_zoom();
    void realmSet$custom_zoom(double value);
    RealmList<Integer> realmGet$state();
    void realmSet$state(RealmList<Integer> value);
    int realmGet$dreams_count();
    void realmSet$dreams_count(int value);
}
