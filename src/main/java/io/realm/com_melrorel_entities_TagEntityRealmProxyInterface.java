/*
 * Accessor pairs Realm uses to read and write a tag's id, name and isSelected values.
 */
package io.realm;

public interface com_melrorel_entities_TagEntityRealmProxyInterface {
    int realmGet$id();
    String realmGet$name();
    boolean realmGet$isSelected();
    void realmSet$id(int value);
    void realmSet$name(String value);
    void realmSet$isSelected(boolean value);
}
