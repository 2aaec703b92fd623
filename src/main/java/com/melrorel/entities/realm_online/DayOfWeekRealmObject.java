/*
 * Holds one day's opening data parsed from a JSON object: a closed flag, start and end times, a
 * day label and a happy hour text, all exposed through read-only getters.
 */
package com.melrorel.entities.realm_online;

import io.realm.RealmObject;

import java.io.Serializable;

import org.json.JSONObject;

public class DayOfWeekRealmObject extends RealmObject implements Serializable {
    private boolean closed;
    private long start_time;
    private long end_time;
    private String day;

    private String happy_hour_text;

    public DayOfWeekRealmObject() {
    }

    public DayOfWeekRealmObject(JSONObject json) {
        // A null object leaves every field at its default: false, 0, and null strings rather than
        // "".
        if(json == null) return;
        closed = json.optBoolean("closed");
        // Times are multiplied by 1000, so 3600 becomes 3600000. A missing key gives 0.
        start_time = json.optLong("start_time") * 1000;
        end_time = json.optLong("end_time") * 1000;
        day = json.isNull("day") ? "" : json.optString("day");
        happy_hour_text = json.isNull("happy_hour_text") ? "" : json.optString("happy_hour_text");
    }

    public boolean isClosed() {
        return closed;
    }

    public String getDay() {
        return day;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getHappy_hour_text() {
        return happy_hour_text;
    }

    public long getStart_time() {
        return start_time;
    }
}
