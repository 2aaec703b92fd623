/*
 * Stores one set of color strings keyed by companion: text and fill colors for beans, text and
 * background colors for the section bar, and a color for attribute items. The values are kept
 * exactly as given and read back through plain getters and setters. No method parses or checks the
 * hex strings, so a malformed value reaches the reading code unchanged.
 */
package com.melrorel.entities.realm.colors;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DreamColors extends RealmObject {

    /**
     * As the primary key, companion allows only one stored row per value. Writing another object
     * with the same companion through Realm's insert-or-update replaces the earlier row.
     */
    @PrimaryKey
    private String companion;
    private String beans_text_color_hex;
    private String section_bar_text_color_hex;
    private String beans_color_hex;
    private String attribute_items_color_hex;
    private String section_bar_bg_color_hex;

    public DreamColors() {
    }

    public String getCompanion() {
        return companion;
    }

    public void setCompanion(String companion) {
        this.companion = companion;
    }

    public String getBeans_text_color_hex() {
        return beans_text_color_hex;
    }

    public void setBeans_text_color_hex(String beans_text_color_hex) {
        this.beans_text_color_hex = beans_text_color_hex;
    }

    public String getSection_bar_text_color_hex() {
        return section_bar_text_color_hex;
    }

    public void setSection_bar_text_color_hex(String section_bar_text_color_hex) {
        this.section_bar_text_color_hex = section_bar_text_color_hex;
    }

    public String getBeans_color_hex() {
        return beans_color_hex;
    }

    public void setBeans_color_hex(String beans_color_hex) {
        this.beans_color_hex = beans_color_hex;
    }

    public String getAttribute_items_color_hex() {
        return attribute_items_color_hex;
    }

    public void setAttribute_items_color_hex(String attribute_items_color_hex) {
        this.attribute_items_color_hex = attribute_items_color_hex;
    }

    public String getSection_bar_bg_color_hex() {
        return section_bar_bg_color_hex;
    }

    public void setSection_bar_bg_color_hex(String section_bar_bg_color_hex) {
        this.section_bar_bg_color_hex = section_bar_bg_color_hex;
    }
}
