/*
 * A Realm-stored map group: id, name and the ids of its drawings wrapped as RealmIntObject, parsed
 * from JSON. boundsArray is @Ignore, so it lives only in memory and is never saved.
 */
package com.melrorel.entities;

import com.google.android.gms.maps.model.LatLngBounds;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.utils.LLog;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapGroup extends RealmObject {

    private RealmList<RealmIntObject> map_drawings;

    @PrimaryKey
    private int id;
    private String name;

    @Ignore
    private ArrayList<LatLngBounds> boundsArray = new ArrayList<>();

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public MapGroup() {
    }

    public MapGroup(JSONObject o) {
        super();
        setId(o.optInt("id"));
        setName(o.optString("name"));

        // The list stays null when map_drawings is missing or null.
        if(!o.isNull("map_drawings")) {
            JSONArray a = o.optJSONArray("map_drawings");

            setMap_drawings(new RealmList<RealmIntObject>());

            for(int i = 0; i < a.length(); i++){
                // getInt throws on an entry that is not a number, so that entry is logged and
                // skipped: [3, "x", 5] stores 3 and 5.
                try {
                    getMap_drawings().add(new RealmIntObject(a.getInt(i)));
                } catch (Exception e) {
                    LLog.INSTANCE.e("parsePosForPin", e.toString());
                }
            }
        }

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

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<RealmIntObject> getMap_drawings() {
        return map_drawings;
    }

    public void setMap_drawings(RealmList<RealmIntObject> map_drawings) {
        this.map_drawings = map_drawings;
    }

    public ArrayList<LatLngBounds> getBoundsArray() {
        return boundsArray;
    }

    public void setBoundsArray(ArrayList<LatLngBounds> boundsArray) {
        this.boundsArray = boundsArray;
    }
}
