/*
 * Accessors for a category offline record: an int id, a code string and a dreamsIds list of
 * RealmIntObject entries.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;

public interface com_melrorel_entities_OfflineSettingsFile_CategoryOfflineObjectIDSRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public RealmList<RealmIntObject> realmGet$dreamsIds();
    public void realmSet$dreamsIds(RealmList<RealmIntObject> value);
}
