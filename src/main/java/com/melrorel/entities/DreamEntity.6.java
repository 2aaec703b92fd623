package com.melrorel.entities;

import android.content.Context;
import android.os.Parcelable;
import com.syrato.kotlin.extensions.json.JSONParsable;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.config.Config;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.UpdatableRealmObject;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_DreamEntityRealmProxyInterface;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DreamEntity extends RealmObject implements UpdatableRealmObject, Parcelable, FilterOption, TranslateDescriptionObject, JSONParsable,
        com_melrorel_entities_DreamEntityRealmProxyInterface {

    /**
     * Primary key. Pin ids built during parsing are derived from it, so it must be set before the
     * locations and coordinates_extra passes run.
     */
    @PrimaryKey
    @Index
    private int id;

    /**
     * Icon parsed from this dream's "icon" object. It is only assigned when "icon" is present, and
     * it serves as the fallback icon for location and coordinate pins.
     */
    @Ignore
    PinRealmModel tempin;
    @Ignore
    private JSONArray pinsJsonArray;
    @Ignore
    private JSONArray mapsJsonArray;
    @Ignore
    private JSONArray groupsJsonArray;
    @Ignore
    private ArrayList<VuforiaTargetsRealmModel> vuforiaTargetsRealmModels;

    /**
     * Fills this dream from a server JSON object and does nothing when obj is null. For child
     * records only their ids are kept in the id lists. The three list arguments are optional: when
     * they are non-null, the parsed coordinates, locations and pins are appended to them for the
     * caller.
     */
    private void parseMapListObject(JSONObject obj, Context context, ArrayList<CoordinateExtraRealmModel> coordinateExtraArrayList, ArrayList<LocationRealmModel> locationArrayList, ArrayList<PinRealmModel> pinRealmArrayList) {

        if (obj != null) {
            // Taken once per call, so every pin built in this call shares the same key suffix.
            String ts = Long.toString(System.currentTimeMillis());

            // The companion comes from Config, not from the JSON.
            this.setCompanion(Config.wsCompanion);

            if (!obj.isNull("map_drawings")) {

                JSONObject mapDrawings = obj.optJSONObject("map_drawings");
                // When map_drawings is present, the object lists are cleared. The map and pin
                // getters then fall back to loading by the id lists filled below.
                realmSet$mapsArray(new RealmList<>());
                realmSet$pinsArray(new RealmList<>());
                realmSet$groupsArray(new RealmList<>());
                realmSet$mPinsArrayIds(new RealmList<>());
                realmSet$mMapsArrayIds(new RealmList<>());
                realmSet$mGroupsArrayIds(new RealmList<>());
                if (mapDrawings != null) {
                    if (!mapDrawings.isNull("pins")) {

                        try {
                            pinsJsonArray = mapDrawings.getJSONArray("pins");

                        } catch (Exception e) {

                        }
                        if (pinsJsonArray != null && pinsJsonArray.length() > 0) {


                            for (int i = 0; i < pinsJsonArray.length(); i++) {
                                try {
                                    // Beacon pins are never drawn. A pin with no "object" throws
                                    // here, and the per-pin catch skips only that pin.
                                    if (!pinsJsonArray.optJSONObject(i).optJSONObject("object").optString("type").equalsIgnoreCase("beacon")) {


                                        // A pin with several positions becomes one PinsForDrawMap
                                        // per position, all sharing the same "object". A pin with
                                        // a single position is built from the whole pin entry.
                                        if (pinsJsonArray.optJSONObject(i).optJSONArray("position").length() > 1) {
                                            JSONArray positionsarr = pinsJsonArray.optJSONObject(i).optJSONArray("position");
                                            for (int z = 0; z < positionsarr.length(); z++) {
                                                realmGet$mPinsArrayIds().add(new RealmIntObject(new PinsForDrawMap(positionsarr.optJSONObject(z), pinsJsonArray.optJSONObject(i).optJSONObject("object"), true, null, context).getId()));
                                            }

                                        } else {
                                            realmGet$mPinsArrayIds().add(new RealmIntObject(new PinsForDrawMap(pinsJsonArray.getJSONObject(i), true, context, 0).getId()));
                                        }
                                    }

                                } catch (Exception e) {
                                    LLog.INSTANCE.e("excParsePins", e.toString());

                                }
                            }

                        }
                    }


                    if (!mapDrawings.isNull("maps")) {


                        try {
                            mapsJsonArray = mapDrawings.getJSONArray("maps");

                        } catch (Exception e) {


                        }
                        if (mapsJsonArray != null && mapsJsonArray.length() > 0) {
                            for (int i = 0; i < mapsJsonArray.length(); i++) {
                                try {
                                    realmGet$mMapsArrayIds().add(new RealmIntObject(new MapDrawingsEntity(mapsJsonArray.optJSONObject(i), false).getId()));


                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LLog.INSTANCE.e("mapsParscr", e.toString());

                                }
                            }

                        }
                    }

                    if (!mapDrawings.isNull("groups")) {


                        try {
                            groupsJsonArray = mapDrawings.getJSONArray("groups");

                        } catch (Exception e) {


                        }
                        if (groupsJsonArray != null && groupsJsonArray.length() > 0) {
                            for (int i = 0; i < groupsJsonArray.length(); i++) {
                                try {

                                    realmGet$mGroupsArrayIds().add(new RealmIntObject(new MapGroup(groupsJsonArray.optJSONObject(i)).getId()));


                                } catch (Exception e) {


                                    LLog.INSTANCE.e("groupscrash", e.toString());
                                }
                            }

                        }
                    }


                }
            }
            // If "rating" is missing, optDouble gives NaN, and the cast keeps it as NaN.
            realmSet$rating((float) obj.optDouble("rating"));
            realmSet$freeAppPurchase(obj.optBoolean("free_app_purchase"));
            realmSet$limitedFeatures(obj.optBoolean("limited_features"));
            realmSet$id(obj.optInt("id"));
            realmSet$enable_uber(obj.optBoolean("enable_uber"));
            realmSet$things_to_do_count(obj.optInt("things_to_do_count"));
            realmSet$dream_type(obj.optInt("dream_type"));
            // The server sends seconds, and this stores milliseconds. For example, 1500 becomes
            // 1500000. A missing value stores 0.
            realmSet$checked_off_at(obj.optLong("checked_off_at") * 1000);
            // Both statuses start equal to the server value, so a fresh parse carries no pending
            // change.
            int status = obj.optInt("status");
            realmSet$pendingStatus(status);
            realmSet$serverStatus(status);
            // The isNull check stores "" instead of the text "null" for a JSON null.
            realmSet$festival_url(obj.isNull("festival_url") ? "" : obj.optString("festival_url"));

            realmSet$distance(obj.optDouble("distance"));
            realmSet$is_main_dream_for_map(obj.optBoolean("is_main_dream_for_map"));


            realmSet$name(obj.optString("name"));

            ImageEntity image = new ImageEntity(obj.optJSONObject("image"));
            realmSet$imageUrl(image.getFeature() != null ? image.getFeature().getUrl() : null);
            realmSet$thumbUrl(image.getThumbs() != null ? image.getThumbs().getUrl() : null);
            // When detailed_fields is absent, both closed flags keep their earlier values.
            if (!obj.isNull("detailed_fields")) {
                JSONObject fields = obj.optJSONObject("detailed_fields");
                realmSet$permanently_closed(fields.optBoolean("permanently_closed"));
                realmSet$temporarily_closed(fields.optBoolean("temporarily_closed"));
            }
            realmSet$open_status(obj.optBoolean("open_status"));
            if (!obj.isNull("icon")) {
                try {
                    JSONObject iconObject = obj.optJSONObject("icon");
                    tempin = new PinRealmModel(iconObject, context);
                    realmSet$icon(tempin.getId());

                } catch (Exception e) {

                }
            }
            // The location id list is always replaced. Existing pin lists and locationObjects are
            // kept, and new entries are appended to them.
            if (!obj.isNull("locations")) {
                JSONArray locationsJSONARR = obj.optJSONArray("locations");
                realmSet$locations(new RealmList<>());
                if (realmGet$pinListReadyForMap() == null) {
                    realmSet$pinListReadyForMap(new RealmList<>());

                }
                if (realmGet$pinListReadyForMapID() == null) {
                    realmSet$pinListReadyForMapID(new RealmList<>());

                }

                ArrayList<LocationRealmModel> tempLocationsList = new ArrayList<>();
                if (realmGet$locationObjects() == null)
                    realmSet$locationObjects(new RealmList<>());

                for (int i = 0; i < locationsJSONARR.length(); i++) {
                    try {
                        // When hide_on_main_maps is set, every location is skipped, so locations
                        // ends up empty even though the array had entries.
                        if (obj.optBoolean("hide_on_main_maps", false)) {

                        } else {
                            LocationRealmModel temloc = new LocationRealmModel(i, locationsJSONARR.optJSONObject(i),0,context, false,locationArrayList != null);
                            tempLocationsList.add(temloc);
                            PinRealmModel temppin = new PinRealmModel();
                            temppin.setDreamEntity(this);
                            LLog.INSTANCE.e("LRM", temloc.getName());
                            temppin.setName(temloc.getName());
                            // Icon priority is the location's own icon, then the dream's parsed
                            // icon, then the icon already stored on this dream.
                            if (!locationsJSONARR.getJSONObject(i).isNull("icon") && temloc.getIcon() != null && (temloc.getIcon().getIconUrl() != null && temloc.getIcon().getIconUrl().length() > 0)) {
                                temppin.setIcon(temloc.getIcon().getIcon(),false);
                                temppin.setIconUrl(temloc.getIcon().getIconUrl(),false);
                            } else if (tempin != null && (tempin.getIconUrl() != null && tempin.getIconUrl() != null)) {
                                temppin.setIcon(tempin.getIcon(),false);
                                temppin.setIconUrl(tempin.getIconUrl(),false);
                            } else if (this.getIcon() != null && (this.getIcon().getIcon() != null && this.getIcon().getIcon().length() > 0 && this.getIcon().getIconUrl() != null && this.getIcon().getIconUrl().length() > 0)) {
                                temppin.setIcon(this.getIcon().getIcon(),false);
                                temppin.setIconUrl(this.getIcon().getIconUrl(),false);
                            }
                            // This works out to id * (i + 1). For example, with id 12, location 0
                            // gets 12 and location 2 gets 36. Large ids wrap around under int
                            // arithmetic.
                            temppin.setId(realmGet$id() + realmGet$id() * i);
                            LLog.INSTANCE.e("LRM", "" + temloc.isStarting_location());
                            temppin.setStartPointEnd(temloc.isStarting_location());
                            LLog.INSTANCE.e("LRMPIN", "" + temppin.isStartPointEnd());
                            temppin.setLat(temloc.getLat(),context);
                            temppin.setLon(temloc.getLon(),context);
                            // The key is lat, then lon, then the call timestamp concatenated. For
                            // example, 45.5, -73.6 and 1700 give "45.5-73.61700".
                            // getPinListReadyForMap reloads pins by this key.
                            temppin.setSearchableItem(Double.toString(temppin.getLat()) + temppin.getLon() + ts);
                            // The last element of tempLocationsList is temloc itself, so this
                            // records temloc's id.
                            realmGet$locations().add(new RealmIntObject(tempLocationsList.get(tempLocationsList.size() - 1).getId()));

                            realmGet$locationObjects().add(temloc);
                            realmGet$pinListReadyForMapID().add(new RealmStrObject(temppin.getSearchableItem()));
                            realmGet$pinListReadyForMap().add(temppin);
                        }

                    } catch (Exception e) {
                        LLog.INSTANCE.e("parsLoc", e.toString());
                    }

                }
                // The caller receives the locations only after the loop, and failed entries are
                // absent.
                if (locationArrayList != null)
                    locationArrayList.addAll(tempLocationsList);

            }
            if (!obj.isNull("main_dream_for_companions")) {

                realmSet$main_dream_for_companions(new RealmList<>());
                JSONArray arrD = obj.optJSONArray("main_dream_for_companions");
                for (int i = 0; i < arrD.length(); i++) {
                    realmGet$main_dream_for_companions().add(new RealmStrObject(arrD.optString(i)));
                }


            }
            if (!obj.isNull("dream_categories")) {
                JSONArray arrDD = obj.optJSONArray("dream_categories");
                realmSet$dream_categories(new RealmList<>());
                for (int i = 0; i < arrDD.length(); i++) {
                    try {
                        realmGet$dream_categories().add(new RealmStrObject(arrDD.getString(i)));

                    } catch (Exception e) {
                    }
                }
            }
            // Extra coordinates are used only when the locations pass produced no pin keys, so
            // locations take precedence.
            if (!obj.isNull("coordinates_extra") && (this.getPinListReadyForMapID() == null || this.getPinListReadyForMapID().size() == 0)) {

                JSONArray cord = obj.optJSONArray("coordinates_extra");
                realmSet$coordinates_extra(new RealmList<>());
                if (realmGet$pinListReadyForMap() == null) {
                    realmSet$pinListReadyForMap(new RealmList<>());

                }
                if (realmGet$pinListReadyForMapID() == null) {
                    realmSet$pinListReadyForMapID(new RealmList<>());

                }
                if (realmGet$coordinates_extra_objects() == null)
                    realmSet$coordinates_extra_objects(new RealmList<>());
                ArrayList<CoordinateExtraRealmModel> temList = new ArrayList<>();
                for (int j = 0; j < cord.length(); j++) {

                    try {
                        // Either flag suppresses every extra coordinate. The locations pass above
                        // checks only hide_on_main_maps.
                        if (obj.optBoolean("only_t2d_parent_flag", false) || obj.optBoolean("hide_on_main_maps", false)) {

                        } else {
                            JSONArray jsonArray = cord.getJSONArray(j);

                            CoordinateExtraRealmModel tem = new CoordinateExtraRealmModel(jsonArray, true, context);

                            temList.add(tem);
                            PinRealmModel temppin = new PinRealmModel();
                            temppin.setDreamEntity(this);
                            // The retinaUrl test passes whenever icon.icon is an object, because
                            // optString returns an empty string rather than null.
                            if (obj.optJSONObject("icon") != null && obj.optJSONObject("icon").optJSONObject("icon") != null && obj.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl") != null) {
                                temppin.setIcon(obj.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"),true);
                                temppin.setIconUrl(obj.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"),true);
                            } else if (tempin != null && (tempin.getIconUrl() != null && tempin.getIconUrl() != null)) {
                                temppin.setIcon(tempin.getIcon(),false);
                                temppin.setIconUrl(tempin.getIconUrl(),false);
                            }
                            temppin.setLat(tem.getLat(),context);
                            temppin.setLon(tem.getLon(),context);
                            temppin.setName(realmGet$name());
                            // This is id * (j + 1) plus the low 32 bits of the current time, which
                            // may be negative. As a result, the same coordinate gets a different
                            // pin id on each parse.
                            temppin.setId(realmGet$id() + realmGet$id() * j + (int) System.currentTimeMillis());
                            temppin.setSearchableItem(Double.toString(temppin.getLat()) + temppin.getLon() + ts);
                            realmGet$coordinates_extra_objects().add(tem);
                            // The last element of temList is tem, so this records tem's id.
                            realmGet$coordinates_extra().add(new RealmIntObject(temList.get(temList.size() - 1).getId()));
                            // skip pins whose position is already on the map list
                            boolean alloweditems = true;
                            // The comparison ignores case and scans every existing key. Keys from
                            // the locations pass and from earlier coordinates in this loop both
                            // block a duplicate.
                            for (int z = 0; z < realmGet$pinListReadyForMapID().size(); z++) {
                                if (realmGet$pinListReadyForMapID().get(z).getObStr().equalsIgnoreCase(temppin.getSearchableItem())) {
                                    alloweditems = false;
                                }

                            }
                            if (alloweditems) {
                                realmGet$pinListReadyForMap().add(temppin);
                                realmGet$pinListReadyForMapID().add(new RealmStrObject(temppin.getSearchableItem()));

                            }
                        }

                    } catch (Exception e) {
                        LLog.INSTANCE.e("addCorr", e.toString());
                    }

                }
                if (coordinateExtraArrayList != null)
                    coordinateExtraArrayList.addAll(temList);
            }
            // The caller gets the whole pin list, including pins kept from earlier parses, not
            // just the ones added here.
            if (pinRealmArrayList != null && realmGet$pinListReadyForMap() != null) {

                pinRealmArrayList.addAll(realmGet$pinListReadyForMap());
            }


            if (!obj.isNull("partial_name")) {

                JSONObject partialObj = obj.optJSONObject("partial_name");
                if (partialObj != null) {
                    // A JSON null in any partial name part is stored as "".
                    realmSet$partial_action_verb(partialObj.isNull("action_verb") ? "" : partialObj.optString("action_verb"));
                    realmSet$partial_main_loc_name(partialObj.isNull("main_loc_name") ? "" : partialObj.optString("main_loc_name"));
                    realmSet$partial_short_name(partialObj.isNull("short_name") ? "" : partialObj.optString("short_name"));
                }
            }
        }
    }


    public boolean isMainPhotoIsPlaceHolder() {
        return realmGet$mainPhotoIsPlaceHolder();
    }

    public void setMainPhotoIsPlaceHolder(boolean mainPhotoIsPlaceHolder) {
        this.realmSet$mainPhotoIsPlaceHolder(mainPhotoIsPlaceHolder);
    }

    public RealmList<DreamEntity> getDream_children() {
        return realmGet$dream_children();
    }

    public RealmList<DreamSectionSetting> getDreamSections() {
        return realmGet$dreamSections();
    }

    public void setDreamSections(RealmList<DreamSectionSetting> dreamSections) {
        this.realmSet$dreamSections(dreamSections);
    }

    public RealmList<SeasonalHoursRealmObject> getSeasonalHoursRealmObjects() {
        return realmGet$seasonalHoursRealmObjects();
    }

    public void setSeasonalHoursRealmObjects(RealmList<SeasonalHoursRealmObject> seasonalHoursRealmObjects) {
        this.realmSet$seasonalHoursRealmObjects(seasonalHoursRealmObjects);
    }

    public String getCompanion() {
        return realmGet$companion();
    }

    public void setCompanion(String companion) {
        this.realmSet$companion(companion);
    }

    /**
     * The stored list is preferred. When it is empty, the maps are loaded by the ids saved in
     * mMapsArrayIds, and a new ArrayList is returned either way.
     */
    public ArrayList<MapDrawingsEntity> getMapsArray() {
        if (realmGet$mapsArray() != null && realmGet$mapsArray().size() > 0)
            return new ArrayList<MapDrawingsEntity>(this.realmGet$mapsArray());
        else {
            return new ArrayList<MapDrawingsEntity>(RealmManager.getRealmListObject(MapDrawingsEntity.class, realmGet$mMapsArrayIds()));
        }
    }

    /**
     * Same fallback as getMapsArray, using mPinsArrayIds.
     */
    public ArrayList<PinsForDrawMap> getPinsArray() {
        if (realmGet$pinsArray() != null && realmGet$pinsArray().size() > 0)
            return new ArrayList<>(this.realmGet$pinsArray());
        else {
            return new ArrayList<PinsForDrawMap>(RealmManager.getRealmListObject(PinsForDrawMap.class, realmGet$mPinsArrayIds()));
        }
    }

    public RealmList<RealmIntObject> getmMapsArrayIds() {
        return realmGet$mMapsArrayIds();
    }

    public void setmMapsArrayIds(RealmList<RealmIntObject> mMapsArrayIds) {
        this.realmSet$mMapsArrayIds(mMapsArrayIds);
    }

    public RealmList<RealmIntObject> getmPinsArrayIds() {
        return realmGet$mPinsArrayIds();
    }

    public void setmPinsArrayIds(RealmList<RealmIntObject> mPinsArrayIds) {
        this.realmSet$mPinsArrayIds(mPinsArrayIds);
    }

    public RealmList<RealmIntObject> getmGroupsArrayIds() {
        return realmGet$mGroupsArrayIds();
    }

    public void setmGroupsArrayIds(RealmList<RealmIntObject> mGroupsArrayIds) {
        this.realmSet$mGroupsArrayIds(mGroupsArrayIds);
    }

    public void setMapsArray(RealmList<MapDrawingsEntity> mapsArray) {
        this.realmSet$mapsArray(mapsArray);
    }

    public void setPinsArray(RealmList<PinsForDrawMap> pinsArray) {
        this.realmSet$pinsArray(pinsArray);
    }

    /**
     * Unlike the map and pin getters, this has no fallback to the group id list.
     */
    public ArrayList<MapGroup> getGroupsArray() {
        return new ArrayList<>(this.realmGet$groupsArray());
    }

    public void setGroupsArray(RealmList<MapGroup> groupsArray) {
        this.realmSet$groupsArray(groupsArray);
    }

    public boolean isTrail_dream_page_flag() {
        return realmGet$trail_dream_page_flag();
    }

    public void setTrail_dream_page_flag(boolean trail_dream_page_flag) {
        this.realmSet$trail_dream_page_flag(trail_dream_page_flag);
    }

    public int getThings_to_do_count() {
        return realmGet$things_to_do_count();
    }

    /**
     * When offline, the count is the size of the stored things_to_do list, not the server's
     * things_to_do_count.
     */
    public int getThings_to_do_count(Context context) {
        if (OfflineUtils.isOffline(context)) {
            return getThings_to_do() != null ? getThings_to_do().size() : 0;
        } else {
            return realmGet$things_to_do_count();
        }

    }

    public void setThings_to_do_count(int things_to_do_count) {
        this.realmSet$things_to_do_count(things_to_do_count);
    }

    /**
     * When the list is empty, this reloads pins by their searchableItem keys and stores the
     * result. On a managed object, that write needs an open Realm transaction.
     */
    public ArrayList<PinRealmModel> getPinListReadyForMap() {
        if (this.realmGet$pinListReadyForMap() != null && this.realmGet$pinListReadyForMap().size() > 0) {
            return new ArrayList<PinRealmModel>(this.realmGet$pinListReadyForMap());
        } else {
            if (this.realmGet$pinListReadyForMap() == null)
                this.realmSet$pinListReadyForMap(new RealmList<PinRealmModel>());
            realmSet$pinListReadyForMap(RealmManager.getRealmListWithParametrs(PinRealmModel.class, realmGet$pinListReadyForMapID(), "searchableItem"));
            ArrayList<PinRealmModel> models = new ArrayList<>(this.realmGet$pinListReadyForMap());

            return models;
        }
    }

    public boolean isFullDataLoaded() {
        return realmGet$fullDataLoaded();
    }

    public void setFullDataLoaded(boolean fullDataLoaded) {
        this.realmSet$fullDataLoaded(fullDataLoaded);
    }

    public RealmList<RealmStrObject> getPinListReadyForMapID() {
        return realmGet$pinListReadyForMapID();
    }

    public boolean isAr_flag() {
        return realmGet$ar_flag();
    }

    public void setAr_flag(boolean ar_flag) {
        this.realmSet$ar_flag(ar_flag);
    }

    public RealmList<RealmIntObject> getVufori_targets() {
        return realmGet$vufori_targets();
    }

    public String getPhoto_360_default() {
        return realmGet$photo_360_default();
    }

    public void setPhoto_360_default(String photo_360_default) {
        this.realmSet$photo_360_default(photo_360_default);
    }

    public void setVufori_targets(RealmList<RealmIntObject> vufori_targets) {
        this.realmSet$vufori_targets(vufori_targets);
    }

    /**
     * The list is loaded once and cached on this instance. Later changes to vufori_targets are not
     * seen until the cache is replaced through the setter.
     */
    public ArrayList<VuforiaTargetsRealmModel> getVuforiaTargetsRealmModels() {
        if (this.vuforiaTargetsRealmModels == null) {

            this.vuforiaTargetsRealmModels = new ArrayList<VuforiaTargetsRealmModel>(RealmManager.getRealmListObject(VuforiaTargetsRealmModel.class, realmGet$vufori_targets()));
        }
        return vuforiaTargetsRealmModels;
    }

    public void setVuforiaTargetsRealmModels(ArrayList<VuforiaTargetsRealmModel> vuforiaTargetsRealmModels) {
        this.vuforiaTargetsRealmModels = vuforiaTargetsRealmModels;
    }

    public String getTransit_info() {
        return realmGet$transit_info();
    }

}
