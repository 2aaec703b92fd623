/*
 * Builds a Realm-stored facility record from a server JSON object, lets it travel between Android
 * components as a Parcelable, and lets it appear as an option in a filter dialog. The JSON
 * constructors call parseFacilityRealmModel, which fills the plain fields. It also turns the pins,
 * maps and groups under map_drawings into in-memory lists and saves their ids in persisted Realm
 * lists; the maps and pins getters later look those ids up again through RealmManager. Icon and
 * overlay URLs found while parsing go straight to downloadImage, which records each reported
 * download in a second Realm configuration. writeToParcel and the Parcel constructor must read and
 * write fields in the same order.
 */
package com.melrorel.entities.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.activity.MyApplication;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.ImageEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.MapOverlayPoint;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.utils.IO;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacilityRealmModelNew extends RealmObject implements FilterOption {

    /**
     * Primary key taken from the JSON "id"; optInt yields 0 when the key is absent or not numeric.
     */
    @PrimaryKey
    @Index
    private int id;
    /**
     * Read with optDouble and no fallback, so a missing "distance" becomes NaN.
     */
    private double distance;
    private String name;
    /**
     * lat and lon become empty strings when the point holds JSON null, and stay null when there is
     * no "point" at all.
     */
    private String lat;
    private String lon;
    private String thumbUrl;
    private String featureUrl;
    private boolean facility_show_icon_on_main_map;
    /**
     * -1 when the JSON has no facility_zoom_distance.
     */
    private double facility_zoom_distance;
    private MapOverlayPoint mapOverlayPoint;
    private boolean facility_show_overlay_on_main_map;
    private String facility_map_overlay;
    /**
     * Ignored by Realm, so it survives only in memory and in a parcel. It is set from the
     * top-level list_icon and may then be replaced by an entry from facility_attributes.
     */
    @Ignore
    private ImageEntity list_icon;
    private String map_icon;
    private String digital_map_icon;
    /**
     * Holds the "large" URL of each facility attribute's list_icon, in attribute order.
     */
    private RealmList<RealmStrObject> iconsUrlList;
    private String description;
    /**
     * The three id lists are the persisted form of the map_drawings content. Their order matches
     * the order of the in-memory lists built during the same parse.
     */
    private RealmList<RealmIntObject> mMapsArrayIds;
    private RealmList<RealmIntObject> mPinsArrayIds;
    private RealmList<RealmIntObject> mGroupsArrayIds;
    /**
     * Holds the flag_name of each facility attribute that has one, in attribute order.
     */
    private RealmList<RealmStrObject> mFlagNameArray;
    /**
     * Selection state for the filter dialog, used by isChecked and setChecked.
     */
    private boolean checked;
    /**
     * The object lists and the raw JSON arrays below are ignored by Realm. They are filled only by
     * parsing or by the Parcel constructor.
     */
    @Ignore
    private ArrayList<MapDrawingsEntity> mapsArray;
    @Ignore
    private ArrayList<PinsForDrawMap> pinsArray;
    @Ignore
    private ArrayList<MapGroup> groupsArray;

    @Ignore
    private JSONArray mapsJsonArray;

    @Ignore
    private JSONArray pinsJsonArray;

    @Ignore
    private JSONArray groupsJsonArray;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * Builds a new ArrayList from the objects that RealmManager returns for the stored map ids, so
     * the result follows mMapsArrayIds rather than the mapsArray field.
     */
    public ArrayList<MapDrawingsEntity> getMapsArray() {
        return new ArrayList<MapDrawingsEntity>(RealmManager.getRealmListObject(MapDrawingsEntity.class, mMapsArrayIds));
    }

    public void setMapsArray(ArrayList<MapDrawingsEntity> mapsArray) {
        this.mapsArray = mapsArray;
    }

    /**
     * Resolves the stored pin ids through RealmManager in the same way as getMapsArray.
     */
    public ArrayList<PinsForDrawMap> getPinsArray() {
        return new ArrayList<PinsForDrawMap>(RealmManager.getRealmListObject(PinsForDrawMap.class, mPinsArrayIds));
    }

    public void setPinsArray(ArrayList<PinsForDrawMap> pinsArray) {
        this.pinsArray = pinsArray;
    }

    /**
     * Returns the in-memory list from parsing or unparceling; it does not look up mGroupsArrayIds.
     */
    public ArrayList<MapGroup> getGroupsArray() {
        return groupsArray;
    }

    public void setGroupsArray(ArrayList<MapGroup> groupsArray) {
        this.groupsArray = groupsArray;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public FacilityRealmModelNew() {
    }

    public FacilityRealmModelNew(JSONObject jObject) {
        // Passes -1 and a null context, so the first facility attribute supplies the icons.
        parseFacilityRealmModel(jObject, -1, null);
    }

    public FacilityRealmModelNew(JSONObject jObject, int nFacility_id, Context context) {
        // nFacility_id chooses which facility_attributes entry supplies the list and map icons;
        // pass -1 to use the first entry.
        parseFacilityRealmModel(jObject, nFacility_id, context);
    }

    public boolean isFacility_show_icon_on_main_map() {
        return facility_show_icon_on_main_map;
    }

    public double getFacility_zoom_distance() {
        return facility_zoom_distance;
    }

    public RealmList<RealmStrObject> getIconsUrlList() {
        return iconsUrlList;
    }

    public MapOverlayPoint getMapOverlayPoint() {
        return mapOverlayPoint;
    }

    public boolean isFacility_show_overlay_on_main_map() {
        return facility_show_overlay_on_main_map;
    }

    public String getFacility_map_overlay() {
        return facility_map_overlay;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // #region ********** Get/Set Values ************

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public int getId() {
        return id;
    }

    public double getDistance() {
        return distance;
    }

    public String getName() {
        return name;
    }

    public String getFeatureUrl() {
        return featureUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public ImageEntity getList_icon() {
        return list_icon;
    }

    public String getMap_icon() {
        return map_icon;
    }

    //********** Get/Set Values *************
    // #endregion

    public void parseFacilityRealmModel(JSONObject jObject, int nFacility_id, Context context) {

        // With null input every field keeps its default value.
        if (jObject == null) {
            return;
        }

        id = jObject.optInt("id");
        distance = jObject.optDouble("distance");
        // isNull is true both for a missing key and for JSON null. Without this check, a JSON null
        // would come back from optString as the text "null".
        name = jObject.isNull("name") ? "" : jObject.optString("name");
        facility_zoom_distance = jObject.optDouble("facility_zoom_distance", -1);
        facility_show_icon_on_main_map = jObject.optBoolean("facility_show_icon_on_main_map", false);
        setDescription(jObject.isNull("description") ? "" : jObject.optString("description"));

        if (!jObject.isNull("point")) {
            // If "point" is not an object, optJSONObject returns null. The resulting exception is
            // swallowed, leaving lat and lon unchanged.
            try {
                JSONObject objPoint = jObject.optJSONObject("point");
                lat = objPoint.isNull("lat") ? "" : objPoint.optString("lat");
                lon = objPoint.isNull("lon") ? "" : objPoint.optString("lon");

            } catch (Exception e) {

            }
        }

        if (!jObject.isNull("photo")) {
            try {
                JSONObject jPhoto = jObject.getJSONObject("photo");

                ImageEntity photos = new ImageEntity(jPhoto);
                // The photo may lack a thumb or a feature image; each missing one leaves its URL
                // null.
                thumbUrl = photos.getThumbs() == null ? null : photos.getThumbs().getUrl();
                featureUrl = photos.getFeature() == null ? null : photos.getFeature().getUrl();
            } catch (JSONException e) {
            }
        }

        if (!jObject.isNull("list_icon")) {
            JSONObject objListIcon = jObject.optJSONObject("list_icon");
            list_icon = new ImageEntity(objListIcon);
        }

        // The icon and the digital icon sit in separate try blocks, so a failure reading one, such
        // as a null feature image, still lets the other be read. Each URL is passed for download
        // as soon as it is known.
        if (!jObject.isNull("map_icon")) {
            try {
                if (!jObject.getJSONObject("map_icon").isNull("icon")) {
                    JSONObject objMapIcon = jObject.optJSONObject("map_icon").optJSONObject("icon");
                    ImageEntity photosMap = new ImageEntity(objMapIcon);
                    map_icon = photosMap.getFeature().getUrl();

                    downloadImage(this.getMap_icon(), context);
                }
            } catch (Exception e) {
                LLog.INSTANCE.e("mapiconcr", e.toString());
            }


            try {
                if (!jObject.getJSONObject("map_icon").isNull("digital_map_icon")) {
                    JSONObject objMapIcon = jObject.optJSONObject("map_icon").optJSONObject("digital_map_icon");
                    ImageEntity photosMap = new ImageEntity(objMapIcon);
                    digital_map_icon = photosMap.getFeature().getUrl();
                    downloadImage(digital_map_icon, context);
                }
            } catch (Exception e) {
                LLog.INSTANCE.e("mapiconcr", e.toString());
            }
        }


        // All six collections are created new here, so parsing again replaces them instead of
        // appending. If map_drawings is absent or not an object, they keep their earlier values.
        if (!jObject.isNull("map_drawings")) {
            JSONObject objectMapDrawings = jObject.optJSONObject("map_drawings");
            if (objectMapDrawings != null) {

                pinsArray = new ArrayList<>();
                mapsArray = new ArrayList<>();
                groupsArray = new ArrayList<>();
                mPinsArrayIds = new RealmList<>();
                mMapsArrayIds = new RealmList<>();
                mGroupsArrayIds = new RealmList<>();
                if (!objectMapDrawings.isNull("pins")) {

                    try {
                        // getJSONArray throws when "pins" is not an array. pinsJsonArray then
                        // keeps its earlier value, which is null on a new object, and the length
                        // check skips the loop.
                        pinsJsonArray = objectMapDrawings.getJSONArray("pins");
                    } catch (Exception e) {
                    }
                    if (pinsJsonArray != null && pinsJsonArray.length() > 0) {
                        for (int j = 0; j < pinsJsonArray.length(); j++) {
                            try {

                                // Beacon pins are skipped; a pin with several positions yields one entry per position
                                if (!pinsJsonArray.optJSONObject(j).optJSONObject("object").optString("type").equalsIgnoreCase("beacon")) {


                                    // Example: a pin with three positions adds three
                                    // PinsForDrawMap entries, each built from one position plus
                                    // the shared "object", and three ids. A pin with one position
                                    // goes whole to the other constructor with -1. A missing
                                    // position array throws inside this pin's try, so only that
                                    // pin is lost.
                                    if (pinsJsonArray.optJSONObject(j).optJSONArray("position").length() > 1) {
                                        JSONArray array = pinsJsonArray.optJSONObject(j).optJSONArray("position");
                                        for (int k = 0; k < array.length(); k++) {
                                            pinsArray.add(new PinsForDrawMap(array.optJSONObject(k), pinsJsonArray.optJSONObject(j).optJSONObject("object"), false, null, context));
                                            // The id is read back from the entry just added, which
                                            // keeps mPinsArrayIds aligned with pinsArray.
                                            mPinsArrayIds.add(new RealmIntObject(pinsArray.get(pinsArray.size() - 1).getId()));
                                        }
                                    } else {
                                        pinsArray.add(new PinsForDrawMap(pinsJsonArray.optJSONObject(j), false, context, -1));
                                        mPinsArrayIds.add(new RealmIntObject(pinsArray.get(pinsArray.size() - 1).getId()));
                                    }
                                }

                            } catch (Exception e) {
                                LLog.INSTANCE.e("excParsePins", e.toString());
                            }
                        }
                    }
                }

                // Each map entry is parsed inside its own try, so a bad entry is logged and
                // skipped while the rest are kept.
                if (!objectMapDrawings.isNull("maps")) {
                    try {
                        mapsJsonArray = objectMapDrawings.getJSONArray("maps");
                    } catch (Exception e) {
                    }
                    if (mapsJsonArray != null && mapsJsonArray.length() > 0) {
                        for (int j = 0; j < mapsJsonArray.length(); j++) {
                            try {
                                JSONObject mapsObject = mapsJsonArray.optJSONObject(j);
                                MapDrawingsEntity mapsEntity = new MapDrawingsEntity(mapsObject, true);
                                mapsArray.add(mapsEntity);
                                mMapsArrayIds.add(new RealmIntObject(mapsEntity.getId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LLog.INSTANCE.e("mapsParscr", e.toString());
                            }
                        }
                    }
                }

                // Groups follow the same rules as maps: one try per entry, with each id added
                // right after its group.
                if (!objectMapDrawings.isNull("groups")) {
                    try {
                        groupsJsonArray = objectMapDrawings.getJSONArray("groups");
                    } catch (Exception e) {
                    }
                    if (groupsJsonArray != null && groupsJsonArray.length() > 0) {
                        for (int j = 0; j < groupsJsonArray.length(); j++) {
                            try {
                                JSONObject groupObject = groupsJsonArray.optJSONObject(j);

                                MapGroup mapGroup = new MapGroup(groupObject);
                                groupsArray.add(mapGroup);
                                mGroupsArrayIds.add(new RealmIntObject(mapGroup.getId()));
                            } catch (Exception e) {
                                LLog.INSTANCE.e("groupscrash", e.toString());
                            }
                        }
                    }
                }
            }
        }

        // One outer try covers all attribute processing. For example, if an attribute has no "id"
        // when nFacility_id is above -1, getInt throws and the remaining icon work stops silently,
        // while the lists filled before that point are kept.
        if (!jObject.isNull("facility_attributes")) {

            try {
                iconsUrlList = new RealmList<>();
                mFlagNameArray =  new RealmList<>();
                JSONArray jFacilityAttribute = jObject.getJSONArray("facility_attributes");

                // First pass: collects flag names. Entries with a null or missing flag_name are
                // skipped.
                for (int i = 0; i < jFacilityAttribute.length(); i++) {
                    if (!jFacilityAttribute.getJSONObject(i).isNull("flag_name")){
                        mFlagNameArray.add(new RealmStrObject(jFacilityAttribute.getJSONObject(i).optString("flag_name")));
                    }

                }

                for (int i = 0; i < jFacilityAttribute.length(); i++) {

                    if (!jFacilityAttribute.getJSONObject(i).isNull("list_icon")) {
                        // The inner try means an attribute whose list_icon lacks "large" is
                        // skipped without ending the loop.
                        try {
                            iconsUrlList.add(new RealmStrObject(jFacilityAttribute.getJSONObject(i).getJSONObject("list_icon").getString("large")));
                        } catch (JSONException je) {
                        }
                    }
                }


                // Every attribute is checked, so if several match the last one wins. Example:
                // nFacility_id 5 with attribute ids [3, 5] takes the icons from index 1, replacing
                // the top-level list_icon and map_icon.
                if (nFacility_id > -1) {

                    for (int i = 0; i < jFacilityAttribute.length(); i++) {
                        if (jFacilityAttribute.getJSONObject(i).getInt("id") == nFacility_id) {
                            if (!jFacilityAttribute.getJSONObject(i).isNull("list_icon")) {
                                JSONObject objListIcon = jFacilityAttribute.optJSONObject(i).optJSONObject("list_icon");
                                list_icon = new ImageEntity(objListIcon);
                            }
                        }
                    }

                    for (int i = 0; i < jFacilityAttribute.length(); i++) {
                        if (jFacilityAttribute.getJSONObject(i).getInt("id") == nFacility_id) {
                            if (!jFacilityAttribute.getJSONObject(i).isNull("map_icon")) {
                                JSONObject objMapIcon = jFacilityAttribute.optJSONObject(i).optJSONObject("map_icon").optJSONObject("icon");
                                ImageEntity photosMap = new ImageEntity(objMapIcon);
                                map_icon = photosMap.getFeature().getUrl();
                                downloadImage(this.getMap_icon(), context);
                                LLog.INSTANCE.e("mapicon2", this.getMap_icon());

                                // The digital icon is read only after the main icon URL has been
                                // set. An exception on either one jumps to the outer catch.
                                objMapIcon = jFacilityAttribute.optJSONObject(i).optJSONObject("map_icon").optJSONObject("digital_map_icon");
                                photosMap = new ImageEntity(objMapIcon);
                                digital_map_icon = photosMap.getFeature().getUrl();
                                downloadImage(digital_map_icon, context);
                            }
                        }
                    }
                } else {
                    // With no chosen id, attribute 0 supplies both icons; an empty array leaves
                    // the top-level icons as they are.
                    if (jFacilityAttribute.length() > 0) {

                        if (!jFacilityAttribute.getJSONObject(0).isNull("list_icon")) {
                            JSONObject objListIcon = jFacilityAttribute.optJSONObject(0).optJSONObject("list_icon");
                            list_icon = new ImageEntity(objListIcon);
                        }

                        if (!jFacilityAttribute.getJSONObject(0).isNull("map_icon")) {
                            JSONObject objMapIcon = jFacilityAttribute.optJSONObject(0).optJSONObject("map_icon").optJSONObject("icon");
                            ImageEntity photosMap = new ImageEntity(objMapIcon);
                            map_icon = photosMap.getFeature().getUrl();
                            downloadImage(this.getMap_icon(), context);

                            objMapIcon = jFacilityAttribute.optJSONObject(0).optJSONObject("map_icon").optJSONObject("digital_map_icon");
                            photosMap = new ImageEntity(objMapIcon);
                            digital_map_icon = photosMap.getFeature().getUrl();
                            downloadImage(digital_map_icon, context);
                        }
                    }
                }

            } catch (Exception e) {
            }
        }


        if (!jObject.isNull("facility_map_overlay_point")) {
            JSONObject jMapOverlayPoint = jObject.optJSONObject("facility_map_overlay_point");
            mapOverlayPoint = new MapOverlayPoint(jMapOverlayPoint);
        }
        // optBoolean defaults to false and optString to "" when the key is missing. The empty
        // string then fails the length check below, so nothing is downloaded.
        facility_show_overlay_on_main_map = jObject.optBoolean("facility_show_overlay_on_main_map");
        facility_map_overlay = jObject.optString("facility_map_overlay");

        if (getFacility_map_overlay() != null && getFacility_map_overlay().length() > 0) {
            downloadImage(getFacility_map_overlay(), context);
        }
    }


    /**
     * Only when IO.downloadFile returns true is an ImageByte written. Its path is built from
     * IO.getPath of the given context plus "/cache/" plus IO.getFileName of the URL. The Realm
     * opened with RealmManager.getOnlineConfig is closed in finally even when the write throws;
     * exceptions are logged and not rethrown.
     */
    private void downloadImage(String url, Context context) {
        boolean isDownloadSucessfully = IO.downloadFile(MyApplication.getAppContext(), url, "cache", false);
        if (isDownloadSucessfully) {
            Realm realm = null;
            try {
                final ImageByte ib = new ImageByte();
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
                ib.setUrl(url);
                ib.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(url));
                // executeTransaction runs the insertOrUpdate synchronously on this thread before
                // close is reached.
                realm.executeTransaction(transactionRealm -> {
                    transactionRealm.insertOrUpdate(ib);
                });
            } catch (Exception e) {
                LLog.INSTANCE.e("downloadImageExc", " " + e.toString());
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }

    /**
     * The field order here is a contract with the Parcel constructor; reordering, adding or
     * removing a field in only one of them shifts every later read. Booleans are written as bytes
     * 1 or 0, and each JSON array as its text or as a null string.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeDouble(distance);
        parcel.writeDouble(facility_zoom_distance);
        parcel.writeString(name);
        parcel.writeString(lat);
        parcel.writeString(lon);
        parcel.writeString(thumbUrl);
        parcel.writeString(featureUrl);
        parcel.writeParcelable(mapOverlayPoint, i);
        parcel.writeByte(facility_show_overlay_on_main_map ? (byte) 0x01 : 0x00);
        parcel.writeByte(facility_show_icon_on_main_map ? (byte) 0x01 : 0x00);
        parcel.writeString(facility_map_overlay);
        parcel.writeSerializable((Serializable) list_icon);
        parcel.writeString(map_icon);
        parcel.writeString(digital_map_icon);
        parcel.writeList(iconsUrlList);
        parcel.writeString(description);
        parcel.writeList(mMapsArrayIds);
        parcel.writeList(mPinsArrayIds);
        parcel.writeList(mGroupsArrayIds);
        parcel.writeList(mFlagNameArray);
        parcel.writeList(mapsArray);
        parcel.writeList(pinsArray);
        parcel.writeList(groupsArray);
        parcel.writeString(mapsJsonArray == null ? null : mapsJsonArray.toString());
        parcel.writeString(pinsJsonArray == null ? null : pinsJsonArray.toString());
        parcel.writeString(groupsJsonArray == null ? null : groupsJsonArray.toString());
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each list is created empty
     * first because readList adds into the list it is given.
     */
    protected FacilityRealmModelNew(Parcel in) {
        id = in.readInt();
        distance = in.readDouble();
        facility_zoom_distance = in.readDouble();
        name = in.readString();
        lat = in.readString();
        lon = in.readString();
        thumbUrl = in.readString();
        featureUrl = in.readString();
        mapOverlayPoint = in.readParcelable(MapOverlayPoint.class.getClassLoader());
        // Any non-zero byte reads as true, matching the 1 or 0 written.
        facility_show_overlay_on_main_map = in.readByte() != 0x00;
        facility_show_icon_on_main_map = in.readByte() != 0x00;
        facility_map_overlay = in.readString();
        list_icon = (ImageEntity) in.readSerializable();
        map_icon = in.readString();
        digital_map_icon = in.readString();
        iconsUrlList = new RealmList<>();
        in.readList(iconsUrlList, RealmStrObject.class.getClassLoader());
        description = in.readString();
        mMapsArrayIds = new RealmList<>();
        in.readList(mMapsArrayIds, RealmIntObject.class.getClassLoader());
        mPinsArrayIds = new RealmList<>();
        in.readList(mPinsArrayIds, RealmIntObject.class.getClassLoader());
        mGroupsArrayIds = new RealmList<>();
        in.readList(mGroupsArrayIds, RealmIntObject.class.getClassLoader());
        mFlagNameArray = new RealmList<>();
        in.readList(mFlagNameArray, RealmStrObject.class.getClassLoader());
        mapsArray = new ArrayList();
        in.readList(mapsArray, MapDrawingsEntity.class.getClassLoader());
        pinsArray = new ArrayList();
        in.readList(pinsArray, PinsForDrawMap.class.getClassLoader());
        groupsArray = new ArrayList();
        in.readList(groupsArray, MapGroup.class.getClassLoader());
        mapsJsonArray = readJsonArray(in);
        pinsJsonArray = readJsonArray(in);
        groupsJsonArray = readJsonArray(in);
    }

    /**
     * Returns null both for a null string and for text that fails to parse, so the last three
     * fields can end up null either way.
     */
    private static JSONArray readJsonArray(Parcel in) {
        String json = in.readString();
        if (json == null) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Android uses this creator to rebuild instances from a parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<FacilityRealmModelNew> CREATOR = new Parcelable.Creator<FacilityRealmModelNew>() {
        @Override
        public FacilityRealmModelNew createFromParcel(Parcel in) {
            return new FacilityRealmModelNew(in);
        }

        @Override
        public FacilityRealmModelNew[] newArray(int size) {
            return new FacilityRealmModelNew[size];
        }
    };

    @Override
    public String displayName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String itemId() {
        return id + "";
    }

    @Override
    public int itemType() {
        return 2;
    }
}
