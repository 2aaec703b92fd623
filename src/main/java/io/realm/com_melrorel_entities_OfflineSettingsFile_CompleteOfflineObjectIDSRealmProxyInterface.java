/*
 * Accessors for a complatetList of RealmIntObject entries and a code string; the list writer
 * replaces the stored list.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;

public interface com_melrorel_entities_OfflineSettingsFile_CompleteOfflineObjectIDSRealmProxyInterface {
    public RealmList<RealmIntObject> realmGet$complatetList();
    public void realmSet$complatetList(RealmList<RealmIntObject> value);
    public String realmGet$code();
    public void realmSet$code(String value);
}
