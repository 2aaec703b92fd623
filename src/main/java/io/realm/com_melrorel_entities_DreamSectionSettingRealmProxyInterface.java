package io.realm;

/**
 * Accessor contract for the persisted fields of DreamSectionSetting.
 */
public interface com_melrorel_entities_DreamSectionSettingRealmProxyInterface {
    int realmGet$order();
    String realmGet$type();
    void realmSet$order(int order);
    void realmSet$type(String type);
}
