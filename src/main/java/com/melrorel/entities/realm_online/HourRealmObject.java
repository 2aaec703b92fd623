/*
 * Parses one opening-hours entry from JSON: start and end times, start and end dates, a closed
 * flag and a day label. The values are exposed read-only.
 */
package com.melrorel.entities.realm_online;

import io.realm.RealmObject;

import java.io.Serializable;

import org.json.JSONObject;

public class HourRealmObject extends RealmObject implements Serializable {
    private long start_time;
    private long end_time;
    private long end_date;
    private long start_date;
    private boolean closed;
    private String day;

    public HourRealmObject() {
    }

    public HourRealmObject(JSONObject json) {
        // With a null object all fields keep their defaults, so day is null, not "".
        if(json == null) return;
        closed = json.optBoolean("closed");
        // All four numbers are multiplied by 1000, so 1700 becomes 1700000. An absent key yields
        // 0.
        start_time = json.optLong("start_time") * 1000;
        end_time = json.optLong("end_time") * 1000;
        end_date = json.optLong("end_date") * 1000;
        start_date = json.optLong("start_date") * 1000;
        // isNull is true both for an absent key and for JSON null, so either case stores "".
        day = json.isNull("day") ? "" : json.optString("day");
    }

    public String getDay() {
        return day;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public long getEnd_date() {
        return end_date;
    }

    public long getStart_date() {
        return start_date;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public String toString() {
        return "HoursEntity{" +
                "start_time=" + start_time +
                ", end_time=" + end_time +
                ", end_date=" + end_date +
                ", start_date=" + start_date +
                ", closed=" + closed +
                ", day='" + day + '\'' +
                '}';
    }
}
