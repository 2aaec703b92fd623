/*
 * Declares the realmGet$/realmSet$ accessor pairs for a stored facility record. It holds an id, a
 * name, coordinates, icon and image urls, a distance, a checked flag, a linked MapOverlayPoint,
 * and string and int wrapper lists. Map display settings follow at the end.
 */
package io.realm;

import com.melrorel.entities.MapOverlayPoint;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;

public interface com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * lon and lat are Strings, unlike distance and facility_zoom_distance, which are doubles, so
     * position maths needs parsing first.
     */
    public String realmGet$lon();
    public void realmSet$lon(String value);
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$map_icon();
    public void realmSet$map_icon(String value);
    public String realmGet$thumbUrl();
    public void realmSet$thumbUrl(String value);
    public String realmGet$featureUrl();
    public void realmSet$featureUrl(String value);
    public double realmGet$distance();
    public void realmSet$distance(double value);
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
    /**
     * mapOverlayPoint is a single linked object from com.melrorel.entities, not a list.
     */
    public MapOverlayPoint realmGet$mapOverlayPoint();
    public void realmSet$mapOverlayPoint(MapOverlayPoint value);
    public RealmList<RealmStrObject> realmGet$iconsUrlList();
    public void realmSet$iconsUrlList(RealmList<RealmStrObject> value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * The m-prefixed lists keep that prefix as part of the stored field names.
     */
    public RealmList<RealmStrObject> realmGet$mFlagNameArray();
    public void realmSet$mFlagNameArray(RealmList<RealmStrObject> value);
    public RealmList<RealmIntObject> realmGet$mMapsArrayIds();
    public void realmSet$mMapsArrayIds(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$mGroupsArrayIds();
    public void realmSet$mGroupsArrayIds(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$mPinsArrayIds();
    public void realmSet$mPinsArrayIds(RealmList<RealmIntObject> value);
    public String realmGet$digital_map_icon();
    public void realmSet$digital_map_icon(String value);
    public String realmGet$facility_map_overlay();
    public void realmSet$facility_map_overlay(String value);
    /**
     * The two show flags are independent, so the icon and the overlay can each be shown or hidden
     * on the main map on its own.
     */
    public boolean realmGet$facility_show_icon_on_main_map();
    public void realmSet$facility_show_icon_on_main_map(boolean value);
    public boolean realmGet$facility_show_overlay_on_main_map();
    public void realmSet$facility_show_overlay_on_main_map(boolean value);
    public double realmGet$facility_zoom_distance();
    public void realmSet$facility_zoom_distance(double value);
}
