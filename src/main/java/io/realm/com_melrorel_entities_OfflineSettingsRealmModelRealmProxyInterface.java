/*
 * Declares get and set accessor pairs for a string code and seven boolean settings flags,
 * including downloading, enabled, readiness and content options. Realm proxy objects implement it
 * so each field read or write goes through these methods.
 */
package io.realm;

public interface com_melrorel_entities_OfflineSettingsRealmModelRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    /**
     * The flags use primitive boolean, so they are never read back as null.
     */
    public boolean realmGet$downloadingInProgress();
    public void realmSet$downloadingInProgress(boolean value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public boolean realmGet$isReadyToWork();
    public void realmSet$isReadyToWork(boolean value);
    public boolean realmGet$highRes();
    public void realmSet$highRes(boolean value);
    public boolean realmGet$allDreams();
    public void realmSet$allDreams(boolean value);
    public boolean realmGet$multimedia();
    public void realmSet$multimedia(boolean value);
    public boolean realmGet$userContent();
    public void realmSet$userContent(boolean value);
}
