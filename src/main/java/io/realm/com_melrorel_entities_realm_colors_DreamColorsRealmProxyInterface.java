/*
 * Declares getter and setter pairs for a Realm colour model with six String fields: five hex
 * colour values and companion.
 */
package io.realm;

public interface com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface {
    public String realmGet$attribute_items_color_hex();
    public void realmSet$attribute_items_color_hex(String value);
    public String realmGet$beans_color_hex();
    public void realmSet$beans_color_hex(String value);
    /**
     * companion is the only field here whose name does not mark it as a hex colour.
     */
    public String realmGet$companion();
    public void realmSet$companion(String value);
    public String realmGet$beans_text_color_hex();
    public void realmSet$beans_text_color_hex(String value);
    public String realmGet$section_bar_bg_color_hex();
    public void realmSet$section_bar_bg_color_hex(String value);
    public String realmGet$section_bar_text_color_hex();
    public void realmSet$section_bar_text_color_hex(String value);
}
