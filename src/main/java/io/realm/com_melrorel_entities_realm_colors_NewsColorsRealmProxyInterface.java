/*
 * Declares String accessor pairs for a news colour model, with the same fields as the event
 * colours: companion and the section bar background and text hex colours.
 */
package io.realm;

public interface com_melrorel_entities_realm_colors_NewsColorsRealmProxyInterface {
    public String realmGet$companion();
    public void realmSet$companion(String value);
    public String realmGet$section_bar_bg_color_hex();
    public void realmSet$section_bar_bg_color_hex(String value);
    public String realmGet$section_bar_text_color_hex();
    public void realmSet$section_bar_text_color_hex(String value);
}
