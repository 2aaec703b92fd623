/*
 * Accessors for a code string and a trailIdList of RealmIntObject entries, which its writer
 * replaces whole.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;

public interface com_melrorel_entities_OfflineSettingsFile_TrailsObjectsIdListOfflineRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    public RealmList<RealmIntObject> realmGet$trailIdList();
    public void realmSet$trailIdList(RealmList<RealmIntObject> value);
}
