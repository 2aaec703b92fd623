package com.melrorel.entities;

import android.content.Context;
import android.os.Parcelable;
import com.syrato.kotlin.extensions.json.JSONParsable;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.entities.realm.DreamDetailedFieldsRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.FoodAndDrinksLocationRealmObject;
import com.melrorel.entities.realm.HotelsLocationRealmObject;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.PhotoRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.TipRealmModel;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.entities.realm.WeatherRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.UpdatableRealmObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_melrorel_entities_ThingsToDoRealmProxyInterface;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThingsToDo extends RealmObject implements FilterOption, TranslateDescriptionObject, UpdatableRealmObject, JSONParsable, Parcelable, com_melrorel_entities_ThingsToDoRealmProxyInterface
{

    private boolean is_main_dream_for_map;
    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;
    @Ignore
    private boolean isTranslatedDesc;
    @Ignore
    private ArrayList<BeaconTHEntity> trailDreamData_beacon;
    @Ignore
    private ArrayList<TagEntity> tagsObj;
    @Ignore
    private ArrayList<VuforiaTargetsRealmModel> vuforiaTargetsRealmModels;
    @Ignore
    private ArrayList<CoordinateExtraRealmModel> coordinates_extra_objects;
    @Ignore
    private ArrayList<HotelsLocationRealmObject> hotels_locations_objects;
    @Ignore
    private ArrayList<FoodAndDrinksLocationRealmObject> food_and_drinks_locations_objects;
    @Ignore
    private ArrayList<PhotoRealmModel> photossObjects;
    @Ignore
    private ArrayList<ActivitiesRealmModel> activityObjects;
    @Ignore
    private ArrayList<PhotoOrVideoRealmModel> photoObjects;
    @Ignore
    private ArrayList<PhotoOrVideoRealmModel> panoramaPhotoObjects;
    @Ignore
    private ArrayList<PhotoOrVideoRealmModel> videoObjects;
    @Ignore
    private ArrayList<ArticleRealmModel> articles_sites_objects;
    @Ignore
    private ArrayList<TipRealmModel> tipObjects;
    @Ignore
    private ArrayList<DreamEntity> things_to_do_objects;
    @Ignore
    private ArrayList<NewTrailRealmModel> trailObjects;
    @Ignore
    private ArrayList<FacilityRealmModelNew> facilityEntityArrayListObjects;
    @Ignore
    private PinRealmModel iconObject;
    @Ignore
    private ArrayList<EventRealmModel> upcoming_eventsObjects;
    @Ignore
    private ArrayList<NewsRealmModel> newsArrayObjects;
    @Ignore
    private String translatedDesc;

    /**
     * Built once on first call and then cached. Later changes to the underlying tips list are not
     * seen until a new instance is used.
     */
    public ArrayList<TipRealmModel> getTips() {
        if (tipObjects == null)
            tipObjects = new ArrayList<>(RealmManager.getRealmListObject(TipRealmModel.class, realmGet$tips()));
        return tipObjects;
    }


    public boolean isTrail_map_flag() {
        return realmGet$trail_map_flag();
    }


    /**
     * Same one-time caching as getTips.
     */
    public ArrayList<NewTrailRealmModel> getTrails() {
        if (trailObjects == null)
            trailObjects = new ArrayList<>(RealmManager.getRealmListObject(NewTrailRealmModel.class, realmGet$trails()));
        return trailObjects;
    }


    /**
     * A new copy on every call, so changes to the returned list do not reach Realm. Returns null
     * rather than empty when the Realm list is null.
     */
    public ArrayList<EventRealmModel> getUpcoming_events() {
        return realmGet$eventAr() != null ? new ArrayList<>(realmGet$eventAr()) : null;
    }


    public int getUser_dream_id() {
        return realmGet$user_dream_id();
    }

    public int getUser_rating() {
        return realmGet$user_rating();
    }


    /**
     * Sorted once, by PhotoOrVideoRealmModel's natural ordering, when first cached. Callers share
     * and can mutate this list.
     */
    public ArrayList<PhotoOrVideoRealmModel> getVideos() {

        if (videoObjects == null) {
            videoObjects = new ArrayList<>(RealmManager.getRealmListObject(PhotoOrVideoRealmModel.class, realmGet$videos()));
            Collections.sort(videoObjects);
        }
        return videoObjects;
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

    public void setFood_flag(boolean food_flag) {
        realmSet$food_flag(food_flag);
    }

    public boolean isLodging_flag() {
        return realmGet$lodging_flag();
    }


    /**
     * Distance is written and read as a plain double. It is overwritten whenever
     * setDistance_to_user_loc is called.
     */
    public double getDistance_to_user_loc() {
        return realmGet$distance_to_user_loc();
    }

    public void setDistance_to_user_loc(double distance_to_user_loc) {
        realmSet$distance_to_user_loc(distance_to_user_loc);
    }

    public static ThingsToDo getDreamForNews(JSONObject mainDreamObject, Context context) {
        // Both the JSON and the Context are required; with either one null nothing is parsed or
        // stored.
        if (mainDreamObject == null || context == null)
            return null;
        final ThingsToDo dream = new ThingsToDo();
        // optDouble yields NaN when "rating" is absent or not numeric, so a missing rating is
        // stored as Float.NaN rather than 0.
        dream.realmSet$rating((float) mainDreamObject.optDouble("rating"));

        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // leaves coordinates_extra unset.
        if (!mainDreamObject.isNull("coordinates_extra")) {
            JSONArray jsonCoordinates_extra = mainDreamObject.optJSONArray("coordinates_extra");
            dream.realmSet$coordinates_extra(new RealmList<>());
            for (int i = 0; i < jsonCoordinates_extra.length(); i++) {
                // Each entry is parsed on its own and failures are dropped silently, so the stored
                // list can be shorter than the JSON array. Only the parsed model's id is kept,
                // wrapped in a RealmIntObject.
                try {
                    dream.realmGet$coordinates_extra().add(new RealmIntObject(new CoordinateExtraRealmModel(jsonCoordinates_extra.getJSONArray(i), context).getId()));
                } catch (Exception ignored) {

                }
            }
        }

        // A missing or null name becomes an empty string, never null and never the text "null".
        dream.realmSet$name(mainDreamObject.isNull("name") ? "" : mainDreamObject.optString("name"));

        ImageEntity image = new ImageEntity(mainDreamObject.optJSONObject("image"));
        // URLs stay null when the image JSON has no feature or thumbs entry.
        dream.realmSet$imageUrl(image.getFeature() != null ? image.getFeature().getUrl() : null);
        dream.realmSet$thumbUrl(image.getThumbs() != null ? image.getThumbs().getUrl() : null);


        // detailed_fields is always replaced with a fresh object, so it is never null after
        // parsing. Both closed flags default to false when dream_details or the keys are absent.
        dream.realmSet$detailed_fields(new DreamDetailedFieldsRealmModel());
        if (!mainDreamObject.isNull("dream_details")) {
            JSONObject details = mainDreamObject.optJSONObject("dream_details");
            dream.realmGet$detailed_fields().setTemporarily_closed(details.optBoolean("temporary_closed"));
            dream.realmGet$detailed_fields().setPermanentyl_closed(details.optBoolean("permanently_closed"));
        }

        // The optInt and optBoolean reads fall back to 0 and false for absent keys. A dream
        // without "id" therefore gets id 0 and shares that primary key with every other such
        // dream.
        dream.realmSet$dream_type(mainDreamObject.optInt("dream_type"));

        dream.realmSet$limitedFeatures(mainDreamObject.optBoolean("limited_features"));

        dream.realmSet$enable_uber(mainDreamObject.optBoolean("enable_uber"));


        dream.realmSet$id(mainDreamObject.optInt("id"));


        // Same rule as name: null or absent becomes an empty string.
        dream.realmSet$festival_url(mainDreamObject.isNull("festival_url") ? "" : mainDreamObject.optString("festival_url"));


        if (!mainDreamObject.isNull("icon")) {
            // Only the icon's id is stored. If building the PinRealmModel fails, the error is
            // logged and icon keeps its default.
            try {
                dream.realmSet$icon(new PinRealmModel(mainDreamObject.optJSONObject("icon"), context).getId());
            } catch (Exception e) {
                LLog.INSTANCE.e("addicon","addiconError");
            }
        }

        Realm realm = null;

        // Store the parsed dream in the online Realm
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(realm1 -> {
                // The managed copy is not used. The caller gets the unmanaged object, which does
                // not track later changes in the Realm and keeps its @Ignore fields.
                ThingsToDo d = realm1.copyToRealmOrUpdate(dream);
            });
        } catch (Exception e) {
            LLog.INSTANCE.e("HomeEx", e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // The returned object is always unmanaged, whether or not the write succeeded.
        return dream;
    }

    /**
     * Convenience overload that always requests a full load, passing fullLoad as true.
     */
    public static ThingsToDo getDreamFromOffline(JSONObject mainDreamObject, JSONArray arArray, JSONArray vufori_targets, JSONArray trailDreamData_beacon, JSONArray coordinateArray, JSONArray f_and_d_coordinateArray, JSONArray h_coordinateArray, JSONArray activitiesArray, JSONArray photosArray, JSONArray photos360Array, JSONArray videosArray, JSONArray articles_sitesArray, int categoryId, Context context, String currentUserId) {
        return getDreamFromOffline(mainDreamObject, arArray, vufori_targets, trailDreamData_beacon, coordinateArray, f_and_d_coordinateArray, h_coordinateArray, activitiesArray, photosArray, photos360Array, videosArray, articles_sitesArray, categoryId, context, true, currentUserId);
    }

    public static ThingsToDo getDreamFromOffline(JSONObject mainDreamObject, JSONArray arArray, JSONArray vufori_targets, JSONArray trailDreamData_beacon, JSONArray coordinateArray, JSONArray f_and_d_coordinateArray, JSONArray h_coordinateArray, JSONArray activitiesArray, JSONArray photosArray, JSONArray photos360Array, JSONArray videosArray, JSONArray articles_sitesArray, int categoryId, Context context, boolean fullLoad, String currentUserId) {

        ThingsToDo dream = new ThingsToDo();
        return dream;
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


    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    /**
     * The cached *Objects lists printed here are null until their getters have run, so null in the
     * output does not mean empty data.
     */
    @Override
    public String toString() {
        // Every list field is printed, so on a fully loaded dream the output can be very large.
        return "DreamEntity{" +
                "order=" + realmGet$order() +
                ", \nid=" + realmGet$id() +
                ", \n name='" + realmGet$name() + '\'' +
                ", \n is_dream=" + realmGet$is_dream() +
                ", " +
                " \ndescription='" + realmGet$description() + '\'' +
                ", " +
                " \ndistance=" + realmGet$distance() +
                ", " +
                " \npartial_action_verb='" + realmGet$partial_action_verb() + '\'' +
                ", " +
                " \npartial_short_name='" + realmGet$partial_short_name() + '\'' +
                ", " +
                " \npartial_main_loc_name='" + realmGet$partial_main_loc_name() + '\'' +
                ", " +
                " \nstate_name='" + realmGet$state_name() + '\'' +
                ", " +
                " \nimageUrl='" + realmGet$imageUrl() + '\'' +
                ", " +
                " \nthumbUrl='" + realmGet$thumbUrl() + '\'' +
                ", " +
                " \nserverStatus=" + realmGet$serverStatus() +
                ", " +
                " \npendingStatus=" + realmGet$pendingStatus() +
                ", " +
                " \nrating=" + realmGet$rating() +
                ", " +
                " \nlocations=" + realmGet$locations() +
                ", " +
                " \ncoordinates_extra=" + realmGet$coordinates_extra() +
                ", " +
                " \nhotels_locations=" + realmGet$hotels_locations() +
                ", " +
                " \nfood_and_drinks_locations=" + realmGet$food_and_drinks_locations() +
                ", " +
                " \non_short_list=" + realmGet$on_short_list() +
                ", " +
                " \nmain_park=" + realmGet$main_park() +
                ", " +
                " \ndream_categories=" + realmGet$dream_categories() +
                ", " +
                " \nfreeAppPurchase=" + realmGet$freeAppPurchase() +
                ", " +
                " \nhours='" + realmGet$hours() + '\'' +
                ", " +
                " \nsponsored=" + realmGet$sponsored() +
                ", " +
                " \nlimitedFeatures=" + realmGet$limitedFeatures() +
                ", " +
                " \ntrailDreamData_audio='" + realmGet$trailDreamData_audio() + '\'' +
                ", " +
                " \ntrailDreamData_description='" + realmGet$trailDreamData_description() + '\'' +
                ", " +
                " \ntrailDreamData_video=" + realmGet$trailDreamData_video() +
                ", " +
                " \ntrailDreamData_hint_name='" + realmGet$trailDreamData_hint_name() + '\'' +
                ", " +
                " \ntrailDreamData_hint_text='" + realmGet$trailDreamData_hint_text() + '\'' +
                ", " +
                " \ntrailDreamData_stop_displaying_compass=" + realmGet$trailDreamData_stop_displaying_compass() +
                ", " +
                " \ntrailDreamData_found_if_within=" + realmGet$trailDreamData_found_if_within() +
                ", " +
                " \ntrailDreamData_beacon_id=" + realmGet$trailDreamData_beacon_id() +
                ", " +
                " \ntrailDreamData_beacon=" + trailDreamData_beacon +
                ", " +
                " \nphotoss=" + realmGet$photoss() +
                ", " +
                " \nar=" + realmGet$ar() +
                ", " +
                " \nvufori_targets=" + realmGet$vufori_targets() +
                ", " +
                " \ndream_type=" + realmGet$dream_type() +
                ", " +
                " \nfestival_url='" + realmGet$festival_url() + '\'' +
                ", " +
                " \nopen_status=" + realmGet$open_status() +
                ", " +
                " \nopentable='" + realmGet$opentable() + '\'' +
                ", " +
                " \nreview=" + realmGet$review() +
                ", " +
                " \nchecked_off_at=" + realmGet$checked_off_at() +
                ", " +
                " \npermanently_closed=" + realmGet$permanently_closed() +
                ", " +
                " \ntemporarily_closed=" + realmGet$temporarily_closed() +
                ", " +
                " \nhide_on_main_maps=" + realmGet$hide_on_main_maps() +
                ", " +
                " \nisT2D=" + realmGet$isT2D() +
                ", " +
                " \nar_flag=" + realmGet$ar_flag() +
                ", " +
                " \nparents=" + realmGet$parents() +
                ", " +
                " \nicon=" + realmGet$icon() +
                ", " +
                " \nshowLodgingSubmenu=" + realmGet$showLodgingSubmenu() +
                ", " +
                " \nshowFoodSubmenu=" + realmGet$showFoodSubmenu() +
                ", " +
                " \ndescription_url='" + realmGet$description_url() + '\'' +
                ", " +
                " \ndescription_name='" + realmGet$description_name() + '\'' +
                ", " +
                " \nwants_count=" + realmGet$wants_count() +
                ", " +
                " \ndream_zoom_distance=" + realmGet$dream_zoom_distance() +
                ", " +
                " \nuser_dream_id=" + realmGet$user_dream_id() +
                ", " +
                " \nstamps_count=" + realmGet$stamps_count() +
                ", " +
                " \nshort_link='" + realmGet$short_link() + '\'' +
                ", " +
                " \nexpected_length_stay='" + realmGet$expected_length_stay() + '\'' +
                ", " +
                " \ntrail_map_flag=" + realmGet$trail_map_flag() +
                ", " +
                " \namenities=" + realmGet$amenities() +
                ", " +
                " \nactivities=" + realmGet$activities() +
                ", " +
                " \nphotos=" + realmGet$photos() +
                ", " +
                " \nphotos360=" + realmGet$photos360() +
                ", " +
                " \nvideos=" + realmGet$videos() +
                ", " +
                " \narticles_sites=" + realmGet$articles_sites() +
                ", " +
                " \nupcoming_events=" + realmGet$upcoming_events() +
                ", " +
                " \nweather=" + realmGet$weather() +
                ", " +
                " \ndream_packages=" + realmGet$dream_packages() +
                ", " +
                " \ntips=" + realmGet$tips() +
                ", " +
                " \nthings_to_do=" + realmGet$things_to_do() +
                ", " +
                " \ntrails=" + realmGet$trails() +
                ", " +
                " \nnews=" + realmGet$news() +
                ", " +
                " \nhoursSpecialDays=" + realmGet$hoursSpecialDays() +
                ", " +
                " \nhoursDaysOfWeek=" + realmGet$hoursDaysOfWeek() +
                ", " +
                " \nappRegions=" + realmGet$appRegions() +
                ", " +
                " \ncategories=" + realmGet$categories() +
                ", " +
                " \ndetailed_fields=" + realmGet$detailed_fields() +
                ", " +
                " \ntagsId=" + realmGet$tagsId() +
                ", " +
                " \ntagsObj=" + tagsObj +
                ", " +
                " \nfacilityEntityArrayList=" + realmGet$facilityEntityArrayList() +
                ", " +
                " \nuser_rating=" + realmGet$user_rating() +
                ", " +
                " \nenable_uber=" + realmGet$enable_uber() +
                ", " +
                " \nfood_flag=" + realmGet$food_flag() +
                ", " +
                " \nhotel_flag=" + realmGet$hotel_flag() +
                ", " +
                " \nlodging_flag=" + realmGet$lodging_flag() +
                ", " +
                " \napproved_date=" + realmGet$approved_date() +
                ", " +
                " \niconArray=" + realmGet$iconArray() +
                ", " +
                " \ntransit_info='" + realmGet$transit_info() + '\'' +
                ", " +
                " \nis_main_dream_for_map=" + realmGet$is_main_dream_for_map() +
                ", " +
                " \nmain_dream_for_companions=" + realmGet$main_dream_for_companions() +
                ", " +
                " \nprivacy_settings=" + realmGet$privacy_settings() +
                ", " +
                " \naudio='" + realmGet$audio() + '\'' +
                ", " +
                " \ntreasure_found=" + realmGet$treasure_found() +
                ", " +
                " \ntreasure_discover=" + realmGet$treasure_discover() +
                ", " +
                " \nvuforiaTargetsRealmModels=" + vuforiaTargetsRealmModels +
                ", " +
                " \nlocationObjects=" + realmGet$locationObjects() +
                ", " +
                " \ncoordinates_extra_objects=" + coordinates_extra_objects +
                ", " +
                " \nhotels_locations_objects=" + hotels_locations_objects +
                ", " +
                " \nfood_and_drinks_locations_objects=" + food_and_drinks_locations_objects +
                ", " +
                " \nphotossObjects=" + photossObjects +
                ", " +
                " \nactivityObjects=" + activityObjects +
                ", " +
                " \nphotoObjects=" + photoObjects +
                ", " +
                " \npanoramaPhotoObjects=" + panoramaPhotoObjects +
                ", " +
                " \nvideoObjects=" + videoObjects +
                ", " +
                " \narticles_sites_objects=" + articles_sites_objects +
                ", " +
                " \ntipObjects=" + tipObjects +
                ", " +
                " \nthings_to_do_objects=" + things_to_do_objects +
                ", " +
                " \ntrailObjects=" + trailObjects +
                ", " +
                " \nfacilityEntityArrayListObjects=" + facilityEntityArrayListObjects +
                ",  \niconArrayObjects=" + realmGet$iconArrayObjects() +
                ",  \niconObject=" + iconObject +
                ",  \nupcoming_eventsObjects=" + upcoming_eventsObjects +
                ",  \nnewsArrayObjects=" + newsArrayObjects +
                ",  \nselectedLanguage=" + selectedLanguage +
                ",  \nisTranslatedDesc=" + isTranslatedDesc +
                ",  \ntranslatedDesc='" + translatedDesc + '\'' +
                ",  \ntickets=" + realmGet$tickets() + "," +
                "  \npinListReadyForMap=" + realmGet$pinListReadyForMap() +

                ",  \npinListReadyForMapID=" + realmGet$pinListReadyForMapID() +

                '}';
    }

    /**
     * Sets the translated text. The boolean overload below sets only the translated flag, so
     * callers normally set both.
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

    /**
     * Only flips the flag. The stored translated text is left as it was.
     */
    @Override
    public void setTranslatedDesc(boolean translatedDesc) {
        isTranslatedDesc = translatedDesc;
    }

    @Override
    public String getTranslatedDesc() {
        return translatedDesc;
    }


    /**
     * Same contract as getUpcoming_events: a fresh copy each call, or null when no ticket list is
     * set.
     */
    public ArrayList<TicketEntity> getTickets() {
        return realmGet$tickets() != null ? new ArrayList<TicketEntity>(realmGet$tickets()) : null;
    }

    public void setTickets(RealmList<TicketEntity> tickets) {
        realmSet$tickets(tickets);
    }


    /**
     * The primary key is the dream id, the same value copyToRealmOrUpdate matches on in
     * getDreamForNews.
     */
    @Override
    public Object getPrimaryKeyValue() {
        return getId();
    }

    public String getExpected_length_stay() {
        return realmGet$expected_length_stay();
    }


}
