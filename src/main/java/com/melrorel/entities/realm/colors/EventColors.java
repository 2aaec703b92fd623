/*
 * Stores a section bar's background and text color strings, one row per companion key, with plain
 * accessors that do not parse the hex values.
 */
package com.melrorel.entities.realm.colors;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EventColors extends RealmObject {

    /**
     * Primary key: objects that share a companion value map to the same stored row.
     */
    @PrimaryKey
    private String companion;
    private String section_bar_bg_color_hex;
    private String section_bar_text_color_hex;

    public EventColors() {
    }

    public String getCompanion() {
        return companion;
    }

    public void setCompanion(String companion) {
        this.companion = companion;
    }

    public String getSection_bar_text_color_hex() {
        return section_bar_text_color_hex;
    }

    public void setSection_bar_text_color_hex(String section_bar_text_color_hex) {
        this.section_bar_text_color_hex = section_bar_text_color_hex;
    }

    public String getSection_bar_bg_color_hex() {
        return section_bar_bg_color_hex;
    }

    public void setSection_bar_bg_color_hex(String section_bar_bg_color_hex) {
        this.section_bar_bg_color_hex = section_bar_bg_color_hex;
    }

    /**
     * The text shows both color values but leaves out companion, so rows for two different
     * companions can print identically.
     */
    @Override
    public String toString() {
        return "EventColors{" +
                "section_bar_text_color_hex='" + section_bar_text_color_hex + '\'' +
                ", section_bar_bg_color_hex='" + section_bar_bg_color_hex + '\'' +
                '}';
    }
}
