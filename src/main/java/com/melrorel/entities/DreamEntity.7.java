package com.melrorel.entities;

import android.content.Context;
import android.location.Location;
import android.os.Parcelable;
import com.syrato.kotlin.extensions.json.JSONParsable;
import com.melrorel.activity.MyApplication;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.entities.realm.ArRealmObject;
import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.entities.realm.DreamDetailedFieldsRealmModel;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.FoodAndDrinksLocationRealmObject;
import com.melrorel.entities.realm.HotelsLocationRealmObject;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.entities.realm.PhotoRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.VideoRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import com.melrorel.utils.UpdatableRealmObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_melrorel_entities_DreamEntityRealmProxyInterface;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A Realm-backed dream. Related records are kept as lists of ids and resolved lazily into the
 * matching object caches. Getters hand out ArrayList copies so callers cannot change the stored
 * lists.
 */
public class DreamEntity extends RealmObject implements FilterOption, TranslateDescriptionObject,
        UpdatableRealmObject, JSONParsable, Parcelable, com_melrorel_entities_DreamEntityRealmProxyInterface {

    private boolean isT2D;

    /**
     * Writes straight to the field, unlike the setters that go through RealmUpdateManager. For a
     * managed instance the caller must already be inside a write transaction.
     */
    public void setTransit_info(String transit_info) {
        realmSet$transit_info(transit_info);
    }

    public RealmList<RealmIntObject> getPhotos_and_video() {
        return realmGet$photos_and_video();
    }

    public void setPhotos_and_video(RealmList<RealmIntObject> photos_and_video) {
        realmSet$photos_and_video(photos_and_video);
    }

    /**
     * Unwraps the stored int wrappers. Returns an empty list, never null, when there are no
     * parents.
     */
    public ArrayList<Integer> getParents(){
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (realmGet$parents() != null){
            for (RealmIntObject obj : realmGet$parents()) {
                arrayList.add(obj.getObInt());
            }
        }
        return arrayList;
    }

    public boolean isT2D() {
        return realmGet$isT2D();
    }

    /**
     * The flag is written inside a RealmUpdateManager transaction on the stored object.
     */
    protected void setT2D(boolean t2d, Context context){
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<DreamEntity>() {
            @Override
            public void execute(Realm realm, DreamEntity realmModel) {
                realmModel.isT2D = t2d;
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

    public void setReview(boolean review, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<DreamEntity>() {
            @Override
            public void execute(Realm realm, DreamEntity realmModel) {
                realmModel.realmSet$review(review);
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
     * Resolves the icon id to a pin once and caches it. Lookup errors are swallowed, so this can
     * return null.
     */
    public PinRealmModel getIcon() {
        if (realmGet$iconObject() == null) {
            try {
                realmSet$iconObject(RealmManager.getSingleObject(realmGet$icon(), PinRealmModel.class));
            }catch (Exception ignored) {

            }
        }
        return realmGet$iconObject();
    }

    /**
     * A null icon is ignored. The transaction stores only the id and clears the cached pin, so the
     * next getIcon re-resolves it.
     */
    public void setIcon(PinRealmModel iconObject, Context context) {
        if(iconObject == null){
            return;
        }
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<DreamEntity>() {
            @Override
            public void execute(Realm realm, DreamEntity realmModel) {
                realmModel.realmSet$icon(iconObject.getId());
                realmModel.realmSet$iconObject(null);
            }

            @Override
            public String toString() {
                return "DreamEntity - updating icon";
            }
        });

    }

    /**
     * Returns a copy, so changes to the result do not reach the cached list.
     */
    public ArrayList<PinRealmModel> geticonArray() {
        if (realmGet$iconArrayObjects() == null) {
            realmSet$iconArrayObjects(RealmManager.getRealmListObject(PinRealmModel.class, realmGet$iconArray()));
        }
        return new ArrayList<>(realmGet$iconArrayObjects());
    }

    /**
     * Rebuilds the id list from scratch, so a null list clears all icons. Clearing the cached
     * objects forces geticonArray to resolve the new ids.
     */
    public void setIconArray(ArrayList<PinRealmModel> icons, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<DreamEntity>() {
            @Override
            public void execute(Realm realm, DreamEntity realmModel) {
                realmModel.realmSet$iconArray(new RealmList<>());
                if (icons != null) {
                    for (PinRealmModel icon : icons) {
                        realmModel.realmGet$iconArray().add(new RealmIntObject(icon.getId()));
                    }
                }
                realmModel.realmSet$iconArrayObjects(null);
            }

            @Override
            public String toString() {
                return "DreamEntity - updating icons";
            }
        });

    }

    public int getDream_type() {
        return realmGet$dream_type();
    }

    public ArrayList<PhotoRealmModel> getPhotoss() {
        if (realmGet$photossObjects() == null) {
            realmSet$photossObjects(RealmManager.getRealmListObject(PhotoRealmModel.class, realmGet$photoss()));
        }
        return new ArrayList<>(realmGet$photossObjects());
    }

    public String getTrailDreamData_audio() {
        return realmGet$trailDreamData_audio();
    }

    public String getTrailDreamData_description() {
        return realmGet$trailDreamData_description();
    }

    public VideoRealmModel getTrailDreamData_video() {
        return realmGet$trailDreamData_video();
    }

    public boolean isHide_on_main_maps() {
        return realmGet$hide_on_main_maps();
    }


    public String getHours() {
        return realmGet$hours();
    }

    public boolean isShowLodgingSubmenu() {
        return realmGet$showLodgingSubmenu();
    }

    public boolean isShowFoodSubmenu() {
        return realmGet$showFoodSubmenu();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public boolean isIs_dream() {
        return realmGet$is_dream();
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    /**
     * Exposes the trail description as the second text to translate.
     */
    @Override
    public String getTrailDesc() {
        return realmGet$trailDreamData_description();
    }

    public double getDistance() {
        return realmGet$distance();
    }

    public String getState_name() {
        return realmGet$state_name();
    }

    /**
     * Offline, the remote URL is only a key for the downloaded file. If no file was saved for it,
     * this returns an empty string instead of the URL.
     */
    public String getImage(Context con) {
        LLog.INSTANCE.e("getImage", realmGet$imageUrl());
        if(OfflineUtils.isOffline(con)){
            OfflineImageObject offimage = RealmManager.getSingleObjectForOffline("url", realmGet$imageUrl(), OfflineImageObject.class);

            if(offimage!=null){
                return offimage.getFileUrl();
            }else return "";

        }else {
            return realmGet$imageUrl();
        }
    }

    public String getImage() {
        return realmGet$imageUrl();
    }


    public String getThumb() {
        return realmGet$thumbUrl();
    }

    /**
     * Reads pendingStatus from the stored copy with this id, not from this instance, so a detached
     * or stale object still reports the current status. The store is offline or online to match
     * the connection. Returns 0 when no copy exists or the lookup throws.
     */
    public int getStatus() {
        try {
            DreamEntity dreamEntity;
            if (OfflineUtils.isOffline(MyApplication.getAppContext())) {
                dreamEntity = RealmManager.getSingleOfflineObject(realmGet$id(), DreamEntity.class);
            }else {
                dreamEntity = RealmManager.getSingleObject(realmGet$id(), DreamEntity.class);
            }

            return dreamEntity != null ? dreamEntity.realmGet$pendingStatus() : 0;
        }catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Always reads the online store, even when offline. Returns 0 when the dream is not stored or
     * the lookup fails.
     */
    public int getServerStatus() {

        int status = 0;
        try {
            DreamEntity dreamEntity = RealmManager.getSingleObject(realmGet$id(), DreamEntity.class);
            status = dreamEntity!=null?dreamEntity.realmGet$serverStatus():status;

        }catch (Exception e) {e.printStackTrace();}
        return status;
    }

    /**
     * Sets both status fields on this instance, then again on the stored copy inside the update
     * transaction, so the caller's object and the database agree without a reload.
     */
    public void setStatus(Context con, int status) {
        realmSet$pendingStatus(status);
        realmSet$serverStatus(status);
        final int finalStatus = status;
        RealmUpdateManager.updateItem(con, this, getClass(), new RealmUpdateTransaction<DreamEntity>() {
            @Override
            public void execute(Realm realm, DreamEntity realmModel) {
                realmModel.realmSet$pendingStatus(finalStatus);
                realmModel.realmSet$serverStatus(finalStatus);
                realmModel.setStatusInternal(con, finalStatus);
                LLog.INSTANCE.e("status","update");
            }

            @Override
            public String toString() {
                return "DreamEntity - updating status";
            }
        });

    }

    /**
     * Offline only pendingStatus changes, so serverStatus keeps the last status seen online.
     * Online both fields move together. A null context leaves both fields as they are.
     */
    public void setStatusInternal(Context con, int status) {
        if(con==null){
            return;
        }
        if(OfflineUtils.isOffline(con)){

            realmSet$pendingStatus(status);
        }else {
            realmSet$pendingStatus(status);
            realmSet$serverStatus(status);

        }
    }

    public float getRating() {
        return realmGet$rating();
    }

    /**
     * Returns null, not an empty list, when there is no news. Callers must check for null, unlike
     * getParents or getAmenities.
     */
    public ArrayList<NewsRealmModel> getNews() {
        return realmGet$newArr() != null ? new ArrayList<>(realmGet$newArr()) : null;
    }


    /**
     * Three cases. With a cached list and a live location, a sorted copy is returned and the cache
     * keeps its order. With no cache, the resolved cache itself is sorted in place, so later calls
     * to getLocations(Context) see nearest-first order. With no live location, this defers to the
     * unsorted overload.
     */
    public ArrayList<LocationRealmModel> getLocations(Location liveLocation, Context con) {


        if (realmGet$locationObjects() != null && liveLocation != null) {

            ArrayList<LocationRealmModel> loc = new ArrayList<LocationRealmModel>(realmGet$locationObjects());

            // Orders by straight-line distance in metres from the live location, nearest first.
            // The Location provider string plays no part in distanceTo.
            Collections.sort(loc, (s1, s2) -> {
                Location loc1 = new Location("");
                loc1.setLatitude(s1.getLat());
                loc1.setLongitude(s1.getLon());

                Location loc2 = new Location("");
                loc2.setLatitude(s2.getLat());
                loc2.setLongitude(s2.getLon());

                return Double.compare(loc1.distanceTo(liveLocation), loc2.distanceTo(liveLocation));
            });

            return loc;

        } else if (liveLocation != null) {

            if(con!=null&& OfflineUtils.isOffline(con)){
                realmSet$locationObjects(RealmManager.getRealmListObjectOffline(LocationRealmModel.class, realmGet$locations()));
            }else {
                realmSet$locationObjects(RealmManager.getRealmListObject(LocationRealmModel.class, realmGet$locations()));
            }


            Collections.sort(realmGet$locationObjects(), (s1, s2) -> {
                Location loc1 = new Location("");
                loc1.setLatitude(s1.getLat());
                loc1.setLongitude(s1.getLon());

                Location loc2 = new Location("");
                loc2.setLatitude(s2.getLat());
                loc2.setLongitude(s2.getLon());

                return Double.compare(loc1.distanceTo(liveLocation), loc2.distanceTo(liveLocation));
            });

            return new ArrayList<>(realmGet$locationObjects());

        } else {
            return getLocations(con);
        }

    }

    /**
     * Resolves the stored location ids once and caches the objects. A null context uses the online
     * store. If resolution throws, the cache stays null and this returns null rather than an empty
     * list.
     */
    public ArrayList<LocationRealmModel> getLocations(Context con) {
        if (realmGet$locationObjects() == null) {
            try {
                if(con!=null&& OfflineUtils.isOffline(con)){
                    realmSet$locationObjects(RealmManager.getRealmListObjectOffline(LocationRealmModel.class, realmGet$locations()));
                }else {
                    realmSet$locationObjects(RealmManager.getRealmListObject(LocationRealmModel.class, realmGet$locations()));
                }

            }catch (Exception ignored) {

            }
        }
        return realmGet$locationObjects() != null ? new ArrayList<>(realmGet$locationObjects()) : null;
    }

    /**
     * An empty cache counts as unresolved, so a dream with no extra coordinates repeats the store
     * lookup on every call.
     */
    public ArrayList<CoordinateExtraRealmModel> getCoordinates_extra(Context con) {
        if (realmGet$coordinates_extra_objects() == null || realmGet$coordinates_extra_objects().size() == 0) {
            if(OfflineUtils.isOffline(con)){
                realmSet$coordinates_extra_objects(RealmManager.getRealmListObjectOffline(CoordinateExtraRealmModel.class, realmGet$coordinates_extra()));
            }else {
                realmSet$coordinates_extra_objects(RealmManager.getRealmListObject(CoordinateExtraRealmModel.class, realmGet$coordinates_extra()));
            }

        }
        return new ArrayList<>(realmGet$coordinates_extra_objects());
    }

    /**
     * Always resolves from the offline store, whatever the connection state.
     */
    public ArrayList<CoordinateExtraRealmModel> getCoordinates_extraForOffline() {
        if (realmGet$coordinates_extra_objects() == null || realmGet$coordinates_extra_objects().size() == 0) {
            realmSet$coordinates_extra_objects(RealmManager.getRealmListObjectOffline(CoordinateExtraRealmModel.class, realmGet$coordinates_extra()));
        }
        return new ArrayList<>(realmGet$coordinates_extra_objects());
    }

    /**
     * Resolves from the online store only. As with coordinates, an empty result is looked up again
     * on each call.
     */
    public ArrayList<HotelsLocationRealmObject> getHotels_locations() {
        if (realmGet$hotels_locations_objects() == null || realmGet$hotels_locations_objects().size() == 0) {
            realmSet$hotels_locations_objects(RealmManager.getRealmListObject(HotelsLocationRealmObject.class, realmGet$hotels_locations()));
        }
        return new ArrayList<>(realmGet$hotels_locations_objects());
    }

    public ArrayList<FoodAndDrinksLocationRealmObject> getFood_and_drinks_locations() {
        if (realmGet$food_and_drinks_locations_objects() == null || realmGet$food_and_drinks_locations_objects().size() == 0) {
            realmSet$food_and_drinks_locations_objects(RealmManager.getRealmListObject(FoodAndDrinksLocationRealmObject.class, realmGet$food_and_drinks_locations()));
        }
        return new ArrayList<>(realmGet$food_and_drinks_locations_objects());
    }


    /**
     * On the list means any non-zero pendingStatus in the online store. Checked off is the
     * narrower value 1, so every checked-off dream is also on the list.
     */
    public boolean isOn_my_list() {
        boolean res;
        try {
            DreamEntity dreamEntity = RealmManager.getSingleObject(realmGet$id(), DreamEntity.class);
            res = dreamEntity != null && dreamEntity.realmGet$pendingStatus()!=0;
        }catch (Exception e) {
            e.printStackTrace();
            res = false;
        }

        return res;
    }

    public boolean isChecked_off() {
        boolean res;
        try {
            DreamEntity dreamEntity = RealmManager.getSingleObject(realmGet$id(), DreamEntity.class);
            res = dreamEntity!=null && dreamEntity.realmGet$pendingStatus() ==1;
        }catch (Exception e) {
            e.printStackTrace();
            res = false;
        }

        return res;
    }

    public boolean isOn_short_list() {
        return realmGet$on_short_list();
    }



    public String getPartial_action_verb() {
        return realmGet$partial_action_verb();
    }

    public String getPartial_short_name() {
        return realmGet$partial_short_name();
    }

    public String getPartial_main_loc_name() {
        return realmGet$partial_main_loc_name();
    }

    public boolean isMain_park() {
        return realmGet$main_park();
    }

    public boolean isSponsored() {
        return realmGet$sponsored();
    }

    public boolean isLimitedFeatures() {
        return realmGet$limitedFeatures();
    }

    public long getTbversion() {
        return realmGet$tbversion();
    }

    /**
     * Same rule as setTransit_info: a direct write that needs an open write transaction when the
     * object is managed.
     */
    public void setTbversion(long tbversion) {
        realmSet$tbversion(tbversion);
    }

    /**
     * Each element costs a separate store lookup through getStatus, so the filter compares stored
     * statuses and ignores status fields held only in memory. An empty input gives an empty
     * result.
     */
    public static ArrayList<DreamEntity> getFilteredList(ArrayList<DreamEntity> orig_list, int filter) {

        ArrayList<DreamEntity> result = new ArrayList<DreamEntity>();

        for (DreamEntity dream : orig_list) {

            if (dream.getStatus() == filter) {
                result.add(dream);
            }
        }
        return result;
    }

    /**
     * Short name and location are joined by a space here, not the comma used by getBrewName.
     * Example: "Falls" and "Park" give "Falls Park". With no short name, the plain name is used.
     */
    public String getBrewNameWithoutActionVerb(){

        CompanionDetailRealm companion = com.melrorel.config.Companions.getCompanion();

        String brewName = "";

        if (companion != null) {


            if (realmGet$partial_short_name() != null && realmGet$partial_short_name().length() > 0) {
                brewName = brewName + realmGet$partial_short_name();

                if (companion.isNo_location() == false) {
                    if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0) {
                        brewName = brewName + " " + realmGet$partial_main_loc_name();
                    }
                }

            }else {

                if (realmGet$name() != null) {
                    brewName = realmGet$name();
                }

            }

        } else {

            if (realmGet$name() != null) {
                brewName = realmGet$name();
            }
        }



        return brewName;
    }

    /**
     * Example: verb "Visit", short name "Falls", location "Park" gives "Visit\nFalls, Park". The
     * verb is dropped when the companion sets no_action_verb, and the location when it sets
     * no_location. Without a companion, or with both partial fields empty, the plain name is used.
     */
    public String getBrewName(){

        CompanionDetailRealm companion = com.melrorel.config.Companions.getCompanion();

        String brewName = "";

        if (companion != null && ((realmGet$partial_short_name() != null && realmGet$partial_short_name().length() > 0) || (realmGet$partial_action_verb() != null && realmGet$partial_action_verb().length() > 0))) {

            if (companion.isNo_action_verb() == false) {
                brewName = brewName + realmGet$partial_action_verb() + "\n";
            }

            brewName = brewName + realmGet$partial_short_name();

            if (companion.isNo_location() == false) {
                if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0) {
                    brewName = brewName + ", " + realmGet$partial_main_loc_name();
                }
            }

        } else if (realmGet$name() != null) {
            brewName = realmGet$name();
        }

        return brewName;
    }

    /**
     * Returns an empty string when there is no companion. Otherwise it falls back to the plain
     * name only when nothing could be assembled. A location with no short name is used alone,
     * without a comma.
     */
    public String getCompanyName(){

        String companyName = "";

        CompanionDetailRealm companion = com.melrorel.config.Companions.getCompanion();

        if (companion != null) {

            if (realmGet$partial_action_verb() != null && realmGet$partial_action_verb().length() > 0) {

                if (companion.isNo_action_verb() == false) {
                    companyName = companyName + realmGet$partial_action_verb() + "\n";
                }
            }

            if (realmGet$partial_short_name() != null || realmGet$partial_main_loc_name() != null) {

                if (realmGet$partial_short_name() != null) {

                    companyName = companyName + realmGet$partial_short_name();

                    if (companion.isNo_location() == false) {
                        if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0) {
                            companyName = companyName + ", " + realmGet$partial_main_loc_name();
                        }
                    }
                } else {
                    if (companion.isNo_location() == false) {
                        if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0) {
                            companyName = companyName + realmGet$partial_main_loc_name();
                        }
                    }
                }

            }


            if (companyName.length() == 0) {
                companyName = realmGet$name();
            }

        }

        return companyName;
    }

    /**
     * Returns an empty string when the verb is empty or the companion hides action verbs.
     */
    public String getCompanyActionVerb(){
        String verbName = "";

        CompanionDetailRealm companion = com.melrorel.config.Companions.getCompanion();

        if (realmGet$partial_action_verb() != null && realmGet$partial_action_verb().length() > 0 && companion.isNo_action_verb() == false ) {
            verbName = realmGet$partial_action_verb();
        }

        return verbName;
    }

    /**
     * Same assembly as getCompanyName, minus the action verb line.
     */
    public String getCompanyNameWithoutActionVerb(){

        CompanionDetailRealm companion = com.melrorel.config.Companions.getCompanion();

        String companyName = "";

        if (companion != null) {

            if (realmGet$partial_short_name() != null || realmGet$partial_main_loc_name() != null) {

                if (realmGet$partial_short_name() != null) {

                    companyName = companyName + realmGet$partial_short_name();

                    if (companion.isNo_location() == false) {
                        if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0) {
                            companyName = companyName + ", " + realmGet$partial_main_loc_name();
                        }
                    }
                } else {
                    if (companion.isNo_location() == false) {
                        if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0) {
                            companyName = companyName + realmGet$partial_main_loc_name();
                        }
                    }
                }

            }


            if (companyName.length() == 0) {
                companyName = realmGet$name();
            }
        }

        return companyName;
    }

    public ArrayList<String> getDream_categories(){
        ArrayList<String> arrayList = new ArrayList<>();
        if (realmGet$dream_categories() != null){
            for (RealmStrObject obj : realmGet$dream_categories()) {
                arrayList.add(obj.getObStr());
            }
        }
        return arrayList;
    }


    public boolean isFreeAppPurchase() {
        return realmGet$freeAppPurchase();
    }

    /**
     * Matching ignores case. A null category or a dream without categories gives false.
     */
    public boolean hasCategory(String category) {
        if(category!=null&&realmGet$dream_categories()!=null){
            for (RealmStrObject obj : realmGet$dream_categories()) {
                if(obj.getObStr().equalsIgnoreCase(category)){
                    return true;
                }
            }
        }
        return false;
    }

    public ArRealmObject getAr() {
        return realmGet$ar();
    }

    public boolean isOpen_status() {
        return realmGet$open_status();
    }

    public long getChecked_off_at() {
        return realmGet$checked_off_at();
    }

    public boolean isTemporarily_closed(){
        return realmGet$temporarily_closed();
    }

    public boolean isPermanently_closed(){
        return realmGet$permanently_closed();
    }

    /**
     * Returns null when there are no activities.
     */
    public ArrayList<ActivitiesRealmModel> getActivities() {
        return realmGet$actList() != null ? new ArrayList<>(realmGet$actList()) : null;
    }

    public ArrayList<String> getAmenities(){
        ArrayList<String> arrayList = new ArrayList<>();
        if (realmGet$amenities() != null){
            for (RealmStrObject obj : realmGet$amenities()) {
                arrayList.add(obj.getObStr());
            }
        }
        return arrayList;
    }

    public ArrayList<ArticleRealmModel> getArticles_sites() {
        return realmGet$artar() != null ? new ArrayList<>(realmGet$artar()) : null;
    }


    public String getDescription_name() {
        return realmGet$description_name();
    }

    public String getDescription_url() {
        return realmGet$description_url();
    }

    /**
     * Never returns null. A missing value gives a new, empty, unmanaged object that is not saved.
     */
    public DreamDetailedFieldsRealmModel getDetailed_fields(){
        return realmGet$detailed_fields() != null ? realmGet$detailed_fields() : new DreamDetailedFieldsRealmModel();
    }

    public ArrayList<DreamPackageRealmModel> getDream_packages() {
        return realmGet$dream_packages() != null ? new ArrayList<>(realmGet$dream_packages()) : null;
    }


    public int getDream_zoom_distance() {
        return realmGet$dream_zoom_distance();
    }

    public boolean isEnable_uber() {
        return realmGet$enable_uber();
    }
}
