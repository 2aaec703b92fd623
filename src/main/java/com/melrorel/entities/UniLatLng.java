package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A map position in degrees, independent of the map library; toGoogle() gives Google's LatLng.
 */
public class UniLatLng implements Parcelable {
    private static final double EARTH_RADIUS = 6378137.0;

    public final double latitude;
    public final double longitude;

    public UniLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public UniLatLng(LatLng latLng) {
        this(latLng.latitude, latLng.longitude);
    }

    public UniLatLng(UniLatLng other) {
        this(other.latitude, other.longitude);
    }

    protected UniLatLng(Parcel in) {
        this(in.readDouble(), in.readDouble());
    }

    public LatLng toGoogle() {
        return new LatLng(latitude, longitude);
    }

    /**
     * The point moved by the given metres to the north and to the east.
     */
    public UniLatLng move(double northMeters, double eastMeters) {
        double dLat = Math.toDegrees(northMeters / EARTH_RADIUS);
        double dLon = Math.toDegrees(eastMeters / (EARTH_RADIUS * Math.cos(Math.toRadians(latitude))));
        return new UniLatLng(latitude + dLat, longitude + dLon);
    }

    /**
     * A camera move that shows a square of the given side in metres around this point, or null
     * when the map library cannot make one.
     */
    public CameraUpdate getGoogleZoom(double distance) {
        try {
            LatLngBounds bounds = new LatLngBounds(move(-distance / 2, -distance / 2).toGoogle(),
                    move(distance / 2, distance / 2).toGoogle());
            return CameraUpdateFactory.newLatLngBounds(bounds, 0);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "UniLatLng(" + latitude + "," + longitude + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<UniLatLng> CREATOR = new Creator<UniLatLng>() {
        @Override
        public UniLatLng createFromParcel(Parcel source) {
            return new UniLatLng(source);
        }

        @Override
        public UniLatLng[] newArray(int size) {
            return new UniLatLng[size];
        }
    };
}
