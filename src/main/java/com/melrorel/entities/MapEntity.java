/*
 * A Realm-stored and Parcelable map entry parsed from server JSON. The JSON constructor reads
 * map_data (the drawings block, falling back to digital_maps, for the group and initial level,
 * then facility and category id lists with their display-all flags), then reads the top-level id,
 * name, type and map_display and derives isGeoMap from both. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them. The facilities and categories lists are not
 * parceled, so an unparceled copy has them null.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapEntity extends RealmObject implements Parcelable {

    /**
     * Static fields are not stored by Realm, and this one is not final, so any code can change it.
     */
    public static int DIRECTIONS_ID = -1;

    //<editor-fold defaultstate="collapsed" desc="DB fields">

    @PrimaryKey
    private int id;
    private int type;
    private int mapInitialLevel;
    private int mapGroupId, mapDisplay;
    private String name;
    private String mapGroupName;
    /**
     * Null unless map_data.facilities.facilities is present; the same holds for categories.
     */
    private RealmList<Integer> facilities;
    private boolean displayAllFacilities;
    private RealmList<Integer> categories;
    private boolean displayAllCategories;
    private boolean isGeoMap;

    //</editor-fold>
    public MapEntity() {
        super();
    }

    /**
     * A row of the maps list that is not a map, such as the directions row (DIRECTIONS_ID).
     */
    public MapEntity(int id, String name) {
        super();
        this.id = id;
        this.name = name;
    }

    public MapEntity(JSONObject o) {
        super();

        // A map is geographic when map_drawings is present but null and the type is 1.
        boolean isGeo = false;
        if(o != null) {
            if (!o.isNull("map_data")) {
                JSONObject mapData = o.optJSONObject("map_data");
                // Examples: {"map_drawings": null} gives true; a missing key or an object value
                // gives false. The result only matters together with type == 1.
                isGeo = mapData.has("map_drawings") && mapData.isNull("map_drawings");
                JSONObject map_drawings = null;
                // Because isNull also covers a missing key, digital_maps is read whenever
                // map_drawings is absent or null.
                if (!mapData.isNull("map_drawings")) {
                    map_drawings = mapData.optJSONObject("map_drawings");
                } else if (!mapData.isNull("digital_maps")) {
                    map_drawings = mapData.optJSONObject("digital_maps");
                }

                if (map_drawings != null) {
                    // Debug output goes to standard error on every parse.
                    System.err.println("map drawings: " + map_drawings);
                    if (!map_drawings.isNull("group")) {
                        JSONObject group = map_drawings.optJSONObject("group");
                        System.err.println("group: " + group);

                        mapGroupId = group.optInt("id");
                        mapGroupName = group.optString("name");
                    }

                    // A missing initial_level leaves 0.
                    mapInitialLevel = map_drawings.optInt("initial_level");
                }

                if (!mapData.isNull("facilities")) {
                    JSONObject f = mapData.optJSONObject("facilities");

                    displayAllFacilities = f.optBoolean("display_all_facilities");

                    if (!f.isNull("facilities")) {
                        JSONArray a = f.optJSONArray("facilities");
                        facilities = new RealmList<Integer>();
                        for (int i = 0; i < a.length(); i++) {
                            // optInt turns a non-numeric entry into 0, so a bad entry becomes id 0
                            // rather than being dropped.
                            facilities.add(a.optInt(i));
                        }
                    }
                }

                if (!mapData.isNull("categories")) {
                    JSONObject c = mapData.optJSONObject("categories");

                    displayAllCategories = c.optBoolean("display_all_categories");

                    if (!c.isNull("categories")) {
                        JSONArray a = c.optJSONArray("categories");
                        categories = new RealmList<Integer>();
                        for (int i = 0; i < a.length(); i++) {
                            categories.add(a.optInt(i));
                        }
                    }
                }
            }

            // These top-level fields are read even when map_data is missing; with a null object
            // everything keeps its default and isGeoMap ends up false.
            mapDisplay = o.optInt("map_display");
            type = o.optInt("type");
            id = o.optInt("id");
            name = o.optString("name");
        }

        // Example: map_drawings null with type 1 gives a geo map; the same data with type 2 does
        // not.
        isGeoMap = isGeo && type == 1;
    }

    protected MapEntity(Parcel in) {
        mapGroupId = in.readInt();
        mapGroupName = in.readString();
        mapInitialLevel = in.readInt();
        displayAllFacilities = in.readByte() != 0;
        displayAllCategories = in.readByte() != 0;
        type = in.readInt();
        // This order must match writeToParcel field for field, or values will be read into the
        // wrong fields.
        id = in.readInt();
        mapDisplay = in.readInt();
        name = in.readString();
        isGeoMap = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getMapGroupId());
        dest.writeString(getMapGroupName());
        dest.writeInt(getMapInitialLevel());
        dest.writeByte((byte) (isDisplayAllFacilities() ? 1 : 0));
        dest.writeByte((byte) (isDisplayAllCategories() ? 1 : 0));
        dest.writeInt(getType());
        dest.writeInt(getId());
        dest.writeInt(getMapDisplay());
        dest.writeString(getName());
        dest.writeByte((byte) (isGeoMap() ? 1 : 0));
    }

    public static final Creator<MapEntity> CREATOR = new Creator<MapEntity>() {
        @Override
        public MapEntity createFromParcel(Parcel in) {
            return new MapEntity(in);
        }

        @Override
        public MapEntity[] newArray(int size) {
            return new MapEntity[size];
        }
    };

    public int getMapGroupId() {
        return mapGroupId;
    }

    public String getMapGroupName() {
        return mapGroupName;
    }

    public int getMapInitialLevel() {
        return mapInitialLevel;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isGeoMap() {
        return isGeoMap;
    }

    public RealmList<Integer> getFacilities() {
        return facilities;
    }

    public boolean isDisplayAllFacilities() {
        return displayAllFacilities;
    }

    public RealmList<Integer> getCategories() {
        return categories;
    }

    public boolean isDisplayAllCategories() {
        return displayAllCategories;
    }

    public int getMapDisplay() {
        return mapDisplay;
    }

    @Override
    public String toString() {
        return "MapEntity{" +
                "mapGroupId=" + mapGroupId +
                ", mapGroupName='" + mapGroupName + '\'' +
                ", mapInitialLevel=" + mapInitialLevel +
                ", type=" + type +
                ", id=" + id +
                ", mapDisplay=" + mapDisplay +
                ", name='" + name + '\'' +
                '}';
    }

}
