/*
 * Declares paired get and set accessors for three persisted fields: two strings for a digital pin
 * and its icon, and an integer id.
 */
package io.realm;

/**
 * Accessor contract for the persisted fields of FacilitityAttribute.
 */
public interface com_melrorel_entities_FacilitityAttributeRealmProxyInterface {
    String realmGet$facilities_digital_pin();
    String realmGet$facilities_pin_icon();
    int realmGet$id();
    void realmSet$facilities_digital_pin(String facilities_digital_pin);
    void realmSet$facilities_pin_icon(String facilities_pin_icon);
    void realmSet$id(int id);
}
