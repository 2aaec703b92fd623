package io.realm;

/**
 * Accessor contract for the persisted fields of EmergencyMessageEntity.
 */
public interface com_melrorel_entities_EmergencyMessageEntityRealmProxyInterface {
    long realmGet$date();
    String realmGet$message();
    String realmGet$title();
    void realmSet$date(long value);
    void realmSet$message(String value);
    void realmSet$title(String value);
}
