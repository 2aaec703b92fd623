/*
 * Accessors for a mostpopular list of RealmIntObject entries and a code string.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;

public interface com_melrorel_entities_OfflineSettingsFile_OfflineObjectIDSRealmProxyInterface {
    public RealmList<RealmIntObject> realmGet$mostpopular();
    public void realmSet$mostpopular(RealmList<RealmIntObject> value);
    public String realmGet$code();
    public void realmSet$code(String value);
}
