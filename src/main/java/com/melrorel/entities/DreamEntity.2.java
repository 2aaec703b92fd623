package com.melrorel.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.syrato.kotlin.extensions.json.JSONParsable;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.entities.realm.ArRealmObject;
import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.entities.realm.DreamDetailedFieldsRealmModel;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.FoodAndDrinksLocationRealmObject;
import com.melrorel.entities.realm.HotelsLocationRealmObject;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.PhotoRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.TipRealmModel;
import com.melrorel.entities.realm.VideoRealmModel;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.entities.realm.WeatherRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.entities.realm_online.HourRealmObject;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.UpdatableRealmObject;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_melrorel_entities_DreamEntityRealmProxyInterface;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class DreamEntity extends RealmObject implements FilterOption, TranslateDescriptionObject, UpdatableRealmObject, JSONParsable, Parcelable,
        com_melrorel_entities_DreamEntityRealmProxyInterface {

    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;
    @Ignore
    private boolean isTranslatedDesc;
    @Ignore
    private ArrayList<BeaconTHEntity> trailDreamData_beacon;
    @Ignore
    private ArrayList<VuforiaTargetsRealmModel> vuforiaTargetsRealmModels;
    @Ignore
    private String translatedDesc;
    @Ignore
    private JSONArray mapsJsonArray;
    @Ignore
    private JSONArray pinsJsonArray;
    @Ignore
    private JSONArray groupsJsonArray;
    @Ignore
    PinRealmModel tempin;

    /**
     * Parcel reads are positional, so every read here must match the type and order of the write
     * that produced it. One read out of step shifts every later field. A new field has to be added
     * at the same position on both the write side and this read side.
     */
    protected DreamEntity(Parcel in) {
        // These defaults are provisional. fullDataLoaded is overwritten from the parcel a few
        // reads later, and selectedLanguage, isTranslatedDesc and translatedDesc are replaced near
        // the end of the reads.
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);

        realmSet$order(in.readInt());
        realmSet$id(in.readInt());

        realmSet$companion(in.readString());

        realmSet$tbversion(in.readLong());
        // Booleans travel as one byte each, and any non-zero byte reads as true.
        realmSet$fullDataLoaded(in.readByte() != 0);
        realmSet$name(in.readString());
        realmSet$is_dream(in.readByte() != 0);
        realmSet$description(in.readString());
        realmSet$distance(in.readDouble());

        realmSet$partial_action_verb(in.readString());
        realmSet$partial_short_name(in.readString());
        realmSet$partial_main_loc_name(in.readString());
        realmSet$state_name(in.readString());

        realmSet$imageUrl(in.readString());
        realmSet$thumbUrl(in.readString());
        realmSet$serverStatus(in.readInt());
        realmSet$pendingStatus(in.readInt());
        realmSet$rating(in.readFloat());

        // readList appends to the list it is given, so each RealmList is created fresh right
        // before its read. Reading into a list that already held items would leave those items in
        // front of the parceled ones.
        realmSet$locations(new RealmList<RealmIntObject>());
        in.readList(realmGet$locations(), RealmIntObject.class.getClassLoader());

        realmSet$coordinates_extra(new RealmList<RealmIntObject>());
        in.readList(realmGet$coordinates_extra(), RealmIntObject.class.getClassLoader());

        realmSet$hotels_locations(new RealmList<RealmIntObject>());
        in.readList(realmGet$hotels_locations(), RealmIntObject.class.getClassLoader());

        realmSet$food_and_drinks_locations(new RealmList<RealmIntObject>());
        in.readList(realmGet$food_and_drinks_locations(), RealmIntObject.class.getClassLoader());

        realmSet$on_short_list(in.readByte() != 0);
        realmSet$main_park(in.readByte() != 0);

        realmSet$dream_categories(new RealmList<RealmStrObject>());
        in.readList(realmGet$dream_categories(), RealmStrObject.class.getClassLoader());

        realmSet$freeAppPurchase(in.readByte() != 0);
        realmSet$hours(in.readString());
        realmSet$sponsored(in.readByte() != 0);
        realmSet$limitedFeatures(in.readByte() != 0);
        realmSet$trailDreamData_audio(in.readString());
        realmSet$trailDreamData_description(in.readString());
        // readParcelable returns null when null was written, so the video, weather, detailed
        // fields and icon object may all be absent after unparceling.
        realmSet$trailDreamData_video((VideoRealmModel) in.readParcelable(VideoRealmModel.class.getClassLoader()));
        realmSet$trailDreamData_hint_name(in.readString());
        realmSet$trailDreamData_hint_text(in.readString());
        realmSet$trailDreamData_stop_displaying_compass(in.readInt());
        realmSet$trailDreamData_found_if_within(in.readInt());

        realmSet$trailDreamData_beacon_id(new RealmList<RealmIntObject>());
        in.readList(realmGet$trailDreamData_beacon_id(), RealmIntObject.class.getClassLoader());

        // Beacons are held in a plain ArrayList because this field is @Ignore and never stored in
        // Realm.
        trailDreamData_beacon = new ArrayList<>();
        in.readList(trailDreamData_beacon, BeaconTHEntity.class.getClassLoader());

        realmSet$photoss(new RealmList<RealmIntObject>());
        in.readList(realmGet$photoss(), RealmIntObject.class.getClassLoader());

        // The AR object is read with readSerializable rather than as a Parcelable, so its write
        // must use writeSerializable at this same position.
        realmSet$ar((ArRealmObject) in.readSerializable());

        realmSet$vufori_targets(new RealmList<RealmIntObject>());
        in.readList(realmGet$vufori_targets(), RealmIntObject.class.getClassLoader());
        realmSet$dream_type(in.readInt());
        realmSet$festival_url(in.readString());

        realmSet$open_status(in.readByte() != 0);
        realmSet$opentable(in.readString());
        realmSet$review(in.readByte() != 0);

        realmSet$checked_off_at(in.readLong());
        realmSet$permanently_closed(in.readByte() != 0);
        realmSet$temporarily_closed(in.readByte() != 0);
        realmSet$hide_on_main_maps(in.readByte() != 0);
        realmSet$isT2D(in.readByte() != 0);
        realmSet$ar_flag(in.readByte() != 0);

        realmSet$parents(new RealmList<RealmIntObject>());
        in.readList(realmGet$parents(), RealmIntObject.class.getClassLoader());
        realmSet$icon(in.readInt());
        realmSet$showLodgingSubmenu(in.readByte() != 0);
        realmSet$showFoodSubmenu(in.readByte() != 0);
        realmSet$description_url(in.readString());
        realmSet$description_name(in.readString());
        realmSet$wants_count(in.readInt());
        realmSet$dream_zoom_distance(in.readInt());

        realmSet$user_dream_id(in.readInt());
        realmSet$stamps_count(in.readInt());
        realmSet$short_link(in.readString());
        realmSet$expected_length_stay(in.readString());
        realmSet$trail_map_flag(in.readByte() != 0);
        realmSet$trail_dream_page_flag(in.readByte() != 0);
        realmSet$things_to_do_count(in.readInt());
        realmSet$distance_to_user_loc(in.readDouble());

        realmSet$amenities(new RealmList<RealmStrObject>());
        in.readList(realmGet$amenities(), RealmStrObject.class.getClassLoader());

        realmSet$activities(new RealmList<RealmIntObject>());
        in.readList(realmGet$activities(), RealmIntObject.class.getClassLoader());

        realmSet$photos(new RealmList<RealmIntObject>());
        in.readList(realmGet$photos(), RealmIntObject.class.getClassLoader());

        realmSet$photos360(new RealmList<RealmIntObject>());
        in.readList(realmGet$photos360(), RealmIntObject.class.getClassLoader());

        realmSet$videos(new RealmList<RealmIntObject>());
        in.readList(realmGet$videos(), RealmIntObject.class.getClassLoader());

        realmSet$photos_and_video(new RealmList<RealmIntObject>());
        in.readList(realmGet$photos_and_video(), RealmIntObject.class.getClassLoader());

        realmSet$articles_sites(new RealmList<RealmIntObject>());
        in.readList(realmGet$articles_sites(), RealmIntObject.class.getClassLoader());

        realmSet$upcoming_events(new RealmList<RealmIntObject>());
        in.readList(realmGet$upcoming_events(), RealmIntObject.class.getClassLoader());

        realmSet$weather((WeatherRealmModel) in.readParcelable(WeatherRealmModel.class.getClassLoader()));

        realmSet$dream_packages(new RealmList<DreamPackageRealmModel>());
        in.readList(realmGet$dream_packages(), DreamPackageRealmModel.class.getClassLoader());

        realmSet$tips(new RealmList<RealmIntObject>());
        in.readList(realmGet$tips(), RealmIntObject.class.getClassLoader());

        realmSet$things_to_do(new RealmList<RealmIntObject>());
        in.readList(realmGet$things_to_do(), RealmIntObject.class.getClassLoader());

        realmSet$trails(new RealmList<RealmIntObject>());
        in.readList(realmGet$trails(), RealmIntObject.class.getClassLoader());

        realmSet$news(new RealmList<RealmIntObject>());
        in.readList(realmGet$news(), RealmIntObject.class.getClassLoader());

        realmSet$hoursSpecialDays(new RealmList<HourRealmObject>());
        in.readList(realmGet$hoursSpecialDays(), HourRealmObject.class.getClassLoader());

        realmSet$hoursDaysOfWeek(new RealmList<HourRealmObject>());
        in.readList(realmGet$hoursDaysOfWeek(), HourRealmObject.class.getClassLoader());

        realmSet$seasonalHoursRealmObjects(new RealmList<SeasonalHoursRealmObject>());
        in.readList(realmGet$seasonalHoursRealmObjects(), SeasonalHoursRealmObject.class.getClassLoader());

        realmSet$appRegions(new RealmList<RealmIntObject>());
        in.readList(realmGet$appRegions(), RealmIntObject.class.getClassLoader());

        realmSet$categories(new RealmList<RealmIntObject>());
        in.readList(realmGet$categories(), RealmIntObject.class.getClassLoader());


        realmSet$detailed_fields((DreamDetailedFieldsRealmModel) in.readParcelable(DreamDetailedFieldsRealmModel.class.getClassLoader()));

        realmSet$mMapsArrayIds(new RealmList<RealmIntObject>());
        in.readList(realmGet$mMapsArrayIds(), RealmIntObject.class.getClassLoader());

        realmSet$mPinsArrayIds(new RealmList<RealmIntObject>());
        in.readList(realmGet$mPinsArrayIds(), RealmIntObject.class.getClassLoader());

        realmSet$mGroupsArrayIds(new RealmList<RealmIntObject>());
        in.readList(realmGet$mGroupsArrayIds(), RealmIntObject.class.getClassLoader());

        realmSet$tagsId(new RealmList<RealmIntObject>());
        in.readList(realmGet$tagsId(), RealmIntObject.class.getClassLoader());
        in.readList(realmGet$tagsObj(), TagEntity.class.getClassLoader());

        realmSet$facilityEntityArrayList(new RealmList<RealmIntObject>());
        in.readList(realmGet$facilityEntityArrayList(), RealmIntObject.class.getClassLoader());

        realmSet$user_rating(in.readInt());

        realmSet$enable_uber(in.readByte() != 0);
        realmSet$food_flag(in.readByte() != 0);
        realmSet$hotel_flag(in.readByte() != 0);
        realmSet$lodging_flag(in.readByte() != 0);
        realmSet$approved_date(in.readLong());

        realmSet$iconArray(new RealmList<RealmIntObject>());
        in.readList(realmGet$iconArray(), RealmIntObject.class.getClassLoader());
        realmSet$transit_info(in.readString());
        realmSet$is_main_dream_for_map(in.readByte() != 0);
        realmSet$main_dream_for_companions(new RealmList<RealmStrObject>());
        in.readList(realmGet$main_dream_for_companions(), RealmStrObject.class.getClassLoader());

        realmSet$privacy_settings(in.readInt());


        realmSet$audio(in.readString());
        realmSet$treasure_found(in.readByte() != 0);
        realmSet$treasure_discover(in.readByte() != 0);
        vuforiaTargetsRealmModels = new ArrayList<>();
        in.readList(vuforiaTargetsRealmModels, VuforiaTargetsRealmModel.class.getClassLoader());

        in.readList(realmGet$locationObjects(), LocationRealmModel.class.getClassLoader());
        in.readList(realmGet$coordinates_extra_objects(), CoordinateExtraRealmModel.class.getClassLoader());
        in.readList(realmGet$hotels_locations_objects(), HotelsLocationRealmObject.class.getClassLoader());
        in.readList(realmGet$food_and_drinks_locations_objects(), FoodAndDrinksLocationRealmObject.class.getClassLoader());
        in.readList(realmGet$photossObjects(), PhotoRealmModel.class.getClassLoader());
        in.readList(realmGet$activityObjects(), ActivitiesRealmModel.class.getClassLoader());
        in.readList(realmGet$photoObjects(), PhotoOrVideoRealmModel.class.getClassLoader());
        in.readList(realmGet$panoramaPhotoObjects(), PhotoOrVideoRealmModel.class.getClassLoader());
        in.readList(realmGet$videoObjects(), PhotoOrVideoRealmModel.class.getClassLoader());
        in.readList(realmGet$photoAndVideoArray(), PhotoOrVideoRealmModel.class.getClassLoader());
        in.readList(realmGet$articles_sites_objects(), ArticleRealmModel.class.getClassLoader());
        in.readList(realmGet$tipObjects(), TipRealmModel.class.getClassLoader());
        in.readList(realmGet$facilityEntityArrayListObjects(), FacilityRealmModelNew.class.getClassLoader());
        in.readList(realmGet$iconArrayObjects(), PinRealmModel.class.getClassLoader());

        realmSet$iconObject((PinRealmModel) in.readParcelable(PinRealmModel.class.getClassLoader()));

        in.readList(realmGet$upcoming_eventsObjects(), EventRealmModel.class.getClassLoader());
        in.readList(realmGet$newsArrayObjects(), NewsRealmModel.class.getClassLoader());

        // -1 stands for a null language. Any other value is an ordinal index into
        // LANGUAGE_TO_TRANSLATE.values(). Reordering or inserting enum constants changes which
        // language an existing parcel restores, and an index past the end throws
        // ArrayIndexOutOfBoundsException.
        int tmpSelectedLanguage = in.readInt();
        selectedLanguage = tmpSelectedLanguage == -1 ? null : LANGUAGE_TO_TRANSLATE.values()[tmpSelectedLanguage];
        isTranslatedDesc = in.readByte() != 0;
        translatedDesc = in.readString();


        in.readList(realmGet$pinListReadyForMap(), PinRealmModel.class.getClassLoader());
        realmSet$pinListReadyForMapID(new RealmList<RealmStrObject>());
        in.readList(realmGet$pinListReadyForMapID(), RealmStrObject.class.getClassLoader());
        in.readList(realmGet$mapsArray(), MapDrawingsEntity.class.getClassLoader());
        in.readList(realmGet$pinsArray(), PinsForDrawMap.class.getClassLoader());
        in.readList(realmGet$groupsArray(), MapGroup.class.getClassLoader());
        mapsJsonArray = (JSONArray) in.readParcelable(JSONArray.class.getClassLoader());
        pinsJsonArray = (JSONArray) in.readParcelable(JSONArray.class.getClassLoader());
        groupsJsonArray = (JSONArray) in.readParcelable(JSONArray.class.getClassLoader());
        tempin = in.readParcelable(PinRealmModel.class.getClassLoader());
    }

    //-------------------------for home-------------------------
    public DreamEntity(JSONObject jb, long tbversion, Context context) {
        // Every constructor starts from the same state: not fully loaded, language taken from the
        // device locale, and no placeholder main photo. The description counts as already
        // translated only when that language is English.
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        // With a null JSON object or a null context nothing is parsed, and the entity keeps only
        // the defaults above.
        if (jb != null && context != null) {
            parseForHome(jb, tbversion, context);
        }
    }

    private void parseForHome(JSONObject jb, long tbversion, Context context) {
        // optInt yields 0 when "id" is missing or not numeric.
        realmSet$id(jb.optInt("id"));
        // On Android, org.json's optString returns the text "null" for a JSON null. The explicit
        // isNull check keeps that literal out of the name and stores an empty string instead.
        realmSet$name(jb.isNull("name") ? "" : jb.optString("name"));
        // A missing status becomes 0. Pending and server status start equal, so a freshly parsed
        // home entry shows no pending change.
        int status = jb.optInt("status", 0);
        realmSet$pendingStatus(status);
        realmSet$serverStatus(status);
        ImageEntity imageEntity = new ImageEntity(jb.optJSONObject("image"));
        // imageUrl stays null when the image has no feature entry.
        realmSet$imageUrl(imageEntity.getFeature() != null ? imageEntity.getFeature().getUrl() : null);
    }
    //-------------------------for home-------------------------

    public DreamEntity(JSONObject jb, Context context) {
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        if (jb != null && context != null) {
            // General parse with version 0, both boolean flags false, and no coordinate extras or
            // locations supplied.
            parseObject(jb, 0, context, false, false, null,null);
        }
    }

    public DreamEntity(JSONObject dreams_jsonObject, long tbversion, Context context, boolean fixItOnlyForRossBug) {
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        if (dreams_jsonObject != null && context != null) {
            // Same as the general parse, but the caller's version and flag are passed through.
            parseObject(dreams_jsonObject, tbversion, context, fixItOnlyForRossBug, false, null,null);
        }
    }

    public DreamEntity(JSONObject dreams_jsonObject, Context context, boolean fixItOnlyForRossBug, boolean isTrail) {
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        if (dreams_jsonObject != null && context != null) {
            // Version is fixed at 0 here, so this overload is for parses that carry no version.
            parseObject(dreams_jsonObject, 0, context, fixItOnlyForRossBug, isTrail, null,null);
        }
    }

    public DreamEntity(JSONObject dreams_jsonObject, Context context, boolean fixItOnlyForRossBug, boolean isTrail, ArrayList<CoordinateExtraRealmModel> coordinateExtras) {
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        if (dreams_jsonObject != null && context != null) {
            parseObject(dreams_jsonObject, 0, context, fixItOnlyForRossBug, isTrail, coordinateExtras,null);
        }
    }

    public DreamEntity(JSONObject dreams_jsonObject, Context context, boolean fixItOnlyForRossBug, boolean isTrail, ArrayList<CoordinateExtraRealmModel> coordinateExtras,ArrayList<LocationRealmModel> locationsRealmModels) {
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        if (dreams_jsonObject != null && context != null) {
            parseObject(dreams_jsonObject, 0, context, fixItOnlyForRossBug, isTrail, coordinateExtras,locationsRealmModels);
        }
    }

    public DreamEntity(JSONObject pin_jsonObject, Context context, ArrayList<CoordinateExtraRealmModel> coordinateExtras, ArrayList<LocationRealmModel> locations, ArrayList<PinRealmModel> pins) {
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);

        if (pin_jsonObject != null && context != null) {
            // Map-list entries go through their own parser, which receives the caller's coordinate
            // extras, locations and pins.
            parseMapListObject(pin_jsonObject, context, coordinateExtras, locations, pins);
        }
    }

    // The boolean only selects this trail overload; its value is not used.
    public DreamEntity(JSONObject trail_jsonObject, Context context, boolean trail) {
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        if (trail_jsonObject != null && context != null) {
            // Trail entries go through parseTrailObject with version 0, both flags false and no
            // extra lists.
            parseTrailObject(trail_jsonObject, 0, context, false, false,null,null);
        }
    }

}
