package com.melrorel.entities;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A destination found when a trip is started: its id, name and position, and the dream it stands
 * for (0 when it is not a dream).
 */
public class TripDestinationEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private double lat;
    private double lon;
    private int dream_id;

    public TripDestinationEntity() {
    }

    public TripDestinationEntity(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        lat = json.optDouble("lat");
        lon = json.optDouble("lon");
        dream_id = json.optInt("dream_id");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getDream_id() {
        return dream_id;
    }
}
