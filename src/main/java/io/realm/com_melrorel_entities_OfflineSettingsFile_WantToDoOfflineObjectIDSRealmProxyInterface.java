/*
 * Declares paired get and set accessors for a RealmIntObject list and a string code, through which
 * Realm proxies read and write these fields.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;

public interface com_melrorel_entities_OfflineSettingsFile_WantToDoOfflineObjectIDSRealmProxyInterface {
    public RealmList<RealmIntObject> realmGet$wantToDoList();
    public void realmSet$wantToDoList(RealmList<RealmIntObject> value);
    public String realmGet$code();
    public void realmSet$code(String value);
}
