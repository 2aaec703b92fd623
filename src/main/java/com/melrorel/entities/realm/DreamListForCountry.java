/*
 * Stores a list of dream ids, each wrapped in a RealmIntObject, under a country id that serves as
 * the primary key. The constructor and getters go through the realmGet$ and realmSet$ accessors,
 * which a managed Realm proxy overrides. Once the object is managed, the same calls therefore read
 * and write stored values; the plain fields hold data only while the object is unmanaged.
 */
package com.melrorel.entities.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface;

public class DreamListForCountry extends RealmObject
        implements com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface {

    @PrimaryKey
    private int countryId;
    private RealmList<RealmIntObject> dreamsIdArr;

    public DreamListForCountry() {
    }

    public DreamListForCountry(int countryId, RealmList<RealmIntObject> dreamsIdArr) {
        realmSet$countryId(countryId);
        realmSet$dreamsIdArr(dreamsIdArr);
    }

    public int getCountryId() {
        return realmGet$countryId();
    }

    public RealmList<RealmIntObject> getDreamsIdArr() {
        return realmGet$dreamsIdArr();
    }

    @Override
    public int realmGet$countryId() {
        return countryId;
    }

    @Override
    public RealmList realmGet$dreamsIdArr() {
        return dreamsIdArr;
    }

    @Override
    public void realmSet$countryId(int countryId) {
        this.countryId = countryId;
    }

    @Override
    public void realmSet$dreamsIdArr(RealmList dreamsIdArr) {
        this.dreamsIdArr = dreamsIdArr;
    }
}
