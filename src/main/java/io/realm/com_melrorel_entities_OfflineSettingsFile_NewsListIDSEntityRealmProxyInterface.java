/*
 * Accessors for a code string, an int id, and an idsList of plain Integer values rather than
 * wrapper objects.
 */
package io.realm;

public interface com_melrorel_entities_OfflineSettingsFile_NewsListIDSEntityRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public RealmList<Integer> realmGet$idsList();
    public void realmSet$idsList(RealmList<Integer> value);
}
