package com.melrorel.entities;

import android.content.Context;
import android.os.Parcelable;
import com.syrato.kotlin.extensions.json.JSONParsable;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.TipRealmModel;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.entities.realm.WeatherRealmModel;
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
import io.realm.com_melrorel_entities_DreamEntityRealmProxyInterface;
import java.util.ArrayList;
import java.util.Collections;

/**
 * This is a Realm-persisted dream record. Most of its lists hold only ids, which are resolved
 * lazily into object lists and cached in other persisted fields.
 */
public class DreamEntity extends RealmObject  implements FilterOption, TranslateDescriptionObject,UpdatableRealmObject,
        JSONParsable, Parcelable, com_melrorel_entities_DreamEntityRealmProxyInterface {
    @Ignore
    private ArrayList<BeaconTHEntity> trailDreamData_beacon;

    @Ignore
    private ArrayList<VuforiaTargetsRealmModel> vuforiaTargetsRealmModels;

    private boolean is_dream;
    private boolean is_main_dream_for_map;
    /**
     * The translation state lives only in memory, so each instance loaded from Realm starts
     * untranslated until it is set again.
     */
    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;
    @Ignore
    private boolean isTranslatedDesc;
    @Ignore
    private String translatedDesc;

    public int getOrder() {
        return realmGet$order();
    }

    /**
     * Like the other direct setters, this writes the Realm field itself. On a managed object it
     * needs an open write transaction.
     */
    public void setOrder(int order) {
        realmSet$order(order);
    }

    /**
     * The ids in facilityEntityArrayList are resolved into objects once and cached in
     * facilityEntityArrayListObjects. The cache is rebuilt only while it is null, so later changes
     * to the ids are not seen until it is reset.
     */
    public ArrayList<FacilityRealmModelNew> getFacilityEntityArrayList() {
        if(realmGet$facilityEntityArrayListObjects()==null){
            realmSet$facilityEntityArrayListObjects(RealmManager.getRealmListObject(FacilityRealmModelNew.class,realmGet$facilityEntityArrayList()));
        }
        // A new ArrayList is returned, so callers can add or remove items without changing the
        // cached RealmList.
        return new ArrayList<>(realmGet$facilityEntityArrayListObjects());
    }

    public boolean is_dream() {
        return realmGet$is_dream();
    }

    /**
     * Offline mode resolves the ids through the offline lookup instead. Whichever source runs
     * first fills photoObjects, and later calls reuse it regardless of the connection state.
     */
    public ArrayList<PhotoOrVideoRealmModel> getPhotos(Context context) {
        if(realmGet$photoObjects()==null){
            if(OfflineUtils.isOffline(context)){
                realmSet$photoObjects(RealmManager.getRealmListObjectOffline(PhotoOrVideoRealmModel.class,realmGet$photos()));
            }else {
                realmSet$photoObjects(RealmManager.getRealmListObject(PhotoOrVideoRealmModel.class,realmGet$photos()));
            }
        }
        return new ArrayList<>(realmGet$photoObjects());
    }
    /**
     * The cached list is rebuilt not only when it is null but also when it is empty while
     * photos_and_video still holds ids. For example, an earlier lookup that resolved 0 of 3 ids is
     * retried on the next call instead of staying empty for good.
     */
    public ArrayList<PhotoOrVideoRealmModel> getPhotoAndVideoArray(Context context) {
        // returns the video items too
        if(realmGet$photoAndVideoArray()==null || (realmGet$photoAndVideoArray().size()==0 && realmGet$photos_and_video()!=null && realmGet$photos_and_video().size()>0)){
            // Any failure while resolving is swallowed, so photoAndVideoArray keeps whatever it
            // held before the attempt.
            try {
                if(OfflineUtils.isOffline(context)){
                    realmSet$photoAndVideoArray(RealmManager.getRealmListObjectOffline(PhotoOrVideoRealmModel.class,realmGet$photos_and_video()));
                }else {
                    realmSet$photoAndVideoArray(RealmManager.getRealmListObject(PhotoOrVideoRealmModel.class,realmGet$photos_and_video()));
                }
            }catch (Exception ignore){

            }
        }
        LLog.INSTANCE.e("photos_and",realmGet$photoAndVideoArray().size()+" "+realmGet$photos_and_video().size()+"gvyui");
        return new ArrayList<>(realmGet$photoAndVideoArray());
    }

    /**
     * Unlike the other lookups, this one is not cached and resolves photos360 again on every call.
     */
    public ArrayList<PhotoOrVideoRealmModel> get360Photos() {
        return new ArrayList<>(RealmManager.getRealmListObject(PhotoOrVideoRealmModel.class,realmGet$photos360()));
    }

    public String getShort_link() {
        return realmGet$short_link();
    }

    public int getStamps_count() {
        return realmGet$stamps_count();
    }

    public RealmList<RealmIntObject> getTagsId() {
        return realmGet$tagsId();
    }

    public void setTagsId(RealmList<RealmIntObject> tagsId) {
        realmSet$tagsId(tagsId);
    }

    /**
     * Tag ids are resolved into TagEntity objects once and cached in tagsObj. setTagsId does not
     * reset this cache, so setTagsObj(null) is needed to force a rebuild.
     */
    public ArrayList<TagEntity> getTagsObj() {
        if(realmGet$tagsObj()==null){
            realmSet$tagsObj(RealmManager.getRealmListObject(TagEntity.class,realmGet$tagsId()));
        }
        return new ArrayList<>(realmGet$tagsObj());
    }

    public void setTagsObj(RealmList<TagEntity> tagsObj) {
        realmSet$tagsObj(tagsObj);
    }

    /**
     * The write goes through RealmUpdateManager with a transaction instead of a direct realmSet$,
     * so the stored record is changed inside a Realm write. The change is applied to the object
     * handed to execute, not to this instance.
     */
    public void setThings_to_do(ArrayList<ThingsToDo> arr,Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<DreamEntity>() {
            @Override
            public void execute(Realm realm, DreamEntity updatableRealmObject) {
                // The id list is always replaced with a fresh one, so a null arr leaves
                // things_to_do empty rather than keeping the old ids.
                updatableRealmObject.realmSet$things_to_do(new RealmList<>());
                if (arr != null) {
                    for (ThingsToDo ttd:arr) {
                        updatableRealmObject.realmGet$things_to_do().add(new RealmIntObject(ttd.getId()));
                    }
                }
                // The resolved-object cache is cleared so the next lookup rebuilds it from the new
                // ids. Without this it would keep returning the previous things to do.
                updatableRealmObject.realmSet$things_to_do_objects(null);
            }

            @Override
            public String toString() {
                return "DreamEntity - updating icons";
            }
        });
    }

    public RealmList<RealmIntObject> getCategories() {
        return realmGet$categories();
    }

    public void setCategories(RealmList<RealmIntObject> categories) {
        realmSet$categories(categories);
    }

    /**
     * This fills drarr, which getThings_to_do reads. It does not touch the things_to_do id list
     * written by setThings_to_do. Because it mutates fields directly, it must be called on an
     * unmanaged object or inside a Realm write transaction, since Realm rejects changes to managed
     * objects outside one.
     */
    public void addt2d(ArrayList<ThingsToDo> list) {
        if(realmGet$drarr() == null) {
            realmSet$drarr(new RealmList<>());
        }
        // The list is cleared before copying, so each call replaces the previous contents instead
        // of appending to them.
        realmGet$drarr().clear();
        for (int i = 0; i < list.size(); i++) {
            realmGet$drarr().add((list.get(i)));
        }
    }

    public ArrayList<ThingsToDo> getThings_to_do() {
        // This returns null, not an empty list, when addt2d has never been called.
        return realmGet$drarr() != null ? new ArrayList<>(realmGet$drarr()) : null;
    }

    public ArrayList<TipRealmModel> getTips() {
        if(realmGet$tipObjects()==null){
            realmSet$tipObjects(RealmManager.getRealmListObject(TipRealmModel.class,realmGet$tips()));
        }
        return new ArrayList<>(realmGet$tipObjects());
    }


    public boolean isTrail_map_flag() {
        return realmGet$trail_map_flag();
    }

    public ArrayList<NewTrailRealmModel> getTrails() {
        if(realmGet$trailObjects()==null){
            LLog.INSTANCE.e("getTrails","fromRealm");
            realmSet$trailObjects(RealmManager.getRealmListObject(NewTrailRealmModel.class,realmGet$trails()));
        }
        return new ArrayList<>(realmGet$trailObjects());
    }

    /**
     * When offline, the trails come from the offline lookup on every call, and trailObjects is
     * neither read nor filled. When online, this behaves like getTrails().
     */
    public ArrayList<NewTrailRealmModel> getTrails(Context context) {

        if(OfflineUtils.isOffline(context)){
            return RealmManager.getOfflineTrailItems(realmGet$trails());
        }else{
            if(realmGet$trailObjects()==null){
                LLog.INSTANCE.e("getTrails","fromRealm");
                realmSet$trailObjects(RealmManager.getRealmListObject(NewTrailRealmModel.class,realmGet$trails()));
            }
            return new ArrayList<>(realmGet$trailObjects());
        }

    }

    public ArrayList<EventRealmModel> getUpcoming_events() {
        // This returns null when eventAr was never set, so callers must check before iterating.
        return realmGet$eventAr() != null ? new ArrayList<>(realmGet$eventAr()) : null;
    }

    public int getUser_dream_id() {
        return realmGet$user_dream_id();
    }

    public int getUser_rating() {
        return realmGet$user_rating();
    }

    /**
     * The list is sorted once, when the cache is filled, using the natural ordering of
     * PhotoOrVideoRealmModel. Callers get the sorted copy every time after that.
     */
    public ArrayList<PhotoOrVideoRealmModel> getVideos() {
        if(realmGet$videoObjects()==null){
            realmSet$videoObjects(RealmManager.getRealmListObject(PhotoOrVideoRealmModel.class,realmGet$videos()));
            Collections.sort(realmGet$videoObjects());
        }
        return new ArrayList<>(realmGet$videoObjects());
    }

    public int getWants_count() {
        return realmGet$wants_count();
    }

    public WeatherRealmModel getWeather() {
        return realmGet$weather();
    }

    public boolean isFood_flag() {
        return realmGet$food_flag();
    }

    public void setFood_flag(boolean foodFlag) {
        realmSet$food_flag(foodFlag);
    }

    public boolean isLodging_flag() {
        return realmGet$lodging_flag();
    }

    public double getDistance_to_user_loc() {
        return realmGet$distance_to_user_loc();
    }

    public void setDistance_to_user_loc(double distance) {
        realmSet$distance_to_user_loc(distance);
    }

    public RealmList<RealmIntObject> getAppRegionIds() {
        return realmGet$appRegions();
    }

    public boolean is_main_dream_for_map() {
        return realmGet$is_main_dream_for_map();
    }

    public RealmList<RealmStrObject> getMain_dream_for_companions() {
        return realmGet$main_dream_for_companions();
    }


    public RealmList<RealmIntObject> getPhotos360() {
        return realmGet$photos360();
    }

    @Override
    public String toString() {
        return "DreamEntity{" +
                "order=" + realmGet$order() + ", \n" +
                "id=" + realmGet$id() +
                ", \n name='" + realmGet$name() + '\'' +
                ", \n is_dream=" + realmGet$is_dream() +
                ",  \ndescription='" + realmGet$description() + '\'' +
                ",  \ndistance=" + realmGet$distance() +
                ",  \npartial_action_verb='" + realmGet$partial_action_verb() + '\'' +
                ",  \npartial_short_name='" + realmGet$partial_short_name() + '\'' +
                ",  \npartial_main_loc_name='" + realmGet$partial_main_loc_name() + '\'' +
                ",  \nstate_name='" + realmGet$state_name() + '\'' +
                ",  \nimageUrl='" + realmGet$imageUrl() + '\'' +
                ",  \nthumbUrl='" + realmGet$thumbUrl() + '\'' +
                ",  \nserverStatus=" + realmGet$serverStatus() +
                ",  \npendingStatus=" + realmGet$pendingStatus() +
                ",  \nrating=" + realmGet$rating() +
                ",  \nlocations=" + realmGet$locations() +
                ",  \ncoordinates_extra=" + realmGet$coordinates_extra() +
                ",  \nhotels_locations=" + realmGet$hotels_locations() +
                ",  \nfood_and_drinks_locations=" + realmGet$food_and_drinks_locations() +
                ",  \non_short_list=" + realmGet$on_short_list() +
                ",  \nmain_park=" + realmGet$main_park() +
                ",  \ndream_categories=" + realmGet$dream_categories() +
                ",  \nfreeAppPurchase=" + realmGet$freeAppPurchase() +
                ",  \nhours='" + realmGet$hours() + '\'' +
                ",  \nsponsored=" + realmGet$sponsored() +
                ",  \nlimitedFeatures=" + realmGet$limitedFeatures() +
                ",  \ntrailDreamData_audio='" + realmGet$trailDreamData_audio() + '\'' +
                ",  \ntrailDreamData_description='" + realmGet$trailDreamData_description() + '\'' +
                ",  \ntrailDreamData_video=" + realmGet$trailDreamData_video() +
                ",  \ntrailDreamData_hint_name='" + realmGet$trailDreamData_hint_name() + '\'' +
                ",  \ntrailDreamData_hint_text='" + realmGet$trailDreamData_hint_text() + '\'' +
                ",  \ntrailDreamData_stop_displaying_compass=" + realmGet$trailDreamData_stop_displaying_compass() +
                ",  \ntrailDreamData_found_if_within=" + realmGet$trailDreamData_found_if_within() +
                ",  \ntrailDreamData_beacon_id=" + realmGet$trailDreamData_beacon_id() +
                ",  \ntrailDreamData_beacon=" + trailDreamData_beacon +
                ",  \nphotoss=" + realmGet$photoss() +
                ",  \nar=" + realmGet$ar() +
                ",  \nvufori_targets=" + realmGet$vufori_targets() +
                ",  \ndream_type=" + realmGet$dream_type() +
                ",  \nfestival_url='" + realmGet$festival_url() + '\'' +
                ",  \nopen_status=" + realmGet$open_status() +
                ",  \nopentable='" + realmGet$opentable() + '\'' +
                ",  \nreview=" + realmGet$review() +
                ",  \nchecked_off_at=" + realmGet$checked_off_at() +
                ",  \npermanently_closed=" + realmGet$permanently_closed() +
                ",  \ntemporarily_closed=" + realmGet$temporarily_closed() +
                ",  \nhide_on_main_maps=" + realmGet$hide_on_main_maps() +
                ",  \nisT2D=" + realmGet$isT2D() +
                ",  \nar_flag=" + realmGet$ar_flag() +
                ",  \nparents=" + realmGet$parents() +
                ",  \nicon=" + realmGet$icon() +
                ",  \nshowLodgingSubmenu=" + realmGet$showLodgingSubmenu() +
                ",  \nshowFoodSubmenu=" + realmGet$showFoodSubmenu() +
                ",  \ndescription_url='" + realmGet$description_url() + '\'' +
                ",  \ndescription_name='" + realmGet$description_name() + '\'' +
                ",  \nwants_count=" + realmGet$wants_count() +
                ",  \ndream_zoom_distance=" + realmGet$dream_zoom_distance() +
                ",  \nuser_dream_id=" + realmGet$user_dream_id() +
                ",  \nstamps_count=" + realmGet$stamps_count() +
                ",  \nshort_link='" + realmGet$short_link() + '\'' +
                ",  \nexpected_length_stay='" + realmGet$expected_length_stay() + '\'' +
                ",  \ntrail_map_flag=" + realmGet$trail_map_flag() +
                ",  \namenities=" + realmGet$amenities() +
                ",  \nactivities=" + realmGet$activities() +

                ",  \nphotos=" + realmGet$photos() +
                ",  \nphotos360=" + realmGet$photos360() +
                ",  \nvideos=" + realmGet$videos() +
                ",  \narticles_sites=" + realmGet$articles_sites() +
                ",  \nupcoming_events=" + realmGet$upcoming_events() +
                ",  \nweather=" + realmGet$weather() +
                ",  \ndream_packages=" + realmGet$dream_packages() +
                ",  \ntips=" + realmGet$tips() +
                ",  \nthings_to_do=" + realmGet$things_to_do() +
                ",  \ntrails=" + realmGet$trails() +
                ",  \nnews=" + realmGet$news() +
                ",  \nhoursSpecialDays=" + realmGet$hoursSpecialDays() +
                ",  \nhoursDaysOfWeek=" + realmGet$hoursDaysOfWeek() +
                ",  \nappRegions=" + realmGet$appRegions() +
                ",  \ncategories=" + realmGet$categories() +
                ",  \ndetailed_fields=" + realmGet$detailed_fields() +
                ",  \ntagsId=" + realmGet$tagsId() +
                ",  \ntagsObj=" + realmGet$tagsObj() +
                ",  \nfacilityEntityArrayList=" + realmGet$facilityEntityArrayList() +
                ",  \nuser_rating=" + realmGet$user_rating() +
                ",  \nenable_uber=" + realmGet$enable_uber() +
                ",  \nfood_flag=" + realmGet$food_flag() +
                ",  \nhotel_flag=" + realmGet$hotel_flag() +
                ",  \nlodging_flag=" + realmGet$lodging_flag() +
                ",  \napproved_date=" + realmGet$approved_date() +
                ",  \niconArray=" + realmGet$iconArray() +
                ",  \ntransit_info='" + realmGet$transit_info() + '\'' +
                ",  \nis_main_dream_for_map=" + realmGet$is_main_dream_for_map() +
                ",  \nmain_dream_for_companions=" + realmGet$main_dream_for_companions() +
                ",  \nprivacy_settings=" + realmGet$privacy_settings() +
                ",  \naudio='" + realmGet$audio() + '\'' +
                ",  \ntreasure_found=" + realmGet$treasure_found() +
                ",  \ntreasure_discover=" + realmGet$treasure_discover() +
                ",  \nvuforiaTargetsRealmModels=" + vuforiaTargetsRealmModels +
                ",  \nlocationObjects=" + realmGet$locationObjects() +
                ",  \ncoordinates_extra_objects=" + realmGet$coordinates_extra_objects() +
                ",  \nhotels_locations_objects=" + realmGet$hotels_locations_objects() +
                ",  \nfood_and_drinks_locations_objects=" + realmGet$food_and_drinks_locations_objects() +
                ",  \nphotossObjects=" + realmGet$photossObjects() +
                ",  \nactivityObjects=" + realmGet$activityObjects() +
                ",  \nphotoObjects=" + realmGet$photoObjects() +
                ",  \npanoramaPhotoObjects=" + realmGet$panoramaPhotoObjects() +
                ",  \nvideoObjects=" + realmGet$videoObjects() +
                ",  \narticles_sites_objects=" + realmGet$articles_sites_objects() +
                ",  \ntipObjects=" + realmGet$tipObjects() +
                ",  \nthings_to_do_objects=" + realmGet$things_to_do_objects() +
                ",  \ntrailObjects=" + realmGet$trailObjects() +
                ",  \nfacilityEntityArrayListObjects=" + realmGet$facilityEntityArrayListObjects() +
                ",  \niconArrayObjects=" + realmGet$iconArrayObjects() +
                ",  \niconObject=" + realmGet$iconObject() +
                ",  \nupcoming_eventsObjects=" + realmGet$upcoming_eventsObjects() +
                ",  \nnewsArrayObjects=" + realmGet$newsArrayObjects() +
                ",  \nselectedLanguage=" + selectedLanguage +
                ",  \nisTranslatedDesc=" + isTranslatedDesc +
                ",  \ntranslatedDesc='" + translatedDesc + '\'' +
                ",  \ntickets=" + realmGet$tickets() +
                ",  \npinListReadyForMap=" + realmGet$pinListReadyForMap() +
                ",  \npinListReadyForMapID=" + realmGet$pinListReadyForMapID() +

                '}';
    }

    /**
     * This overload stores the translated text only. The isTranslatedDesc flag is set separately
     * through the boolean overload.
     */
    @Override
    public void setTranslatedDesc(String translatedDesc) {
        this.translatedDesc = translatedDesc;
    }

    @Override
    public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
        return selectedLanguage;
    }

    @Override
    public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    @Override
    public boolean isTranslatedDesc() {
        return isTranslatedDesc;
    }

    @Override
    public void setTranslatedDesc(boolean isTranslatedDesc) {
        this.isTranslatedDesc = isTranslatedDesc;
    }

    @Override
    public String getTranslatedDesc() {
        return translatedDesc;
    }

    /**
     * Like getUpcoming_events, this returns null rather than an empty list when no tickets are
     * stored.
     */
    public ArrayList<TicketEntity> getTickets() {
        if (realmGet$tickets()!=null){
            return new ArrayList<>(realmGet$tickets());
        }
        return null;
    }

    public void setTickets(RealmList<TicketEntity> tickets) {
        realmSet$tickets(tickets);
    }

    /**
     * The record's id is the key that UpdatableRealmObject exposes for this type.
     */
    @Override
    public Object getPrimaryKeyValue() {
        return getId();
    }

    public String getExpected_length_stay() {
        return realmGet$expected_length_stay();
    }
}
