/*
 * Declares the realmGet$/realmSet$ pairs that link an int country id to a dreamsIdArr list of
 * RealmIntObject.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;

public interface com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface {
    public int realmGet$countryId();
    public void realmSet$countryId(int value);
    public RealmList<RealmIntObject> realmGet$dreamsIdArr();
    public void realmSet$dreamsIdArr(RealmList<RealmIntObject> value);
}
