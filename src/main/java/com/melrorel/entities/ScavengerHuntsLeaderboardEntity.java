/*
 * Builds a leaderboard row from JSON in the constructor; the fields are only read afterwards. Each
 * field uses an opt method, so a missing key gives "" for the strings, 0 for points and false for
 * is_verified, and no exception is thrown.
 */
package com.melrorel.entities;

import org.json.JSONObject;

/**
 * One row of a scavenger hunt's leaderboard. stops is shown as sent (for example "3/10").
 */
public class ScavengerHuntsLeaderboardEntity {
    private String device_id;
    private String uuid;
    private String username;
    private int points;
    private String stops;
    private boolean is_verified;

    /**
     * json must not be null: every field is read from it directly.
     */
    public ScavengerHuntsLeaderboardEntity(JSONObject json) {
        device_id = json.optString("device_id");
        uuid = json.optString("uuid");
        username = json.optString("username");
        points = json.optInt("points");
        stops = json.optString("stops");
        is_verified = json.optBoolean("is_verified");
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUsername() {
        return username;
    }

    public int getPoints() {
        return points;
    }

    public String getStops() {
        return stops;
    }

    public boolean isIs_verified() {
        return is_verified;
    }
}
