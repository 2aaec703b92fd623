/*
 * Pairs a realmGet$ reader with a realmSet$ writer for a highlighted dream's int id and its two
 * string fields.
 */
package io.realm;

public interface com_melrorel_entities_HighlightedDreamRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$highlight_dream_photo();
    public void realmSet$highlight_dream_photo(String value);
}
