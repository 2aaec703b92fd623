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
import io.realm.com_melrorel_entities_ThingsToDoRealmProxyInterface;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThingsToDo extends RealmObject implements FilterOption, TranslateDescriptionObject, UpdatableRealmObject, JSONParsable, Parcelable,
        com_melrorel_entities_ThingsToDoRealmProxyInterface {

    @Ignore
    private ArrayList<BeaconTHEntity> trailDreamData_beacon;

    @Ignore
    private ArrayList<TagEntity> tagsObj;

    @Ignore
    private ArrayList<VuforiaTargetsRealmModel> vuforiaTargetsRealmModels;

    @Ignore
    private ArrayList<CoordinateExtraRealmModel> coordinates_extra_objects;

    @Ignore
    private String translatedDesc;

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
    private ArrayList<PhotoOrVideoRealmModel> photoAndVideoArray;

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
    private LANGUAGE_TO_TRANSLATE selectedLanguage;

    @Ignore
    private boolean isTranslatedDesc;

    @Ignore
    PinRealmModel tempin;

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

    /**
     * Reads fields in a fixed sequence, and writeToParcel must write them in exactly the same
     * order and with the same types. Parcel has no field names, so one skipped, added or reordered
     * read shifts every later value and fails at runtime or yields garbage rather than at compile
     * time.
     */
    protected ThingsToDo(Parcel in) {

        super();

        // Set to false first so the flag has a defined value before the parcel is read; the value
        // read from the parcel below overwrites it.
        realmSet$fullDataLoaded(false);

        // The locale-derived language is only a provisional default, because the value read near
        // the end of the parcel replaces it along with isTranslatedDesc.
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());

        // Treated as already translated when the device language is English, so no translation is
        // looked for in that case.
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;

        realmSet$order(in.readInt());
        realmSet$id(in.readInt());
        realmSet$companion(in.readString());
        realmSet$tbversion(in.readLong());
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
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

        // Each list is created before readList because readList appends into an existing list and
        // does not allocate one. The same pattern repeats for every RealmList below.
        realmSet$locations(new RealmList<>());
        in.readList(realmGet$locations(), RealmIntObject.class.getClassLoader());

        realmSet$coordinates_extra(new RealmList<>());
        // Read with the RealmIntObject class loader even though the list holds a different element
        // type; readList records each element's own type, so the loader only has to be able to
        // resolve that class.
        in.readList(realmGet$coordinates_extra(), RealmIntObject.class.getClassLoader());

        realmSet$hotels_locations(new RealmList<>());
        in.readList(realmGet$hotels_locations(), RealmIntObject.class.getClassLoader());

        realmSet$food_and_drinks_locations(new RealmList<>());
        in.readList(realmGet$food_and_drinks_locations(), RealmIntObject.class.getClassLoader());

        realmSet$on_short_list(in.readByte() != 0);
        realmSet$main_park(in.readByte() != 0);

        realmSet$dream_categories(new RealmList<>());
        in.readList(realmGet$dream_categories(), RealmStrObject.class.getClassLoader());

        realmSet$freeAppPurchase(in.readByte() != 0);
        realmSet$hours(in.readString());
        realmSet$sponsored(in.readByte() != 0);
        realmSet$limitedFeatures(in.readByte() != 0);
        realmSet$trailDreamData_audio(in.readString());
        realmSet$trailDreamData_description(in.readString());
        // readParcelable returns null when null was written, so trailDreamData_video, weather,
        // detailed_fields and the icon pins may end up null after unparceling.
        realmSet$trailDreamData_video((VideoRealmModel) in.readParcelable(VideoRealmModel.class.getClassLoader()));
        realmSet$trailDreamData_hint_name(in.readString());
        realmSet$trailDreamData_hint_text(in.readString());

        realmSet$trailDreamData_stop_displaying_compass(in.readInt());
        realmSet$trailDreamData_found_if_within(in.readInt());

        realmSet$trailDreamData_beacon_id(new RealmList<>());
        in.readList(realmGet$trailDreamData_beacon_id(), RealmIntObject.class.getClassLoader());

        // Beacon objects are kept only in this @Ignore field, so Realm never stores them and they
        // exist only in memory and in parcels.
        trailDreamData_beacon = new ArrayList<>();
        in.readList(trailDreamData_beacon, BeaconTHEntity.class.getClassLoader());

        realmSet$photoss(new RealmList<>());
        in.readList(realmGet$photoss(), RealmIntObject.class.getClassLoader());

        // ar travels as a Serializable rather than a Parcelable, so ArRealmObject has to stay
        // serializable for this read to succeed.
        realmSet$ar((ArRealmObject) in.readSerializable());

        realmSet$vufori_targets(new RealmList<>());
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
        realmSet$parents(new RealmList<>());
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
        realmSet$amenities(new RealmList<>());
        in.readList(realmGet$amenities(), RealmStrObject.class.getClassLoader());

        realmSet$activities(new RealmList<>());
        in.readList(realmGet$activities(), RealmIntObject.class.getClassLoader());

        realmSet$photos(new RealmList<>());
        in.readList(realmGet$photos(), RealmIntObject.class.getClassLoader());

        realmSet$photos360(new RealmList<>());
        in.readList(realmGet$photos360(), RealmIntObject.class.getClassLoader());

        realmSet$videos(new RealmList<>());
        in.readList(realmGet$videos(), RealmIntObject.class.getClassLoader());

        realmSet$photos_and_video(new RealmList<>());
        in.readList(realmGet$photos_and_video(), RealmIntObject.class.getClassLoader());

        realmSet$articles_sites(new RealmList<>());
        in.readList(realmGet$articles_sites(), RealmIntObject.class.getClassLoader());

        realmSet$upcoming_events(new RealmList<>());
        in.readList(realmGet$upcoming_events(), RealmIntObject.class.getClassLoader());

        realmSet$weather((WeatherRealmModel) in.readParcelable(WeatherRealmModel.class.getClassLoader()));

        realmSet$dream_packages(new RealmList<>());
        in.readList(realmGet$dream_packages(), DreamPackageRealmModel.class.getClassLoader());

        realmSet$tips(new RealmList<>());
        in.readList(realmGet$tips(), RealmIntObject.class.getClassLoader());

        realmSet$things_to_do(new RealmList<>());
        in.readList(realmGet$things_to_do(), RealmIntObject.class.getClassLoader());

        realmSet$trails(new RealmList<>());
        in.readList(realmGet$trails(), RealmIntObject.class.getClassLoader());

        realmSet$news(new RealmList<>());
        in.readList(realmGet$news(), RealmIntObject.class.getClassLoader());

        realmSet$hoursSpecialDays(new RealmList<>());
        in.readList(realmGet$hoursSpecialDays(), HourRealmObject.class.getClassLoader());

        realmSet$hoursDaysOfWeek(new RealmList<>());
        in.readList(realmGet$hoursDaysOfWeek(), HourRealmObject.class.getClassLoader());

        realmSet$seasonalHoursRealmObjects(new RealmList<>());
        in.readList(realmGet$seasonalHoursRealmObjects(), SeasonalHoursRealmObject.class.getClassLoader());

        realmSet$appRegions(new RealmList<>());
        in.readList(realmGet$appRegions(), RealmIntObject.class.getClassLoader());

        realmSet$categories(new RealmList<>());
        in.readList(realmGet$categories(), RealmIntObject.class.getClassLoader());

        realmSet$detailed_fields((DreamDetailedFieldsRealmModel) in.readParcelable(DreamDetailedFieldsRealmModel.class.getClassLoader()));

        realmSet$mMapsArrayIds(new RealmList<>());
        in.readList(realmGet$mMapsArrayIds(), RealmIntObject.class.getClassLoader());

        realmSet$mPinsArrayIds(new RealmList<>());
        in.readList(realmGet$mPinsArrayIds(), RealmIntObject.class.getClassLoader());

        realmSet$mGroupsArrayIds(new RealmList<>());
        in.readList(realmGet$mGroupsArrayIds(), RealmIntObject.class.getClassLoader());

        realmSet$tagsId(new RealmList<>());
        in.readList(realmGet$tagsId(), RealmIntObject.class.getClassLoader());

        tagsObj = new ArrayList<>();
        in.readList(tagsObj, TagEntity.class.getClassLoader());

        realmSet$facilityEntityArrayList(new RealmList<>());
        in.readList(realmGet$facilityEntityArrayList(), RealmIntObject.class.getClassLoader());

        realmSet$user_rating(in.readInt());
        realmSet$enable_uber(in.readByte() != 0);
        realmSet$food_flag(in.readByte() != 0);
        realmSet$hotel_flag(in.readByte() != 0);
        realmSet$lodging_flag(in.readByte() != 0);
        realmSet$approved_date(in.readLong());

        realmSet$iconArray(new RealmList<>());
        in.readList(realmGet$iconArray(), RealmIntObject.class.getClassLoader());

        realmSet$transit_info(in.readString());
        realmSet$is_main_dream_for_map(in.readByte() != 0);

        realmSet$main_dream_for_companions(new RealmList<>());
        in.readList(realmGet$main_dream_for_companions(), RealmStrObject.class.getClassLoader());

        realmSet$privacy_settings(in.readInt());
        realmSet$audio(in.readString());
        realmSet$treasure_found(in.readByte() != 0);
        realmSet$treasure_discover(in.readByte() != 0);

        vuforiaTargetsRealmModels = new ArrayList<>();
        in.readList(vuforiaTargetsRealmModels, VuforiaTargetsRealmModel.class.getClassLoader());

        // Unlike the other lists, locationObjects is not replaced before reading, so the read
        // depends on the getter already returning a non-null list; if it returns null, readList
        // throws. The same holds for iconArrayObjects and pinListReadyForMap.
        in.readList(realmGet$locationObjects(), LocationRealmModel.class.getClassLoader());

        coordinates_extra_objects = new ArrayList<>();
        in.readList(coordinates_extra_objects, CoordinateExtraRealmModel.class.getClassLoader());

        hotels_locations_objects = new ArrayList<>();
        in.readList(hotels_locations_objects, HotelsLocationRealmObject.class.getClassLoader());

        food_and_drinks_locations_objects = new ArrayList<>();
        in.readList(food_and_drinks_locations_objects, FoodAndDrinksLocationRealmObject.class.getClassLoader());

        photossObjects = new ArrayList<>();
        in.readList(photossObjects, PhotoRealmModel.class.getClassLoader());

        activityObjects = new ArrayList<>();
        in.readList(activityObjects, ActivitiesRealmModel.class.getClassLoader());

        photoObjects = new ArrayList<>();
        in.readList(photoObjects, PhotoOrVideoRealmModel.class.getClassLoader());

        panoramaPhotoObjects = new ArrayList<>();
        in.readList(panoramaPhotoObjects, PhotoOrVideoRealmModel.class.getClassLoader());

        videoObjects = new ArrayList<>();
        in.readList(videoObjects, PhotoOrVideoRealmModel.class.getClassLoader());

        photoAndVideoArray = new ArrayList<>();
        in.readList(photoAndVideoArray, PhotoOrVideoRealmModel.class.getClassLoader());

        articles_sites_objects = new ArrayList<>();
        in.readList(articles_sites_objects, ArticleRealmModel.class.getClassLoader());

        tipObjects = new ArrayList<>();
        in.readList(tipObjects, TipRealmModel.class.getClassLoader());

        // Read with the DreamEntity CREATOR, not readList, so the writer must use writeTypedList
        // for this list; the two formats cannot be mixed.
        things_to_do_objects = in.createTypedArrayList(DreamEntity.CREATOR);

        trailObjects = new ArrayList<>();
        in.readList(trailObjects, NewTrailRealmModel.class.getClassLoader());

        facilityEntityArrayListObjects = new ArrayList<>();
        in.readList(facilityEntityArrayListObjects, FacilityRealmModelNew.class.getClassLoader());

        in.readList(realmGet$iconArrayObjects(), PinRealmModel.class.getClassLoader());

        iconObject = in.readParcelable(PinRealmModel.class.getClassLoader());

        upcoming_eventsObjects = new ArrayList<>();
        in.readList(upcoming_eventsObjects, EventRealmModel.class.getClassLoader());

        newsArrayObjects = new ArrayList<>();
        in.readList(newsArrayObjects, NewsRealmModel.class.getClassLoader());


        // The language is stored as its enum ordinal, so reordering or inserting
        // LANGUAGE_TO_TRANSLATE constants changes what an existing parcel decodes to; an ordinal
        // beyond the current values throws ArrayIndexOutOfBoundsException.
        final int tempInt = in.readInt();

        // -1 stands for no selected language
        selectedLanguage = tempInt == -1 ? null : LANGUAGE_TO_TRANSLATE.values()[tempInt];
        isTranslatedDesc = in.readByte() != 0;
        translatedDesc = in.readString();

        // Pins already prepared for the map are restored here together with their string ids, so
        // the map can show them without rebuilding them.
        in.readList(realmGet$pinListReadyForMap(), PinRealmModel.class.getClassLoader());

        realmSet$pinListReadyForMapID(new RealmList<>());
        in.readList(realmGet$pinListReadyForMapID(), RealmStrObject.class.getClassLoader());

        mapsArray = new ArrayList<>();
        in.readList(mapsArray, MapDrawingsEntity.class.getClassLoader());

        pinsArray = new ArrayList<>();
        in.readList(pinsArray, PinsForDrawMap.class.getClassLoader());

        groupsArray = new ArrayList<>();
        in.readList(groupsArray, MapGroup.class.getClassLoader());

        // The three JSON arrays are read back with readParcelable and cast to JSONArray, so they
        // must be written with the matching writeParcelable call in the same position.
        mapsJsonArray = (JSONArray) in.readParcelable(JSONArray.class.getClassLoader());

        pinsJsonArray = (JSONArray) in.readParcelable(JSONArray.class.getClassLoader());

        groupsJsonArray = (JSONArray) in.readParcelable(JSONArray.class.getClassLoader());

        // tempin is the last value in the parcel, and writeToParcel has to end with it too.
        tempin = in.readParcelable(PinRealmModel.class.getClassLoader());

    }

    /**
     * Lets Android rebuild ThingsToDo instances from a Parcel, for example when one is passed in
     * an Intent or Bundle.
     */
    public static final Creator<ThingsToDo> CREATOR = new Creator<ThingsToDo>() {
        @Override
        public ThingsToDo createFromParcel(Parcel in) {
            return new ThingsToDo(in);
        }
        @Override
        public ThingsToDo[] newArray(int size) {
            return new ThingsToDo[size];
        }
    };

    /**
     * Builds an item from a home-screen JSON payload. When obj or context is null, nothing is
     * parsed and only the defaults set here remain: fullDataLoaded false and the device language.
     */
    public ThingsToDo(JSONObject obj, long tbVer, Context context) {

        super();
        this.realmSet$fullDataLoaded(false);
        this.selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        this.isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (obj != null && context != null) {
            // tbVer is passed through to the parser together with the JSON.
            this.parseForHome(obj, tbVer, context);
        }
    }

    /**
     * Parses a full item, with the caller deciding whether it counts as a dream; percent handling
     * is off and no extra coordinates or locations are supplied.
     */
    public ThingsToDo(JSONObject obj, long tbVer, Context context, boolean is_dream) {

        super();
        this.realmSet$fullDataLoaded(false);
        this.selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        this.isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (obj != null && context != null) {
            this.parseObject(obj, tbVer, context, is_dream, false, null, null, true);
        }
    }

    /**
     * Same as the full parse but with tbVer 0 and is_dream false. Any code that relies on a
     * nonzero version should not use this constructor.
     */
    public ThingsToDo(JSONObject obj, Context context) {
        super();
        this.realmSet$fullDataLoaded(false);
        this.selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        this.isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (obj != null && context != null) {
            this.parseObject(obj, 0L, context, false, false, null, null, true);
        }
    }

    /**
     * Lets the caller choose both the dream flag and percent handling, with tbVer fixed at 0.
     */
    public ThingsToDo(JSONObject obj, Context context, boolean is_dream, boolean is_percent_included) {
        super();
        this.realmSet$fullDataLoaded(false);
        this.selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        this.isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (obj != null && context != null) {
            this.parseObject(obj, 0L, context, is_dream, is_percent_included, null, null, true);
        }
    }

    /**
     * Builds an item for map lists. The caller passes coordinates, locations and pins from the
     * surrounding response so the parser can take from them.
     */
    public ThingsToDo(JSONObject obj, Context context, ArrayList<CoordinateExtraRealmModel> coordinates_extra, ArrayList<LocationRealmModel> locations, ArrayList<PinRealmModel> locationPins) {
        super();
        this.realmSet$fullDataLoaded(false);
        this.selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        this.isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (obj != null && context != null) {
            this.parseMapListObject(obj, context, coordinates_extra, locations, locationPins);
        }
    }

}
