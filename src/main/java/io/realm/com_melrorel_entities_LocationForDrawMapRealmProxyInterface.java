/*
 * Accessors for a location drawn on a map: an int facility id, name and image strings, a
 * show-on-main-map flag, and a list of FacilitityAttribute entries.
 */
package io.realm;

import com.melrorel.entities.FacilitityAttribute;

public interface com_melrorel_entities_LocationForDrawMapRealmProxyInterface {
    public int realmGet$location_facility_id();
    public void realmSet$location_facility_id(int value);
    public String realmGet$location_facility_name();
    public void realmSet$location_facility_name(String value);
    public String realmGet$location_facility_image();
    public void realmSet$location_facility_image(String value);
    public boolean realmGet$facilitiy_show_icon_on_main_map();
    public void realmSet$facilitiy_show_icon_on_main_map(boolean value);
    /**
     * The list reader returns the stored list, and the writer replaces it whole.
     */
    public RealmList<FacilitityAttribute> realmGet$facilitityAttributeRealmList();
    public void realmSet$facilitityAttributeRealmList(RealmList<FacilitityAttribute> value);
}
