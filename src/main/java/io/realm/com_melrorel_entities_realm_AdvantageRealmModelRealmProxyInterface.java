/*
 * Accessor pairs Realm uses for an advantage entry: id, name, companion and imageUrl text, a
 * placeholder_text and placeholder_value pair, and an int order. Setters on a managed object need
 * a write transaction.
 */
package io.realm;

public interface com_melrorel_entities_realm_AdvantageRealmModelRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$placeholder_text();
    void realmSet$placeholder_text(String value);
    String realmGet$companion();
    void realmSet$companion(String value);
    String realmGet$imageUrl();
    void realmSet$imageUrl(String value);
    String realmGet$placeholder_value();
    void realmSet$placeholder_value(String value);
    int realmGet$order();
    void realmSet$order(int value);
}
