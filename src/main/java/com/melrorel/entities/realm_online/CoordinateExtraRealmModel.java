/*
 * Builds a named map point from a JSON array of the form ["lon,lat", name, id]. Unless the data is
 * marked original, it writes the point straight into the offline or online Realm, chosen by a
 * flag. Every public constructor calls parseObject, so parsing and saving happen during
 * construction. The getters and toLatLng only read the parsed fields.
 */
package com.melrorel.entities.realm_online;

import android.content.Context;

import com.melrorel.entities.UniLatLng;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

public class CoordinateExtraRealmModel extends RealmObject implements Serializable {
    private double lat;
    private double lon;
    private String name;

    @PrimaryKey
    @Index
    private int id;

    public CoordinateExtraRealmModel() {
    }

    public CoordinateExtraRealmModel(JSONArray json, boolean isOriginal, Context context) {
        parseObject(json, isOriginal, context, false);
    }

    public CoordinateExtraRealmModel(JSONArray json, Context context) {
        parseObject(json, false, context, false);
    }

    /**
     * Parses the array, then saves the point into the offline Realm when offline is true and into
     * the online one otherwise.
     */
    public CoordinateExtraRealmModel(JSONArray json, boolean isOriginal, Context context, boolean offline) {
        parseObject(json, false, context, offline);
    }

    /**
     * Each array slot is read on its own, so a JSON error in one slot leaves only that field at
     * its default while the others are still parsed.
     */
    private void parseObject(JSONArray json, boolean isOriginal, Context context, boolean offline) {
        // first element holds "lon,lat"
        if (json.length() > 0) {
            try {
                // Splits on a comma: "13.4,52.5" yields lon 13.4 and lat 52.5. A string with no
                // comma sets only lon, and lat stays 0.
                String[] tempStr = json.getString(0).split("\\,");
                if (tempStr.length > 0) {
                    lon = Double.parseDouble(tempStr[0]);
                }
                if (tempStr.length > 1) {
                    lat = Double.parseDouble(tempStr[1]);
                }
            } catch (JSONException e) {
            }
        }
        if (json.length() > 1) {
            try {
                name = json.getString(1);
            } catch (JSONException e) {
            }
        }
        if (json.length() > 2) {
            try {
                id = json.getInt(2);
            } catch (JSONException e) {
            }
        }
        if (!isOriginal) {
            Realm realm = null;
            try {
                // The Realm instance is opened only for this write and is closed in the finally
                // block, so it is not left open even when the transaction throws.
                realm = Realm.getInstance(offline ? RealmManager.getOfflineConfig() : RealmManager.getOnlineConfig());
                realm.executeTransaction(realm1 -> {
                    realm1.insertOrUpdate(this);
                });
            } catch (Exception x) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public UniLatLng toLatLng() {
        return new UniLatLng(lat, lon);
    }

    @Override
    public String toString() {
        return "CoordinateExtraRealmModel{" +
                "id=" + id +
                ", lat=" + lat +
                ", lon=" + lon +
                ", name='" + name + '\'' +
                '}';
    }
}
