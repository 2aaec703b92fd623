/*
 * Holds one country record that Realm stores and that Android can pass between components as a
 * Parcelable. The JSON constructor fills the fields from a flat object and takes the coordinates
 * from a nested center or point object. The Parcel constructor and writeToParcel copy the same
 * scalar fields in one fixed order. The flips code and type are never read from JSON, and the
 * state list never travels through a parcel.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorldCountryEntity extends RealmObject implements Parcelable {

    private int id;
    private String flips_code;
    private int dreams_count;
    private String name;
    private double custom_zoom;
    private double lon;
    private double lat;
    private String type;
    /**
     * Ids copied from the JSON states array; the field stays null when that key is missing or
     * holds JSON null.
     */
    private RealmList<Integer> state;

    public RealmList<Integer> getState() {
        return state;
    }

    public void setState(RealmList<Integer> state) {
        this.state = state;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public WorldCountryEntity() {
        lat = 0;
        lon = 0;
    }

    /**
     * Missing keys fall back to the org.json defaults: 0 for id and dreams_count, NaN for
     * custom_zoom, and an empty string for name.
     */
    public WorldCountryEntity(JSONObject obj) {
        lat = 0;
        lon = 0;
        setId(obj.optInt("id"));
        setDreams_count(obj.optInt("dreams_count"));
        setName(obj.optString("name"));
        setCustom_zoom(obj.optDouble("custom_zoom"));
        if (!obj.isNull("states")) {
            state = new RealmList<>();
            JSONArray array = obj.optJSONArray("states");
            for (int i = 0; i < array.length(); i++) {
                state.add(array.optInt(i));
            }
        }
        try {
            // center takes priority over point. When center exists but is not an object, point is
            // not consulted and lat and lon stay 0. A center object that lacks lat, for example,
            // sets lat to NaN.
            if (obj.has("center")) {
                obj = obj.optJSONObject("center");
                if (obj != null) {
                    setLat(obj.optDouble("lat"));
                    setLon(obj.optDouble("lon"));
                }
            } else if (obj.has("point")) {
                obj = obj.optJSONObject("point");

                if (obj != null) {
                    setLat(obj.optDouble("lat"));
                    setLon(obj.optDouble("lon"));
                }
            }
        } catch (Exception e) {

        }

    }

    public double getLon() {
        return lon;
    }

    /**
     * Takes a boxed Double that is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public void setLon(Double lon) {
        this.lon = lon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDreams_count() {
        return dreams_count;
    }

    public void setDreams_count(int dreams_count) {
        this.dreams_count = dreams_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFlips_code() {
        return flips_code;
    }

    public void setFlips_code(String flips_code) {
        this.flips_code = flips_code;
    }

    public double getCustom_zoom() {
        return custom_zoom;
    }

    public void setCustom_zoom(double custom_zoom) {
        this.custom_zoom = custom_zoom;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and reordering either side
     * shifts every later value. state is not in the parcel, so it comes back null.
     */
    protected WorldCountryEntity(Parcel in) {
        lat = 0;
        lon = 0;
        id = in.readInt();
        dreams_count = in.readInt();
        name = in.readString();
        custom_zoom = in.readDouble();
        lat = in.readDouble();
        lon = in.readDouble();
        type = in.readString();
        flips_code = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(dreams_count);
        dest.writeString(name);
        dest.writeDouble(custom_zoom);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(type);
        dest.writeString(flips_code);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel, so it must
     * keep the name CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<WorldCountryEntity> CREATOR = new Parcelable.Creator<WorldCountryEntity>() {
        @Override
        public WorldCountryEntity createFromParcel(Parcel in) {
            return new WorldCountryEntity(in);
        }

        @Override
        public WorldCountryEntity[] newArray(int size) {
            return new WorldCountryEntity[size];
        }
    };
}
