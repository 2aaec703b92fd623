/*
 * Holds one trail as a Realm record that can also travel through an Android Parcel, and fills it
 * from server JSON. The three-argument constructor builds a list copy, and the five-argument
 * constructor builds a full copy that writes its paths and dreams into the offline store while it
 * parses. getObject reuses a stored trail and refreshes it through updateModel unless a list copy
 * was asked for. Linked paths, dreams, map drawings, pins and groups are kept twice, as
 * RealmIntObject id lists and as object lists built in the same loops. Getters such as getPaths
 * and getAssignedDreamObjects load missing objects from the offline or online store, chosen on
 * each call by OfflineUtils.isOffline. Progress methods write the trail back either through one of
 * the two RealmManager insert calls, picked by the same check, or through RealmUpdateManager
 * transactions.
 */
package com.melrorel.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.entities.realm.PointRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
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

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewTrailRealmModel extends RealmObject implements Parcelable, TranslateDescriptionObject, UpdatableRealmObject {

    /**
     * Primary key. It is also the base of each started-path key, which is (id << 32) + pathId.
     */
    @PrimaryKey
    @Index
    private int id;
    /**
     * Read and written only by its own accessors, the Parcel pair and toString; no JSON path in
     * this class sets it.
     */
    private boolean discovered;
    private int dream_count;
    /**
     * Set to false by the list constructor and to true by the full constructor and by updateModel.
     * It is not carried through the Parcel, so a parceled trail reads false.
     */
    private boolean fullLoad;
    private String distance;
    private String name;
    private String photoUrl;
    private double lon;
    private double lat;
    /**
     * Copied from the constructor argument in the list constructor. The full constructor sets it
     * to false, and updateModel copies its argument, which getObject only ever passes as false.
     */
    private boolean isList;
    private String photo_360_default;
    /**
     * Id of a DreamEntity. getPlanToVisit looks it up and returns 0 when the chosen store has no
     * such dream. No JSON constructor sets it.
     */
    private int planToVisitId;
    /**
     * Changed through setActivePathId, which also persists the whole trail; no JSON constructor
     * sets it.
     */
    private long activePathId;
    private long tbversion;
    private float mapZoom;
    private boolean active;
    private String description;
    private RealmList<PointRealmModel> points;
    /**
     * Ids of the assigned dreams, in the same order as assignedDreamObjects when both come from
     * one parse. getAssignedDreamObjects compares the two sizes to decide whether the object list
     * must be reloaded.
     */
    private RealmList<RealmIntObject> assignedDreams;
    /**
     * Ids of this trail's paths. getPaths uses them to load pathObjects when that list is null or
     * empty.
     */
    private RealmList<RealmIntObject> paths;
    private RealmList<TagEntity> tagsList;

    private int starting_point_type;
    private double starting_point_lon;
    private double starting_point_lat;
    private boolean no_step_by_step_flag;
    private boolean started_tour;
    private int trail_type;
    /**
     * Ids of items already hunted on this trail, read by isHuntedItem. Apart from setHuntedItem
     * and the Parcel constructor, it changes only inside the transactions run by addHuntedItem and
     * removeHuntedItem.
     */
    private RealmList<RealmIntObject> huntedItem;
    /**
     * When the JSON key is missing or not numeric, guide_type and dream_count fall back to -1 and
     * cost to -1.0, and currency falls back to an empty string. These fields are assigned without
     * an isNull guard.
     */
    private int guide_type;
    private double cost;
    private String currency;
    private int premium_type;
    @Ignore private boolean check;
    /**
     * Set from Locale.getDefault() in every constructor. When the locale maps to English,
     * isTranslatedDesc starts as true; the Parcel constructor then overwrites both values with the
     * parceled ones.
     */
    @Ignore private LANGUAGE_TO_TRANSLATE selectedLanguage;
    @Ignore private boolean isTranslatedDesc;
    @Ignore private String translatedDesc;
    /**
     * Raw arrays kept from the map_drawings JSON by the two constructors. updateModel parses into
     * local arrays and leaves these fields untouched.
     */
    @Ignore private JSONArray mapsJsonArray;
    @Ignore private JSONArray pinsJsonArray;
    @Ignore private JSONArray groupsJsonArray;
    /**
     * Object lists parsed from JSON. The *_id lists below hold the ids of the map_drawings,
     * pinsArray and groupsArray entries and are filled in the same loops.
     */
    private RealmList<ImageEntity> photosObjects;
    private RealmList<DreamEntity> assignedDreamObjects;
    private RealmList<PathRealmModel> pathObjects;
    private RealmList<MapDrawingsEntity> map_drawings;
    private RealmList<RealmIntObject> map_drawings_id;
    private RealmList<PinsForDrawMap> pinsArray;
    private RealmList<MapGroup> groupsArray;
    private RealmList<RealmIntObject> groups_drawings_id;
    private RealmList<RealmIntObject> pins_drawings_id;
    /**
     * Per-path progress entries, keyed as described on id. updateStartedPath changes the first
     * entry with a matching key, while isStarted_tour checks every matching entry for the started
     * flag.
     */
    private RealmList<TrailsPathStart> startedPaths;

    public long getTbversion() {
        return tbversion;
    }

    public void setTbversion(long tbversion) {
        this.tbversion = tbversion;
    }

    public String getPhoto_360_default() {
        return photo_360_default;
    }

    public void setPhoto_360_default(String photo_360_default) {
        this.photo_360_default = photo_360_default;
    }

    public boolean isFullLoad() {
        return fullLoad;
    }

    public void setFullLoad(boolean fullLoad) {
        this.fullLoad = fullLoad;
    }

    /**
     * Records the last reached stop for a path and then writes the whole trail to the offline or
     * the online Realm, chosen by the current mode. A new TrailsPathStart entry uses (id << 32) +
     * pathId as its key, one per trail and path: trail 12 with path 3 gives 12 * 2^32 + 3. When
     * startedPaths is null, the list is created and the first entry gets the stop number. When
     * the list exists but is empty, an entry is added with the stop number. When the list has
     * entries, the entry whose key is (id << 32) + pathId is updated, or a new entry with the
     * stop number is added when none matches.
     */
    public void updateStartedPath(long pathId, int lastStop, Context context){
        // A missing list is created here, so the new entry sits at index 0.
        if(startedPaths == null){
            startedPaths = new RealmList<>();
            startedPaths.add(new TrailsPathStart(((long) getId() << 32) + pathId,getId(),pathId,true));
            startedPaths.get(0).setCurrentStopNumber(lastStop);
        }else if(startedPaths.size() > 0){
            // Linear search by the combined key. The break keeps the first match, so a later entry
            // with the same key is never updated.
            TrailsPathStart match = null;
            for(TrailsPathStart start : startedPaths){
                // The cast to long happens before the shift; a Java int shifted by 32 is
                // unchanged, so without the cast trail 12 with path 3 would give 15 instead of
                // 51539607555.
                if(start.getObjectId() == ((long) getId() << 32) + pathId){
                    match = start;
                    break;
                }
            }
            if(match != null){
                match.setCurrentStopNumber(lastStop);
            }else{
                // No entry exists for this path yet. The new one is appended, so size()-1 is its
                // index.
                startedPaths.add(new TrailsPathStart(((long) getId() << 32) + pathId,getId(),pathId,true));
                startedPaths.get(startedPaths.size()-1).setCurrentStopNumber(lastStop);
            }
        }else{
            // The list exists but is empty, so the new entry is the first and only one.
            startedPaths.add(new TrailsPathStart(((long) getId() << 32) + pathId,getId(),pathId,true));
            startedPaths.get(0).setCurrentStopNumber(lastStop);
        }
        // The whole trail is written, not just the changed entry. The offline mode is read again
        // on each call.
        if (OfflineUtils.isOffline(context))
            RealmManager.insertRecordForOfflineRealm(this);
        else
            RealmManager.insertRecordinRealm(this);
    }

    /**
     * Creates the list on first use and appends the given entry without comparing its key to
     * existing ones. It then writes the trail to the store the same way updateStartedPath does.
     */
    public void insertStartedPath(TrailsPathStart pathStart, Context context){
        if(startedPaths == null)
            startedPaths = new RealmList<>();
        startedPaths.add(pathStart);
        if (OfflineUtils.isOffline(context))
            RealmManager.insertRecordForOfflineRealm(this);
        else
            RealmManager.insertRecordinRealm(this);
    }

    public RealmList<TrailsPathStart> getStartedPaths() {
        return startedPaths;
    }

    public void setStartedPaths(RealmList<TrailsPathStart> startedPaths) {
        this.startedPaths = startedPaths;
    }

    public String getCurrency() {
        return currency;
    }

    public double getCost() {
        return cost;
    }

    public int getPremium_type() {
        return premium_type;
    }

    public void setPremium_type(int premium_type) {
        this.premium_type = premium_type;
    }

    public boolean isList() {
        return isList;
    }

    public void setList(boolean list) {
        isList = list;
    }

    public int getDream_count() {
        return dream_count;
    }

    public void setDream_count(int dream_count) {
        this.dream_count = dream_count;
    }

    /**
     * Returns a new list on each call, and an empty one rather than null when no photos were
     * parsed, so callers can change it without touching the Realm list.
     */
    public ArrayList<ImageEntity> getPhotosObjects() {
        if(photosObjects != null) {
            return new ArrayList<>(photosObjects);
        }else{
            return new ArrayList<>();
        }
    }

    public int getGuide_type() {
        return guide_type;
    }

    public void setGuide_type(int guide_type) {
        this.guide_type = guide_type;
    }

    public boolean isDiscovered() {
        return discovered;
    }

    public void setDiscovered(boolean discovered) {
        this.discovered = discovered;
    }

    /**
     * Not stored by Realm, but written to the Parcel second, right after discovered. It is a
     * different flag from check.
     */
    @Ignore
    private boolean isChecked;


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * In offline mode the stored URL serves only as a lookup key. The OfflineImageObject whose url
     * field equals it supplies the local file URL, and an empty string comes back when none
     * matches. Online, the stored URL is returned unchanged.
     */
    public String getPhotoUrl(Context context) {
        if (OfflineUtils.isOffline(context)) {
            OfflineImageObject offlineImageObject = RealmManager.getSingleObjectForOffline("url", photoUrl, OfflineImageObject.class);
            return offlineImageObject != null ? offlineImageObject.getFileUrl() : "";

        }
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public float getMapZoom() {
        return mapZoom;
    }

    public void setMapZoom(float mapZoom) {
        this.mapZoom = mapZoom;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Unlike getPhotosObjects, this returns null when no points list exists, so callers must check
     * for null.
     */
    public ArrayList<PointRealmModel> getPoints() {
        if (points != null) {
            return new ArrayList<>(points);
        } else {
            return null;
        }
    }

    public void setPoints(RealmList<PointRealmModel> points) {
        this.points = points;
    }

    public RealmList<RealmIntObject> getAssignedDreams() {
        return assignedDreams;
    }

    public void setAssignedDreams(RealmList<RealmIntObject> assignedDreams) {
        this.assignedDreams = assignedDreams;
    }

    /**
     * Loads path models by the ids in paths only when pathObjects is null or empty, and keeps the
     * result in the field so later calls reuse it. If the field is still empty afterwards, the
     * next call loads again.
     */
    public ArrayList<PathRealmModel> getPaths(Context context) {
        if(pathObjects == null || pathObjects.size() == 0){
            if(OfflineUtils.isOffline(context)){
                pathObjects = RealmManager.getRealmListObjectOffline(PathRealmModel.class, paths);
            }else{
                pathObjects = RealmManager.getRealmListObject(PathRealmModel.class, paths);
            }
        }
        // A copy is returned, so callers' changes do not reach the cached list.
        return new ArrayList<>(pathObjects);
    }


    public void setPaths(RealmList<RealmIntObject> paths) {
        this.paths = paths;
    }

    public int getStarting_point_type() {
        return starting_point_type;
    }

    public void setStarting_point_type(int starting_point_type) {
        this.starting_point_type = starting_point_type;
    }

    public double getStarting_point_lon() {
        return starting_point_lon;
    }

    public void setStarting_point_lon(double starting_point_lon) {
        this.starting_point_lon = starting_point_lon;
    }

    public double getStarting_point_lat() {
        return starting_point_lat;
    }

    public void setStarting_point_lat(double starting_point_lat) {
        this.starting_point_lat = starting_point_lat;
    }

    public boolean isNo_step_by_step_flag() {
        return no_step_by_step_flag;
    }

    public void setNo_step_by_step_flag(boolean no_step_by_step_flag) {
        this.no_step_by_step_flag = no_step_by_step_flag;
    }

    public boolean isStarted_tour() {
        return started_tour;
    }

    /**
     * A path counts as started when an entry with key (id << 32) + pathId exists and is flagged as
     * started. Otherwise the method falls back to the trail-wide started_tour flag, so that flag
     * being true makes every path report true.
     */
    public boolean isStarted_tour(long pathId){
        // With no entries at all the method returns false here, before the started_tour fallback
        // is reached.
        if(startedPaths == null)
            return false;
        LLog.INSTANCE.e("pathsi",startedPaths.size() + " ");
        for(int i = 0; i < startedPaths.size();i++){
            // Uses the same key formula as updateStartedPath. A matching entry whose started flag
            // is false is passed over, and the search goes on through later entries.
            if(startedPaths.get(i).getObjectId() == ((long) getId() << 32) + pathId){
                if(startedPaths.get(i).isStarted()) {
                    return true;
                }
            }
        }
        return started_tour;

    }

    /**
     * Writes the flag inside a RealmUpdateManager transaction on the model handed to execute, then
     * sets the field on this instance as well, so this object reads the new value after the call.
     */
    public void setStarted_tour(boolean started_tour, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<NewTrailRealmModel>() {
            @Override
            public void execute(Realm realm, NewTrailRealmModel model) {
                model.started_tour = started_tour;
            }

            @Override
            public String toString() {
                return "DreamEntity - updating t2d";
            }
        });
        this.started_tour = started_tour;
    }

    public int getPlanToVisitId() {
        return planToVisitId;
    }

    /**
     * Resolves planToVisitId against the offline or online store, by the current mode. It returns
     * the found dream's id, or 0 when no dream with that id exists in that store.
     */
    public int getPlanToVisit(Context context){
        if(OfflineUtils.isOffline(context)){
            DreamEntity dreamEntity = RealmManager.getSingleOfflineObject(planToVisitId, DreamEntity.class);
            return dreamEntity != null ? dreamEntity.getId() : 0;
        }else {
            DreamEntity dreamEntity = RealmManager.getSingleObject(planToVisitId, DreamEntity.class);
            return dreamEntity != null ? dreamEntity.getId() : 0;
        }
    }

    public void setPlanToVisitId(int planToVisitId) {
        this.planToVisitId = planToVisitId;
    }

    public long getActivePathId() {
        return activePathId;
    }

    /**
     * Stores the id and then writes the whole trail to the store picked by the current offline
     * mode, as updateStartedPath does.
     */
    public void setActivePathId(long activePathId, Context context) {
        this.activePathId = activePathId;
        if (OfflineUtils.isOffline(context))
            RealmManager.insertRecordForOfflineRealm(this);
        else
            RealmManager.insertRecordinRealm(this);
    }



    public int getTrail_type() {
        return trail_type;
    }

    public void setTrail_type(int trail_type) {
        this.trail_type = trail_type;
    }


    public RealmList<RealmIntObject> getHuntedItem() {
        return huntedItem;
    }

    public void setHuntedItem(RealmList<RealmIntObject> huntedItem) {
        this.huntedItem = huntedItem;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }


    /**
     * Reloads from the store when the object list is null, empty, or out of step with the id list.
     * Example: with 3 ids in assignedDreams and 2 objects, 3 != 2, so the list is fetched again
     * with assignedDreams. When assignedDreams is null, only the null-or-empty check applies. The
     * result is cached in the field and a copy is returned.
     */
    public ArrayList<DreamEntity> getAssignedDreamObjects(Context context) {
        if(assignedDreamObjects == null || assignedDreamObjects.size() == 0
                || (assignedDreams != null && assignedDreams.size() != assignedDreamObjects.size())){
            if(OfflineUtils.isOffline(context)){
                assignedDreamObjects = RealmManager.getRealmListOfflineObject(DreamEntity.class, assignedDreams);
            }else {
                assignedDreamObjects = RealmManager.getRealmListObject(DreamEntity.class, assignedDreams);
            }
        }
        return new ArrayList<>(assignedDreamObjects);
    }

    public void setAssignedDreamObjects(RealmList<DreamEntity> assignedDreamObjects) {
        this.assignedDreamObjects = assignedDreamObjects;
    }

    /**
     * Copies the field as it stands. Unlike getPaths it never loads from the store, and
     * pathObjects must be non-null, because copying a null collection throws NullPointerException.
     */
    public ArrayList<PathRealmModel> getPathObjects() {
        return new ArrayList<>(pathObjects);
    }

    public void setPathObjects(RealmList<PathRealmModel> pathObjects) {
        this.pathObjects = pathObjects;
    }

    /**
     * Follows the same rule as getPathObjects, as do getPinsArray and getGroupsArray: each returns
     * a copy and needs its field to be set.
     */
    public ArrayList<MapDrawingsEntity> getMap_drawings() {
        return new ArrayList<>(map_drawings);
    }

    public void setMap_drawings(RealmList<MapDrawingsEntity> map_drawings) {
        this.map_drawings = map_drawings;
    }

    public RealmList<RealmIntObject> getMap_drawings_id() {
        return map_drawings_id;
    }

    public void setMap_drawings_id(RealmList<RealmIntObject> map_drawings_id) {
        this.map_drawings_id = map_drawings_id;
    }

    public ArrayList<PinsForDrawMap> getPinsArray() {
        return new ArrayList<>(pinsArray);
    }

    public void setPinsArray(RealmList<PinsForDrawMap> pinsArray) {
        this.pinsArray = pinsArray;
    }

    public RealmList<RealmIntObject> getPins_drawings_id() {
        return pins_drawings_id;
    }

    public void setPins_drawings_id(RealmList<RealmIntObject> pins_drawings_id) {
        this.pins_drawings_id = pins_drawings_id;
    }

    public ArrayList<MapGroup> getGroupsArray() {
        return new ArrayList<>(groupsArray);
    }

    public void setGroupsArray(RealmList<MapGroup> groupsArray) {
        this.groupsArray = groupsArray;
    }

    public RealmList<RealmIntObject> getGroups_drawings_id() {
        return groups_drawings_id;
    }

    public void setGroups_drawings_id(RealmList<RealmIntObject> groups_drawings_id) {
        this.groups_drawings_id = groups_drawings_id;
    }

    public JSONArray getMapsJsonArray() {
        return mapsJsonArray;
    }

    public void setMapsJsonArray(JSONArray mapsJsonArray) {
        this.mapsJsonArray = mapsJsonArray;
    }

    public JSONArray getPinsJsonArray() {
        return pinsJsonArray;
    }

    public void setPinsJsonArray(JSONArray pinsJsonArray) {
        this.pinsJsonArray = pinsJsonArray;
    }

    public JSONArray getGroupsJsonArray() {
        return groupsJsonArray;
    }

    public void setGroupsJsonArray(JSONArray groupsJsonArray) {
        this.groupsJsonArray = groupsJsonArray;
    }

    /**
     * Compares each stored int with id. Example: with ids 4 and 9, id 9 returns true at the second
     * element, while id 5 runs through the list and returns false. A null or empty list gives
     * false.
     */
    public boolean isHuntedItem(int id){
        if(huntedItem != null && huntedItem.size() > 0 ){
            huntedItem.contains(id);
            for(RealmIntObject i : huntedItem){
                if(i.getObInt() == id){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs inside a RealmUpdateManager transaction and changes the model passed to execute,
     * creating the list on first use. Unlike setStarted_tour, it does not set this instance's
     * field afterwards.
     */
    public void addHuntedItem(int id, Context context){
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<NewTrailRealmModel>() {
            @Override
            public void execute(Realm realm, NewTrailRealmModel model) {
                if(model.huntedItem == null){
                    model.huntedItem = new RealmList<>();
                }

                RealmIntObject realmIntObject = new RealmIntObject(id);

                // Adds the id only when contains finds no equal element; RealmIntObject's equals
                // decides what counts as equal.
                if(!model.huntedItem.contains(realmIntObject)){
                    model.huntedItem.add(realmIntObject);
                }
            }
        });

    }
    /**
     * Clears every hunted id of this trail in one transaction. A null list is left null.
     */
    public void removeHuntedItem(Context context){
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<NewTrailRealmModel>() {
            @Override
            public void execute(Realm realm, NewTrailRealmModel model) {
                if(model.huntedItem != null){
                    model.huntedItem.clear();
                }
            }
        });
    }

    @Override
    public boolean isTranslatedDesc() {
        return isTranslatedDesc;
    }

    @Override
    public void setTranslatedDesc(boolean translatedDesc) {
        isTranslatedDesc = translatedDesc;
    }

    @Override
    public void setTranslatedDesc(String translatedDesc) {
        this.translatedDesc = translatedDesc;
    }

    @Override
    public String getTranslatedDesc() {
        return translatedDesc;
    }

    @Override
    public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    @Override
    public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
        return selectedLanguage;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Realm requires a public no-argument constructor. This one only sets the translation state
     * from the device locale.
     */
    public NewTrailRealmModel() {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        // A description counts as already translated when the device language maps to English.
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        translatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English ? description : null;
    }



    /**
     * Builds the list form: fullLoad is false, photo URLs use only the feature size, and paths,
     * dreams and map data are parsed without this constructor writing anything to a store.
     */
    public NewTrailRealmModel(JSONObject jsonObject, Context context, boolean isList) {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        translatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English ? this.description : null;
        // A null object leaves every other field at its Java default, after the translation state
        // has been set.
        if (jsonObject == null)
            return;

        this.isList = isList;
        fullLoad = false;

        // optInt gives 0 when id is missing or not a number.
        id = jsonObject.optInt("id");
        // isNull is true both for a missing key and for JSON null, so these guards keep the Java
        // default in either case.
        if (!jsonObject.isNull("trail_type")) trail_type = jsonObject.optInt("trail_type");
        if (!jsonObject.isNull("name")) name = jsonObject.optString("name");
        // There is no guard here, so a missing or null active reads as false.
        active = jsonObject.optBoolean("active");
        if (!jsonObject.isNull("distance")) distance = jsonObject.optString("distance");
        if (!jsonObject.isNull("description")) description = jsonObject.optString("description");

        if (!jsonObject.isNull("lat")) lat = jsonObject.optDouble("lat");
        if (!jsonObject.isNull("lon")) lon = jsonObject.optDouble("lon");
        if (!jsonObject.isNull("map_zoom")) mapZoom = (float) jsonObject.optDouble("map_zoom");

        // Only the feature-size URL is used. When getFeature() returns null, photoUrl is not set.
        ImageEntity image = new ImageEntity(jsonObject.optJSONObject("photo"));
        if (image.getFeature() != null) {
            photoUrl = image.getFeature().getUrl();
        }

        ImageEntity image360 = new ImageEntity(jsonObject.optJSONObject("default_360_photo"));
        if(image360.getFeature() != null)
            photo_360_default = image360.getFeature().getUrl();

        if(!jsonObject.isNull("starting_point_type"))starting_point_type = jsonObject.optInt("starting_point_type");
        if(!jsonObject.isNull("starting_point_lat"))starting_point_lat = jsonObject.optDouble("starting_point_lat");
        if(!jsonObject.isNull("starting_point_lon"))starting_point_lon = jsonObject.optDouble("starting_point_lon");
        if(!jsonObject.isNull("no_step_by_step_flag"))no_step_by_step_flag = jsonObject.optBoolean("no_step_by_step_flag");
        // Builds a fresh tagsList in array order, with one TagEntity per element.
        if(!jsonObject.isNull("tags_describing_tour")){
            JSONArray jsonArray = jsonObject.optJSONArray("tags_describing_tour");
            tagsList = new RealmList<>();
            for(int i = 0; i < jsonArray.length();i++){
                JSONObject jsonObjectTag = jsonArray.optJSONObject(i);
                tagsList.add(new TagEntity(jsonObjectTag, false));
            }
        }

        cost = jsonObject.optDouble("cost", -1.0);
        currency = jsonObject.optString("currency", "");
        if(!jsonObject.isNull("premium_type"))premium_type = jsonObject.optInt("premium_type");
        guide_type = jsonObject.optInt("guide_type", -1);
        dream_count = jsonObject.optInt("dreams_count", -1);

        // paths and pathObjects are filled in one loop, so index i in both refers to the same
        // path. Example: JSON paths with ids 7 and 9 give pathObjects for 7 and 9 and paths [7,
        // 9]. A present but empty array leaves both lists empty rather than null.
        if(!jsonObject.isNull("paths")){
            paths = new RealmList<>();
            RealmList<RealmIntObject> idObjects = new RealmList<>();
            JSONArray pathsArray = jsonObject.optJSONArray("paths");
            pathObjects = new RealmList<>();
            if(pathsArray != null && pathsArray.length() > 0){
                for (int i = 0; i < pathsArray.length(); i++){
                    JSONObject pathsJsonObject = pathsArray.optJSONObject(i);
                    pathObjects.add(new PathRealmModel(pathsJsonObject, null, true, false));
                    idObjects.add(new RealmIntObject(pathObjects.get(i).getId()));
                }
            }
            paths.addAll(idObjects);
        }

        if(!jsonObject.isNull("map_drawings")) {
            // optJSONObject returns null when map_drawings is not an object, and then no map list
            // is touched.
            JSONObject mapsjson = jsonObject.optJSONObject("map_drawings");
            if(mapsjson != null) {
                // These three lists are created whenever the object exists, so they end up empty,
                // not null, when their keys are absent. The matching id lists are created only
                // when their array has elements.
                pinsArray = new RealmList<>();
                map_drawings = new RealmList<>();
                groupsArray = new RealmList<>();


                if (!mapsjson.isNull("maps")) {
                    try {
                        mapsJsonArray = mapsjson.optJSONArray("maps");
                    } catch (Exception e) {

                    }
                    if (mapsJsonArray != null && mapsJsonArray.length() > 0) {
                        map_drawings_id = new RealmList<>();
                        for (int i = 0; i < mapsJsonArray.length(); i++) {
                            // Each map has its own try, so a map that fails to parse is logged and
                            // skipped while the rest continue. Its id is not added either, because
                            // that add comes after construction.
                            try {
                                JSONObject json = mapsJsonArray.optJSONObject(i);
                                MapDrawingsEntity mapDrawingsEntity = new MapDrawingsEntity(json);
                                map_drawings.add(mapDrawingsEntity);
                                map_drawings_id.add(new RealmIntObject(mapDrawingsEntity.getId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LLog.INSTANCE.e("mapsParscr", e.toString());
                            }
                        }
                    }
                }

                if(!mapsjson.isNull("pins")){
                    try {
                        pinsJsonArray = mapsjson.optJSONArray("pins");
                    }catch (Exception e){

                    }
                    if (pinsJsonArray != null && pinsJsonArray.length() > 0) {
                        pins_drawings_id = new RealmList<>();
                        for (int i = 0; i < pinsJsonArray.length(); i++) {
                            // A pin without object or position leads to a call on null, and the
                            // catch below then skips that pin. In the multi-position branch,
                            // positions added before such a failure stay in the list.
                            try {
                                // beacon pins are skipped; a pin with several positions gets one entry per position
                                if(!pinsJsonArray.optJSONObject(i).optJSONObject("object").optString("type").equalsIgnoreCase("beacon")){
                                    if(pinsJsonArray.optJSONObject(i).optJSONArray("position").length() > 1){
                                        JSONArray jsonArray = pinsJsonArray.optJSONObject(i).optJSONArray("position");
                                        for(int j = 0; j < jsonArray.length(); j++){
                                            // Each position becomes its own PinsForDrawMap, built
                                            // from that position and the pin's shared object.
                                            pinsArray.add(new PinsForDrawMap(jsonArray.optJSONObject(j), pinsJsonArray.optJSONObject(i).optJSONObject("object"),true, null, context));
                                            pins_drawings_id.add(new RealmIntObject(pinsArray.get(pinsArray.size()-1).getId()));
                                        }
                                    }else {
                                        // A pin with zero or one position is built from the whole
                                        // pin JSON, with -1 as the last argument.
                                        pinsArray.add(new PinsForDrawMap(pinsJsonArray.getJSONObject(i), true, context, -1));
                                    }
                                    // Records the id of the pin added last. In the single-position
                                    // branch this is the only id entry for that pin.
                                    pins_drawings_id.add(new RealmIntObject(pinsArray.get(pinsArray.size()-1).getId()));
                                }
                            } catch (Exception e) {
                                LLog.INSTANCE.e("excParsePins",e.toString());
                            }

                        }
                    }
                }
                // Groups follow the same pattern as maps: one try per group, and a failing group
                // is logged and skipped.
                if (!mapsjson.isNull("groups")) {
                    try {
                        groupsJsonArray = mapsjson.optJSONArray("groups");
                    } catch (Exception e) {

                    }
                    if (groupsJsonArray != null && groupsJsonArray.length() > 0) {
                        groups_drawings_id = new RealmList<>();
                        for (int i = 0; i < groupsJsonArray.length(); i++) {
                            try {
                                JSONObject json = groupsJsonArray.optJSONObject(i);
                                MapGroup group = new MapGroup(json);
                                groupsArray.add(group);
                                groups_drawings_id.add(new RealmIntObject(group.getId()));
                            }catch (Exception e){
                                LLog.INSTANCE.e("groupscrash",e.toString());
                            }
                        }
                    }
                }
            }
        }

        // One try covers the whole loop, and the ids are copied into assignedDreams only after it
        // ends. Example: if the third of five dreams throws, assignedDreamObjects keeps two dreams
        // while assignedDreams stays empty. getAssignedDreamObjects then sees 0 != 2 and reloads
        // from the store.
        if (!jsonObject.isNull("dreams")) {
            assignedDreams = new RealmList<>();
            try {
                RealmList<RealmIntObject> idObjects;
                JSONArray jsonArray = jsonObject.optJSONArray("dreams");
                idObjects = new RealmList<>();
                assignedDreamObjects = new RealmList<>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject subJsonObject = jsonArray.optJSONObject(j);
                    DreamEntity dreamEntity = new DreamEntity(subJsonObject, context, true);
                    assignedDreamObjects.add(dreamEntity);
                    idObjects.add(new RealmIntObject(dreamEntity.getId()));
                }
                assignedDreams.addAll(idObjects);
            } catch (Exception e) {
                LLog.INSTANCE.e("ex",e.toString());
            }
        }
        // A failure stops the loop but keeps the points already added.
        if (!jsonObject.isNull("points")) {
            points = new RealmList<>();
            try {
                JSONArray jsonArray = jsonObject.optJSONArray("points");
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject subJsonObject = jsonArray.optJSONObject(j);
                    points.add(new PointRealmModel(subJsonObject));
                }
            } catch (Exception e) {
                LLog.INSTANCE.e("ex_point",e.toString());
            }
        }

        // The outer check already ensures an array. Each photo has its own try, so a bad entry is
        // logged and skipped.
        if (jsonObject.optJSONArray("photos") != null) {
            JSONArray imageArray = jsonObject.optJSONArray("photos");
            if (imageArray != null) {
                photosObjects = new RealmList<>();
                for (int i = 0; i < imageArray.length(); i++) {
                    try {
                        JSONObject json = imageArray.optJSONObject(i);
                        ImageEntity imageEntity = new ImageEntity(json);
                        photosObjects.add(imageEntity);
                    }catch (Exception e){
                        LLog.INSTANCE.e("photos",e.toString());
                    }
                }
            }
        }
    }

    /**
     * Builds the full form: fullLoad is true and isList false. Paths, path ids and dreams are
     * written to the offline store while parsing, so a trail that fails partway can still leave
     * some records stored. pathId, isPathSelected and password are passed on to each DreamEntity,
     * and isPathSelected also picks the image sizes.
     */
    public NewTrailRealmModel(JSONObject jsonObject, Context context, long pathId, boolean isPathSelected, String password) {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        translatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English ? description : null;

        if(jsonObject == null)
            return;

        isList = false;
        fullLoad = true;

        id = jsonObject.optInt("id");
        if (!jsonObject.isNull("trail_type")) trail_type = jsonObject.optInt("trail_type");
        if (!jsonObject.isNull("name")) name = jsonObject.optString("name");
        active = jsonObject.optBoolean("active");
        if (!jsonObject.isNull("distance")) distance = jsonObject.optString("distance");
        if (!jsonObject.isNull("description")) description = jsonObject.optString("description");

        if (!jsonObject.isNull("lat")) lat = jsonObject.optDouble("lat");
        if (!jsonObject.isNull("lon")) lon = jsonObject.optDouble("lon");
        if (!jsonObject.isNull("map_zoom")) mapZoom = (float) jsonObject.optDouble("map_zoom");

        // With isPathSelected true, the feature URL is used when present. In every other case the
        // thumbs URL is used when present. Example: isPathSelected false takes thumbs even when a
        // feature exists, and true with no feature also falls back to thumbs.
        ImageEntity image = new ImageEntity(jsonObject.optJSONObject("photo"), isPathSelected);
        if (isPathSelected && image.getFeature() != null) {
            photoUrl = image.getFeature().getUrl();
        } else if (image.getThumbs() != null) {
            photoUrl = image.getThumbs().getUrl();
        }

        // The 360 photo follows the same size choice as the main photo.
        ImageEntity image360 = new ImageEntity(jsonObject.optJSONObject("default_360_photo"), isPathSelected);
        if (isPathSelected && image360.getFeature() != null) {
            photo_360_default = image360.getFeature().getUrl();
        } else if (image360.getThumbs() != null) {
            photo_360_default = image360.getThumbs().getUrl();
        }

        if(!jsonObject.isNull("starting_point_type"))starting_point_type = jsonObject.optInt("starting_point_type");
        if(!jsonObject.isNull("starting_point_lat"))starting_point_lat = jsonObject.optDouble("starting_point_lat");
        if(!jsonObject.isNull("starting_point_lon"))starting_point_lon = jsonObject.optDouble("starting_point_lon");
        if(!jsonObject.isNull("no_step_by_step_flag"))no_step_by_step_flag = jsonObject.optBoolean("no_step_by_step_flag");
        if(!jsonObject.isNull("tags_describing_tour")){
            JSONArray jsonArray = jsonObject.optJSONArray("tags_describing_tour");
            tagsList = new RealmList<>();
            for(int i = 0; i < jsonArray.length();i++){
                JSONObject jsonObjectTag = jsonArray.optJSONObject(i);
                tagsList.add(new TagEntity(jsonObjectTag, false));
            }
        }

        cost = jsonObject.optDouble("cost", -1.0);
        currency = jsonObject.optString("currency", "");

        if(!jsonObject.isNull("premium_type"))premium_type = jsonObject.optInt("premium_type");
        guide_type = jsonObject.optInt("guide_type", -1);
        dream_count = jsonObject.optInt("dreams_count", -1);

        if(!jsonObject.isNull("paths")){
            paths = new RealmList<>();
            RealmList<RealmIntObject> idObjects = new RealmList<>();
            JSONArray pathsArray = jsonObject.optJSONArray("paths");
            pathObjects = new RealmList<>();
            if(pathsArray != null && pathsArray.length() > 0){
                for (int i = 0; i < pathsArray.length(); i++){
                    JSONObject pathsJsonObject = pathsArray.optJSONObject(i);
                    pathObjects.add(new PathRealmModel(pathsJsonObject, null, false, true));
                    idObjects.add(new RealmIntObject(pathObjects.get(i).getId()));
                }
                // Path models go to the offline store only when the array has elements.
                RealmManager.insertRecordinForOfflineRealm(new ArrayList<>(pathObjects));
            }
            paths.addAll(idObjects);
            // The id list is written to the offline store whether or not it has entries.
            RealmManager.insertRecordinForOfflineRealm(new ArrayList<>(paths));
        }

        // Map drawings, pins and groups are parsed under the same rules as in the list
        // constructor; only the multi-position pins also receive isPathSelected.
        if(!jsonObject.isNull("map_drawings")) {
            JSONObject mapsjson = jsonObject.optJSONObject("map_drawings");
            if(mapsjson != null) {
                pinsArray = new RealmList<>();
                map_drawings = new RealmList<>();
                groupsArray = new RealmList<>();

                if (!mapsjson.isNull("maps")) {
                    try {
                        mapsJsonArray = mapsjson.optJSONArray("maps");
                    } catch (Exception e) {

                    }
                    if (mapsJsonArray != null && mapsJsonArray.length() > 0) {
                        map_drawings_id = new RealmList<>();
                        for (int i = 0; i < mapsJsonArray.length(); i++) {
                            try {
                                JSONObject json = mapsJsonArray.optJSONObject(i);
                                MapDrawingsEntity mapDrawingsEntity = new MapDrawingsEntity(json);
                                map_drawings.add(mapDrawingsEntity);
                                map_drawings_id.add(new RealmIntObject(mapDrawingsEntity.getId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LLog.INSTANCE.e("mapsParscr", e.toString());
                            }
                        }
                    }
                }

                if(!mapsjson.isNull("pins")){
                    try {
                        pinsJsonArray = mapsjson.optJSONArray("pins");
                    }catch (Exception e){

                    }
                    if (pinsJsonArray != null && pinsJsonArray.length() > 0) {
                        pins_drawings_id = new RealmList<>();
                        for (int i = 0; i < pinsJsonArray.length(); i++) {
                            try {
                                // beacon pins are skipped; a pin with several positions gets one entry per position
                                if(!pinsJsonArray.optJSONObject(i).optJSONObject("object").optString("type").equalsIgnoreCase("beacon")){
                                    if(pinsJsonArray.optJSONObject(i).optJSONArray("position").length() > 1){
                                        JSONArray jsonArray = pinsJsonArray.optJSONObject(i).optJSONArray("position");
                                        for(int j = 0; j < jsonArray.length(); j++){
                                            pinsArray.add(new PinsForDrawMap(jsonArray.optJSONObject(j), pinsJsonArray.optJSONObject(i).optJSONObject("object"),true, null, context, isPathSelected));
                                            pins_drawings_id.add(new RealmIntObject(pinsArray.get(pinsArray.size()-1).getId()));
                                        }
                                    }else {
                                        pinsArray.add(new PinsForDrawMap(pinsJsonArray.getJSONObject(i), true, context, -1));
                                    }
                                    pins_drawings_id.add(new RealmIntObject(pinsArray.get(pinsArray.size()-1).getId()));
                                }
                            } catch (Exception e) {
                                LLog.INSTANCE.e("excParsePins",e.toString());
                            }

                        }

                    }
                }


                if (!mapsjson.isNull("groups")) {
                    try {
                        groupsJsonArray = mapsjson.optJSONArray("groups");
                    } catch (Exception e) {

                    }
                    if (groupsJsonArray != null && groupsJsonArray.length() > 0) {
                        groups_drawings_id = new RealmList<>();
                        for (int i = 0; i < groupsJsonArray.length(); i++) {
                            try {
                                JSONObject json = groupsJsonArray.optJSONObject(i);
                                MapGroup group = new MapGroup(json);
                                groupsArray.add(group);
                                groups_drawings_id.add(new RealmIntObject(group.getId()));
                            }catch (Exception e){
                                LLog.INSTANCE.e("groupscrash",e.toString());
                            }
                        }
                    }
                }
            }
        }

        // Unlike the list constructor, each dream here is built with the pathId, a new empty list
        // with capacity 3, isPathSelected and password.
        if (!jsonObject.isNull("dreams")) {
            assignedDreams = new RealmList<>();
            try {
                RealmList<RealmIntObject> idObjects;
                JSONArray jsonArray = jsonObject.optJSONArray("dreams");
                idObjects = new RealmList<>();
                assignedDreamObjects = new RealmList<>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject subJsonObject = jsonArray.optJSONObject(j);
                    // Each dream is written to the offline store right after it is built and
                    // before it joins the lists. A later failure therefore leaves the earlier
                    // dreams stored while assignedDreams stays empty.
                    DreamEntity dreamEntity = new DreamEntity(context, subJsonObject, pathId, new ArrayList<String>(3), isPathSelected, password);
                    RealmManager.insertRecordForOfflineRealm(dreamEntity);
                    LLog.INSTANCE.e("traildesc",dreamEntity.getTrailDreamData_description() + "<-");
                    assignedDreamObjects.add(dreamEntity);
                    idObjects.add(new RealmIntObject(dreamEntity.getId()));
                }
                assignedDreams.addAll(idObjects);
            } catch (Exception e) {
                LLog.INSTANCE.e("parsDreamOffli",e.toString());
            }
        }

        if (!jsonObject.isNull("points")) {
            points = new RealmList<>();
            try {
                JSONArray jsonArray = jsonObject.optJSONArray("points");
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject subJsonObject = jsonArray.optJSONObject(j);
                    points.add(new PointRealmModel(subJsonObject));
                }
            } catch (Exception e) {
                LLog.INSTANCE.e("ex_point",e.toString());
            }
        }

        if (jsonObject.optJSONArray("photos") != null) {
            JSONArray imageArray = jsonObject.optJSONArray("photos");
            if (imageArray != null) {
                photosObjects = new RealmList<>();
                for (int i = 0; i < imageArray.length(); i++) {
                    try {
                        JSONObject json = imageArray.optJSONObject(i);
                        // isPathSelected is passed to each ImageEntity here too.
                        ImageEntity imageEntity = new ImageEntity(json, isPathSelected);
                        photosObjects.add(imageEntity);
                    }catch (Exception e){
                        LLog.INSTANCE.e("photos",e.toString());
                    }
                }
            }
        }
    }

    /**
     * Restores a trail from a Parcel. Each list field is created here and then filled from the
     * parcel.
     */
    protected NewTrailRealmModel(Parcel in) {
        // These locale-based values are replaced by the parceled ones read further down.
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        translatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English ? description : null;
        // Reads must keep the exact order and types of writeToParcel. Reading one field out of
        // step shifts every later value.
        discovered = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        id = in.readInt();
        distance = in.readString();
        name = in.readString();
        photoUrl = in.readString();
        lon = in.readDouble();
        lat = in.readDouble();
        mapZoom = in.readFloat();
        active = in.readByte() != 0;
        description = in.readString();
        // Each list is created before readList, because readList adds into the list it is given.
        points = new RealmList<>();
        in.readList(points, PointRealmModel.class.getClassLoader());
        assignedDreams = new RealmList<>();
        in.readList(assignedDreams, RealmIntObject.class.getClassLoader());
        paths = new RealmList<>();
        in.readList(paths, RealmIntObject.class.getClassLoader());
        starting_point_type = in.readInt();
        starting_point_lon = in.readDouble();
        starting_point_lat = in.readDouble();
        no_step_by_step_flag = in.readByte() != 0;
        started_tour = in.readByte() != 0;
        planToVisitId = in.readInt();
        activePathId = in.readLong();
        trail_type = in.readInt();
        huntedItem = new RealmList<>();
        in.readList(huntedItem, RealmIntObject.class.getClassLoader());
        check = in.readByte() != 0;
        assignedDreamObjects = new RealmList<>();
        in.readList(assignedDreamObjects, DreamEntity.class.getClassLoader());
        pathObjects = new RealmList<>();
        in.readList(pathObjects, PathRealmModel.class.getClassLoader());
        // -1 stands for a null language. Any other value indexes LANGUAGE_TO_TRANSLATE.values(),
        // so reordering that enum changes what a parcel reads back.
        int tmpSelectedLanguage = in.readInt();
        selectedLanguage = tmpSelectedLanguage == -1 ? null : LANGUAGE_TO_TRANSLATE.values()[tmpSelectedLanguage];
        isTranslatedDesc = in.readByte() != 0;
        translatedDesc = in.readString();
        map_drawings = new RealmList<>();
        in.readList(map_drawings, MapDrawingsEntity.class.getClassLoader());
        map_drawings_id = new RealmList<>();
        in.readList(map_drawings_id, RealmIntObject.class.getClassLoader());
        pinsArray = new RealmList<>();
        in.readList(pinsArray, PinsForDrawMap.class.getClassLoader());
        pins_drawings_id = new RealmList<>();
        in.readList(pins_drawings_id, RealmIntObject.class.getClassLoader());
        groupsArray = new RealmList<>();
        in.readList(groupsArray, MapGroup.class.getClassLoader());
        groups_drawings_id = new RealmList<>();
        in.readList(groups_drawings_id, RealmIntObject.class.getClassLoader());
        // writeToParcel writes null in these three slots, so these fields read back as null.
        mapsJsonArray = in.readParcelable(JSONArray.class.getClassLoader());
        pinsJsonArray = in.readParcelable(JSONArray.class.getClassLoader());
        groupsJsonArray = in.readParcelable(JSONArray.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor, and
     * to size arrays of them.
     */
    public static final Creator<NewTrailRealmModel> CREATOR = new Creator<NewTrailRealmModel>() {
        @Override
        public NewTrailRealmModel createFromParcel(Parcel in) {
            return new NewTrailRealmModel(in);
        }

        @Override
        public NewTrailRealmModel[] newArray(int size) {
            return new NewTrailRealmModel[size];
        }
    };

    public RealmList<TagEntity> getTagsList() {
        return tagsList;
    }

    public void setTagsList(RealmList<TagEntity> tagsList) {
        this.tagsList = tagsList;
    }

    /**
     * Fields not written here come back from a Parcel with their Java defaults: tbversion,
     * photo_360_default, tagsList, cost, currency, premium_type, guide_type, dream_count, isList,
     * fullLoad, photosObjects and startedPaths.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (discovered ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(distance);
        dest.writeString(name);
        dest.writeString(photoUrl);
        dest.writeDouble(lon);
        dest.writeDouble(lat);
        dest.writeFloat(mapZoom);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(description);
        dest.writeList(points);
        dest.writeList(assignedDreams);
        dest.writeList(paths);
        dest.writeInt(starting_point_type);
        dest.writeDouble(starting_point_lon);
        dest.writeDouble(starting_point_lat);
        dest.writeByte((byte) (no_step_by_step_flag ? 1 : 0));
        dest.writeByte((byte) (started_tour ? 1 : 0));
        dest.writeInt(planToVisitId);
        dest.writeLong(activePathId);
        dest.writeInt(trail_type);
        dest.writeList(huntedItem);
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeList(assignedDreamObjects);
        dest.writeList(pathObjects);
        // Written as the enum ordinal, with -1 for null, to match the read in the Parcel
        // constructor.
        dest.writeInt(selectedLanguage == null ? -1 : selectedLanguage.ordinal());
        dest.writeByte((byte) (isTranslatedDesc ? 1 : 0));
        dest.writeString(translatedDesc);
        dest.writeList(map_drawings);
        dest.writeList(map_drawings_id);
        dest.writeList(pinsArray);
        dest.writeList(pins_drawings_id);
        dest.writeList(groupsArray);
        dest.writeList(groups_drawings_id);
        // Three null placeholders keep the slot count equal to the three readParcelable calls.
        dest.writeParcelable(null, flags);
        dest.writeParcelable(null, flags);
        dest.writeParcelable(null, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object getPrimaryKeyValue() {
        return null;
    }

    @Override
    public String getPrimaryKeyName() {
        return null;
    }

    @Override
    public String getTrailDesc() {
        return null;
    }

    @Override
    public String getTranslatedTrailDesc() {
        return null;
    }

    /**
     * Looks up the stored trail by the JSON id in the online store only. If it is found in list
     * mode, it is returned as stored and the JSON is not applied. If it is found outside list
     * mode, updateModel refreshes it from the JSON. If it is not found, a new list-constructor
     * instance is returned, and this method does not store it.
     */
    public static NewTrailRealmModel getObject(JSONObject trailObject, Context context, boolean isList){
        NewTrailRealmModel realmModel = RealmManager.getSingleObject(trailObject.optInt("id"), NewTrailRealmModel.class);
        if(realmModel != null){
            if(!isList){
                realmModel = updateModel(realmModel, trailObject, context, isList);
            }
            return realmModel;
        }else{
            return new NewTrailRealmModel(trailObject, context, isList);
        }

    }

    /**
     * Refreshes an existing trail in place and returns the same instance. Unlike the constructors,
     * it builds each list section in locals and assigns it at the end, so a section missing from
     * the JSON keeps its old value. id and the translation state are not touched.
     */
    private static NewTrailRealmModel updateModel(NewTrailRealmModel realmModel, JSONObject trailObject,
                                                  Context context, boolean isList){
        realmModel.isList = isList;
        // fullLoad becomes true here even though the list-form parse rules are used. getObject,
        // the only caller, calls this only for non-list requests.
        realmModel.fullLoad = true;

        if (!trailObject.isNull("trail_type")) realmModel.trail_type = trailObject.optInt("trail_type");
        if (!trailObject.isNull("name")) realmModel.name = trailObject.optString("name");
        // There is no guard here, so a response without active marks the stored trail inactive.
        realmModel.active = trailObject.optBoolean("active");
        if (!trailObject.isNull("distance")) realmModel.distance = trailObject.optString("distance");
        if (!trailObject.isNull("description")) realmModel.description = trailObject.optString("description");

        if (!trailObject.isNull("lat")) realmModel.lat = trailObject.optDouble("lat");
        if (!trailObject.isNull("lon")) realmModel.lon = trailObject.optDouble("lon");
        if (!trailObject.isNull("map_zoom")) realmModel.mapZoom = (float) trailObject.optDouble("map_zoom");

        // Photo URLs are replaced only when a feature image is present; otherwise the old URLs
        // stay.
        ImageEntity image = new ImageEntity(trailObject.optJSONObject("photo"));
        if (image.getFeature() != null) {
            realmModel.photoUrl = image.getFeature().getUrl();
        }

        ImageEntity image360 = new ImageEntity(trailObject.optJSONObject("default_360_photo"));
        if(image360.getFeature() != null)
            realmModel.photo_360_default = image360.getFeature().getUrl();

        if(!trailObject.isNull("starting_point_type"))realmModel.starting_point_type = trailObject.optInt("starting_point_type");
        if(!trailObject.isNull("starting_point_lat"))realmModel.starting_point_lat = trailObject.optDouble("starting_point_lat");
        if(!trailObject.isNull("starting_point_lon"))realmModel.starting_point_lon = trailObject.optDouble("starting_point_lon");
        if(!trailObject.isNull("no_step_by_step_flag"))realmModel.no_step_by_step_flag = trailObject.optBoolean("no_step_by_step_flag");
        // Tags are replaced only when tags_describing_tour is present and not null.
        if(!trailObject.isNull("tags_describing_tour")){
            JSONArray jsonArray = trailObject.optJSONArray("tags_describing_tour");
            RealmList<TagEntity> arrayList = new RealmList<>();
            for(int i = 0; i < jsonArray.length();i++){
                JSONObject jsonObjectTag = jsonArray.optJSONObject(i);
                arrayList.add(new TagEntity(jsonObjectTag, false));
            }
            realmModel.tagsList = arrayList;
        }

        // Unlike the guarded fields above, these four are always overwritten and fall back to
        // -1.0, an empty string and -1 when missing.
        realmModel.cost = trailObject.optDouble("cost", -1.0);
        realmModel.currency = trailObject.optString("currency", "");

        if(!trailObject.isNull("premium_type"))realmModel.premium_type = trailObject.optInt("premium_type");
        realmModel.guide_type = trailObject.optInt("guide_type", -1);
        realmModel.dream_count = trailObject.optInt("dreams_count", -1);

        if(!trailObject.isNull("paths")){
            // The local named pathObjects holds path ids and goes to realmModel.paths.
            // realmModel.pathObjects is the model list, which is replaced before the loop.
            RealmList<RealmIntObject> pathObjects = new RealmList<>();
            RealmList<RealmIntObject> idObjects = new RealmList<>();
            JSONArray pathsArray = trailObject.optJSONArray("paths");
            realmModel.pathObjects = new RealmList<>();
            if(pathsArray != null && pathsArray.length() > 0){
                for (int i = 0; i < pathsArray.length(); i++){
                    JSONObject pathsJsonObject = pathsArray.optJSONObject(i);
                    realmModel.pathObjects.add(new PathRealmModel(pathsJsonObject, null, true, false));
                    idObjects.add(new RealmIntObject(realmModel.pathObjects.get(i).getId()));
                }
            }
            pathObjects.addAll(idObjects);
            realmModel.paths = pathObjects;
        }

        if(!trailObject.isNull("map_drawings")) {
            JSONObject mapsjson = trailObject.optJSONObject("map_drawings");
            if(mapsjson != null) {
                RealmList<PinsForDrawMap> pinsForDrawMaps = new RealmList<>();
                RealmList<MapDrawingsEntity> mapDrawingsEntities = new RealmList<>();
                RealmList<MapGroup> mapGroups = new RealmList<>();


                if (!mapsjson.isNull("maps")) {
                    JSONArray mapsJsonArray;
                    try {
                        mapsJsonArray = mapsjson.optJSONArray("maps");
                    } catch (Exception e) {
                        mapsJsonArray = new JSONArray();
                    }
                    // The old lists are replaced only when the array has elements, so an empty
                    // maps array keeps the previous map_drawings and map_drawings_id.
                    if (mapsJsonArray != null && mapsJsonArray.length() > 0) {
                        RealmList<RealmIntObject> map_drawingsId = new RealmList<>();
                        for (int i = 0; i < mapsJsonArray.length(); i++) {
                            try {
                                JSONObject json = mapsJsonArray.optJSONObject(i);
                                MapDrawingsEntity mapDrawingsEntity = new MapDrawingsEntity(json);
                                mapDrawingsEntities.add(mapDrawingsEntity);
                                map_drawingsId.add(new RealmIntObject(mapDrawingsEntity.getId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LLog.INSTANCE.e("mapsParscr", e.toString());
                            }
                        }
                        realmModel.map_drawings_id = map_drawingsId;
                        realmModel.map_drawings = mapDrawingsEntities;
                    }
                }

                // Pins follow the list constructor's rules, but the results replace the old lists
                // only when the pins array has elements.
                if(!mapsjson.isNull("pins")){
                    JSONArray pinsJsonArray;
                    try {
                        pinsJsonArray = mapsjson.optJSONArray("pins");
                    }catch (Exception e){
                        pinsJsonArray = new JSONArray();
                    }
                    if (pinsJsonArray != null && pinsJsonArray.length() > 0) {
                        RealmList<RealmIntObject> pin_drawingsId = new RealmList<>();
                        for (int i = 0; i < pinsJsonArray.length(); i++) {
                            try {
                                // beacon pins are skipped; a pin with several positions gets one entry per position
                                if(!pinsJsonArray.optJSONObject(i).optJSONObject("object").optString("type").equalsIgnoreCase("beacon")){
                                    if(pinsJsonArray.optJSONObject(i).optJSONArray("position").length() > 1){
                                        JSONArray jsonArray = pinsJsonArray.optJSONObject(i).optJSONArray("position");
                                        for(int j = 0; j < jsonArray.length(); j++){
                                            pinsForDrawMaps.add(new PinsForDrawMap(jsonArray.optJSONObject(j), pinsJsonArray.optJSONObject(i).optJSONObject("object"),true, null, context));
                                            pin_drawingsId.add(new RealmIntObject(pinsForDrawMaps.get(pinsForDrawMaps.size()-1).getId()));
                                        }
                                    }else {
                                        pinsForDrawMaps.add(new PinsForDrawMap(pinsJsonArray.getJSONObject(i), true, context, -1));
                                    }
                                    pin_drawingsId.add(new RealmIntObject(pinsForDrawMaps.get(pinsForDrawMaps.size()-1).getId()));
                                }
                            } catch (Exception e) {
                                LLog.INSTANCE.e("excParsePins",e.toString());
                            }

                        }
                        realmModel.pins_drawings_id = pin_drawingsId;
                        realmModel.pinsArray = pinsForDrawMaps;
                    }
                }


                // Groups replace the old lists only when the array has elements, just as maps and
                // pins do.
                if (!mapsjson.isNull("groups")) {
                    JSONArray groupsJsonArray;
                    try {
                        groupsJsonArray = mapsjson.optJSONArray("groups");
                    } catch (Exception e) {
                        groupsJsonArray = new JSONArray();
                    }
                    if (groupsJsonArray != null && groupsJsonArray.length() > 0) {
                        RealmList<RealmIntObject> groupsIds = new RealmList<>();
                        for (int i = 0; i < groupsJsonArray.length(); i++) {
                            try {
                                JSONObject json = groupsJsonArray.optJSONObject(i);
                                MapGroup group = new MapGroup(json);
                                mapGroups.add(group);
                                groupsIds.add(new RealmIntObject(group.getId()));
                            }catch (Exception e){
                                LLog.INSTANCE.e("groupscrash",e.toString());
                            }
                        }
                        realmModel.groups_drawings_id = groupsIds;
                        realmModel.groupsArray = mapGroups;
                    }
                }
            }
        }

        // Both dream lists are assigned only after the whole loop succeeds, so a failure on any
        // dream keeps the trail's previous dreams unchanged.
        if (!trailObject.isNull("dreams")) {
            RealmList<RealmIntObject> assignedDreams = new RealmList<>();
            try {
                RealmList<RealmIntObject> idObjects;
                JSONArray jsonArray = trailObject.optJSONArray("dreams");
                LLog.INSTANCE.e("json",jsonArray.length());
                idObjects = new RealmList<>();
                RealmList<DreamEntity> assignedDreamObjects = new RealmList<>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject subJsonObject = jsonArray.optJSONObject(j);
                    DreamEntity dreamEntity = new DreamEntity(subJsonObject, context, true);
                    assignedDreamObjects.add(dreamEntity);
                    idObjects.add(new RealmIntObject(dreamEntity.getId()));
                }
                assignedDreams.addAll(idObjects);
                realmModel.assignedDreams = assignedDreams;
                realmModel.assignedDreamObjects = assignedDreamObjects;
            } catch (Exception e) {
                LLog.INSTANCE.e("ex",e.toString());
            }
        }
        // Unlike dreams, points are assigned even after a failure, so a partial list replaces the
        // old one.
        if (!trailObject.isNull("points")) {
            RealmList<PointRealmModel> points = new RealmList<>();
            try {
                JSONArray jsonArray = trailObject.optJSONArray("points");
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject subJsonObject = jsonArray.optJSONObject(j);
                    points.add(new PointRealmModel(subJsonObject));
                }
            } catch (Exception e) {
                LLog.INSTANCE.e("ex_point",e.toString());
            }
            realmModel.points = points;
        }


        // Photos are replaced whenever photos is an array, even an empty one.
        if (trailObject.optJSONArray("photos") != null) {
            JSONArray imageArray = trailObject.optJSONArray("photos");
            if (imageArray != null) {
                RealmList<ImageEntity> photosObjects = new RealmList<>();
                for (int i = 0; i < imageArray.length(); i++) {
                    try {
                        JSONObject json = imageArray.optJSONObject(i);
                        ImageEntity imageEntity = new ImageEntity(json);
                        photosObjects.add(imageEntity);
                    }catch (Exception e){
                        LLog.INSTANCE.e("photos",e.toString());
                    }
                }
                realmModel.photosObjects = photosObjects;
            }
        }
        return realmModel;
    }

    /**
     * Lists every field, including the Realm lists and the raw JSON arrays, so the text of a full
     * trail can be long.
     */
    @Override
    public String toString() {
        return "NewTrailRealmModel{" +
                "id=" + id +
                ", discovered=" + discovered +
                ", isChecked=" + isChecked +
                ", distance='" + distance + '\'' +
                ", name='" + name + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", lon=" + lon +
                ", lat=" + lat +
                ", mapZoom=" + mapZoom +
                ", active=" + active +
                ", description='" + description + '\'' +
                ", points=" + points +
                ", assignedDreams=" + assignedDreams +
                ", paths=" + paths +
                ", tagsList=" + tagsList +
                ", starting_point_type=" + starting_point_type +
                ", starting_point_lon=" + starting_point_lon +
                ", starting_point_lat=" + starting_point_lat +
                ", no_step_by_step_flag=" + no_step_by_step_flag +
                ", started_tour=" + started_tour +
                ", planToVisitId=" + planToVisitId +
                ", activePathId=" + activePathId +
                ", trail_type=" + trail_type +
                ", huntedItem=" + huntedItem +
                ", check=" + check +
                ", assignedDreamObjects=" + assignedDreamObjects +
                ", pathObjects=" + pathObjects +
                ", selectedLanguage=" + selectedLanguage +
                ", isTranslatedDesc=" + isTranslatedDesc +
                ", translatedDesc='" + translatedDesc + '\'' +
                ", map_drawings=" + map_drawings +
                ", map_drawings_id=" + map_drawings_id +
                ", pinsArray=" + pinsArray +
                ", pins_drawings_id=" + pins_drawings_id +
                ", groupsArray=" + groupsArray +
                ", groups_drawings_id=" + groups_drawings_id +
                ", mapsJsonArray=" + mapsJsonArray +
                ", pinsJsonArray=" + pinsJsonArray +
                ", groupsJsonArray=" + groupsJsonArray +
                ", photosObjects=" + photosObjects +
                ", guide_type=" + guide_type +
                ", dream_count=" + dream_count +
                ", isList=" + isList +
                ", premium_type=" + premium_type +
                ", cost=" + cost +
                ", currency='" + currency + '\'' +
                ", startedPaths=" + startedPaths +
                ", fullLoad=" + fullLoad +
                '}';
    }
}
