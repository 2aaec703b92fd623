/*
 * Declares get and set accessors for a map pin's persisted fields, each getter followed by its
 * matching setter. Besides its id, name and lat/lon coordinates, a pin holds image and icon
 * strings, two boolean flags and a searchable text. It also holds single links to other persisted
 * models: a dream, an event, a location, a Vuforia target, a facility, a point, a country, image
 * bytes and a things-to-do entry.
 */
package io.realm;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PointRealmModel;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.entities.realm_online.ImageByte;

/**
 * Accessor contract for the persisted fields of PinRealmModel.
 */
public interface com_melrorel_entities_realm_PinRealmModelRealmProxyInterface {
    /**
     * Three image strings cover the completed, default and to-do states, kept separate from the
     * icon's URL and path below.
     */
    String realmGet$completed_image();
    void realmSet$completed_image(String completed_image);
    String realmGet$default_image();
    void realmSet$default_image(String default_image);
    String realmGet$to_do_image();
    void realmSet$to_do_image(String to_do_image);
    String realmGet$iconUrl();
    void realmSet$iconUrl(String iconUrl);
    String realmGet$iconPath();
    void realmSet$iconPath(String iconPath);
    /**
     * downloaded is a primitive boolean, so it reads false rather than null when it was never set.
     */
    boolean realmGet$downloaded();
    void realmSet$downloaded(boolean downloaded);
    String realmGet$searchableItem();
    void realmSet$searchableItem(String searchableItem);
    DreamEntity realmGet$dreamEntity();
    void realmSet$dreamEntity(DreamEntity dreamEntity);
    EventRealmModel realmGet$eventRealmModel();
    void realmSet$eventRealmModel(EventRealmModel eventRealmModel);
    LocationRealmModel realmGet$locationRealmModel();
    void realmSet$locationRealmModel(LocationRealmModel locationRealmModel);
    VuforiaTargetsRealmModel realmGet$vuforiaTargetsRealmModel();
    void realmSet$vuforiaTargetsRealmModel(VuforiaTargetsRealmModel vuforiaTargetsRealmModel);
    FacilityRealmModelNew realmGet$facilityRealmModel();
    void realmSet$facilityRealmModel(FacilityRealmModelNew facilityRealmModel);
    boolean realmGet$isWorld();
    void realmSet$isWorld(boolean isWorld);
    PointRealmModel realmGet$pointRealmModel();
    void realmSet$pointRealmModel(PointRealmModel pointRealmModel);
    WorldCountryEntity realmGet$worldCountryEntity();
    void realmSet$worldCountryEntity(WorldCountryEntity worldCountryEntity);
    int realmGet$id();
    void realmSet$id(int id);
    /**
     * Latitude and longitude are plain doubles, held apart from the linked PointRealmModel and
     * LocationRealmModel, which are reached through their own accessors.
     */
    double realmGet$lat();
    void realmSet$lat(double lat);
    double realmGet$lon();
    void realmSet$lon(double lon);
    String realmGet$name();
    void realmSet$name(String name);
    boolean realmGet$startPointEnd();
    void realmSet$startPointEnd(boolean startPointEnd);
    ImageByte realmGet$imageByte();
    void realmSet$imageByte(ImageByte imageByte);
    ThingsToDo realmGet$thingsToDo();
    void realmSet$thingsToDo(ThingsToDo thingsToDo);
}
