/*
 * Declares the realmGet$/realmSet$ accessor pairs for a compact dream record used to draw map
 * pins. It holds an int id and status, name texts, an ar_flag boolean, an image, and two separate
 * pin strings.
 */
package io.realm;

public interface com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface {
    public int realmGet$dream_id();
    public void realmSet$dream_id(int value);
    /**
     * dream_status is a plain int, and no allowed values are defined in this interface.
     */
    public int realmGet$dream_status();
    public void realmSet$dream_status(int value);
    public String realmGet$dream_name();
    public void realmSet$dream_name(String value);
    public String realmGet$dream_short_name();
    public void realmSet$dream_short_name(String value);
    public String realmGet$dream_action_verb();
    public void realmSet$dream_action_verb(String value);
    public boolean realmGet$ar_flag();
    public void realmSet$ar_flag(boolean value);
    public String realmGet$dream_image();
    public void realmSet$dream_image(String value);
    /**
     * digital_map_pin and pinIcon are independent String fields.
     */
    public String realmGet$digital_map_pin();
    public void realmSet$digital_map_pin(String value);
    public String realmGet$pinIcon();
    public void realmSet$pinIcon(String value);
}
