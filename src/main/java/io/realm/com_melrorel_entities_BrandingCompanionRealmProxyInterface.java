/*
 * Lists Realm's realmGet$/realmSet$ accessor pairs for the BrandingCompanion model, one pair per
 * persisted field. Most fields are Strings. use_white_background is the only boolean, and
 * dreamColors, eventColors and newsColors are links to other Realm objects. CompanionDetailRealm
 * holds one of these records through its branding link, so branding values are reached from a
 * companion detail record.
 */
package io.realm;

import com.melrorel.entities.realm.colors.DreamColors;
import com.melrorel.entities.realm.colors.EventColors;
import com.melrorel.entities.realm.colors.NewsColors;

/**
 * Each getter and setter pair shares its name with one model field, and Realm also uses that name
 * as the schema field name. Renaming an accessor therefore means renaming the field, which is a
 * schema change that existing stored data must be migrated for.
 */
public interface com_melrorel_entities_BrandingCompanionRealmProxyInterface {
    /**
     * Colors and image references are stored as plain Strings. The interface declares no parsing
     * or format check, so any format rule must be enforced by the code that sets them.
     */
    public String realmGet$main_color();
    public void realmSet$main_color(String value);
    public String realmGet$section_bar_bg_color_hex();
    public void realmSet$section_bar_bg_color_hex(String value);
    public String realmGet$section_bar_text_color_hex();
    public void realmSet$section_bar_text_color_hex(String value);
    public String realmGet$contrast_color();
    public void realmSet$contrast_color(String value);
    public String realmGet$navbar_logo();
    public void realmSet$navbar_logo(String value);
    public String realmGet$beans_color_hex();
    public void realmSet$beans_color_hex(String value);
    public String realmGet$beans_text_color_hex();
    public void realmSet$beans_text_color_hex(String value);
    public String realmGet$navbar_beam();
    public void realmSet$navbar_beam(String value);
    public String realmGet$logo_color();
    public void realmSet$logo_color(String value);
    public String realmGet$logo_white();
    public void realmSet$logo_white(String value);
    public String realmGet$mobile_bg_light();
    public void realmSet$mobile_bg_light(String value);
    public String realmGet$tablet_bg_light();
    public void realmSet$tablet_bg_light(String value);
    public String realmGet$mobile_bg_color();
    public void realmSet$mobile_bg_color(String value);
    public String realmGet$tablet_bg_color();
    public void realmSet$tablet_bg_color(String value);
    public String realmGet$mobile_bg_blurred();
    public void realmSet$mobile_bg_blurred(String value);
    public String realmGet$tablet_bg_blurred();
    public void realmSet$tablet_bg_blurred(String value);
    public String realmGet$companion();
    public void realmSet$companion(String value);
    public String realmGet$tb_home_image();
    public void realmSet$tb_home_image(String value);
    public String realmGet$tb_home_header();
    public void realmSet$tb_home_header(String value);
    public String realmGet$no_image_150();
    public void realmSet$no_image_150(String value);
    public String realmGet$no_image_100();
    public void realmSet$no_image_100(String value);
    public String realmGet$no_image_50();
    public void realmSet$no_image_50(String value);
    /**
     * A primitive boolean cannot be null, so a value that was never set reads as false rather than
     * as missing.
     */
    public boolean realmGet$use_white_background();
    public void realmSet$use_white_background(boolean value);
    public String realmGet$white_background_text_color_hex();
    public void realmSet$white_background_text_color_hex(String value);
    public String realmGet$home_navbar_beam();
    public void realmSet$home_navbar_beam(String value);
    public String realmGet$loading_glow();
    public void realmSet$loading_glow(String value);
    public String realmGet$attribute_items_color_hex();
    public void realmSet$attribute_items_color_hex(String value);
    /**
     * These three getters return linked objects, which are null when no link has been set. Callers
     * reading colors through them need a null check first.
     */
    public DreamColors realmGet$dreamColors();
    public void realmSet$dreamColors(DreamColors value);
    public EventColors realmGet$eventColors();
    public void realmSet$eventColors(EventColors value);
    public NewsColors realmGet$newsColors();
    public void realmSet$newsColors(NewsColors value);
}
