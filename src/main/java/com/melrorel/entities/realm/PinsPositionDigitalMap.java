/*
 * Stores a pin's pixel position on a digital map image and converts it to geographic coordinates
 * using the bounds, size and rotation of a MapOverlayPoint. Values come from JSON, and absent map
 * fields default to -1.
 */
package com.melrorel.entities.realm;

import com.google.android.gms.maps.model.LatLng;
import com.melrorel.entities.MapOverlayPoint;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import javax.annotation.Nonnull;

import org.json.JSONObject;

public class PinsPositionDigitalMap extends RealmObject {

    private int map_id;
    private int map_x;
    private int map_y;
    /**
     * Primary key. It defaults to 0 when "id" is missing from the JSON.
     */
    @PrimaryKey
    private int id;

    public PinsPositionDigitalMap() {
    }

    public PinsPositionDigitalMap(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        // -1 marks an absent map_id, map_x or map_y, which lets callers tell a missing value from
        // a real 0.
        this.map_id = jsonObject.optInt("map_id", -1);
        this.map_x = jsonObject.optInt("map_x", -1);
        this.map_y = jsonObject.optInt("map_y", -1);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMap_id() {
        return map_id;
    }

    public int getMap_x() {
        return map_x;
    }

    public int getMap_y() {
        return map_y;
    }

    // Converts the pin's pixel position on the map image into coordinates, rotating around the overlay center
    public LatLng getPinLatLng(@Nonnull MapOverlayPoint mapOnlinePath, int mapImageWidth, int mapImageHeight, int pinHeight) {
        // A zero width or height would divide by zero and give infinite or NaN coordinates, so the
        // method returns null instead.
        if (mapImageWidth == 0 || mapImageHeight == 0) return null;
        // Latitude falls from the north-west corner in proportion to y. For example, map_y 100 of
        // height 400 with nwLat 10 and latitude span 0.4 gives 10 - 0.25 × 0.4 = 9.9.
        double pinLatitude = mapOnlinePath.getNwLat() - ((double) this.getMap_y() / mapImageHeight * mapOnlinePath.getLatituteDiff());
        // Longitude grows from the north-west corner in proportion to x. For example, map_x 200 of
        // width 800 with nwLon 20 and span 0.8 gives 20.2.
        double pinLongitude = mapOnlinePath.getNwLon() + ((double) this.getMap_x() / mapImageWidth * mapOnlinePath.getLongitudeDiff());
        // Unrotated overlays return here, so the pin-height shift below is applied only when there
        // is a rotation.
        if (mapOnlinePath.getRotation() == 0.0) {
            return new LatLng(pinLatitude, pinLongitude);
        }
        double angleInRadians = Math.toRadians(mapOnlinePath.getRotation());
        // Moving the point relative to the overlay center makes the rotation turn around that
        // center.
        pinLatitude -= mapOnlinePath.getCenterLat();
        pinLongitude -= mapOnlinePath.getCenterLon();
        // A standard 2D rotation by the overlay angle, treating latitude as x and longitude as y.
        double x = pinLatitude * Math.cos(angleInRadians) - pinLongitude * Math.sin(angleInRadians);
        double y = pinLatitude * Math.sin(angleInRadians) + pinLongitude * Math.cos(angleInRadians);
        pinLatitude = x + mapOnlinePath.getCenterLat();
        pinLongitude = y + mapOnlinePath.getCenterLon();
        // Moves the point south by a quarter of the pin height in degrees. For example, pinHeight
        // 40 on height 400 with span 0.4 gives 40 / 4 / 400 × 0.4 = 0.01.
        pinLatitude -= pinHeight / 4.0 / mapImageHeight * mapOnlinePath.getLatituteDiff();
        return new LatLng(pinLatitude, pinLongitude);
    }

    @Override
    public String toString() {
        return "PinsPositionDigitalMap{" +
                "map_id=" + map_id +
                ", map_x=" + map_x +
                ", map_y=" + map_y +
                ", id=" + id +
                '}';
    }
}
