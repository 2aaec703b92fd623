/*
 * Accessors for all-dreams offline settings: an mCompanion string and three RealmList<Integer>
 * arrays (all, fad and lodging), each replaced whole by its writer.
 */
package io.realm;

public interface com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxyInterface {
    public String realmGet$mCompanion();
    public void realmSet$mCompanion(String value);
    public RealmList<Integer> realmGet$allDreamArray();
    public void realmSet$allDreamArray(RealmList<Integer> value);
    public RealmList<Integer> realmGet$fadDreamArray();
    public void realmSet$fadDreamArray(RealmList<Integer> value);
    public RealmList<Integer> realmGet$lodgingDreamArray();
    public void realmSet$lodgingDreamArray(RealmList<Integer> value);
}
