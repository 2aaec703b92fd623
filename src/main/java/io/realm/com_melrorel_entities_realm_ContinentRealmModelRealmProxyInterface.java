/*
 * Declares the realmGet$/realmSet$ accessor pairs for a stored continent: an int id, a name, an
 * int order and a countries list of RealmIntObject.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;

public interface com_melrorel_entities_realm_ContinentRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public RealmList<RealmIntObject> realmGet$countries();
    public void realmSet$countries(RealmList<RealmIntObject> value);
}
