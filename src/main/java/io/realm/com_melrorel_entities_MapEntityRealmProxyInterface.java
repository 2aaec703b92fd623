/*
 * Accessors for a map definition: an id, a name, type and display ints, category and facility
 * lists, an initial level, and the group it belongs to by id and name.
 */
package io.realm;

public interface com_melrorel_entities_MapEntityRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$isGeoMap();
    public void realmSet$isGeoMap(boolean value);
    public int realmGet$mapDisplay();
    public void realmSet$mapDisplay(int value);
    /**
     * categories and facilities are RealmList<Integer>, so they store plain Integer values rather
     * than wrapper objects. Each has its own displayAll flag, and nothing here enforces how a list
     * and its flag interact.
     */
    public RealmList<Integer> realmGet$categories();
    public void realmSet$categories(RealmList<Integer> value);
    public boolean realmGet$displayAllCategories();
    public void realmSet$displayAllCategories(boolean value);
    public RealmList<Integer> realmGet$facilities();
    public void realmSet$facilities(RealmList<Integer> value);
    public boolean realmGet$displayAllFacilities();
    public void realmSet$displayAllFacilities(boolean value);
    public int realmGet$mapInitialLevel();
    public void realmSet$mapInitialLevel(int value);
    public int realmGet$mapGroupId();
    public void realmSet$mapGroupId(int value);
    public String realmGet$mapGroupName();
    public void realmSet$mapGroupName(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
