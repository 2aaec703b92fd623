/*
 * Stores one map pin in Realm: a position on a digital map plus either a dream or a location
 * payload, parsed from server JSON. Every parsing constructor first builds the
 * PinsPositionDigitalMap and copies its id into the primary key. It then fills dreamObject or
 * locationObject according to the JSON "type". Unless isBulk is set, it opens a Realm with the
 * online config and insertOrUpdates itself. positionNumber is either found by matching the dream
 * id against a supplied list or passed in directly. getGeoMapPosition turns the stored position
 * into a LatLng only when the position belongs to the requested map.
 */
package com.melrorel.entities;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.melrorel.entities.realm.DreamForDrawMap;
import com.melrorel.entities.realm.PinsPositionDigitalMap;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import com.melrorel.utils.UpdatableRealmObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class PinsForDrawMap extends RealmObject implements UpdatableRealmObject{

    /**
     * Copied from the parsed position's id, so a pin shares its identity with its position; if
     * position parsing fails it keeps the int default 0.
     */
    @PrimaryKey
    private int id;
    private PinsPositionDigitalMap position;

    /**
     * getPrimaryKeyName does not read this field (it returns "id"); toString is the only method
     * that prints it.
     */
    public String primaryKeyName = "a";
    private DreamForDrawMap  dreamObject;
    private LocationForDrawMap locationObject;
    /**
     * -1 means no index was found or none was given; otherwise it is an index into the list passed
     * to the constructor, or the number the caller supplied.
     */
    private int positionNumber = -1;
    private boolean isWorldPin = false;

    @Override
    public String getPrimaryKeyName() {
        // Must stay equal to the name of the @PrimaryKey field below, and getPrimaryKeyValue
        // returns that field's value.
        return "id";
    }


    public boolean isWorldPin() {
        return isWorldPin;
    }

    public void setWorldPin(boolean worldPin) {
        isWorldPin = worldPin;
    }

    public int getPositionNumber() {
        return positionNumber;
    }

    public void setPositionNumber(final int position, final Context context) {

        // The transaction sets positionNumber on the entity RealmUpdateManager resolves for this
        // pin's class, so the stored row changes rather than just this Java object.
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<PinsForDrawMap>() {
            @Override
            public void execute(final Realm database, final PinsForDrawMap entity) {
                entity.positionNumber = position;
            }

            @Override
            public String toString() {
                return "PinsForDrawMap - updating position number";
            }
        });

        // Also set on this instance so the caller's copy matches the value written through the
        // transaction.
        this.positionNumber = position;
    }

    public PinsPositionDigitalMap getPosition() {
        return this.position;
    }


    /**
     * mapId is not consulted: this returns the single stored position, or null when none was
     * parsed; getPinsForMap is the variant that filters by map.
     */
    public PinsPositionDigitalMap getSinglePositionForMap(int mapId) {

        if (this.position != null) {
            return this.position;
        }

        return null;
    }

    public void setPosition(PinsPositionDigitalMap position) {
        this.position = position;
    }

    public DreamForDrawMap getDreamObject() {
        return dreamObject;
    }

    public void setDreamObject(DreamForDrawMap dreamObject) {
        this.dreamObject = dreamObject;
    }

    public LocationForDrawMap getLocationObject() {
        return locationObject;
    }

    public void setLocationObject(LocationForDrawMap locationObject) {
        this.locationObject = locationObject;
    }


    @Override
    public Object getPrimaryKeyValue() {
        return getId();
    }


    /**
     * Realm needs a public no-argument constructor to build instances; it resets the same defaults
     * the field initializers set.
     */
    public PinsForDrawMap() {
        primaryKeyName = "a";
        positionNumber = -1;
        isWorldPin = false;
    }

    /**
     * posOb describes the position; obj carries "type" and "details"; baceLi is a list of ints
     * that is searched for this dream's id to find positionNumber.
     */
    public PinsForDrawMap(JSONObject posOb, JSONObject obj, boolean isBulk, RealmList<RealmIntObject> baceLi, Context context) {
        primaryKeyName = "a";
        positionNumber = -1;
        isWorldPin = false;
        try {
            position = new PinsPositionDigitalMap(posOb);
            // If the position constructor throws, position stays null and id stays 0, and the pin
            // is still saved below under key 0.
            id = position.getId();
        } catch (Exception e) {
            LLog.INSTANCE.e("parsePosForPin", e.toString());
        }
        // optString yields a non-null string when "type" is missing, so a missing or unknown type
        // leaves both dreamObject and locationObject null.
        if (obj.optString("type").equalsIgnoreCase("dream")) {
            try {
                dreamObject = new DreamForDrawMap(obj.getJSONObject("details"), context,false);
                // The loop does not stop at the first hit, so the last match wins: for ids [5, 9,
                // 5] and dream id 5, positionNumber becomes 2; with no match it stays -1.
                if (baceLi != null && baceLi.size() > 0) {
                    for (int i = 0; i < baceLi.size(); i++) {
                        if (baceLi.get(i).getObInt() == dreamObject.getDream_id()) {
                            positionNumber = i;
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else if (obj.optString("type").equalsIgnoreCase("location")) {
            try {
                locationObject = new LocationForDrawMap(obj.getJSONObject("details"), context);
            } catch (Exception e) {
                LLog.INSTANCE.e("Pinfordraw", e.toString());
            }

        }

        // Save right away unless this is part of a bulk insert

        if (!isBulk) {
            // Starts as null so the finally block closes the Realm only if getInstance succeeded.
            Realm database = null;

            try {

                database = Realm.getInstance(RealmManager.getOnlineConfig());
                database.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // insertOrUpdate writes the whole object by primary key and replaces any
                        // existing row with the same id.
                        realm.insertOrUpdate(PinsForDrawMap.this);
                    }
                });


            } catch (Exception e) {
            }
            finally {
                // Closing in finally releases the Realm instance even when the transaction throws.
                if (database != null)
                    database.close();
            }

        }
    }

    /**
     * Same steps as the constructor above, except that isShort is forwarded to DreamForDrawMap
     * instead of false.
     */
    public PinsForDrawMap(JSONObject posOb, JSONObject obj, boolean isBulk, RealmList<RealmIntObject> baceLi, Context context, boolean isShort) {
        primaryKeyName = "a";
        positionNumber = -1;
        isWorldPin = false;
        try {
            position = new PinsPositionDigitalMap(posOb);
            id = position.getId();
        } catch (Exception e) {
            LLog.INSTANCE.e("parsePosForPin", e.toString());
        }
        if (obj.optString("type").equalsIgnoreCase("dream")) {
            try {
                dreamObject = new DreamForDrawMap(obj.getJSONObject("details"), context, isShort);
                if (baceLi != null && baceLi.size() > 0) {
                    for (int i = 0; i < baceLi.size(); i++) {
                        if (baceLi.get(i).getObInt() == dreamObject.getDream_id()) {
                            positionNumber = i;
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else if (obj.optString("type").equalsIgnoreCase("location")) {
            try {
                locationObject = new LocationForDrawMap(obj.getJSONObject("details"), context);
            } catch (Exception e) {
                LLog.INSTANCE.e("Pinfordraw", e.toString());
            }
        }

        // Save right away unless this is part of a bulk insert

        if (!isBulk) {
            Realm database = null;

            try {

                database = Realm.getInstance(RealmManager.getOnlineConfig());
                database.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(PinsForDrawMap.this);
                    }
                });


            } catch (Exception e) {
            }
            finally {
                if (database != null)
                    database.close();
            }

        }
    }

    /**
     * Takes one JSON object that holds both "position" (an array) and "object". positionNumber is
     * the supplied number, so the -1 set just before it is overwritten.
     */
    public PinsForDrawMap(JSONObject posOb, boolean isBulk, Context context, int number) {
        primaryKeyName = "a";
        positionNumber = -1;
        isWorldPin = false;
        positionNumber = number;

        // isNull is true both for a missing key and for an explicit JSON null. Only the first
        // element of the array is used.
        if (!posOb.isNull("position")) {
            JSONArray posArr = posOb.optJSONArray("position");
            try {
                position = new PinsPositionDigitalMap(posArr.optJSONObject(0));
                id = position.getId();
                LLog.INSTANCE.e("pinsfrod", getId());
            } catch (Exception e) {
                LLog.INSTANCE.e("parsePosForPin", e.toString());
            }
        }
        if (!posOb.isNull("object")) {
            JSONObject obj = posOb.optJSONObject("object");
            if (obj.optString("type").equalsIgnoreCase("dream")) {
                try {
                    // optJSONObject passes null when "details" is missing or is not an object,
                    // where the earlier constructors' getJSONObject would throw into the catch.
                    dreamObject = new DreamForDrawMap(obj.optJSONObject("details"), context, false);
                    LLog.INSTANCE.e("dreamID",dreamObject.getDream_id());
                } catch (Exception e) {
                }
            } else if (obj.optString("type").equalsIgnoreCase("location")) {
                try {
                    locationObject = new LocationForDrawMap(obj.optJSONObject("details"), context);
                } catch (Exception e) {
                    LLog.INSTANCE.e("Pinfordraw", e.toString());
                }

            }
        }

        // Save right away unless this is part of a bulk insert
        if (!isBulk) {
            Realm database = null;

            try {
                database = Realm.getInstance(RealmManager.getOnlineConfig());
                database.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(PinsForDrawMap.this);
                    }
                });

            } catch (Exception e) {
            }
            finally {
                if (database != null)
                    database.close();
            }


        }
    }


    /**
     * Same steps as the constructor above, except that isShort is forwarded to DreamForDrawMap.
     */
    public PinsForDrawMap(JSONObject posOb, boolean isBulk, Context context, int number, boolean isShort) {
        primaryKeyName = "a";
        positionNumber = -1;
        isWorldPin = false;
        positionNumber = number;

        if (!posOb.isNull("position")) {
            JSONArray posArr = posOb.optJSONArray("position");
            try {
                position = new PinsPositionDigitalMap(posArr.optJSONObject(0));
                id = position.getId();
                LLog.INSTANCE.e("pinsfrod", getId());
            } catch (Exception e) {
                LLog.INSTANCE.e("parsePosForPin", e.toString());
            }
        }
        if (!posOb.isNull("object")) {
            JSONObject obj = posOb.optJSONObject("object");
            if (obj.optString("type").equalsIgnoreCase("dream")) {
                try {
                    dreamObject = new DreamForDrawMap(obj.optJSONObject("details"), context, isShort);
                    LLog.INSTANCE.e("dreamID",dreamObject.getDream_id());
                } catch (Exception e) {
                }
            } else if (obj.optString("type").equalsIgnoreCase("location")) {
                try {
                    locationObject = new LocationForDrawMap(obj.optJSONObject("details"), context);
                } catch (Exception e) {
                    LLog.INSTANCE.e("Pinfordraw", e.toString());
                }

            }
        }

        // Saves right away unless this is part of a bulk insert, using the same open, transaction
        // and close sequence as the other constructors.
        if (!isBulk) {
            Realm database = null;

            try {
                database = Realm.getInstance(RealmManager.getOnlineConfig());
                database.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(PinsForDrawMap.this);
                    }
                });

            } catch (Exception e) {
            }
            finally {
                if (database != null)
                    database.close();
            }

        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns null when there is no position or it lies on a map other than centerMapID; otherwise
     * the position converts the screen point to a LatLng relative to the center point and zoom.
     */
    public LatLng getGeoMapPosition(MapOverlayPoint centerPointOnMap, int point_x, int point_y, int centerMapID, int mapZoom) {
        PinsPositionDigitalMap positionForMap = getPinsForMap(centerMapID);
        if (positionForMap != null) {
            return positionForMap.getPinLatLng(centerPointOnMap, point_x, point_y, mapZoom);
        } else {
            return null;
        }
    }

    /**
     * Returns null when position is null, for example after a failed parse.
     */
    private PinsPositionDigitalMap getPinsForMap(int mapID) {


        // Also returns null when the position belongs to a different map id than the one
        // requested.
        if (this.position != null && this.position.getMap_id() == mapID) {
            return getPosition();
        } else
            return null;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends on id alone, so two pins whose position parsing failed (both id 0)
        // compare equal.
        if (obj instanceof PinsForDrawMap) {
            if (this.id == ((PinsForDrawMap)obj).getId()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // positionNumber and isWorldPin are not included in this text.
        return "PinsForDrawMap{" +
                "id=" + id +
                ", position=" + position +
                ", primaryKeyName='" + primaryKeyName + '\'' +
                ", dreamObject=" + dreamObject +
                ", locationObject=" + locationObject +
                '}';
    }
}
