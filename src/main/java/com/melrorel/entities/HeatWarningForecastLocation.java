/*
 * Holds one forecast point as a Realm object that can also travel through an Android Parcel:
 * temperature, its maximum and minimum, a weather code and precipitation. Values come in from a
 * JSON object, from a Parcel through CREATOR, or through setters. Every public accessor and the
 * parcel code go through the realmGet$ and realmSet$ methods. These read and write the plain
 * fields here, and a Realm proxy subclass can override them.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.com_melrorel_entities_HeatWarningForecastLocationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

public class HeatWarningForecastLocation extends RealmObject implements Parcelable,
        com_melrorel_entities_HeatWarningForecastLocationRealmProxyInterface {

    private int temp;
    public int getTemp() {return realmGet$temp(); }
    public void setTemp(int temp) { realmSet$temp(temp); }

    private int temp_max;
    public int getTemp_max() { return realmGet$temp_max(); }
    public void setTemp_max(int temp_max) { realmSet$temp_max(temp_max); }

    private int weather_code;
    public int getWeather_code() { return  realmGet$weather_code(); }
    public void setWeather_code(int weather_code) { realmSet$weather_code(weather_code); }

    private double precip;
    public double getPrecip() { return realmGet$precip(); }
    public void setPrecip(double precip) { realmSet$precip(precip); }

    private int temp_min;
    public int getTemp_min() { return realmGet$temp_min(); }
    public void setTemp_min(int temp_min) { realmSet$temp_min(temp_min); }

    /**
     * When the instance is a RealmObjectProxy, its object context is injected before anything
     * touches the fields. CREATOR also builds its instances through this constructor.
     */
    public HeatWarningForecastLocation(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Absent integer keys become 0 through optInt, so a real reading of 0 cannot be told apart
     * from a missing one. An absent precip becomes NaN through optDouble.
     */
    public HeatWarningForecastLocation(JSONObject info){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$temp(info.optInt("temp"));
        realmSet$temp_max(info.optInt("temp_max"));
        realmSet$weather_code(info.optInt("weather_code"));
        realmSet$precip(info.optDouble("precip"));
        realmSet$temp_min(info.optInt("temp_min"));
    }

    /**
     * Writes the five values in a fixed order: temp, temp_max, weather_code, precip, temp_min.
     * createFromParcel reads them back in exactly this order, so adding or reordering a field
     * means changing both methods together, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$temp());
        dest.writeInt(realmGet$temp_max());
        dest.writeInt(realmGet$weather_code());
        dest.writeDouble(realmGet$precip());
        dest.writeInt(realmGet$temp_min());
    }

    public static final Creator<HeatWarningForecastLocation> CREATOR = new Creator<HeatWarningForecastLocation>() {
        @Override
        public HeatWarningForecastLocation createFromParcel(Parcel in) {
            // A plain constructed instance receives the values through realmSet$, the same path
            // the JSON constructor uses.
            HeatWarningForecastLocation location = new HeatWarningForecastLocation();
            location.realmSet$temp(in.readInt());
            location.realmSet$temp_max(in.readInt());
            location.realmSet$weather_code(in.readInt());
            location.realmSet$precip(in.readDouble());
            location.realmSet$temp_min(in.readInt());
            return location;
        }

        @Override
        public HeatWarningForecastLocation[] newArray(int size) {
            return new HeatWarningForecastLocation[size];
        }
    };

    /**
     * No file descriptors are written to the parcel, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public double realmGet$precip() { return precip; }

    @Override
    public int realmGet$temp() { return temp; }

    @Override
    public int realmGet$temp_max() { return temp_max; }

    @Override
    public int realmGet$temp_min() { return temp_min; }

    @Override
    public int realmGet$weather_code() { return weather_code; }

    @Override
    public void realmSet$precip(double precip) { this.precip = precip; }

    @Override
    public void realmSet$temp(int temp) { this.temp = temp; }

    @Override
    public void realmSet$temp_max(int temp_max) { this.temp_max = temp_max; }

    @Override
    public void realmSet$temp_min(int temp_min) { this.temp_min = temp_min; }

    @Override
    public void realmSet$weather_code(int weather_code) { this.weather_code = weather_code; }
}
