/*
 * Accessors for two ints, id and status; neither can hold null.
 */
package io.realm;

public interface com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
}
