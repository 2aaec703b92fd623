/*
 * Geographic overlay rectangle stored in Realm and passed between Android components as a
 * Parcelable. The JSON constructor fills two opposite corners, a center and a rotation from a
 * server object. getBouds turns the corners into a LatLngBounds, and the diff getters give the
 * rectangle's span in degrees. The parcel constructor and writeToParcel must keep the same
 * seven-double order.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.realm.RealmObject;

import org.json.JSONObject;

public class MapOverlayPoint extends RealmObject implements Parcelable {
    private double seLat;
    private double seLon;
    private double nwLat;
    private double nwLon;
    private double rotation;
    private double centerLat;
    private double centerLon;


    /**
     * Corners are cross-assigned: SW lat with NE lon forms the south-east point, and NE lat with
     * SW lon forms the north-west point. A missing lat or lon becomes -1, which getBouds reads as
     * absent. A key that is present but not an object throws inside the try and is ignored,
     * leaving those fields at 0.
     */
    public MapOverlayPoint(JSONObject point) {
        super();
        if (!point.isNull("SW")) {
            try {
                JSONObject ss = point.getJSONObject("SW");
                seLat = ss.optDouble("lat",-1);
                nwLon = ss.optDouble("lon",-1);
            } catch (Exception e) {
            }
        }
        if (!point.isNull("NE")) {
            try {
                JSONObject se = point.getJSONObject("NE");
                nwLat = se.optDouble("lat",-1);
                seLon = se.optDouble("lon",-1);
            } catch (Exception e) {
            }
        }
        if (!point.isNull("center")) {
            try {
                JSONObject center = point.getJSONObject("center");
                centerLat = center.optDouble("lat",-1);
                centerLon = center.optDouble("lon",-1);
            } catch (Exception e) {
            }
        }
        if (!point.isNull("rotation")) {
            // optDouble without a fallback yields NaN when the value is not numeric.
            rotation = point.optDouble("rotation");
        }
    }

    /**
     * Realm requires a public no-argument constructor on RealmObject subclasses to materialise
     * stored rows.
     */
    public MapOverlayPoint() {
        super();
    }

    /**
     * Returns null if any corner coordinate is -1. Example: SW (10,20) and NE (11,21) give points
     * (10,21) and (11,20); the builder expands to cover both, producing bounds from (10,20) to
     * (11,21).
     */
    public LatLngBounds getBouds() {
        if (seLat != -1 && seLon != -1 && nwLat != -1 && nwLon != -1)
            return new LatLngBounds.Builder().include(new LatLng(seLat,seLon)).include(new LatLng(nwLat,nwLon)).build();
        else
            return null;
    }

    /**
     * The absolute value makes the span independent of which corner is larger; with the example
     * above, both this and the longitude diff are 1.
     */
    public double getLatituteDiff() {
        return Math.abs(nwLat - seLat);
    }

    public double getLongitudeDiff() {
        return Math.abs(seLon - nwLon);
    }

    public double getSeLat() {
        return seLat;
    }

    public void setSeLat(double seLat) {
        this.seLat = seLat;
    }

    public double getSeLon() {
        return seLon;
    }

    public void setSeLon(double seLon) {
        this.seLon = seLon;
    }

    public double getNwLat() {
        return nwLat;
    }

    public void setNwLat(double nwLat) {
        this.nwLat = nwLat;
    }

    public double getNwLon() {
        return nwLon;
    }

    public void setNwLon(double nwLon) {
        this.nwLon = nwLon;
    }

    public double getRotation() {
        return rotation;
    }

    public double getCenterLat() {
        return centerLat;
    }

    public double getCenterLon() {
        return centerLon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.seLat);
        dest.writeDouble(this.seLon);
        dest.writeDouble(this.nwLat);
        dest.writeDouble(this.nwLon);
        dest.writeDouble(this.rotation);
        dest.writeDouble(this.centerLat);
        dest.writeDouble(this.centerLon);
    }

    protected MapOverlayPoint(Parcel in) {
        super();
        this.seLat = in.readDouble();
        this.seLon = in.readDouble();
        this.nwLat = in.readDouble();
        this.nwLon = in.readDouble();
        this.rotation = in.readDouble();
        this.centerLat = in.readDouble();
        this.centerLon = in.readDouble();
    }

    public static final Parcelable.Creator<MapOverlayPoint> CREATOR = new Parcelable.Creator<MapOverlayPoint>() {
        @Override
        public MapOverlayPoint createFromParcel(Parcel source) {
            return new MapOverlayPoint(source);
        }

        @Override
        public MapOverlayPoint[] newArray(int size) {
            return new MapOverlayPoint[size];
        }
    };
}
