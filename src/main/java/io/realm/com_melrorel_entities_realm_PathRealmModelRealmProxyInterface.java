/*
 * Declares get and set accessors for a path's id and name and for two raw RealmList collections,
 * its points and its dreams, whose element types this interface leaves open.
 */
package io.realm;

/**
 * Accessor contract for the persisted fields of PathRealmModel.
 */
public interface com_melrorel_entities_realm_PathRealmModelRealmProxyInterface {
    RealmList realmGet$dreams();
    int realmGet$id();
    String realmGet$name();
    RealmList realmGet$points();
    void realmSet$dreams(RealmList dreams);
    void realmSet$id(int id);
    void realmSet$name(String name);
    void realmSet$points(RealmList points);
}
