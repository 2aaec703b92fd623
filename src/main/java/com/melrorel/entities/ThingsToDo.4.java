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
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import com.melrorel.utils.UpdatableRealmObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_ThingsToDoRealmProxyInterface;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThingsToDo extends RealmObject implements FilterOption, TranslateDescriptionObject, UpdatableRealmObject, JSONParsable, Parcelable, com_melrorel_entities_ThingsToDoRealmProxyInterface {
    @Ignore
    private ArrayList<MapDrawingsEntity> mapsArray;
    @Ignore
    private ArrayList<PinsForDrawMap> pinsArray;
    @Ignore
    private ArrayList<MapGroup> groupsArray;
    @Index
    @PrimaryKey
    private int id;

    private boolean isT2D;

    @Ignore
    private ArrayList<VuforiaTargetsRealmModel> vuforiaTargetsRealmModels;
    @Ignore
    private PinRealmModel iconObject;

    @Ignore
    private JSONArray groupsJsonArray;

    @Ignore
    private JSONArray mapsJsonArray;
    @Ignore
    private JSONArray pinsJsonArray;

    @Ignore
    PinRealmModel tempin;


    /**
     * Fills this object's Realm fields from one server card. Nothing is written when
     * jsonObjectCard is null. The optional out-lists (locs, coordinateExtraRealmModelsArray, pins)
     * receive every model created here; a non-null locs or coordinate list is also passed as a
     * flag to the model constructors. The three id lists are reset only when "map_drawings" is
     * present and non-null; otherwise their old contents stay.
     */
    private void parseMapListObject(JSONObject jsonObjectCard, Context ctx, ArrayList<CoordinateExtraRealmModel> coordinateExtraRealmModelsArray, ArrayList<LocationRealmModel> locs, ArrayList<PinRealmModel> pins) {
        if (jsonObjectCard != null) {
            // One suffix is shared by every pin in this call, so their searchable keys differ only
            // by coordinates.
            String sufix = Long.toString(System.currentTimeMillis());
            realmSet$companion(Config.wsCompanion);

            if (!jsonObjectCard.isNull("map_drawings")) {
                JSONObject mapDrawings = jsonObjectCard.optJSONObject("map_drawings");


                pinsArray = new ArrayList<>();
                mapsArray = new ArrayList<>();
                groupsArray = new ArrayList<>();
                realmSet$mPinsArrayIds(new RealmList<RealmIntObject>());
                realmSet$mMapsArrayIds(new RealmList<RealmIntObject>());
                realmSet$mGroupsArrayIds(new RealmList<RealmIntObject>());
                if (mapDrawings != null) {
                    if (!mapDrawings.isNull("pins")) {
                        try {
                            pinsJsonArray = mapDrawings.getJSONArray("pins");
                        } catch (Exception e) {

                        }
                        if (pinsJsonArray != null && pinsJsonArray.length() > 0) {
                            for (int n = 0; n < pinsJsonArray.length(); n++) {
                                try {
                                    // Beacon pins are skipped. A missing "object" makes this throw
                                    // a NullPointerException; the per-pin catch logs it and moves
                                    // on to the next entry.
                                    if (!pinsJsonArray.optJSONObject(n).optJSONObject("object").optString("type").equalsIgnoreCase("beacon")) {
                                        // A position array with more than one entry produces one
                                        // map pin per entry. Otherwise, the whole pin object is
                                        // parsed as a single pin.
                                        if (pinsJsonArray.optJSONObject(n).optJSONArray("position").length() > 1) {
                                            JSONArray array = pinsJsonArray.optJSONObject(n).optJSONArray("position");
                                            for (int i = 0; i < array.length(); i++) {
                                                getmPinsArrayIds().add(new RealmIntObject(new PinsForDrawMap(array.optJSONObject(i), pinsJsonArray.optJSONObject(n).optJSONObject("object"), true, null, ctx).getId()));
                                            }
                                        } else {
                                            getmPinsArrayIds().add(new RealmIntObject(new PinsForDrawMap(pinsJsonArray.getJSONObject(n), true, ctx, 0).getId()));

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
                            for (int n = 0; n < mapsJsonArray.length(); n++) {
                                try {
                                    getmMapsArrayIds().add(new RealmIntObject(new MapDrawingsEntity(mapsJsonArray.optJSONObject(n), false).getId()));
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
                            for (int n = 0; n < groupsJsonArray.length(); n++) {
                                try {
                                    getmGroupsArrayIds().add(new RealmIntObject(new MapGroup(groupsJsonArray.optJSONObject(n)).getId()));
                                } catch (Exception e) {
                                    LLog.INSTANCE.e("groupscrash", e.toString());
                                }
                            }
                        }
                    }
                }
            }

            // optDouble returns NaN for a missing "rating", so rating and distance become NaN
            // rather than 0 when the server omits them.
            realmSet$rating((float) jsonObjectCard.optDouble("rating"));
            realmSet$freeAppPurchase(jsonObjectCard.optBoolean("free_app_purchase"));
            realmSet$limitedFeatures(jsonObjectCard.optBoolean("limited_features"));
            realmSet$id(jsonObjectCard.optInt("id"));
            realmSet$enable_uber(jsonObjectCard.optBoolean("enable_uber"));
            realmSet$things_to_do_count(jsonObjectCard.optInt("things_to_do_count"));
            realmSet$dream_type(jsonObjectCard.optInt("dream_type"));
            // The server status seeds both pendingStatus and serverStatus, so any local pending
            // change is overwritten by each parse.
            int serverStatus = jsonObjectCard.optInt("status");
            realmSet$pendingStatus(serverStatus);
            realmSet$serverStatus(serverStatus);
            if (jsonObjectCard.isNull("festival_url")) {
                realmSet$festival_url("");
            } else {
                realmSet$festival_url(jsonObjectCard.optString("festival_url"));
            }
            realmSet$distance(jsonObjectCard.optDouble("distance"));

            realmSet$is_main_dream_for_map(jsonObjectCard.optBoolean("is_main_dream_for_map"));
            realmSet$name(jsonObjectCard.optString("name"));

            JSONObject image = jsonObjectCard.optJSONObject("image");
            ImageEntity imageEntity = new ImageEntity(image);
            realmSet$imageUrl(imageEntity.getFeature() != null ? imageEntity.getFeature().getUrl() : null);
            realmSet$thumbUrl(imageEntity.getThumbs() != null ? imageEntity.getThumbs().getUrl() : null);

            if (!jsonObjectCard.isNull("detailed_fields")) {
                JSONObject detailed = jsonObjectCard.optJSONObject("detailed_fields");
                realmSet$permanently_closed(detailed.optBoolean("permanently_closed"));
                realmSet$temporarily_closed(detailed.optBoolean("temporarily_closed"));
            }
            realmSet$open_status(jsonObjectCard.optBoolean("open_status"));

            // The card icon is kept in tempin for this call; it becomes the fallback icon for
            // location and extra-coordinate pins below. If parsing fails, tempin keeps whatever
            // value it had before.
            if (!jsonObjectCard.isNull("icon")) {
                try {
                    JSONObject iconPin = jsonObjectCard.optJSONObject("icon");
                    tempin = new PinRealmModel(iconPin, ctx);
                    realmSet$icon(tempin.getId());
                } catch (Exception e) {
                }
            }
            if (!jsonObjectCard.isNull("locations")) {
                JSONArray array = jsonObjectCard.optJSONArray("locations");

                // locations and locationObjects are replaced on every parse, but existing pin
                // lists are only created when null. As a result, pins from earlier parses remain
                // and this call's pins are appended after them.
                realmSet$locations(new RealmList<RealmIntObject>());
                realmSet$locationObjects(new RealmList<LocationRealmModel>());
                if (realmGet$pinListReadyForMap() == null) {
                    realmSet$pinListReadyForMap(new RealmList<PinRealmModel>());
                }
                if (realmGet$pinListReadyForMapID() == null) {
                    realmSet$pinListReadyForMapID(new RealmList<RealmStrObject>());
                }
                ArrayList<LocationRealmModel> locationEntityArrayList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    try {
                        // The location model receives the index and whether an out-list was
                        // supplied. Any failure here skips the location without adding a pin.
                        LocationRealmModel locationRealmModel = new LocationRealmModel(i, array.optJSONObject(i), 0, ctx, false, locs != null);
                        locationEntityArrayList.add(locationRealmModel);
                        PinRealmModel pin = new PinRealmModel();
                        pin.setThingsToDo(this);
                        pin.setName(realmGet$name());
                        try {
                            // icon priority: location icon, then parsed card icon, then stored icon
                            if (!array.optJSONObject(i).isNull("icon") && locationRealmModel.getIcon() != null && locationRealmModel.getIcon().getIconUrl() != null && locationRealmModel.getIcon().getIconUrl().length() > 0) {
                                LLog.INSTANCE.e("loc", "existImg");
                                pin.setIcon(locationRealmModel.getIcon().getIcon(), false);
                                pin.setIconUrl(locationRealmModel.getIcon().getIconUrl(), false);
                            } else {
                                if (tempin != null && tempin.getIconUrl() != null && tempin.getIconUrl() != null) {
                                    pin.setIcon(tempin.getIcon(), false);
                                    pin.setIconUrl(tempin.getIconUrl(), false);
                                } else {
                                    if (getIcon() != null && getIcon().getIcon() != null && getIcon().getIcon().length() > 0 && getIcon().getIconUrl() != null && getIcon().getIconUrl().length() > 0) {

                                        pin.setIcon(getIcon().getIcon(), false);
                                        pin.setIconUrl(getIcon().getIconUrl(), false);

                                    }
                                }
                            }
                            // Pin id is id + id*i plus the low 32 bits of the current time, cast
                            // to int. For example, id 10 at i 2 gives 30 + time. Two pins built in
                            // the same millisecond for different ids or indexes can collide, and
                            // the cast can overflow to a negative value.
                            pin.setId(realmGet$id() + realmGet$id() * i + (int) System.currentTimeMillis());
                            pin.setLat(locationRealmModel.getLat(), ctx);
                            pin.setLon(locationRealmModel.getLon(), ctx);
                            // The searchable key is lat + lon + the parse timestamp suffix, so the
                            // same coordinates parsed in a later call yield a different key.
                            // getPinListReadyForMap later looks pins up by this key.
                            pin.setSearchableItem(Double.toString(pin.getLat()) + pin.getLon() + sufix);


                            // Takes the id of the location just added, which at this point is the
                            // same object as locationRealmModel.
                            realmGet$locations().add(new RealmIntObject(locationEntityArrayList.get(locationEntityArrayList.size() - 1).getId()));
                            realmGet$pinListReadyForMapID().add(new RealmStrObject(pin.getSearchableItem()));
                            // The key is added before the pin object, so the two lists stay
                            // aligned by index unless the add throws between them.
                            realmGet$pinListReadyForMap().add(pin);
                        } catch (Exception e) {
                            LLog.INSTANCE.e("addLoc", e.toString());
                        }


                    } catch (Exception e) {
                        LLog.INSTANCE.e("addLoc", e.toString());
                    }
                }
                if (locs != null) {
                    LLog.INSTANCE.e("locarr", locs.size() + " " + locationEntityArrayList.size() + " " + realmGet$locations().size() + " a");
                    locs.addAll(locationEntityArrayList);
                }
            }
            if (!jsonObjectCard.isNull("main_dream_for_companions")) {
                realmSet$main_dream_for_companions(new RealmList<RealmStrObject>());
                JSONArray array = jsonObjectCard.optJSONArray("main_dream_for_companions");
                for (int i = 0; i < array.length(); i++) {
                    realmGet$main_dream_for_companions().add(new RealmStrObject(array.optString(i)));
                }

            }
            if (!jsonObjectCard.isNull("dream_categories")) {
                JSONArray array = jsonObjectCard.optJSONArray("dream_categories");
                realmSet$dream_categories(new RealmList<RealmStrObject>());
                for (int i = 0; i < array.length(); i++) {
                    try {
                        realmGet$dream_categories().add(new RealmStrObject(array.getString(i)));
                    } catch (Exception e) {
                    }
                }
            }

            // extra coordinates are only turned into pins when no location pins exist yet
            if (!jsonObjectCard.isNull("coordinates_extra")) {
                // Extra coordinates are handled only when no location pins were produced. If
                // "locations" yielded even one pin, "coordinates_extra" is ignored entirely and
                // coordinates_extra keeps its previous value.
                if (realmGet$pinListReadyForMapID() == null || realmGet$pinListReadyForMapID().size() == 0) {
                    JSONArray array = jsonObjectCard.optJSONArray("coordinates_extra");

                    realmSet$coordinates_extra(new RealmList<RealmIntObject>());
                    if (realmGet$pinListReadyForMap() == null) {
                        realmSet$pinListReadyForMap(new RealmList<PinRealmModel>());
                    }
                    if (realmGet$pinListReadyForMapID() == null) {
                        realmSet$pinListReadyForMapID(new RealmList<RealmStrObject>());
                    }
                    ArrayList<CoordinateExtraRealmModel> coordinateExtraRealmModelArrayList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            // The check is on the whole card, not the entry. With either flag set,
                            // every entry is skipped, leaving coordinates_extra as an empty list.
                            if (!jsonObjectCard.optBoolean("only_t2d_parent_flag", false) && !jsonObjectCard.optBoolean("hide_on_main_maps", false)) {
                                JSONArray array1 = array.getJSONArray(i);
                                CoordinateExtraRealmModel coordinateExtraRealmModel = new CoordinateExtraRealmModel(array1, coordinateExtraRealmModelsArray != null, ctx);
                                coordinateExtraRealmModelArrayList.add(coordinateExtraRealmModel);
                                PinRealmModel pin = new PinRealmModel();
                                pin.setThingsToDo(this);
                                // optString never returns null, so this test passes whenever the
                                // nested "icon" object exists, even without "retinaUrl". In that
                                // case the icon is set to an empty string and the tempin fallback
                                // is not reached.
                                if (jsonObjectCard.optJSONObject("icon") != null && jsonObjectCard.optJSONObject("icon").optJSONObject("icon") != null && jsonObjectCard.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl") != null) {
                                    pin.setIcon(jsonObjectCard.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);
                                    pin.setIconUrl(jsonObjectCard.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);
                                } else {
                                    if (tempin != null && tempin.getIconUrl() != null && tempin.getIconUrl() != null) {
                                        pin.setIcon(tempin.getIcon(), false);
                                        pin.setIconUrl(tempin.getIconUrl(), false);
                                    }
                                }
                                pin.setLat(coordinateExtraRealmModel.getLat(), ctx);
                                pin.setLon(coordinateExtraRealmModel.getLon(), ctx);
                                pin.setName(realmGet$name());
                                pin.setId(realmGet$id() + realmGet$id() * i + (int) System.currentTimeMillis());
                                pin.setSearchableItem(Double.toString(pin.getLat()) + pin.getLon() + sufix);
                                realmGet$coordinates_extra().add(new RealmIntObject(coordinateExtraRealmModelArrayList.get(coordinateExtraRealmModelArrayList.size() - 1).getId()));
                                // skip pins whose position is already listed
                                boolean add = true;
                                // Linear scan over all existing keys, so this is O(n) per pin and
                                // O(n²) per card. Matching ignores case, but keys are numeric text
                                // plus the suffix.
                                for (int j = 0; j < realmGet$pinListReadyForMapID().size(); j++) {
                                    if (realmGet$pinListReadyForMapID().get(j).getObStr().equalsIgnoreCase(pin.getSearchableItem())) {
                                        add = false;
                                    }
                                }
                                if (add) {
                                    realmGet$pinListReadyForMap().add(pin);
                                    realmGet$pinListReadyForMapID().add(new RealmStrObject(pin.getSearchableItem()));
                                }

                            }
                        } catch (Exception e) {
                            LLog.INSTANCE.e("addCorr", e.toString());
                        }
                    }
                    if (coordinateExtraRealmModelsArray != null) {
                        coordinateExtraRealmModelsArray.addAll(coordinateExtraRealmModelArrayList);
                    }
                }
            }
            // Only the pin list held on this instance is exposed; when no pin list was ever
            // created, pins is left untouched.
            if (pins != null && realmGet$pinListReadyForMap() != null) {
                pins.addAll(realmGet$pinListReadyForMap());
            }
            if (!jsonObjectCard.isNull("partial_name")) {
                JSONObject partial_name = jsonObjectCard.optJSONObject("partial_name");
                if (partial_name != null) {
                    // An explicit JSON null becomes "". optString would otherwise return the text
                    // "null".
                    realmSet$partial_action_verb(partial_name.isNull("action_verb") ? "" : partial_name.optString("action_verb"));
                    realmSet$partial_main_loc_name(partial_name.isNull("main_loc_name") ? "" : partial_name.optString("main_loc_name"));
                    realmSet$partial_short_name(partial_name.isNull("short_name") ? "" : partial_name.optString("short_name"));
                }
            }
        }
    }

    public RealmList<DreamSectionSetting> getDreamSections() {
        return realmGet$dreamSections();
    }

    public void setDreamSections(RealmList<DreamSectionSetting> dreamSections) {
        realmSet$dreamSections(dreamSections);
    }

    public RealmList<SeasonalHoursRealmObject> getSeasonalHoursRealmObjects() {
        return realmGet$seasonalHoursRealmObjects();
    }

    public void setSeasonalHoursRealmObjects(RealmList<SeasonalHoursRealmObject> seasonalHoursRealmObjects) {
        realmSet$seasonalHoursRealmObjects(seasonalHoursRealmObjects);
    }

    public String getCompanion() {
        return realmGet$companion();
    }

    public void setCompanion(String companion) {
        realmSet$companion(companion);
    }

    public ArrayList<MapDrawingsEntity> getMapsArray() {
        // Each call builds a fresh list from stored ids, so the mapsArray field set through
        // setMapsArray is not what this returns.
        return new ArrayList<MapDrawingsEntity>(RealmManager.getRealmListObject(MapDrawingsEntity.class, getmMapsArrayIds()));
    }

    public ArrayList<PinsForDrawMap> getPinsArray() {
        // Like getMapsArray, this ignores the pinsArray field and reads the stored ids each time.
        return new ArrayList<PinsForDrawMap>(RealmManager.getRealmListObject(PinsForDrawMap.class, getmPinsArrayIds()));
    }
    public RealmList<RealmIntObject> getmMapsArrayIds() {
        return realmGet$mMapsArrayIds();
    }

    public void setmMapsArrayIds(RealmList<RealmIntObject> mapsArrayIds) {
        realmSet$mMapsArrayIds(mapsArrayIds);
    }

    public RealmList<RealmIntObject> getmPinsArrayIds() {
        return realmGet$mPinsArrayIds();
    }

    public void setmPinsArrayIds(RealmList<RealmIntObject> pinsArrayIds) {
        realmSet$mPinsArrayIds(pinsArrayIds);
    }

    public RealmList<RealmIntObject> getmGroupsArrayIds() {
        return realmGet$mGroupsArrayIds();
    }

    public void setmGroupsArrayIds(RealmList<RealmIntObject> groupsArrayIds) {
        realmSet$mGroupsArrayIds(groupsArrayIds);
    }

    public void setMapsArray(ArrayList<MapDrawingsEntity> mapsArray) {
        this.mapsArray = mapsArray;
    }

    public void setPinsArray(ArrayList<PinsForDrawMap> pinsArray) {
        this.pinsArray = pinsArray;
    }

    public ArrayList<MapGroup> getGroupsArray() {
        // Returns the in-memory field only; after a reload from Realm it is null, since groups are
        // stored only as ids.
        return groupsArray;
    }

    public void setGroupsArray(ArrayList<MapGroup> groupsArray) {
        this.groupsArray = groupsArray;
    }

    public boolean isTrail_dream_page_flag() {
        return realmGet$trail_dream_page_flag();
    }

    public void setTrail_dream_page_flag(boolean trail_dream_page_flag) {
        realmSet$trail_dream_page_flag(trail_dream_page_flag);
    }

    public int getThings_to_do_count() {
        return realmGet$things_to_do_count();
    }

    public void setThings_to_do_count(int things_to_do_count) {
        realmSet$things_to_do_count(things_to_do_count);
    }

    /**
     * Replaces the held pin list with pins looked up by searchableItem against the stored key
     * list, then returns a copy. The null check only matters if that lookup itself reads the
     * current list.
     */
    public ArrayList<PinRealmModel> getPinListReadyForMap() {
        if (realmGet$pinListReadyForMap() == null) {
            realmSet$pinListReadyForMap(new RealmList<PinRealmModel>());
        }
        realmSet$pinListReadyForMap(RealmManager.getRealmListWithParametrs(PinRealmModel.class, realmGet$pinListReadyForMapID(), "searchableItem"));

        return new ArrayList<>(realmGet$pinListReadyForMap());
    }

    public void setPinListReadyForMap(RealmList<PinRealmModel> pinListReadyForMap) {
        realmSet$pinListReadyForMap(pinListReadyForMap);
    }

    public boolean isFullDataLoaded() {
        return realmGet$fullDataLoaded();
    }

    public void setFullDataLoaded(boolean fullDataLoaded) {
        realmSet$fullDataLoaded(fullDataLoaded);
    }

    public RealmList<RealmStrObject> getPinListReadyForMapID() {
        return realmGet$pinListReadyForMapID();
    }

    public boolean isAr_flag() {
        return realmGet$ar_flag();
    }

    public void setAr_flag(boolean ar_flag) {
        realmSet$ar_flag(ar_flag);
    }

    public RealmList<RealmIntObject> getVufori_targets() {
        return realmGet$vufori_targets();
    }

    public void setVufori_targets(RealmList<RealmIntObject> vufori_targets) {
        realmSet$vufori_targets(vufori_targets);
    }

    /**
     * The resolved list is cached on the first call. Later changes to vufori_targets are not
     * reflected until setVuforiaTargetsRealmModels resets it.
     */
    public ArrayList<VuforiaTargetsRealmModel> getVuforiaTargetsRealmModels() {
        if (vuforiaTargetsRealmModels == null) {
            vuforiaTargetsRealmModels = new ArrayList<>(RealmManager.getRealmListObject(VuforiaTargetsRealmModel.class, getVufori_targets()));
        }
        return vuforiaTargetsRealmModels;
    }

    public void setVuforiaTargetsRealmModels(ArrayList<VuforiaTargetsRealmModel> vuforiaTargetsRealmModels) {
        this.vuforiaTargetsRealmModels = vuforiaTargetsRealmModels;
    }

    public String getTransit_info() {
        return realmGet$transit_info();
    }

    public void setTransit_info(String transit_info) {
        realmSet$transit_info(transit_info);
    }

    /**
     * Unwraps the stored ints into a new list; it is empty, never null, when parents is unset.
     */
    public ArrayList<Integer> getParents() {
        ArrayList<Integer> result = new ArrayList<>();
        if (realmGet$parents() != null) {
            for (RealmIntObject i : realmGet$parents()) {
                result.add(i.getObInt());
            }
        }
        return result;
    }

    public boolean isT2D() {
        return realmGet$isT2D();
    }

    /**
     * The write runs through RealmUpdateManager on the object it supplies, so the change goes
     * through a Realm transaction rather than assigning to this instance directly.
     */
    protected void setT2D(final boolean t2d, Context context) {
        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo object) {
                object.isT2D = t2d;
            }

            @Override
            public String toString() {
                return "DreamEntity - updating t2d";
            }
        });
    }

    public boolean isReview() {
        return realmGet$review();
    }

    /**
     * Same transaction route as setT2D, applied to the review flag.
     */
    public void setReview(final boolean review, Context context) {
        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo object) {
                object.review = review;
            }

            @Override
            public String toString() {
                return "DreamEntity - updating review";
            }
        });
    }

    public long getApproved_date() {
        return realmGet$approved_date();
    }

    public String getOpentable() {
        return realmGet$opentable();
    }

    public String getFestival_url() {
        return realmGet$festival_url();
    }

    /**
     * Cached on first lookup by the stored icon id. A later change to that id is not picked up
     * while this instance lives.
     */
    public PinRealmModel getIcon() {
        if (iconObject == null) {
            iconObject = RealmManager.getSingleObject(realmGet$icon(), PinRealmModel.class);
        }
        return iconObject;
    }


}
