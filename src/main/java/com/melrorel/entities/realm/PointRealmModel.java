/*
 * Holds a latitude and longitude pair as floats, filled from a JSON object with keys "lat" and
 * "lon" or rebuilt from a Parcel. The Parcel writer and reader must use the same field order.
 */
package com.melrorel.entities.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import org.json.JSONObject;

public class PointRealmModel extends RealmObject implements Parcelable {
    private float lon;
    private float lat;

    public PointRealmModel() {
    }

    public PointRealmModel(JSONObject jsonObject) {
        // A null object leaves both coordinates at 0.
        if (jsonObject == null) {
            return;
        }
        // optDouble gives NaN when the key is absent or not numeric, so a missing coordinate
        // becomes NaN, not 0.
        this.lat = (float) jsonObject.optDouble("lat");
        this.lon = (float) jsonObject.optDouble("lon");
    }

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order, lon then lat, must match the Parcel constructor below, or the two values swap
        // on reading.
        dest.writeFloat(this.lon);
        dest.writeFloat(this.lat);
    }

    protected PointRealmModel(Parcel in) {
        this.lon = in.readFloat();
        this.lat = in.readFloat();
    }

    public static final Parcelable.Creator<PointRealmModel> CREATOR = new Parcelable.Creator<PointRealmModel>() {
        @Override
        public PointRealmModel createFromParcel(Parcel source) {
            return new PointRealmModel(source);
        }

        @Override
        public PointRealmModel[] newArray(int size) {
            return new PointRealmModel[size];
        }
    };
}
