/*
 * Accessors for two strings, url and fileUrl, each read and written independently.
 */
package io.realm;

public interface com_melrorel_entities_OfflineSettingsFile_OfflineImageObjectRealmProxyInterface {
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$fileUrl();
    public void realmSet$fileUrl(String value);
}
