/*
 * Holds weather for a named place: current conditions as single values, plus up to five forecast
 * entries in parallel RealmLists. The JSON constructor reads the current block, then appends to
 * all five forecast lists in each loop pass, so index i in temp, tmin, tmax, code and date
 * describes the same entry. The indexed getters return 0 or an empty string past the end of a
 * list. writeToParcel and the Parcel constructor mirror each other field by field, with the date
 * list sent as a count followed by plain strings.
 */
package com.melrorel.entities.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.entities.ImageEntity;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeatherRealmModel extends RealmObject implements Parcelable {

    private String wind_direction;
    private int wind_speed;
    private int visibility;
    private int humidity;
    private float precip;
    private String name;

    /**
     * Entry i of temp, tmin, tmax, code and date belong to the same forecast item, in the order
     * the forecast array gave them.
     */
    private RealmList<RealmIntObject> temp;
    private RealmList<RealmIntObject> tmin;
    private RealmList<RealmIntObject> tmax;
    private RealmList<RealmIntObject> code;
    private RealmList<RealmStrObject> date;
    private int current_temp;
    private int current_code;
    private String photoUrl;


    public int getCurrent_temp() {
        return current_temp;
    }

    public int getCurrent_code() {
        return current_code;
    }

    public String getName() {
        return name;
    }

    public String getWind_direction() {
        return wind_direction;
    }

    public int getWind_speed() {
        return wind_speed;
    }

    public int getVisibility() {
        return visibility;
    }

    public int getHumidity() {
        return humidity;
    }

    public float getPrecip() {
        return precip;
    }

    /**
     * Only the upper bound is checked: with three forecast entries, getTemp(3) returns 0, which
     * looks the same as a real reading of 0.
     */
    public int getTemp(int index) {
        if (index < temp.size()) return temp.get(index).getObInt();
        else return 0;
    }

    public int getTmin(int index) {
        if (index < tmin.size()) return tmin.get(index).getObInt();
        else return 0;
    }

    public int getTmax(int index) {
        if (index < tmax.size()) return tmax.get(index).getObInt();
        else return 0;
    }

    public int getCode(int index) {
        if (index < code.size()) return code.get(index).getObInt();
        else return 0;
    }

    /**
     * Past the end this returns an empty string, matching the value used for a missing date in the
     * JSON.
     */
    public String getDate(int index) {
        if (index < date.size()) return date.get(index).getObStr();
        else return "";
    }

    public String getPhoto() {
        return photoUrl;
    }


    /**
     * Creating the lists up front keeps the indexed getters from hitting null on an object that
     * was never filled.
     */
    public WeatherRealmModel() {
        super();

        temp = new RealmList<>();
        tmax = new RealmList<>();
        tmin = new RealmList<>();
        date = new RealmList<>();
        code = new RealmList<>();
    }

    public WeatherRealmModel(JSONObject json_obj) {
        super();
        temp = new RealmList<>();
        tmax = new RealmList<>();
        tmin = new RealmList<>();
        code = new RealmList<>();
        date = new RealmList<>();
        // A null input leaves all lists empty and every scalar at its default, with name and
        // photoUrl null.
        if (json_obj == null) return;
        ImageEntity photo = new ImageEntity(json_obj.optJSONObject("photo"));
        // photoUrl is null whenever the photo entity has no feature.
        photoUrl = photo.getFeature() != null ? photo.getFeature().getUrl() : null;
        JSONObject object = json_obj.optJSONObject("weather");

        // optInt gives 0 for a missing key, and optDouble gives NaN, so a missing precip becomes
        // NaN; an exception keeps any values read before it.
        if (!object.isNull("current")) {
            try {
                JSONObject curObj = object.getJSONObject("current");

                wind_speed = curObj.optInt("wind_speed");
                visibility = curObj.optInt("visibility");
                humidity = curObj.optInt("humidity");
                precip = (float) curObj.optDouble("precip");
                // A missing or null wind direction is stored as an empty string rather than null.
                wind_direction = curObj.isNull("wind_direction") ? "" : curObj.optString("wind_direction");
                current_code = curObj.optInt("weather_code");
                current_temp = curObj.optInt("temp");
            } catch (Exception e) {
            }
        }

        if (!object.isNull("forecast")) {
            JSONArray forecast = object.optJSONArray("forecast");
            // keep at most five forecast entries
            for (int i = 0; i < forecast.length() && i < 5; i++) {
                try {
                    JSONObject weatherObj = forecast.getJSONObject(i);
                    temp.add(new RealmIntObject(weatherObj.optInt("temp")));
                    tmax.add(new RealmIntObject(weatherObj.optInt("temp_max")));
                    tmin.add(new RealmIntObject(weatherObj.optInt("temp_min")));
                    code.add(new RealmIntObject(weatherObj.optInt("weather_code")));
                    date.add(new RealmStrObject(weatherObj.isNull("date") ? "" : weatherObj.optString("date")));

                } catch (Exception e) {
                }
            }
        }

        // name is read last and set to an empty string when missing or null.
        name = json_obj.isNull("name") ? "" : json_obj.optString("name");
    }

    public static final Parcelable.Creator<WeatherRealmModel> CREATOR = new Parcelable.Creator<WeatherRealmModel>() {
        @Override
        public WeatherRealmModel createFromParcel(Parcel source) {
            return new WeatherRealmModel(source);
        }

        @Override
        public WeatherRealmModel[] newArray(int size) {
            return new WeatherRealmModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wind_direction);
        dest.writeInt(this.wind_speed);
        dest.writeInt(this.visibility);
        dest.writeInt(this.humidity);
        dest.writeFloat(this.precip);
        dest.writeString(this.name);
        // The four int lists are written in the order temp, tmin, tmax, code, and the constructor
        // reads them back in that same order.
        dest.writeTypedList(this.temp);
        dest.writeTypedList(this.tmin);
        dest.writeTypedList(this.tmax);
        dest.writeTypedList(this.code);
        // The dates go out as a count and then one string each, and the loop in the Parcel
        // constructor reads back exactly that many strings.
        dest.writeInt(this.date.size());
        for (RealmStrObject d : this.date) dest.writeString(d.getObStr());
        dest.writeInt(this.current_temp);
        dest.writeInt(this.current_code);
        dest.writeString(this.photoUrl);
    }

    protected WeatherRealmModel(Parcel in) {
        this.wind_direction = in.readString();
        this.wind_speed = in.readInt();
        this.visibility = in.readInt();
        this.humidity = in.readInt();
        this.precip = in.readFloat();
        this.name = in.readString();
        // Each list is created fresh before readTypedList fills it, so the read order must match
        // the order of writes in writeToParcel.
        this.temp = new RealmList<RealmIntObject>();
        in.readTypedList(this.temp, RealmIntObject.CREATOR);
        this.tmin = new RealmList<RealmIntObject>();
        in.readTypedList(this.tmin, RealmIntObject.CREATOR);
        this.tmax = new RealmList<RealmIntObject>();
        in.readTypedList(this.tmax, RealmIntObject.CREATOR);
        this.code = new RealmList<RealmIntObject>();
        in.readTypedList(this.code, RealmIntObject.CREATOR);
        this.date = new RealmList<RealmStrObject>();
        int dateCount = in.readInt();
        for (int i = 0; i < dateCount; i++) this.date.add(new RealmStrObject(in.readString()));
        this.current_temp = in.readInt();
        this.current_code = in.readInt();
        this.photoUrl = in.readString();
    }
}
