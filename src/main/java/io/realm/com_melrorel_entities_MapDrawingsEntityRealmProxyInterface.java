/*
 * Accessors for one map drawing: int ids (dreamId, id and fromGroup), text fields, a
 * MapOverlayPoint placement, a level, map dimensions and two display flags.
 */
package io.realm;

import com.melrorel.entities.MapOverlayPoint;

public interface com_melrorel_entities_MapDrawingsEntityRealmProxyInterface {
    public int realmGet$dreamId();
    public void realmSet$dreamId(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$fromGroup();
    public void realmSet$fromGroup(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$dream_name();
    public void realmSet$dream_name(String value);
    /**
     * mapOverlayPoint is a single object reference and may be null; the mapH and mapW ints below
     * are stored independently of it.
     */
    public MapOverlayPoint realmGet$mapOverlayPoint();
    public void realmSet$mapOverlayPoint(MapOverlayPoint value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public boolean realmGet$isMainMap();
    public void realmSet$isMainMap(boolean value);
    /**
     * mapH and mapW are ints, so they hold whole values only.
     */
    public int realmGet$mapH();
    public void realmSet$mapH(int value);
    public int realmGet$mapW();
    public void realmSet$mapW(int value);
    public boolean realmGet$showByDefault();
    public void realmSet$showByDefault(boolean value);
}
