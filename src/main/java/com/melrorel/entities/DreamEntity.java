/*
 * Holds one dream as a Realm object keyed by id and fills it from several JSON shapes: a home
 * summary, a full dream payload (parseObject), a trail payload (parseTrailObject), a map-list
 * entry (parseMapListObject) and an offline download (parseForOffline). The parsers keep id lists
 * (RealmIntObject or RealmStrObject) beside in-memory object lists, and turn locations and extra
 * coordinates into map pins whose icon falls back to the parsed icon pin held in tempin. Most list
 * getters return the in-memory list when it is filled and otherwise load objects from Realm by the
 * stored ids, using the offline store when OfflineUtils reports offline. Changes to a stored dream
 * go through RealmUpdateManager.updateItem callbacks, and status checks re-read the stored copy by
 * id. The Parcel constructor and writeToParcel must keep the same field order, and audio URLs met
 * while parsing are fetched on a background thread and cached as AudioByte rows.
 */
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
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_DreamEntityRealmProxyInterface;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import org.json.JSONException;
import com.melrorel.config.Config;
import com.melrorel.utils.OfflineUtils;
import android.location.Location;
import com.melrorel.activity.MyApplication;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import io.realm.Realm;
import java.util.Collections;
import com.google.android.gms.common.util.IOUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.melrorel.entities.realm_online.AudioByte;
import com.melrorel.utils.DreamHelper;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import needle.Needle;

/**
 * THIS IS DREAM
 * The id is the PrimaryKey. This means that if we save the same object (defined by the
 * id), then the new object will override the old object
 */
public class DreamEntity extends RealmObject implements FilterOption,TranslateDescriptionObject, UpdatableRealmObject,JSONParsable,Parcelable, com_melrorel_entities_DreamEntityRealmProxyInterface {

    /**
     * Parcelable creator that rebuilds entities through the Parcel constructor; the Parcel
     * constructor also uses it to restore the nested things_to_do_objects list written with
     * writeTypedList.
     */
    public static final Creator<DreamEntity>CREATOR = new Creator<DreamEntity>() {
        @Override
        public DreamEntity createFromParcel(Parcel source) {
            return new DreamEntity(source);
        }

        @Override
        public DreamEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Parcelable contract
            // expects from newArray.
            return new DreamEntity[size];
        }
    };

    /**
     * Activity objects parsed from the activities array; activities holds their ids in the same
     * order because both are appended together for each parsed item.
     */
    private RealmList<ActivitiesRealmModel> actList;
    /**
     * Ids of the activities in actList, one RealmIntObject per parsed activity.
     */
    private RealmList<RealmIntObject> activities;
    /**
     * No parser here sets this list; it is filled from and written to a Parcel, and printed by
     * toString.
     */
    private RealmList<ActivitiesRealmModel> activityObjects;
    /**
     * Codes of amenities whose active flag is true, stored as strings; inactive or malformed
     * entries are left out.
     */
    private RealmList<RealmStrObject> amenities;
    /**
     * Region ids read back by getAppRegionIds; here it is set from a Parcel.
     */
    private RealmList<RealmIntObject> appRegions;
    /**
     * Milliseconds: the parsers multiply the approved_date number from JSON by 1000 before storing
     * it.
     */
    private long approved_date;
    private ArRealmObject ar;
    private boolean ar_flag;
    /**
     * Article objects parsed from articles_sites; articles_sites holds their ids in the same
     * order.
     */
    private RealmList<ArticleRealmModel> artar;
    private RealmList<RealmIntObject> articles_sites;
    /**
     * Carried through the Parcel round trip and toString; no parser in this class fills it.
     */
    private RealmList<ArticleRealmModel> articles_sites_objects;
    /**
     * Audio URL read from dream_details; parsing it also starts downloadAudio so the bytes get
     * cached.
     */
    private String audio;
    private RealmList<RealmIntObject> categories;
    /**
     * Selection state for the FilterOption interface, read and written through isChecked and
     * setChecked.
     */
    private boolean checked;
    /**
     * Milliseconds: each parser multiplies checked_off_at from JSON by 1000, so a JSON value of 5
     * is stored as 5000.
     */
    private long checked_off_at;
    /**
     * Set by parseForOffline from its last argument and by parseMapListObject from
     * Config.wsCompanion.
     */
    private String companion;
    /**
     * Ids of CoordinateExtraRealmModel rows; getCoordinates_extra loads objects by these ids when
     * coordinates_extra_objects is empty.
     */
    private RealmList<RealmIntObject> coordinates_extra;
    /**
     * In-memory extra coordinates; getCoordinates_extra reloads from Realm when this is null or
     * empty.
     */
    private RealmList<CoordinateExtraRealmModel> coordinates_extra_objects;
    private String description;
    private String description_name;
    private String description_url;
    /**
     * Opening hours and closed flags; parseObject and parseTrailObject build it from a
     * detailed_fields JSON they may first create and fill.
     */
    private DreamDetailedFieldsRealmModel detailed_fields;
    /**
     * Distance read from JSON with optDouble, which gives NaN when the key is missing.
     */
    private double distance;
    /**
     * Set from outside through setDistance_to_user_loc; the parsers do not fill it.
     */
    private double distance_to_user_loc;
    /**
     * ThingsToDo objects parsed from things_to_do; things_to_do holds their ids, and
     * getThings_to_do returns a copy of this list.
     */
    private RealmList<ThingsToDo> drarr;
    private RealmList<DreamSectionSetting> dreamSections;
    private RealmList<RealmStrObject> dream_categories;
    /**
     * Child dreams; only parseTrailObject fills it, building each child through the trail
     * constructor.
     */
    private RealmList<DreamEntity> dream_children;
    private RealmList<DreamPackageRealmModel> dream_packages;
    /**
     * Dream kind number; parseForOffline defaults it to 1, and parseObject tests for 6 when
     * deciding how locations are searched.
     */
    private int dream_type;
    private int dream_zoom_distance;
    private boolean enable_uber;
    private RealmList<EventRealmModel> eventAr;
    private String expected_length_stay;
    /**
     * Ids of the facilities in facilityEntityArrayListObjects, appended in the same order.
     */
    private RealmList<RealmIntObject> facilityEntityArrayList;
    /**
     * In-memory facilities; getFacilityEntityArrayList loads them by id when this is null.
     */
    private RealmList<FacilityRealmModelNew> facilityEntityArrayListObjects;
    private String festival_url;
    private RealmList<RealmIntObject> food_and_drinks_locations;
    private RealmList<FoodAndDrinksLocationRealmObject> food_and_drinks_locations_objects;
    private boolean food_flag;
    private boolean freeAppPurchase;
    /**
     * Starts false in every constructor; the Parcel constructor then overwrites it with the
     * parcelled value.
     */
    private boolean fullDataLoaded;
    /**
     * Map groups parsed from map_drawings.groups; getGroupsArray copies this list and has no Realm
     * fallback.
     */
    private RealmList<MapGroup> groupsArray;
    private boolean hide_on_main_maps;
    private boolean hotel_flag;
    private RealmList<RealmIntObject> hotels_locations;
    private RealmList<HotelsLocationRealmObject> hotels_locations_objects;
    /**
     * Hours text as sent; in the JSON parsers a null or missing hours key becomes an empty string.
     */
    private String hours;
    private RealmList<HourRealmObject> hoursDaysOfWeek;
    private RealmList<HourRealmObject> hoursSpecialDays;
    /**
     * Id of the icon PinRealmModel, not the object; getIcon resolves it through Realm and caches
     * the result in iconObject.
     */
    private int icon;
    /**
     * Icon pin ids; geticonArray loads the matching PinRealmModel rows into iconArrayObjects on
     * first use.
     */
    private RealmList<RealmIntObject> iconArray;
    private RealmList<PinRealmModel> iconArrayObjects;
    /**
     * Cache for getIcon; setIcon clears it so the next getIcon reloads the pin for the new id.
     */
    private PinRealmModel iconObject;
    /**
     * The id also seeds the ids of the map pins built from locations and extra coordinates, as id
     * + id * index.
     */
    @Index
    @PrimaryKey
    private int id;
    /**
     * Feature image URL, or the thumbnail URL when parseForOffline runs without hd_preference.
     */
    private String imageUrl;
    /**
     * Set through setT2D, which writes this field inside a RealmUpdateManager callback.
     */
    private boolean isT2D;
    private boolean is_dream;
    private boolean is_main_dream_for_map;
    private boolean limitedFeatures;
    /**
     * In-memory locations; getLocations reloads them from Realm by the ids in locations when this
     * is null.
     */
    private RealmList<LocationRealmModel> locationObjects;
    /**
     * Ids of LocationRealmModel rows for this dream, appended alongside locationObjects.
     */
    private RealmList<RealmIntObject> locations;
    private boolean lodging_flag;
    /**
     * Ids of MapGroup rows from map_drawings.groups; parseMapListObject and parseTrailObject keep
     * objects only by id here.
     */
    private RealmList<RealmIntObject> mGroupsArrayIds;
    /**
     * Ids of MapDrawingsEntity rows; getMapsArray loads objects by these ids when mapsArray is
     * empty.
     */
    private RealmList<RealmIntObject> mMapsArrayIds;
    /**
     * Ids of PinsForDrawMap rows; getPinsArray loads by these ids when pinsArray is empty, which
     * is the case after parseTrailObject or parseMapListObject.
     */
    private RealmList<RealmIntObject> mPinsArrayIds;
    /**
     * Set from ImageEntity.isPlaceholder by parseObject; every constructor starts it as false.
     */
    private boolean mainPhotoIsPlaceHolder;
    /**
     * Companion names for which this dream is the main one, stored as strings.
     */
    private RealmList<RealmStrObject> main_dream_for_companions;
    private boolean main_park;
    /**
     * Map drawings parsed from map_drawings.maps, paired with mMapsArrayIds.
     */
    private RealmList<MapDrawingsEntity> mapsArray;
    private String name;
    /**
     * News objects parsed from the news array; getNews returns a copy or null when this is null.
     */
    private RealmList<NewsRealmModel> newArr;
    /**
     * Ids of the news items in newArr, appended in the same order.
     */
    private RealmList<RealmIntObject> news;
    /**
     * Carried through Parcel and toString; the parsers here do not fill it.
     */
    private RealmList<NewsRealmModel> newsArrayObjects;
    private boolean on_short_list;
    private boolean open_status;
    private String opentable;
    //order for Things to do list
    private int order;
    /**
     * Carried through Parcel and toString; the parsers here do not fill it.
     */
    private RealmList<PhotoOrVideoRealmModel> panoramaPhotoObjects;
    /**
     * Parent dream ids read from each parent object's id; entries without an integer id are
     * skipped.
     */
    private RealmList<RealmIntObject> parents;
    private String partial_action_verb;
    private String partial_main_loc_name;
    private String partial_short_name;
    /**
     * Local status; setStatusInternal changes it alone when offline, while serverStatus follows it
     * only when online.
     */
    private int pendingStatus;
    private boolean permanently_closed;
    /**
     * Media objects listed with photos_and_video; getPhotoAndVideoArray reloads it by id when it
     * is null or empty while ids exist.
     */
    private RealmList<PhotoOrVideoRealmModel> photoAndVideoArray;
    /**
     * Cache for getPhotos, loaded from the photos ids on first use.
     */
    private RealmList<PhotoOrVideoRealmModel> photoObjects;
    /**
     * URL of the default 360 photo taken from trail_dream_data.default_360_photo.
     */
    private String photo_360_default;
    /**
     * Ids of non-360 items whose type is photo.
     */
    private RealmList<RealmIntObject> photos;
    /**
     * Ids of 360 media of any type, plus 360 media ids merged in from the Vuforia targets.
     */
    private RealmList<RealmIntObject> photos360;
    /**
     * Ids of the mixed photo and video list, paired with photoAndVideoArray.
     */
    private RealmList<RealmIntObject> photos_and_video;
    /**
     * Photo ids read by getPhotoss; in this class it is filled from a Parcel.
     */
    private RealmList<RealmIntObject> photoss;
    /**
     * Cache for getPhotoss, loaded from photoss on first use.
     */
    private RealmList<PhotoRealmModel> photossObjects;
    //list of our markers
    private RealmList<PinRealmModel> pinListReadyForMap;
    //list of the marker ids
    private RealmList<RealmStrObject> pinListReadyForMapID;
    /**
     * Drawn map pins parsed from map_drawings.pins by parseObject; other parsers keep only their
     * ids in mPinsArrayIds.
     */
    private RealmList<PinsForDrawMap> pinsArray;
    /**
     * -1 when dream_details has no privacy_settings; otherwise read from the object the dream
     * fields come from.
     */
    private int privacy_settings;
    /**
     * Rating read with optDouble and cast to float, so a missing rating becomes NaN.
     */
    private float rating;
    private boolean review;
    /**
     * Seasonal hours built from the seasonal_hours array, replacing the previous list when the key
     * is present.
     */
    private RealmList<SeasonalHoursRealmObject> seasonalHoursRealmObjects;
    /**
     * Status as last known from the server; see pendingStatus for how the two differ.
     */
    private int serverStatus;
    private String short_link;
    private boolean showFoodSubmenu;
    private boolean showLodgingSubmenu;
    private boolean sponsored;
    private int stamps_count;
    private String state_name;
    /**
     * Tag ids paired with tagsObj; tags without a name are skipped.
     */
    private RealmList<RealmIntObject> tagsId;
    private RealmList<TagEntity> tagsObj;
    /**
     * Server version of this dream; the parsers set it only when the version argument is positive.
     */
    private long tbversion;
    private boolean temporarily_closed;
    /**
     * Ids of the ThingsToDo entries in drarr; setThings_to_do rebuilds this list from the given
     * items.
     */
    private RealmList<RealmIntObject> things_to_do;
    /**
     * Count reported by the server; getThings_to_do_count(Context) uses the drarr size instead
     * when offline.
     */
    private int things_to_do_count;
    /**
     * Filled from a Parcel and cleared by setThings_to_do; the parsers here do not fill it.
     */
    private RealmList<DreamEntity> things_to_do_objects;
    private String thumbUrl;
    /**
     * Tickets parsed from the tickets array by parseObject.
     */
    private RealmList<TicketEntity> tickets;
    private RealmList<TipRealmModel> tipObjects;
    private RealmList<RealmIntObject> tips;
    /**
     * Trail audio URL; setting it from JSON or from the stored copy also starts downloadAudio.
     */
    private String trailDreamData_audio;
    /**
     * Ids of BeaconTHEntity rows from trail_dream_data.beacons; getTrailDreamData_beacon loads
     * objects by these ids.
     */
    private RealmList<RealmIntObject> trailDreamData_beacon_id;
    private String trailDreamData_description;
    /**
     * 0 when trail_dream_data has no found_if_within; the getter turns 0 into 50.
     */
    private int trailDreamData_found_if_within;
    private String trailDreamData_hint_name;
    private String trailDreamData_hint_text;
    /**
     * -1 when trail_dream_data has no stop_displaying_compass; the getter turns 0 (not -1) into
     * 50.
     */
    private int trailDreamData_stop_displaying_compass;
    private VideoRealmModel trailDreamData_video;
    /**
     * Trail objects paired with trails; getTrails loads them by id when this is null.
     */
    private RealmList<NewTrailRealmModel> trailObjects;
    private boolean trail_dream_page_flag;
    private boolean trail_map_flag;
    /**
     * Trail ids; parseForOffline stores ids only and leaves trailObjects empty.
     */
    private RealmList<RealmIntObject> trails;
    private String transit_info;
    private boolean treasure_discover;
    private boolean treasure_found;
    /**
     * Holds the ids of both upcoming and weekly events; parseObject and parseTrailObject reset it
     * on each run even when no events are sent.
     */
    private RealmList<RealmIntObject> upcoming_events;
    /**
     * Carried through Parcel and toString; the parsers here do not fill it.
     */
    private RealmList<EventRealmModel> upcoming_eventsObjects;
    private int user_dream_id;
    private int user_rating;
    private RealmList<PhotoOrVideoRealmModel> videoObjects;
    private RealmList<RealmIntObject> videos;
    /**
     * Ids of VuforiaTargetsRealmModel rows parsed from ar.vuforia_targets.
     */
    private RealmList<RealmIntObject> vufori_targets;
    private int wants_count;
    private WeatherRealmModel weather;
    /**
     * Weekly events; their ids are added to upcoming_events, not to a list of their own.
     */
    private RealmList<EventRealmModel> weekArr;
    /**
     * Not stored in Realm, so each constructor sets it from the default locale, and the Parcel
     * carries it by ordinal.
     */
    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;
    /**
     * True when the description needs no translation, which the constructors decide by comparing
     * the locale language with English.
     */
    @Ignore
    private boolean isTranslatedDesc;
    /**
     * Beacon cache built by getTrailDreamData_beacon; not a Realm field, so it is rebuilt after
     * loading from Realm.
     */
    @Ignore
    private ArrayList<BeaconTHEntity> trailDreamData_beacon;
    /**
     * Cache for getVuforiaTargetsRealmModels; after unparceling it is a non-null list, so the
     * getter does not query Realm.
     */
    @Ignore
    private ArrayList<VuforiaTargetsRealmModel>vuforiaTargetsRealmModels;
    /**
     * Description shown after translation; the parsers copy the description here for English and
     * set null otherwise.
     */
    @Ignore
    private String translatedDesc;
    /**
     * After unparceling this is null, because writeToParcel writes null in its place.
     */
    @Ignore
    private JSONArray mapsJsonArray; //to parse at first all maps
    /**
     * JSON of map_drawings.pins from the last parse; null after unparceling.
     */
    @Ignore
    private JSONArray pinsJsonArray;
    /**
     * JSON of map_drawings.groups from the last parse; null after unparceling.
     */
    @Ignore
    private JSONArray groupsJsonArray;
    /**
     * Icon pin parsed from the dream's icon JSON; location and extra-coordinate pins copy its icon
     * when they have none of their own, so it must be parsed before them.
     */
    @Ignore
    PinRealmModel tempin;

    //for realm
    public DreamEntity() {
        // The Parcel and JSON constructors repeat these four steps instead of calling this(), so a
        // change here has to be copied to them.
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English; //we translate only not ENGLISH
        realmSet$mainPhotoIsPlaceHolder(false);
    }

    /**
     * Builds an entity holding just an id on top of the defaults from this().
     */
    public DreamEntity(int id) {
        this();
        realmSet$id(id);
    }

    /**
     * for the extended dream class
     * @param id
     * @param name
     */
    public DreamEntity(int id, String name) {

        // Sets id and name on top of the defaults, leaving all lists null.
        this();
        realmSet$id(id);
        realmSet$name(name);
    }

    /**
     * Image URLs come from the given ImageEntity: feature becomes imageUrl and thumbs becomes
     * thumbUrl, and either stays null when the entity or that part is missing.
     */
    public DreamEntity(int id, String name, String festival_url, ImageEntity feature){

        this();
        realmSet$id(id);
        realmSet$name(name);
        realmSet$festival_url(festival_url);
        realmSet$imageUrl(feature != null && feature.getFeature() != null ? feature.getFeature().getUrl() : null);
        realmSet$thumbUrl(feature != null && feature.getThumbs() != null ? feature.getThumbs().getUrl() : null);
    }

    /**
     * For searchables
     * @param id
     * @param limitedFeatures
     * @param short_name
     */
    public DreamEntity(int id, boolean limitedFeatures, String short_name) {
        // Minimal entity for search results, holding id, limitedFeatures and the partial short
        // name.
        this();
        realmSet$id(id);
        realmSet$limitedFeatures(limitedFeatures);
        realmSet$partial_short_name(short_name);
    }

    /**
     * @param context
     * @param obj
     * @param tbversion
     * @param appRegions
     * @param available_offline
     * @param downloadedImagesPath
     */
    public DreamEntity(Context context,JSONObject obj,long tbversion,ArrayList<String> appRegions,boolean available_offline,String downloadedImagesPath) {
        // Parsing runs only when both obj and context are non-null; available_offline becomes the
        // hd_preference flag that chooses feature over thumbnail URLs in parseForOffline.
        this();
        if(obj != null && context != null)
            parseForOffline(obj,context,tbversion,appRegions,available_offline,downloadedImagesPath);
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving one
     * field on one side without the other shifts every later read.
     */
    protected DreamEntity(Parcel in) {
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);

        // order and id come first, matching the first two writes in writeToParcel.
        realmSet$order(in.readInt());
        realmSet$id(in.readInt());

        realmSet$companion(in.readString());

        realmSet$tbversion(in.readLong());
        // Overrides the false set a few lines above with the parcelled flag.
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

        realmSet$locations(new RealmList<RealmIntObject>());
        // Each id list is created empty and then filled by readList using the element class's
        // loader.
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
        // Nested Parcelables are read with readParcelable, so a null written by writeParcelable
        // comes back as null.
        realmSet$trailDreamData_video((VideoRealmModel) in.readParcelable(VideoRealmModel.class.getClassLoader()));
        realmSet$trailDreamData_hint_name(in.readString());
        realmSet$trailDreamData_hint_text(in.readString());
        realmSet$trailDreamData_stop_displaying_compass(in.readInt());
        realmSet$trailDreamData_found_if_within(in.readInt());

        realmSet$trailDreamData_beacon_id(new RealmList<RealmIntObject>());
        in.readList(realmGet$trailDreamData_beacon_id(), RealmIntObject.class.getClassLoader());

        // A plain ArrayList, not a RealmList, because trailDreamData_beacon is an ignored field.
        trailDreamData_beacon = new ArrayList<>();
        in.readList(trailDreamData_beacon, BeaconTHEntity.class.getClassLoader());

        realmSet$photoss(new RealmList<RealmIntObject>());
        in.readList(realmGet$photoss(), RealmIntObject.class.getClassLoader());

        // Read with readSerializable to match writeSerializable in writeToParcel.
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
        realmSet$tagsObj(new RealmList<>());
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
        // Becomes a non-null list here even when empty, so getVuforiaTargetsRealmModels later
        // returns it without a Realm lookup.
        vuforiaTargetsRealmModels = new ArrayList<>();
        in.readList(vuforiaTargetsRealmModels, VuforiaTargetsRealmModel.class.getClassLoader());

        realmSet$locationObjects(new RealmList<>());
        in.readList(realmGet$locationObjects(), LocationRealmModel.class.getClassLoader());
        realmSet$coordinates_extra_objects(new RealmList<>());
        in.readList(realmGet$coordinates_extra_objects(), CoordinateExtraRealmModel.class.getClassLoader());
        realmSet$hotels_locations_objects(new RealmList<>());
        in.readList(realmGet$hotels_locations_objects(), HotelsLocationRealmObject.class.getClassLoader());
        realmSet$food_and_drinks_locations_objects(new RealmList<>());
        in.readList(realmGet$food_and_drinks_locations_objects(), FoodAndDrinksLocationRealmObject.class.getClassLoader());
        realmSet$photossObjects(new RealmList<>());
        in.readList(realmGet$photossObjects(), PhotoRealmModel.class.getClassLoader());
        realmSet$activityObjects(new RealmList<>());
        in.readList(realmGet$activityObjects(), ActivitiesRealmModel.class.getClassLoader());
        realmSet$photoObjects(new RealmList<>());
        in.readList(realmGet$photoObjects(), PhotoOrVideoRealmModel.class.getClassLoader());
        realmSet$panoramaPhotoObjects(new RealmList<>());
        in.readList(realmGet$panoramaPhotoObjects(), PhotoOrVideoRealmModel.class.getClassLoader());
        realmSet$videoObjects(new RealmList<>());
        in.readList(realmGet$videoObjects(), PhotoOrVideoRealmModel.class.getClassLoader());
        realmSet$photoAndVideoArray(new RealmList<>());
        in.readList(realmGet$photoAndVideoArray(), PhotoOrVideoRealmModel.class.getClassLoader());
        realmSet$articles_sites_objects(new RealmList<>());
        in.readList(realmGet$articles_sites_objects(), ArticleRealmModel.class.getClassLoader());
        realmSet$tipObjects(new RealmList<>());
        in.readList(realmGet$tipObjects(), TipRealmModel.class.getClassLoader());
        realmSet$things_to_do_objects(new RealmList<>());
        // Uses this class's CREATOR to match writeTypedList; a null result leaves
        // things_to_do_objects empty.
        ArrayList<DreamEntity> thingsToDoList = in.createTypedArrayList(DreamEntity.CREATOR);
        if (thingsToDoList != null) realmGet$things_to_do_objects().addAll(thingsToDoList);
        realmSet$trailObjects(new RealmList<>());
        in.readList(realmGet$trailObjects(), NewTrailRealmModel.class.getClassLoader());
        realmSet$facilityEntityArrayListObjects(new RealmList<>());
        in.readList(realmGet$facilityEntityArrayListObjects(), FacilityRealmModelNew.class.getClassLoader());
        realmSet$iconArrayObjects(new RealmList<>());
        in.readList(realmGet$iconArrayObjects(), PinRealmModel.class.getClassLoader());

        realmSet$iconObject((PinRealmModel) in.readParcelable(PinRealmModel.class.getClassLoader()));

        realmSet$upcoming_eventsObjects(new RealmList<>());
        in.readList(realmGet$upcoming_eventsObjects(), EventRealmModel.class.getClassLoader());
        realmSet$newsArrayObjects(new RealmList<>());
        in.readList(realmGet$newsArrayObjects(), NewsRealmModel.class.getClassLoader());

        // The enum travels as its ordinal, with -1 for null; for example 0 maps back to the first
        // LANGUAGE_TO_TRANSLATE constant, so both ends need the same enum order.
        int tmpSelectedLanguage = in.readInt();
        selectedLanguage = tmpSelectedLanguage == -1 ? null : LANGUAGE_TO_TRANSLATE.values()[tmpSelectedLanguage];
        // Overrides the isTranslatedDesc value set from the locale at the top of this constructor.
        isTranslatedDesc = in.readByte() != 0;
        translatedDesc = in.readString();
        realmSet$tickets(new RealmList<>());
        in.readList(realmGet$tickets(), TicketEntity.class.getClassLoader());


        realmSet$pinListReadyForMap(new RealmList<>());
        in.readList(realmGet$pinListReadyForMap(), PinRealmModel.class.getClassLoader());
        realmSet$pinListReadyForMapID(new RealmList<RealmStrObject>());
        in.readList(realmGet$pinListReadyForMapID(), RealmStrObject.class.getClassLoader());
        realmSet$actList(new RealmList<>());
        in.readList(realmGet$actList(), ActivitiesRealmModel.class.getClassLoader());
        realmSet$artar(new RealmList<>());
        in.readList(realmGet$artar(), ArticleRealmModel.class.getClassLoader());
        realmSet$eventAr(new RealmList<>());
        in.readList(realmGet$eventAr(), EventRealmModel.class.getClassLoader());
        realmSet$weekArr(new RealmList<>());
        in.readList(realmGet$weekArr(), EventRealmModel.class.getClassLoader());
        realmSet$newArr(new RealmList<>());
        in.readList(realmGet$newArr(), NewsRealmModel.class.getClassLoader());
        realmSet$drarr(new RealmList<>());
        // ThingsToDo entries are read with their own CREATOR to match writeTypedList.
        ArrayList<ThingsToDo> drarrList = in.createTypedArrayList(ThingsToDo.CREATOR);
        if (drarrList != null) realmGet$drarr().addAll(drarrList);
        realmSet$mapsArray(new RealmList<>());
        in.readList(realmGet$mapsArray(), MapDrawingsEntity.class.getClassLoader());
        realmSet$pinsArray(new RealmList<>());
        in.readList(realmGet$pinsArray(), PinsForDrawMap.class.getClassLoader());
        realmSet$groupsArray(new RealmList<>());
        in.readList(realmGet$groupsArray(), MapGroup.class.getClassLoader());
        // These three reads get the nulls that writeToParcel writes in place of the JSON arrays,
        // so all three are null after unparceling.
        mapsJsonArray = (JSONArray) in.readParcelable(JSONArray.class.getClassLoader());
        pinsJsonArray = (JSONArray) in.readParcelable(JSONArray.class.getClassLoader());
        groupsJsonArray = (JSONArray) in.readParcelable(JSONArray.class.getClassLoader());
        // The icon pin comes last, matching the final writeParcelable in writeToParcel.
        tempin = in.readParcelable(PinRealmModel.class.getClassLoader());
    }

    //-------------------------for home-------------------------
    public DreamEntity(JSONObject jb, long tbversion, Context context) {
        // Home list constructor: same defaults as this(), then a short parse when both jb and
        // context are present.
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        if (jb != null && context != null) {
            parseForHome(jb, tbversion, context);
        }
    }

    /**
     * Reads id, name, status and the feature image URL; the status, default 0, goes to both
     * pendingStatus and serverStatus.
     */
    private void parseForHome(JSONObject jb, long tbversion, Context context) {
        realmSet$id(jb.optInt("id"));
        // isNull is true for a missing key and for JSON null, so both give an empty name.
        realmSet$name(jb.isNull("name") ? "" : jb.optString("name"));
        int status = jb.optInt("status", 0);
        realmSet$pendingStatus(status);
        realmSet$serverStatus(status);
        ImageEntity imageEntity = new ImageEntity(jb.optJSONObject("image"));
        // imageUrl is null when the image JSON has no feature part.
        realmSet$imageUrl(imageEntity.getFeature() != null ? imageEntity.getFeature().getUrl() : null);
    }
    //-------------------------for home-------------------------

    public DreamEntity(JSONObject jb, Context context) {
        // Full dream parse with version 0, so tbversion keeps its default, and with no collector
        // lists.
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        if (jb != null && context != null) {
            parseObject(jb, 0, context, false, false, null,null);
        }
    }

    /**
     * The boolean argument reaches parseObject as isMapT2D, and tbversion is stored only when it
     * is positive.
     */
    public DreamEntity(JSONObject dreams_jsonObject, long tbversion, Context context, boolean fixItOnlyForRossBug) {
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        if (dreams_jsonObject != null && context != null) {
            parseObject(dreams_jsonObject, tbversion, context, fixItOnlyForRossBug, false, null,null);
        }
    }

    /**
     * isTrail reaches parseObject as isFavoriteActivity; version is 0 and no collector lists are
     * passed.
     */
    public DreamEntity(JSONObject dreams_jsonObject, Context context, boolean fixItOnlyForRossBug, boolean isTrail) {
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        if (dreams_jsonObject != null && context != null) {
            parseObject(dreams_jsonObject, 0, context, fixItOnlyForRossBug, isTrail, null,null);
        }
    }

    /**
     * coordinateExtras is passed through to parseObject, which in turn does not add to it.
     */
    public DreamEntity(JSONObject dreams_jsonObject, Context context, boolean fixItOnlyForRossBug, boolean isTrail, ArrayList<CoordinateExtraRealmModel> coordinateExtras) {
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        if (dreams_jsonObject != null && context != null) {
            parseObject(dreams_jsonObject, 0, context, fixItOnlyForRossBug, isTrail, coordinateExtras,null);
        }
    }

    /**
     * locationsRealmModels is the collector that parseObject fills with the parsed locations after
     * its loop.
     */
    public DreamEntity(JSONObject dreams_jsonObject, Context context, boolean fixItOnlyForRossBug, boolean isTrail, ArrayList<CoordinateExtraRealmModel> coordinateExtras,ArrayList<LocationRealmModel> locationsRealmModels) {
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        if (dreams_jsonObject != null && context != null) {
            parseObject(dreams_jsonObject, 0, context, fixItOnlyForRossBug, isTrail, coordinateExtras,locationsRealmModels);
        }
    }

    /**
     * Map-list constructor: parseMapListObject fills the three given lists, when not null, with
     * parsed extra coordinates, locations and pins.
     */
    public DreamEntity(JSONObject pin_jsonObject, Context context, ArrayList<CoordinateExtraRealmModel> coordinateExtras, ArrayList<LocationRealmModel> locations, ArrayList<PinRealmModel> pins) {
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);

        if (pin_jsonObject != null && context != null) {
            parseMapListObject(pin_jsonObject, context, coordinateExtras, locations, pins);
        }
    }

    // The boolean only selects this trail overload; its value is not used.
    public DreamEntity(JSONObject trail_jsonObject, Context context, boolean trail) {
        // Trail parse with version 0, fromRealm false and no collector lists, so extra coordinates
        // are built without the collector flag.
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$mainPhotoIsPlaceHolder(false);
        if (trail_jsonObject != null && context != null) {
            parseTrailObject(trail_jsonObject, 0, context, false, false,null,null);
        }
    }


    /**
     * Parses a dream's JSON payload and stores its locations, extra coordinates,
     * photos, things to do, trails and trail data for offline use.
     */
    private void parseForOffline(JSONObject jo, Context context, long timeStamp, ArrayList<String> galleryUrls, boolean hd_preference, String companion){

            // The id comes first because the pin ids below are derived from it.
            realmSet$id(jo.optInt("id"));
            realmSet$companion(companion);
            // A missing status becomes 0 for both pendingStatus and serverStatus.
            realmSet$pendingStatus(jo.optInt("status", 0));
            realmSet$serverStatus(jo.optInt("status", 0));
            // A missing dream_type defaults to 1 here, while parseObject reads a missing one as 0.
            int dream_type = jo.optInt("dream_type", 1);
            realmSet$dream_type(dream_type);

            realmSet$description(jo.optString("description"));
            JSONObject imageObject = jo.optJSONObject("image");
            // hd_preference is passed to ImageEntity and also decides which of its URLs is kept.
            ImageEntity im = new ImageEntity(imageObject, hd_preference);

            // With hd_preference the feature URL is stored, otherwise the thumbnail URL; a missing
            // part leaves imageUrl null.
            if (hd_preference) {
                realmSet$imageUrl(im.getFeature() != null ? im.getFeature().getUrl() : null);
            } else {
                realmSet$imageUrl(im.getThumbs() != null ? im.getThumbs().getUrl() : null);
            }

            realmSet$name(jo.optString("name"));

            // A partial_name that is not an object makes getJSONObject throw, which is logged and
            // leaves the partial name fields unchanged.
            if (!jo.isNull("partial_name")) {
                JSONObject partialName = null;
                try {
                    partialName = jo.getJSONObject("partial_name");
                    if (partialName != null) {
                        realmSet$partial_action_verb(partialName.isNull("action_verb") ? "" : partialName.optString("action_verb"));
                        realmSet$partial_main_loc_name(partialName.isNull("main_loc_name") ? "" : partialName.optString("main_loc_name"));
                        realmSet$partial_short_name(partialName.isNull("short_name") ? "" : partialName.optString("short_name"));
                    }
                } catch (Exception e) {
                    LLog.INSTANCE.e("offline name", e.toString());
                }
            }

            // A missing trail_dream_page_flag reads as false.
            realmSet$trail_dream_page_flag(jo.optBoolean("trail_dream_page_flag", false));
            if (!jo.isNull("locations")) {
                JSONArray array = jo.optJSONArray("locations");
                String stampUUID;
                // The current time in milliseconds, as text, is appended to each location pin key
                // so keys from this parse differ from those of an earlier parse at the same
                // coordinates.
                Long t = System.currentTimeMillis();
                stampUUID = Long.toString(t);
                realmSet$locations(new RealmList<RealmIntObject>());
                // The pin lists are created only when null, so pins from an earlier parse of this
                // entity stay and new ones are appended.
                if (realmGet$pinListReadyForMap() == null)
                    realmSet$pinListReadyForMap(new RealmList<PinRealmModel>());

                if (realmGet$pinListReadyForMapID() == null)
                    realmSet$pinListReadyForMapID(new RealmList<RealmStrObject>());

                // Holds the locations of this parse; the last element is used right after adding
                // to get the new location's id.
                RealmList<LocationRealmModel> lm = new RealmList<LocationRealmModel>();
                if (realmGet$locationObjects() == null)
                    realmSet$locationObjects(new RealmList<LocationRealmModel>());

                for (int i = 0; i < array.length(); i++) {
                    try {
                        // When only_t2d_parent_flag or hide_on_main_maps is true, the loop still
                        // walks the array but adds no location, pin or id.
                        if (!jo.optBoolean("only_t2d_parent_flag", false)&&!jo.optBoolean("hide_on_main_maps", false)) {
                            JSONObject jsonObject = array.getJSONObject(i);

                            // The index i is passed along with the JSON; the two false flags are
                            // the same ones parseObject passes as startSearchFromT2d and the
                            // collector flag.
                            LocationRealmModel model = new LocationRealmModel(i, jsonObject, 0, context,false,false);
                            lm.add(model);
                            PinRealmModel in = new PinRealmModel();
                            in.setDreamEntity(this);
                            LLog.INSTANCE.e("LRM", model.getName());
                            in.setName(model.getName());
                            // Same array element as jsonObject; its icon key decides which icon
                            // branch runs.
                            JSONObject icon = array.getJSONObject(i);

                            // Icon priority: the location's own icon, then the temporary pin, then the dream's icon
                            if (!icon.isNull("icon")) {

                                // A location icon counts only when it has a non-empty icon URL;
                                // otherwise tempin, then the dream's stored icon, supplies it.
                                if (model.getIcon() != null && model.getIcon().getIconUrl() != null && model.getIcon().getIconUrl().length() > 0) {
                                    in.setIcon(model.getIcon().getIcon(), false);
                                    in.setIconUrl(model.getIcon().getIconUrl(), false);
                                } else {
                                    if (tempin != null && tempin.getIconUrl() != null) {
                                        if (tempin.getIconUrl() != null) {
                                            in.setIcon(tempin.getIcon(), false);
                                            in.setIconUrl(tempin.getIconUrl(), false);
                                        }
                                    }else {
                                        if (getIcon() != null && getIcon().getIcon() != null && getIcon().getIcon().length() > 0) {
                                            if (getIcon().getIconUrl() != null && getIcon().getIconUrl().length() > 0) {
                                                in.setIcon(getIcon().getIcon(), false);
                                                in.setIconUrl(getIcon().getIconUrl(), false);
                                            }
                                        }
                                    }
                                }
                            } else {

                                // Without an icon key the location's own icon is not considered,
                                // so tempin or the stored dream icon is used.
                                if (tempin != null && tempin.getIconUrl() != null) {

                                    in.setIcon(tempin.getIcon(), false);
                                    in.setIconUrl(tempin.getIconUrl(), false);

                                } else {
                                    if (getIcon() != null && getIcon().getIcon() != null && getIcon().getIcon().length() > 0) {
                                        if (getIcon().getIconUrl() != null && getIcon().getIconUrl().length() > 0) {
                                            in.setIcon(getIcon().getIcon(), false);
                                            in.setIconUrl(getIcon().getIconUrl(), false);

                                        }
                                    }
                                }
                            }
                            // Pin id is id * (i + 1); for dream id 40 the pins get 40, 80 and 120
                            // for i = 0, 1 and 2, and the extra-coordinate pins below use the same
                            // formula.
                            in.setId(realmGet$id()+(realmGet$id()*i));
                            in.setStartPointEnd(model.isStarting_location());
                            in.setLat(model.getLat(),context);
                            in.setLon(model.getLon(),context);
                            // Key made of latitude, longitude and the stamp; for 45.5 and -73.6 it
                            // starts with 45.5-73.6 and ends with the stamp digits.
                            in.setSearchableItem(Double.toString(in.getLat())+in.getLon()+stampUUID);
                            // lm.get(lm.size() - 1) is the location just added, so its id lines up
                            // with the pin built for it.
                            realmGet$locations().add(new RealmIntObject(lm.get(lm.size() - 1).getId()));
                            realmGet$locationObjects().add(lm.get(lm.size() - 1));

                            realmGet$pinListReadyForMapID().add(new RealmStrObject(in.getSearchableItem()));
                            realmGet$pinListReadyForMap().add(in);

                            // Each pin is written to the main Realm as it is built; the whole list
                            // goes to the offline Realm after the loop.
                            RealmManager.insertRecordinRealm(in);
                        }
                    } catch (Exception e) {
                        // A failing location is logged and skipped, and the loop moves on to the
                        // next one.
                        LLog.INSTANCE.e("parsLoc", e.toString());
                    }
                }

                // The pins and their keys are copied into plain ArrayLists before being written to
                // the offline Realm.
                if (realmGet$pinListReadyForMap() != null) {
                    ArrayList<PinRealmModel> toTranslate = new ArrayList<>();
                    toTranslate.addAll(realmGet$pinListReadyForMap());
                    RealmManager.insertRecordinForOfflineRealm(toTranslate);

                    ArrayList<RealmStrObject> pinIds = new ArrayList<>();
                    pinIds.addAll(realmGet$pinListReadyForMapID());
                    RealmManager.insertRecordinForOfflineRealm(pinIds);
                }

                // Locations go to the offline Realm only when at least one was parsed.
                if (realmGet$locationObjects() != null&&realmGet$locationObjects().size()>0) {
                    ArrayList<LocationRealmModel> toTranslate = new ArrayList<>();
                    toTranslate.addAll(realmGet$locationObjects());
                    RealmManager.insertRecordinForOfflineRealm(toTranslate);

                }
            }

            // Both extra-coordinate lists are replaced, while the pin lists are kept and appended
            // to.
            if (!jo.isNull("coordinates_extra")) {

                JSONArray array = jo.optJSONArray("coordinates_extra");
                realmSet$coordinates_extra(new RealmList<RealmIntObject>());
                realmSet$coordinates_extra_objects(new RealmList<CoordinateExtraRealmModel>());

                if (realmGet$pinListReadyForMap() == null)
                    realmSet$pinListReadyForMap(new RealmList<PinRealmModel>());

                if (realmGet$pinListReadyForMapID() == null)
                    realmSet$pinListReadyForMapID(new RealmList<RealmStrObject>());

                ArrayList<CoordinateExtraRealmModel> lm = new ArrayList<>();

                // Each element of coordinates_extra is itself a JSON array, read with
                // getJSONArray.
                for (int i = 0; i < array.length(); i++) {
                    try {

                        if (!jo.optBoolean("only_t2d_parent_flag", false)&&!jo.optBoolean("hide_on_main_maps", false)) {
                            JSONArray jsonArray = array.getJSONArray(i);

                            // The new model is written to the offline Realm at once, before its
                            // pin is built.
                            CoordinateExtraRealmModel model = new CoordinateExtraRealmModel(jsonArray, false, context,true);
                            lm.add(model);
                            realmGet$coordinates_extra_objects().add(model);

                            RealmManager.insertRecordForOfflineRealm(model);

                            PinRealmModel in = new PinRealmModel();
                            in.setDreamEntity(this);
                            // The dream's own icon.icon.retinaUrl is used with the true flag;
                            // otherwise tempin's icon is copied with false.
                            if (jo.optJSONObject("icon") != null && jo.optJSONObject("icon").optJSONObject("icon") != null && jo.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl") != null) {
                                in.setIcon(jo.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);
                                in.setIconUrl(jo.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);

                            } else {

                                if (tempin != null && tempin.getIconUrl() != null) {

                                    in.setIcon(tempin.getIcon(), false);
                                    in.setIconUrl(tempin.getIconUrl(), false);

                                }

                            }

                            in.setLat(model.getLat(),context);
                            in.setLon(model.getLon(),context);
                            in.setName(realmGet$name());
                            in.setId(realmGet$id()+(realmGet$id()*i));

                            // This key has no stamp, so it can only match keys of earlier
                            // extra-coordinate pins at the same position, not the stamped location
                            // keys.
                            in.setSearchableItem(Double.toString(in.getLat())+in.getLon());
                            RealmManager.insertRecordForOfflineRealm(in);
                            // The coordinate id is recorded even when the pin below is left off
                            // the map list.
                            realmGet$coordinates_extra().add(new RealmIntObject(lm.get(lm.size() - 1).getId()));

                            // Only add the pin when no pin with the same position is already on the map
                            boolean hasintheMap = true;

                            // hasintheMap stays true only when no stored key equals this key,
                            // ignoring case; two extra coordinates at the same lat and lon give
                            // one map pin.
                            for(int h = 0; h < realmGet$pinListReadyForMapID().size(); h++){
                                if(realmGet$pinListReadyForMapID().get(h).getObStr().equalsIgnoreCase(in.getSearchableItem())){
                                    hasintheMap = false;
                                }
                            }
                            if(hasintheMap){
                                realmGet$pinListReadyForMap().add(in);
                                realmGet$pinListReadyForMapID().add(new RealmStrObject(in.getSearchableItem()));

                            }

                        }
                    } catch (Exception e) {
                        LLog.INSTANCE.e("coordinat", e.toString());
                    }
                    // These three writes sit inside the loop, so they run after each element with
                    // the lists as they stand at that point.
                    RealmManager.insertRecordinForOfflineRealm(realmGet$coordinates_extra_objects());
                    RealmManager.insertRecordinForOfflineRealm(realmGet$pinListReadyForMap());
                    RealmManager.insertRecordinForOfflineRealm(realmGet$coordinates_extra());

                }
            }

                // photos, videos and photos_and_video are replaced, while photoAndVideoArray and
                // photos360 are kept and appended to.
                if (!jo.isNull("photos")) {
                    JSONArray photos = jo.optJSONArray("photos");
                    if(photos!=null){
                    realmSet$photos(new RealmList<RealmIntObject>());

                        realmSet$videos(new RealmList<RealmIntObject>());
                    realmSet$photos_and_video(new RealmList<RealmIntObject>());

                    if (realmGet$photoAndVideoArray() == null)
                        realmSet$photoAndVideoArray(new RealmList<PhotoOrVideoRealmModel>());
                        if(realmGet$photos360()==null)
                        realmSet$photos360(new RealmList<RealmIntObject>());

                    for (int i = 0; i < photos.length(); i++) {
                        try {
                            JSONObject jp = photos.optJSONObject(i);
                            PhotoOrVideoRealmModel  po = new PhotoOrVideoRealmModel(jp, hd_preference);
                            // Every parsed item is written to the offline Realm before it is
                            // sorted into the id lists.
                            RealmManager.insertRecordForOfflineRealm(po);

                            // A non-360 photo goes to photos and a 360 photo to photos360; any
                            // other type goes to videos, and to photos360 as well when it is 360.
                            if(po.getType().equalsIgnoreCase("photo")){
                                if(po.is360()){
                                    realmGet$photos360().add(new RealmIntObject(po.getId()));
                                }else {
                                    realmGet$photos().add(new RealmIntObject(po.getId()));
                                }
                            }else {
                                if(po.is360()){
                                    realmGet$photos360().add(new RealmIntObject(po.getId()));
                                }

                                realmGet$videos().add(new RealmIntObject(po.getId()));
                            }

                            // A video is also built as a VideoRealmModel from the same JSON; the
                            // result is not kept in a field.
                            if (po.getType().equalsIgnoreCase("video")) {
                                JSONObject videoObjet = photos.getJSONObject(i);
                                new VideoRealmModel(videoObjet, context);
                            }

                            // In this parser 360 items also go into photos_and_video and
                            // photoAndVideoArray, unlike the photos handling in parseObject.
                            realmGet$photos_and_video().add(new RealmIntObject(po.getId()));
                            realmGet$photoAndVideoArray().add(po);

                        } catch (Exception e) {
                            LLog.INSTANCE.e("photos_and_videos", e.toString());

                        }
                    }
                }
                }

                // things_to_do and drarr are replaced, and each item is marked as a thing to do
                // with setT2D.
                if(!jo.isNull("things_to_do")){
                    JSONArray things_to_do = jo.optJSONArray("things_to_do");
                    if(things_to_do!=null){
                        realmSet$things_to_do(new RealmList<RealmIntObject>());

                        realmSet$drarr(new RealmList<ThingsToDo>());
                        for (int i = 0; i < things_to_do.length();i++) {
                            try {
                               JSONObject jo_ = things_to_do.getJSONObject(i);
                                ThingsToDo to = new ThingsToDo(jo_,context, true,true);
                                to.setT2D(true,context);
                                realmGet$drarr().add(to);
                                realmGet$things_to_do().add(new RealmIntObject(to.getId()));

                            } catch (Exception e) {
                                // A failing item is logged and skipped, so the id list holds only
                                // the items that parsed.
                                LLog.INSTANCE.e("offline t2d", e.toString());

                            }
                        }
                    }
                }

                // Only trail ids are kept; trailObjects is reset to an empty list, so getTrails
                // will not reload it by id because it is not null.
                if (!jo.isNull("trails")) {
                    JSONArray trails = jo.optJSONArray("trails");
                    realmSet$trails(new RealmList<RealmIntObject>());
                    realmSet$trailObjects(new RealmList<NewTrailRealmModel>());

                    for (int i = 0; i < trails.length();i++) {

                        realmGet$trails().add(new RealmIntObject(trails.optJSONObject(i).optInt("id")));

                    }
                }

                if (!jo.isNull("trail_dream_data")) {
                    JSONObject td = jo.optJSONObject("trail_dream_data");
                    LLog.INSTANCE.e("trail", td.toString());

                    // The audio URL is stored and handed to downloadAudio, which skips URLs
                    // already cached.
                    if (!td.isNull("audio")) {
                        realmSet$trailDreamData_audio(td.isNull("audio") ? "" : td.optString("audio"));

                        downloadAudio(realmGet$trailDreamData_audio());

                    }
                    // optJSONObject gives null when there is no default_360_photo, and ImageEntity
                    // is built from it all the same.
                    JSONObject pho = td.optJSONObject("default_360_photo");
                    ImageEntity image = new ImageEntity(pho, hd_preference);
                    // With hd_preference and a feature part the feature URL is used; otherwise the
                    // thumbnail URL is used when present, even with hd_preference on.
                    if (hd_preference&&image.getFeature()!=null) {

                        realmSet$photo_360_default(image.getFeature().getUrl());
                    }else {
                        if (image.getThumbs()!=null) {

                            realmSet$photo_360_default(image.getThumbs().getUrl());
                        }
                    }

                    realmSet$trailDreamData_description(td.optString("description", ""));
                    realmSet$trailDreamData_hint_name(td.optString("hint_name", ""));
                    realmSet$trailDreamData_hint_text(td.optString("hint_text", ""));
                    // Missing keys give -1 for stop_displaying_compass and 0 for found_if_within;
                    // the getters treat 0 specially.
                    realmSet$trailDreamData_stop_displaying_compass(td.isNull("stop_displaying_compass") ? -1 : td.optInt("stop_displaying_compass"));
                    realmSet$trailDreamData_found_if_within(td.isNull("found_if_within") ? 0 : td.optInt("found_if_within"));
                    JSONArray beacons;
                    // Each beacon is built as a BeaconTHEntity and only its id is kept in
                    // trailDreamData_beacon_id.
                    if (!td.isNull("beacons")) {
                        beacons = td.optJSONArray("beacons");
                        realmSet$trailDreamData_beacon_id (new RealmList<RealmIntObject>());
                        for (int i = 0; i < beacons.length(); i++) {
                            JSONObject bo = beacons.optJSONObject(i);
                            BeaconTHEntity beaconTHEntity = new BeaconTHEntity(context, bo);
                            realmGet$trailDreamData_beacon_id ().add(new RealmIntObject(beaconTHEntity.getId()));
                        }
                    }

                        // A failure while building the trail video is swallowed, leaving
                        // trailDreamData_video as it was.
                        try {
                            if ((!td.isNull("video"))) {
                                JSONObject videoObjet = td.optJSONObject("video");
                                VideoRealmModel tvi = new VideoRealmModel(videoObjet, context);
                                realmSet$trailDreamData_video(tvi);

                            }

                        } catch (Exception e) {
                        }

                }
            }


    /**
     * This fills the entity from a dream JSON object. Dream fields come from obj, or from
     * dream_details when obj has no id. Most lists are reset only when their key is present, and
     * most per-item failures are logged or ignored so the rest still parse. locationModels, when not
     * null, receives the parsed locations.
     */
    protected void parseObject(JSONObject obj, long serversDreamVersion, Context context, boolean isMapT2D, boolean isFavoriteActivity, ArrayList<CoordinateExtraRealmModel> coordinateExtras, ArrayList<LocationRealmModel> locationModels) {
        // A version of 0 or less leaves tbversion unchanged, which is how the constructors without
        // a version keep the default.
        if (serversDreamVersion > 0) {
            realmSet$tbversion(serversDreamVersion);
        }
        // Milliseconds as text, appended to each location pin key built in this call.
        String TimeStamp = Long.toString(System.currentTimeMillis());
        // The whole tickets loop shares one try, so a failing ticket stops the loop and keeps the
        // tickets added before it.
        if (!obj.isNull("tickets")) {
            try {
                realmSet$tickets(new RealmList<>());
                JSONArray ticketsArr = obj.optJSONArray("tickets");
                for (int i = 0; i < ticketsArr.length(); i++) {
                    realmGet$tickets().add(new TicketEntity(ticketsArr.optJSONObject(i), context, true));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This top-level value can be replaced later from dream_details when that object carries
        // treasure_found.
        realmSet$treasure_found(obj.optBoolean("treasure_found"));
        // actList and activities are replaced together, and each parsed activity adds one object
        // and its id.
        if (!obj.isNull("activities")) {
            JSONArray activities = obj.optJSONArray("activities");
            realmSet$actList(new RealmList<>());
            realmSet$activities(new RealmList<>());
            for (int i = 0; i < activities.length(); i++) {
                try {
                    LLog.INSTANCE.e("activities", "" + activities.optJSONObject(i));
                    realmGet$actList().add(new ActivitiesRealmModel(activities.optJSONObject(i), true));
                    realmGet$activities().add(new RealmIntObject(realmGet$actList().get(realmGet$actList().size() - 1).getId()));
                } catch (Exception e) {

                }
            }
        }
        // The same photo, video and 360 sorting as parseForOffline, using the
        // PhotoOrVideoRealmModel constructor without the hd flag.
        if (!obj.isNull("photos_and_videos")) {
            JSONArray photos_and_videos = obj.optJSONArray("photos_and_videos");
            if (photos_and_videos != null) {
                realmSet$photos(new RealmList<>());
                realmSet$videos(new RealmList<>());

                realmSet$photos_and_video(new RealmList<>());
                if (realmGet$photoAndVideoArray() == null) {
                    realmSet$photoAndVideoArray(new RealmList<>());
                }
                if (realmGet$photos360() == null) {
                    realmSet$photos360(new RealmList<>());
                }
                for (int i = 0; i < photos_and_videos.length(); i++) {
                    try {
                        PhotoOrVideoRealmModel enti = new PhotoOrVideoRealmModel(photos_and_videos.optJSONObject(i));
                        if (enti.getType().equalsIgnoreCase("photo")) {
                            if (enti.is360()) {
                                realmGet$photos360().add(new RealmIntObject(enti.getId()));
                            } else {
                                realmGet$photos().add(new RealmIntObject(enti.getId()));
                            }
                        } else {
                            if (enti.is360()) {
                                realmGet$photos360().add(new RealmIntObject(enti.getId()));
                            }
                            realmGet$videos().add(new RealmIntObject(enti.getId()));
                        }
                        // A video is also built as a VideoRealmModel from the same JSON; the
                        // object is not kept here.
                        if (enti.getType().equalsIgnoreCase("video")) {
                            JSONObject jsonObject = photos_and_videos.getJSONObject(i);

                            new VideoRealmModel(jsonObject, context);
                        }

                        realmGet$photos_and_video().add(new RealmIntObject(enti.getId()));
                        realmGet$photoAndVideoArray().add(enti);
                    } catch (Exception exc) {
                        LLog.INSTANCE.e("photos_and_videos", exc.toString());
                    }

                }
            }

        }
        // The six map lists are reset before the null check, so a map_drawings value that is not
        // an object leaves them empty.
        if (!obj.isNull("map_drawings")) {
            JSONObject map_drawings = obj.optJSONObject("map_drawings");

            realmSet$pinsArray(new RealmList<>());
            realmSet$mapsArray(new RealmList<>());
            realmSet$groupsArray(new RealmList<>());
            realmSet$mPinsArrayIds(new RealmList<>());
            realmSet$mMapsArrayIds(new RealmList<>());
            realmSet$mGroupsArrayIds(new RealmList<>());

            if (map_drawings != null) {

                if (!map_drawings.isNull("pins")) {
                    try {
                        pinsJsonArray = map_drawings.optJSONArray("pins");
                    } catch (Exception e) {

                    }
                    if ((pinsJsonArray != null) && (pinsJsonArray.length() > 0)) {
                        for (int i = 0; i < pinsJsonArray.length(); i++) {

                            try {
                                // Pins whose object.type is beacon, ignoring case, are left off; a
                                // pin without object throws and is logged and skipped.
                                boolean b = pinsJsonArray.optJSONObject(i).optJSONObject("object").optString("type").equalsIgnoreCase("beacon");
                                if (!b) {
                                    // With more than one position, one PinsForDrawMap is built per
                                    // position; for example three positions give three pins and
                                    // three ids. Otherwise one pin is built from the whole entry
                                    // with -1.
                                    if (pinsJsonArray.optJSONObject(i).optJSONArray("position").length() > 1) {
                                        JSONArray posAr = pinsJsonArray.optJSONObject(i).optJSONArray("position");
                                        for (int ij = 0; ij < posAr.length(); ij++) {
                                            realmGet$pinsArray().add(new PinsForDrawMap(posAr.optJSONObject(ij), pinsJsonArray.optJSONObject(i).optJSONObject("object"), false, null, context));
                                            realmGet$mPinsArrayIds().add(new RealmIntObject(realmGet$pinsArray().get(realmGet$pinsArray().size() - 1).getId()));
                                        }
                                    } else {
                                        realmGet$pinsArray().add(new PinsForDrawMap(pinsJsonArray.optJSONObject(i), false, context, -1));
                                        realmGet$mPinsArrayIds().add(new RealmIntObject(realmGet$pinsArray().get(realmGet$pinsArray().size() - 1).getId()));
                                    }
                                }
                            } catch (Exception e) {
                                String pe = e.toString();
                                LLog.INSTANCE.e("excParsePins", "" + pe);
                            }


                        }
                    }
                }

                // Maps are kept both as objects in mapsArray and as ids in mMapsArrayIds.
                if (!map_drawings.isNull("maps")) {
                    try {
                        mapsJsonArray = map_drawings.optJSONArray("maps");
                    } catch (Exception e) {

                    }
                    if ((mapsJsonArray != null) && (mapsJsonArray.length() > 0)) {
                        for (int i = 0; i < mapsJsonArray.length(); i++) {
                            try {
                                realmGet$mapsArray().add(new MapDrawingsEntity(mapsJsonArray.optJSONObject(i), true));
                                realmGet$mMapsArrayIds().add(new RealmIntObject(realmGet$mapsArray().get(realmGet$mapsArray().size() - 1).getId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                String pe = e.toString();
                                LLog.INSTANCE.e("mapsParscr", "" + pe);
                            }

                        }
                    }

                }
                // Groups are kept both as objects in groupsArray and as ids in mGroupsArrayIds.
                if (!map_drawings.isNull("groups")) {
                    try {
                        groupsJsonArray = map_drawings.optJSONArray("groups");
                    } catch (Exception e) {

                    }
                    if ((groupsJsonArray != null) && (groupsJsonArray.length() > 0)) {
                        for (int i = 0; i < groupsJsonArray.length(); i++) {
                            try {
                                realmGet$groupsArray().add(new MapGroup(groupsJsonArray.optJSONObject(i)));
                                realmGet$mGroupsArrayIds().add(new RealmIntObject(realmGet$groupsArray().get(realmGet$groupsArray().size() - 1).getId()));

                            } catch (Exception e) {
                                String pe = e.toString();
                                LLog.INSTANCE.e("groupscrash", "" + pe);
                            }

                        }
                    }
                }

            }

        }
        // artar and articles_sites are replaced, and each parsed article adds an object and its
        // id.
        if (!obj.isNull("articles_sites")) {
            JSONArray articles_sites = obj.optJSONArray("articles_sites");

            realmSet$artar(new RealmList<>());
            realmSet$articles_sites(new RealmList<>());

            for (int i = 0; i < articles_sites.length(); i++) {
                try {
                    realmGet$artar().add(new ArticleRealmModel(articles_sites.optJSONObject(i), true));
                    realmGet$articles_sites().add(new RealmIntObject(realmGet$artar().get(realmGet$artar().size() - 1).getId()));
                } catch (Exception exca) {
                    LLog.INSTANCE.e("articles_sites", exca.toString());
                }
            }
        }
        // These 360 ids are appended to photos360 as it stands, with no contains check here.
        if (!obj.isNull("photos_and_videos_360")) {
            JSONArray photos360 = obj.optJSONArray("photos_and_videos_360");
            if (photos360 != null) {
                if (realmGet$photos360() == null) {
                    realmSet$photos360(new RealmList<>());
                }
                for (int i = 0; i < photos360.length(); i++) {
                    try {
                        JSONObject jsonObject = photos360.getJSONObject(i);
                        PhotoOrVideoRealmModel slct = new PhotoOrVideoRealmModel(jsonObject);
                        realmGet$photos360().add(new RealmIntObject(slct.getId()));

                    } catch (Exception e) {
                        LLog.INSTANCE.e("photos_and_videos_360", e.toString());
                    }


                }
            }


        }
        if (realmGet$photos360() != null) {
            LLog.INSTANCE.e("360", "" + realmGet$photos360().size());
        }
        // Reset on every call, so when upcoming_events is absent the id list ends empty while
        // eventAr keeps its old objects.
        realmSet$upcoming_events(new RealmList<>());

        if (!obj.isNull("upcoming_events")) {

            JSONArray events = obj.optJSONArray("upcoming_events");
            if (events != null) {
                realmSet$eventAr(new RealmList<>());
                for (int i = 0; i < events.length(); i++) {

                    try {
                        realmGet$eventAr().add(new EventRealmModel(events.getJSONObject(i), true, context));
                        // Events are keyed by getEventId rather than getId.
                        realmGet$upcoming_events().add(new RealmIntObject(realmGet$eventAr().get(realmGet$eventAr().size() - 1).getEventId()));
                    } catch (Exception e) {

                    }
                }
            }
        }

        // Weekly event ids are added to upcoming_events too; for example 2 upcoming and 3 weekly
        // events give 5 ids, with objects split between eventAr and weekArr.
        if (!obj.isNull("weekly_events")) {
            JSONArray week_events = obj.optJSONArray("weekly_events");
            if (week_events != null) {
                realmSet$weekArr(new RealmList<>());
                for (int i = 0; i < week_events.length(); i++) {
                    try {
                        realmGet$weekArr().add(new EventRealmModel(week_events.getJSONObject(i), true, context));
                        realmGet$upcoming_events().add(new RealmIntObject(realmGet$weekArr().get(realmGet$weekArr().size() - 1).getEventId()));
                    } catch (Exception e) {}
                }
            }
        }

        // A weather value that is not an object makes getJSONObject throw, which is swallowed and
        // leaves weather unchanged.
        if (!obj.isNull("weather")) {
            try {
                JSONObject weather = obj.getJSONObject("weather");
                realmSet$weather(new WeatherRealmModel(weather));
            } catch (Exception e) {
            }
        }
        // Packages are kept as objects only; a failing package is skipped.
        if (!obj.isNull("dream_packages")) {
            JSONArray dream_packages = obj.optJSONArray("dream_packages");
            if (dream_packages != null) {
                realmSet$dream_packages(new RealmList<>());
                for (int i = 0; i < dream_packages.length(); i++) {
                    try {
                        realmGet$dream_packages().add(new DreamPackageRealmModel(dream_packages.getJSONObject(i), context, true));
                    } catch (Exception e) {

                    }


                }
            }

        }

        // Unlike the neighbouring loops this one has no try, so an exception from NewsRealmModel
        // leaves parseObject and reaches the constructor's caller.
        if (!obj.isNull("news")) {

            JSONArray news = obj.optJSONArray("news");

            if (news != null) {
                realmSet$news(new RealmList<>());
                realmSet$newArr(new RealmList<>());
                for (int i = 0; i < news.length(); i++) {
                    realmGet$newArr().add(new NewsRealmModel(news.optJSONObject(i), context));

                    realmGet$news().add(new RealmIntObject(realmGet$newArr().get(realmGet$newArr().size() - 1).getId()));

                }
            }

        }
        // tips and tipObjects are replaced together, so getTips will not reload them from Realm
        // afterwards.
        if (!obj.isNull("tips")) {

            JSONArray tips = obj.optJSONArray("tips");

            if (tips != null) {
                realmSet$tips(new RealmList<>());
                realmSet$tipObjects(new RealmList<>());
                for (int i = 0; i < tips.length(); i++) {
                    try {
                        JSONObject jso = tips.optJSONObject(i);
                        TipRealmModel tipRealmModel = new TipRealmModel(jso);
                        realmGet$tips().add(new RealmIntObject(tipRealmModel.getId()));
                        realmGet$tipObjects().add(tipRealmModel);
                    } catch (Exception exc) {

                    }

                }
            }

        }
        // isMapT2D is passed to each ThingsToDo, and each item is marked with setT2D before it is
        // added.
        if (!obj.isNull("things_to_do")) {
            JSONArray to_do = obj.optJSONArray("things_to_do");
            if (to_do != null) {
                realmSet$things_to_do(new RealmList<>());
                realmSet$drarr(new RealmList<>());
                for (int i = 0; i < to_do.length(); i++) {
                    try {
                        JSONObject jsonObject = to_do.getJSONObject(i);

                        ThingsToDo to_action = new ThingsToDo(jsonObject, context, isMapT2D, true);
                        to_action.setT2D(true, context);
                        realmGet$drarr().add(to_action);
                        realmGet$things_to_do().add(new RealmIntObject(to_action.getId()));

                    } catch (Exception exc) {

                    }
                }
            }
        }
        // A missing count reads as 0.
        realmSet$things_to_do_count(obj.optInt("things_to_do_count"));

        if (!obj.isNull("facilities")) {

            JSONArray facilities = obj.optJSONArray("facilities");

            if (facilities != null) {
                realmSet$facilityEntityArrayList(new RealmList<>());
                realmSet$facilityEntityArrayListObjects(new RealmList<>());
                for (int i = 0; i < facilities.length(); i++) {
                    try {
                        JSONObject o = facilities.optJSONObject(i);
                        FacilityRealmModelNew facilityRealmModelNew = new FacilityRealmModelNew(o);
                        realmGet$facilityEntityArrayList().add(new RealmIntObject(facilityRealmModelNew.getId()));
                        realmGet$facilityEntityArrayListObjects().add(facilityRealmModelNew);
                    } catch (Exception exc) {}

                }
            }

        }

        // A parent without an integer id makes getInt throw, and that parent is skipped.
        if (!obj.isNull("parents")) {
            JSONArray parents = obj.optJSONArray("parents");
            if (parents != null) {
                realmSet$parents(new RealmList<>());
                for (int i = 0; i < parents.length(); i++) {
                    try {
                        realmGet$parents().add(new RealmIntObject(parents.getJSONObject(i).getInt("id")));
                    } catch (Exception exc) {}
                }
            }
        }


        // Tags without a name are skipped; a non-object entry makes j null and the isNull call
        // throws out of parseObject.
        if (!obj.isNull("tags")) {
            JSONArray tags = obj.optJSONArray("tags");
            if (tags != null) {
                realmSet$tagsId(new RealmList<>());
                realmSet$tagsObj(new RealmList<>());
                for (int i = 0; i < tags.length(); i++) {
                    JSONObject j = tags.optJSONObject(i);
                    if (!j.isNull("name")) {
                        TagEntity tag = new TagEntity(j);
                        realmGet$tagsId().add(new RealmIntObject(tag.getId()));
                        realmGet$tagsObj().add(tag);
                    }
                }
            }
        }

        // Without a top-level id the dream's own fields are read from dream_details
        JSONObject dd = obj;
        // When obj has an id, dream_details only supplies the closed flags, audio, privacy and
        // treasure values; when it has none, dd switches to dream_details for the rest of the
        // parse.
        if (!obj.isNull("dream_details")) {
            JSONObject dreamDetails = obj.optJSONObject("dream_details");

            if ((dreamDetails != null) && (dreamDetails != null)) {

                if (obj.isNull("id")) {
                    dd = dreamDetails;
                } else {
                    // These closed flags can be replaced later by the ones in detailed_fields.
                    realmSet$permanently_closed(dreamDetails.optBoolean("permanently_closed"));
                    realmSet$temporarily_closed(dreamDetails.optBoolean("temporarily_closed"));

                }
                // The dream audio URL is stored and downloadAudio is started for it.
                if (!dreamDetails.isNull("audio")) {
                    realmSet$audio(dreamDetails.optString("audio"));
                    downloadAudio(realmGet$audio());
                }


                // The null check is on dream_details, but the value is read from dd; for obj {id:
                // 5, dream_details: {privacy_settings: 2}} dd is obj, so privacy_settings becomes
                // obj's value, or 0 when obj lacks it.
                realmSet$privacy_settings(dreamDetails.isNull("privacy_settings") ? -1 : dd.optInt("privacy_settings"));
                if (!dd.isNull("treasure_found")) {
                    realmSet$treasure_found(dd.optBoolean("treasure_found"));
                }
            }
        }

        // From here on every dream field is read from dd.
        realmSet$transit_info(dd.isNull("transit_info") ? "" : dd.optString("transit_info"));
        realmSet$hide_on_main_maps(dd.optBoolean("hide_on_main_maps"));

        realmSet$id(dd.optInt("id"));
        realmSet$name(dd.isNull("name") ? "" : dd.optString("name"));
        realmSet$is_dream(dd.optBoolean("is_dream", false));
        realmSet$description(dd.isNull("description") ? "" : dd.optString("description"));
        // For English the description counts as already translated; for other languages
        // translatedDesc stays null until setTranslatedDesc is called.
        if (selectedLanguage == LANGUAGE_TO_TRANSLATE.English) {
            translatedDesc = realmGet$description();
        } else {
            translatedDesc = null;
        }
        // optDouble gives NaN for a missing distance.
        realmSet$distance(dd.optDouble("distance"));
        realmSet$state_name(dd.isNull("state_name") ? "" : dd.optString("state_name"));
        ImageEntity image = new ImageEntity(dd.optJSONObject("image"));

        realmSet$imageUrl(image.getFeature() != null ? image.getFeature().getUrl() : null);
        realmSet$thumbUrl(image.getThumbs() != null ? image.getThumbs().getUrl() : null);
        int status = dd.optInt("status");
        realmSet$pendingStatus(status);
        realmSet$serverStatus(status);
        // A missing rating gives NaN, and the cast keeps it as float NaN.
        realmSet$rating((float) dd.optDouble("rating"));

        // These steps change the caller's JSONObject: a missing detailed_fields is created holding
        // hours, and the closed flags are copied in, so DreamDetailedFieldsRealmModel built later
        // sees them.
        try {
            JSONObject hoursObj = dd.optJSONObject("hours");
            if (dd.isNull("detailed_fields")) {
                dd.put("detailed_fields", new JSONObject());
                dd.optJSONObject("detailed_fields").put("hours", hoursObj);
            }
            // The top-level temporarily_closed is copied only when detailed_fields does not
            // already have one.
            if (!dd.isNull("temporarily_closed")) {
                if (dd.optJSONObject("detailed_fields").isNull("temporarily_closed")) {
                    dd.optJSONObject("detailed_fields").put("temporarily_closed", dd.optBoolean("temporarily_closed"));

                }
            }
            if (!dd.isNull("permanently_closed")) {
                if (dd.optJSONObject("detailed_fields").isNull("permanently_closed")) {
                    dd.optJSONObject("detailed_fields").put("permanently_closed", dd.optBoolean("permanently_closed"));
                }
            }
            // A failing seasonal entry leaves the try early, skipping later entries, but the
            // finally block still sets hours.
            if (!dd.isNull("seasonal_hours")) {
                realmSet$seasonalHoursRealmObjects(new RealmList<>());
                JSONArray arrseasonal = dd.optJSONArray("seasonal_hours");
                for (int d = 0; d < arrseasonal.length(); d++) {
                    realmGet$seasonalHoursRealmObjects().add(new SeasonalHoursRealmObject(arrseasonal.optJSONObject(d)));
                }

            }
        } catch (Exception e) {


        } finally {
            // Runs whether or not the try above failed, so hours is set in every case.
            realmSet$hours(dd.isNull("hours") ? "" : dd.optString("hours"));
        }

        realmSet$dream_type(dd.optInt("dream_type"));
        realmSet$festival_url(dd.isNull("festival_url") ? "" : dd.optString("festival_url"));
        realmSet$showLodgingSubmenu(dd.optBoolean("show_lodging_submenu"));
        // Seconds from JSON become milliseconds, so 1500 becomes 1500000; the value is set again
        // further down from the same key.
        realmSet$checked_off_at(dd.optLong("checked_off_at") * 1000L);
        LLog.INSTANCE.e("checkdedonfff", "" + realmGet$checked_off_at());
        realmSet$showFoodSubmenu(dd.optBoolean("show_food_submenu"));

        // The JSON key is opentable_url, stored as opentable, with null or missing giving an empty
        // string.
        realmSet$opentable(dd.isNull("opentable_url") ? "" : dd.optString("opentable_url"));
        realmSet$review(dd.optBoolean("reviewed"));
        realmSet$approved_date(dd.optLong("approved_date") * 1000L);
        if (!dd.isNull("partial_name")) {
            try {
                JSONObject p = dd.getJSONObject("partial_name");
                if (p != null) {
                    realmSet$partial_action_verb(p.isNull("action_verb") ? "" : p.optString("action_verb"));
                    realmSet$partial_main_loc_name(p.isNull("main_loc_name") ? "" : p.optString("main_loc_name"));
                    realmSet$partial_short_name(p.isNull("short_name") ? "" : p.optString("short_name"));
                }
            } catch (Exception e) {
            }
        }


        // tempin is built here, before the locations, because the location pins fall back to its
        // icon.
        if (!dd.isNull("icon")) {
            try {
                tempin = new PinRealmModel(dd.optJSONObject("icon"), context);
                realmSet$icon(tempin.getId());
                LLog.INSTANCE.e("DreamEntity", "parseObject: " + realmGet$icon());

            } catch (Exception jse) {
                LLog.INSTANCE.e("addicon", "addiconError");
            }
        }


        if (!dd.isNull("locations")) {

            JSONArray locations = dd.optJSONArray("locations");
            realmSet$locations(new RealmList<>());
            // Pin lists are created only when null, so a second parse of the same object appends
            // to them.
            if (realmGet$pinListReadyForMap() == null) {
                realmSet$pinListReadyForMap(new RealmList<>());
            }
            if (realmGet$pinListReadyForMapID() == null) {
                realmSet$pinListReadyForMapID(new RealmList<>());
            }
            ArrayList<LocationRealmModel> loc = new ArrayList<>();
            if (realmGet$locationObjects() == null) {
                realmSet$locationObjects(new RealmList<>());

            }

            for (int i = 0; i < locations.length(); i++) {

                try {

                    // Both flags skip the whole element, so no location, pin or key is added for
                    // it.
                    if (dd.optBoolean("only_t2d_parent_flag", false)) {
                        continue;
                    }

                    if (dd.optBoolean("hide_on_main_maps", false)) {
                        continue;
                    }

                    JSONObject jsonObject = locations.getJSONObject(i);
                    // Uses the dream_type already read from dd above; true only for a type 6 dream
                    // parsed with isMapT2D.
                    boolean startSearchFromT2d = isMapT2D && realmGet$dream_type() == 6;


                    // The last argument only says whether a collector list was passed. The parsed
                    // models are appended to locationModels after the loop.
                    LocationRealmModel model = new LocationRealmModel(i, jsonObject, 0, context, startSearchFromT2d, locationModels != null);
                    loc.add(model);

                    PinRealmModel pinRealmModel = new PinRealmModel();
                    pinRealmModel.setDreamEntity(this);
                    LLog.INSTANCE.e("LRM", model.getName());
                    pinRealmModel.setName(model.getName());
                    // Pin icon: the location's own, else the dream's parsed icon, else the stored one
                    if (locations.getJSONObject(i).isNull("icon") || (model.getIcon() == null || ((model.getIcon().getIconUrl() == null) || (model.getIcon().getIconUrl().length() <= 0)))) {
                        // The location icon is used only when the element has an icon key and a
                        // non-empty icon URL; otherwise tempin is tried, then the dream's stored
                        // icon.
                        if ((tempin != null) && (tempin.getIconUrl() != null && tempin.getIconUrl() != null)) {
                            pinRealmModel.setIcon(tempin.getIcon(), false);
                            pinRealmModel.setIconUrl(tempin.getIconUrl(), false);
                        } else {
                            if ((getIcon() != null) && (getIcon().getIcon() != null) && (getIcon().getIcon().length() > 0) && (getIcon().getIconUrl() != null) && (getIcon().getIconUrl().length() > 0)) {
                                pinRealmModel.setIcon(getIcon().getIcon(), false);
                                pinRealmModel.setIconUrl(getIcon().getIconUrl(), false);
                            }
                        }
                    } else {
                        pinRealmModel.setIcon(model.getIcon().getIcon(), false);
                        pinRealmModel.setIconUrl(model.getIcon().getIconUrl(), false);
                    }

                    // Same pin id formula as the other parsers: id * (i + 1), so dream 12 gets
                    // pins 12, 24, 36.
                    pinRealmModel.setId(realmGet$id() + realmGet$id() * i);
                    LLog.INSTANCE.e("LRM", "" + model.isStarting_location());
                    pinRealmModel.setStartPointEnd(model.isStarting_location());
                    LLog.INSTANCE.e("LRMPIN", "" + pinRealmModel.isStartPointEnd());
                    pinRealmModel.setLat(model.getLat(), context);
                    pinRealmModel.setLon(model.getLon(), context);

                    // Key of latitude, longitude and this call's timestamp; getPinListReadyForMap
                    // later looks pins up in Realm by these keys.
                    pinRealmModel.setSearchableItem(Double.toString(pinRealmModel.getLat()) + "" + pinRealmModel.getLon() + TimeStamp);
                    realmGet$locations().add(new RealmIntObject(loc.get(loc.size() - 1).getId()));
                    realmGet$locationObjects().add(model);
                    RealmStrObject id = new RealmStrObject(pinRealmModel.getSearchableItem());
                    realmGet$pinListReadyForMapID().add(id);
                    realmGet$pinListReadyForMap().add(pinRealmModel);

                } catch (Exception e) {
                    LLog.INSTANCE.e("parsLoc", e.toString());
                }
            }
            // The collector gets every location parsed in this call, after the loop.
            if (locationModels != null) {
                locationModels.addAll(loc);
            }


        }


        // Sections are replaced only for a non-empty array; an empty or missing one keeps the old
        // list.
        JSONArray dream_sections = dd.optJSONArray("dream_sections");
        if ((dream_sections != null) && (dream_sections.length() > 0)) {
            realmSet$dreamSections(new RealmList<>());
            for (int i = 0; i < dream_sections.length(); i++) {
                realmGet$dreamSections().add(new DreamSectionSetting(dream_sections.optJSONObject(i)));
            }
        }


        // Hotels are replaced together as ids and objects; a failing hotel is skipped.
        if (!dd.isNull("hotels_locations")) {
            JSONArray hotels_locations = dd.optJSONArray("hotels_locations");

            realmSet$hotels_locations(new RealmList<>());
            realmSet$hotels_locations_objects(new RealmList<>());

            for (int i = 0; i < hotels_locations.length(); i++) {
                try {
                    JSONObject jso = hotels_locations.optJSONObject(i);

                    HotelsLocationRealmObject hoo = new HotelsLocationRealmObject(jso);
                    realmGet$hotels_locations().add(new RealmIntObject(hoo.getId()));
                    realmGet$hotels_locations_objects().add(hoo);

                } catch (Exception e) {
                }
            }

        }


        // Food and drink places are replaced together as ids and objects; a failing entry is
        // skipped.
        if (!dd.isNull("food_and_drinks_locations")) {
            JSONArray food_and_drinks_locations = dd.optJSONArray("food_and_drinks_locations");

            realmSet$food_and_drinks_locations(new RealmList<>());
            realmSet$food_and_drinks_locations_objects(new RealmList<>());
            for (int i = 0; i < food_and_drinks_locations.length(); i++) {
                try {
                    JSONObject jso = food_and_drinks_locations.optJSONObject(i);

                    FoodAndDrinksLocationRealmObject hoo = new FoodAndDrinksLocationRealmObject(jso);
                    realmGet$food_and_drinks_locations().add(new RealmIntObject(hoo.getId()));
                    realmGet$food_and_drinks_locations_objects().add(hoo);

                } catch (Exception e) {
                }
            }

        }


        // Categories are kept as strings; hasCategory compares them ignoring case.
        if (!dd.isNull("dream_categories")) {

            JSONArray radpp = dd.optJSONArray("dream_categories");

            realmSet$dream_categories(new RealmList<>());
            for (int i = 0; i < radpp.length(); i++) {
                try {
                    realmGet$dream_categories().add(new RealmStrObject(radpp.getString(i)));
                } catch (Exception exc) {

                }


            }

        }
        // A trail_dream_data value that is not an object makes optJSONObject return null, and the
        // isNull call that follows throws out of parseObject.
        if (!dd.isNull("trail_dream_data")) {
            JSONObject jso_trail_dream_data = new JSONObject();
            try {
                jso_trail_dream_data = dd.optJSONObject("trail_dream_data");

            } catch (Exception exc) {
            }

            if (!jso_trail_dream_data.isNull("audio")) {
                realmSet$trailDreamData_audio(jso_trail_dream_data.isNull("audio") ? "" : jso_trail_dream_data.optString("audio"));
                downloadAudio(realmGet$trailDreamData_audio());
            }


            realmSet$trailDreamData_description(jso_trail_dream_data.isNull("description") ? "" : jso_trail_dream_data.optString("description"));
            realmSet$trailDreamData_hint_name(jso_trail_dream_data.isNull("hint_name") ? "" : jso_trail_dream_data.optString("hint_name"));
            realmSet$trailDreamData_hint_text(jso_trail_dream_data.isNull("hint_text") ? "" : jso_trail_dream_data.optString("hint_text"));
            // Missing keys give -1 and 0; the stored-copy fallback below treats these same values
            // as not set.
            realmSet$trailDreamData_stop_displaying_compass(jso_trail_dream_data.isNull("stop_displaying_compass") ? -1 : jso_trail_dream_data.optInt("stop_displaying_compass"));
            realmSet$trailDreamData_found_if_within(jso_trail_dream_data.isNull("found_if_within") ? 0 : jso_trail_dream_data.optInt("found_if_within"));
            if (!jso_trail_dream_data.isNull("beacons")) {
                JSONArray trail_dream_beacons = jso_trail_dream_data.optJSONArray("beacons");
                realmSet$trailDreamData_beacon_id(new RealmList<>());
                for (int ij = 0; ij < trail_dream_beacons.length(); ij++) {
                    // Each beacon is built from its JSON, and only its id is kept.
                    realmGet$trailDreamData_beacon_id().add(new RealmIntObject(new BeaconTHEntity(context, trail_dream_beacons.optJSONObject(ij)).getId()));
                }
            }
            try {
                if (!jso_trail_dream_data.isNull("video")) {
                    JSONObject videoJSO = jso_trail_dream_data.optJSONObject("video");
                    realmSet$trailDreamData_video(new VideoRealmModel(videoJSO, context));
                }
            } catch (Exception exc) {
            }

        } else {
            // No trail data in the response: keep what the stored copy of this dream has
            try {
                // Looks up the stored copy by the id set above and copies its non-empty trail
                // fields, a compass value other than -1 and a found_if_within other than 0.
                DreamEntity de = RealmManager.getSingleObject(realmGet$id(), DreamEntity.class);
                if (de != null) {
                    if ((de.getTrailDreamData_audio() != null) && (de.getTrailDreamData_audio().length() > 0)) {
                        realmSet$trailDreamData_audio(de.getTrailDreamData_audio());
                        // The audio is downloaded again here; downloadAudio returns early when the
                        // URL is already cached.
                        downloadAudio(realmGet$trailDreamData_audio());
                    }
                    if ((de.getTrailDreamData_description() != null) && (de.getTrailDreamData_description().length() > 0)) {
                        realmSet$trailDreamData_description(de.getTrailDreamData_description());
                    }
                    if ((de.getTrailDreamData_hint_name() != null) && (de.getTrailDreamData_hint_name().length() > 0)) {
                        realmSet$trailDreamData_hint_name(de.getTrailDreamData_hint_name());
                    }
                    if ((de.getTrailDreamData_hint_text() != null) && (de.getTrailDreamData_hint_text().length() > 0)) {
                        realmSet$trailDreamData_hint_text(de.getTrailDreamData_hint_text());
                    }
                    if (de.realmGet$trailDreamData_stop_displaying_compass() != -1) {
                        realmSet$trailDreamData_stop_displaying_compass(de.realmGet$trailDreamData_stop_displaying_compass());
                    }
                    if (de.getTrailDreamData_found_if_within() != 0) {
                        realmSet$trailDreamData_found_if_within(de.getTrailDreamData_found_if_within());
                    }
                    if ((de.getTrailDreamData_beacon_id() != null) && (de.getTrailDreamData_beacon_id().size() > 0)) {
                        // The stored copy's list object itself is assigned, not a copy of its ids.
                        realmSet$trailDreamData_beacon_id(de.getTrailDreamData_beacon_id());
                    }
                    try {
                        if (de.getTrailDreamData_video() != null) {
                            realmSet$trailDreamData_video(de.getTrailDreamData_video());
                        }
                    } catch (Exception exc) {
                    }
                }
            } catch (Exception exc) {
                LLog.INSTANCE.e("execute2", exc.toString());
            }
        }


        realmSet$on_short_list(dd.optBoolean("on_short_list"));
        realmSet$main_park(dd.optBoolean("main_park"));
        realmSet$freeAppPurchase(dd.optBoolean("free_app_purchase"));
        realmSet$sponsored(dd.optBoolean("sponsored"));
        realmSet$limitedFeatures(dd.optBoolean("limited_features"));
        realmSet$open_status(dd.optBoolean("open_status"));
        realmSet$is_main_dream_for_map(dd.optBoolean("is_main_dream_for_map"));


        // photos, photos_and_video, photoAndVideoArray and photos360 are created only when null
        // and then appended to.
        if (!dd.isNull("photos")) {

            JSONArray photos = dd.optJSONArray("photos");
            if (realmGet$photos() == null) {
                realmSet$photos(new RealmList<>());
            }
            if (realmGet$photos_and_video() == null) {
                realmSet$photos_and_video(new RealmList<>());
            }
            if (realmGet$photoAndVideoArray() == null) {
                realmSet$photoAndVideoArray(new RealmList<>());
            }
            if (realmGet$photos360() == null) {
                realmSet$photos360(new RealmList<>());
            }
            for (int i = 0; i < photos.length(); i++) {

                try {
                    JSONObject jsonObject = photos.getJSONObject(i);

                    PhotoOrVideoRealmModel photoOrVideoEntity = new PhotoOrVideoRealmModel(jsonObject);
                    if (photoOrVideoEntity.getType().equalsIgnoreCase("photo")) {
                        if (photoOrVideoEntity.is360()) {
                            realmGet$photos360().add(new RealmIntObject(photoOrVideoEntity.getId()));
                        } else {
                            realmGet$photos().add(new RealmIntObject(photoOrVideoEntity.getId()));
                        }
                    } else {
                        // A non-photo item in this array goes to photos360 when it is 360;
                        // otherwise it lands only in photos_and_video, not in videos.
                        if (photoOrVideoEntity.is360()) {
                            realmGet$photos360().add(new RealmIntObject(photoOrVideoEntity.getId()));
                        }
                    }
                    // 360 items stay out of photos_and_video and photoAndVideoArray here.
                    if (!photoOrVideoEntity.is360()) {
                        realmGet$photos_and_video().add(new RealmIntObject(photoOrVideoEntity.getId()));
                        realmGet$photoAndVideoArray().add(photoOrVideoEntity);
                    }
                } catch (Exception JSONE) {

                }

            }

        }
        // A 360 video goes to photos360; any other video goes to videos and to the mixed lists.
        if (!dd.isNull("videos")) {

            JSONArray videos = dd.optJSONArray("videos");
            if (realmGet$videos() == null) {
                realmSet$videos(new RealmList<>());
            }
            if (realmGet$photos360() == null) {
                realmSet$photos360(new RealmList<>());
            }
            if (realmGet$photos_and_video() == null) {
                realmSet$photos_and_video(new RealmList<>());
            }
            if (realmGet$photoAndVideoArray() == null) {
                realmSet$photoAndVideoArray(new RealmList<>());
            }
            LLog.INSTANCE.e("videoTrails", videos.toString() + "aa");
            for (int i = 0; i < videos.length(); i++) {
                try {
                    JSONObject jsonObject = videos.getJSONObject(i);

                    PhotoOrVideoRealmModel photoOrVideoEntity = new PhotoOrVideoRealmModel(jsonObject);
                    if (photoOrVideoEntity.is360()) {
                        realmGet$photos360().add(new RealmIntObject(photoOrVideoEntity.getId()));
                    } else {
                        realmGet$videos().add(new RealmIntObject(photoOrVideoEntity.getId()));
                    }
                    if (!photoOrVideoEntity.is360()) {
                        realmGet$photos_and_video().add(new RealmIntObject(photoOrVideoEntity.getId()));
                        realmGet$photoAndVideoArray().add(photoOrVideoEntity);
                    }
                } catch (Exception videoe) {

                }
            }

        }
        // A parse failure is printed and ar keeps its old value; the lines below read the same ar
        // object again.
        if (!dd.isNull("ar")) {
            try {
                JSONObject ar = dd.getJSONObject("ar");
                realmSet$ar(new ArRealmObject(ar));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!dd.optJSONObject("ar").isNull("vuforia_targets")) {
                JSONArray vuforia_targets = dd.optJSONObject("ar").optJSONArray("vuforia_targets");

                realmSet$vufori_targets(new RealmList<>());
                if (realmGet$photos360() == null) {
                    realmSet$photos360(new RealmList<>());
                }
                for (int i = 0; i < vuforia_targets.length(); i++) {
                    try {
                        JSONObject jsonObject = vuforia_targets.getJSONObject(i);

                        // Each target is built with the dream's icon id and gets its id recorded
                        // in vufori_targets.
                        VuforiaTargetsRealmModel vuforiaTargetsRealmModel = new VuforiaTargetsRealmModel(jsonObject, realmGet$icon(), context);

                        realmGet$vufori_targets().add(new RealmIntObject(vuforiaTargetsRealmModel.getId()));
                        // The target's 360 media ids are merged into photos360, skipping ones that
                        // contains already finds.
                        for (int ij = 0; ij < vuforiaTargetsRealmModel.getMedia360IDarr().size(); ij++) {
                            if (!realmGet$photos360().contains(vuforiaTargetsRealmModel.getMedia360IDarr().get(ij))) {
                                realmGet$photos360().add(vuforiaTargetsRealmModel.getMedia360IDarr().get(ij));
                            }
                        }
                    } catch (Exception jse) {

                    }
                }
            }
        }

        // These flags replace the ones taken from dream_details above.
        if (!dd.isNull("detailed_fields")) {
            JSONObject df = dd.optJSONObject("detailed_fields");
            realmSet$permanently_closed(df.optBoolean("permanently_closed"));
            realmSet$temporarily_closed(df.optBoolean("temporarily_closed"));
        }
        // One try covers the rest of the detail fields, so a failure stops the remaining steps in
        // it and is logged.
        try {
            realmSet$enable_uber(dd.optBoolean("enable_uber"));
            realmSet$expected_length_stay(dd.isNull("expected_length_stay") ? "" : dd.optString("expected_length_stay"));
            if (!dd.isNull("description_source")) {
                try {
                    JSONObject dejs = dd.getJSONObject("description_source");
                    realmSet$description_name(dejs.isNull("name") ? "" : dejs.optString("name"));
                    realmSet$description_url(dejs.isNull("url") ? "" : dejs.optString("url"));
                } catch (Exception exc) {
                }
            }
            if (!dd.isNull("amenities")) {
                JSONArray amenities = dd.optJSONArray("amenities");
                realmSet$amenities(new RealmList<>());
                for (int i = 0; i < amenities.length(); i++) {
                    try {
                        JSONObject jamen = amenities.getJSONObject(i);
                        // Only active amenities are kept; an entry without active or code is
                        // skipped.
                        if (jamen.getBoolean("active")) {
                            realmGet$amenities().add(new RealmStrObject(jamen.getString("code")));
                        }
                    } catch (Exception exc) {

                    }
                }
            }
            // This loop has no try of its own, so a failing trail ends the rest of the block
            // through the outer catch.
            if (!dd.isNull("trails")) {
                JSONArray trails = dd.optJSONArray("trails");
                realmSet$trails(new RealmList<>());
                realmSet$trailObjects(new RealmList<>());
                for (int i = 0; i < trails.length(); i++) {
                    JSONObject jsonObject = trails.optJSONObject(i);
                    NewTrailRealmModel model = new NewTrailRealmModel(jsonObject, context, true);
                    realmGet$trails().add(new RealmIntObject(model.getId()));
                    realmGet$trailObjects().add(model);
                }
            }

            // ar is built a second time from the same JSON.
            if (!dd.isNull("ar")) {
                JSONObject ar = dd.getJSONObject("ar");
                realmSet$ar(new ArRealmObject(ar));
            }


            realmSet$ar_flag(dd.optBoolean("ar_flag", false));

            realmSet$dream_zoom_distance(dd.optInt("dream_zoom_distance"));
            realmSet$stamps_count(dd.optInt("stamps_count"));
            realmSet$wants_count(dd.optInt("wants_count"));
            realmSet$user_dream_id(dd.optInt("user_dream_id"));
            // The same values as checked_off_at and main_park set earlier, set again from dd.
            realmSet$checked_off_at(dd.optLong("checked_off_at") * 1000L);
            realmSet$main_park(dd.optBoolean("main_park"));
            realmSet$short_link(dd.isNull("short_link") ? "" : dd.optString("short_link"));
            realmSet$trail_map_flag(dd.optBoolean("trail_map_flag"));
            // A missing trail_dream_page_flag reads as false.
            realmSet$trail_dream_page_flag(dd.optBoolean("trail_dream_page_flag"));
            JSONObject imageObj = dd.optJSONObject("image");
            ImageEntity imageEntity = new ImageEntity(imageObj);
            // parseObject is the parser here that sets mainPhotoIsPlaceHolder; the URLs are
            // replaced only when the image has those parts.
            realmSet$mainPhotoIsPlaceHolder(imageEntity.isPlaceholder());
            if (imageEntity.getFeature() != null) {
                realmSet$imageUrl(imageEntity.getFeature().getUrl());
            }
            if (imageEntity.getThumbs() != null) {
                realmSet$thumbUrl(imageEntity.getThumbs().getUrl());
            }

            realmSet$state_name(dd.isNull("state_name") ? "" : dd.optString("state_name"));

            realmSet$open_status(dd.optBoolean("open_status"));

            realmSet$user_rating(dd.optInt("user_rating"));
            // detailed_fields may be the object this method created earlier, with hours and closed
            // flags copied in.
            if (!dd.isNull("detailed_fields")) {
                LLog.INSTANCE.e("detailed_fields", dd.getJSONObject("detailed_fields").toString());
                JSONObject detailEd = dd.getJSONObject("detailed_fields");
                realmSet$detailed_fields(new DreamDetailedFieldsRealmModel(detailEd));
            }
            realmSet$dream_type(dd.optInt("dream_type"));
        } catch (Exception e) {
            LLog.INSTANCE.e("dream_detailex", e.toString());
        }


        // Companion names are replaced as strings when the key is present.
        if (!dd.isNull("main_dream_for_companions")) {
            realmSet$main_dream_for_companions(new RealmList<>());
            JSONArray main_dream_for_primary_array = dd.optJSONArray("main_dream_for_companions");
            for (int i = 0; i < main_dream_for_primary_array.length(); i++) {
                String companion = main_dream_for_primary_array.optString(i);
                realmGet$main_dream_for_companions().add(new RealmStrObject(companion));
            }
        }

    }


    /**
     * Trail version of parseObject: it fills activities, media, map drawings (pins by id only),
     * things to do, facilities, parents, child dreams, the dream fields, extra-coordinate pins,
     * trail data, media arrays, ar and details, but no tickets, events, news, tips, tags or
     * locations. coordinateExtraRealmModels, when not null, receives the parsed extra coordinates.
     */
    protected void parseTrailObject(JSONObject trailObject, long trailVersion, Context context, boolean fromRealm, boolean isOnline, ArrayList<CoordinateExtraRealmModel> coordinateExtraRealmModels, ArrayList<LocationRealmModel> storedBeacons) {
        JSONArray activities;
        // Starts as the trail object and switches to dream_details when the trail object has no
        // id.
        JSONObject dream = trailObject;
        // A version of 0 or less leaves tbversion unchanged.
        if(trailVersion>0)
            realmSet$tbversion(trailVersion);

        long time=System.currentTimeMillis();
        String cacheInt=Long.toString(time);
        realmSet$treasure_found(trailObject.optBoolean("treasure_found"));

        if (!trailObject.isNull("activities") ) {
            activities = trailObject.optJSONArray("activities");
            realmSet$actList(new RealmList<ActivitiesRealmModel>());
            realmSet$activities(new RealmList<RealmIntObject>());
            for (int i = 0; i < activities.length(); i++) {
                try {
                    LLog.INSTANCE.e("activities", "" + activities.optJSONObject(i));
                    realmGet$actList().add(new ActivitiesRealmModel(activities.optJSONObject(i), true));
                    realmGet$activities().add(new RealmIntObject(realmGet$actList().get(realmGet$actList().size() - 1).getId()));
                } catch (Exception e) {
                }
            }
        }

        // The same sorting as parseObject: photos, videos and photos_and_video are replaced, while
        // photoAndVideoArray and photos360 are appended to.
        if (!trailObject.isNull("photos_and_videos") ) {
            JSONArray photosAndVideosJSONArray = trailObject.optJSONArray("photos_and_videos");
            if(photosAndVideosJSONArray!=null){
            realmSet$photos(new RealmList<>());
            realmSet$videos(new RealmList<>());
            realmSet$photos_and_video(new RealmList<>());

            if (realmGet$photoAndVideoArray() == null)
                realmSet$photoAndVideoArray(new RealmList<>());

            if (realmGet$photos360() == null)
                realmSet$photos360(new RealmList<>());

            for (int i = 0; i < photosAndVideosJSONArray.length(); i++) {
                try {
                    PhotoOrVideoRealmModel photoOrVideo = new PhotoOrVideoRealmModel(photosAndVideosJSONArray.optJSONObject(i));
                    if (photoOrVideo.getType().equalsIgnoreCase("photo")) {
                        if (photoOrVideo.is360()) {
                            realmGet$photos360().add(new RealmIntObject(photoOrVideo.getId()));
                        } else {
                            realmGet$photos().add(new RealmIntObject(photoOrVideo.getId()));
                        }
                    } else {
                        if (photoOrVideo.is360()) {
                            realmGet$photos360().add(new RealmIntObject(photoOrVideo.getId()));
                        }

                        realmGet$videos().add(new RealmIntObject(photoOrVideo.getId()));
                    }
                    if (photoOrVideo.getType().equalsIgnoreCase("video")) {
                        JSONObject jsonObject = photosAndVideosJSONArray.getJSONObject(i);
                        new VideoRealmModel(jsonObject, context);
                    }

                    realmGet$photos_and_video().add(new RealmIntObject(photoOrVideo.getId()));
                    realmGet$photoAndVideoArray().add(photoOrVideo);
                } catch (Exception e) {
                    LLog.INSTANCE.e("photos_and_videos", e.toString());
                }
            }
        }
        }
        JSONObject mapDrawings;

        // The six lists are reset before the null check, so a map_drawings value that is not an
        // object leaves them empty.
        if (!trailObject.isNull("map_drawings")) {
            mapDrawings = trailObject.optJSONObject("map_drawings");

                realmSet$pinsArray(new RealmList<>());
                realmSet$mapsArray(new RealmList<MapDrawingsEntity>());
                realmSet$groupsArray(new RealmList<MapGroup>());
                realmSet$mPinsArrayIds(new RealmList<RealmIntObject>());
                realmSet$mMapsArrayIds(new RealmList<RealmIntObject>());
                realmSet$mGroupsArrayIds(new RealmList<RealmIntObject>());
            if(mapDrawings!=null) {

                if (!mapDrawings.isNull("pins")) {
                    try {
                        pinsJsonArray = mapDrawings.optJSONArray("pins");
                    } catch (Exception e) {
                    }
                    if (pinsJsonArray != null && pinsJsonArray.length() > 0) {
                        for (int i = 0; i < pinsJsonArray.length(); i++) {
                            try {
                                // beacons are not drawn as pins
                                boolean isBeacon=pinsJsonArray.optJSONObject(i).optJSONObject("object").optString("type").equalsIgnoreCase("beacon");
                                if(isBeacon)
                                    continue;
                                if(pinsJsonArray.optJSONObject(i).optJSONArray("position").length()>1){
                                    JSONArray positionArray=pinsJsonArray.optJSONObject(i).optJSONArray("position");
                                    for (int j = 0; j<positionArray.length(); j++) {
                                        // Pins are built with the true flag and only their ids are
                                        // kept, so pinsArray stays empty and getPinsArray loads
                                        // them from Realm by these ids.
                                        realmGet$mPinsArrayIds().add(new RealmIntObject(new PinsForDrawMap(
                                                positionArray.optJSONObject(j),
                                                pinsJsonArray.optJSONObject(i).optJSONObject("object"), true, null, context).getId()));
                                    }
                                }else{
                                    // A pin with one position or none is built from the whole
                                    // entry, with 0 as the last argument where parseObject passes
                                    // -1.
                                    realmGet$mPinsArrayIds().add(new RealmIntObject(new PinsForDrawMap(pinsJsonArray.getJSONObject(i), true, context,0).getId()));
                                }

                            } catch (Exception e) {
                                LLog.INSTANCE.e("excParsePins", e.toString());
                            }
                        }
                    }
                }
                if (!mapDrawings.isNull("maps")) {
                    try {
                        mapsJsonArray = mapDrawings.optJSONArray("maps");

                    }catch (Exception e){
                        LLog.INSTANCE.e("maps", e.toString());

                    }
                    // mapsArray is reset a second time before the maps are added, so it holds only
                    // the maps from this call.
                    realmSet$mapsArray(new RealmList<>());

                    if (mapsJsonArray != null && mapsJsonArray.length() > 0) {
                        for (int i = 0; i < mapsJsonArray.length(); i++) {
                            try {
                                realmGet$mapsArray().add(new MapDrawingsEntity(mapsJsonArray.optJSONObject(i), true));
                                realmGet$mMapsArrayIds().add(new RealmIntObject(realmGet$mapsArray().get(realmGet$mapsArray().size()-1).getId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LLog.INSTANCE.e("mapsParscr", e.toString());
                            }
                        }
                    }
                }
                if (!mapDrawings.isNull("groups")) {
                    try {
                        groupsJsonArray = mapDrawings.optJSONArray("groups");
                    }catch (Exception e){
                    }
                    // groupsArray is reset again before the groups are added.
                    realmSet$groupsArray(new RealmList<>());
                    if (groupsJsonArray != null && groupsJsonArray.length() > 0) {
                        for (int i = 0; i < groupsJsonArray.length(); i++) {
                            try {
                                realmGet$groupsArray().add(new MapGroup(groupsJsonArray.optJSONObject(i)));
                                realmGet$mGroupsArrayIds().add(new RealmIntObject(realmGet$groupsArray().get(realmGet$groupsArray().size()-1).getId()));
                            } catch (Exception e) {
                                LLog.INSTANCE.e("groupscrash", e.toString());
                            }
                        }
                    }
                }
            }
        }

        // 360 ids are appended to photos360 with no contains check.
        if (!trailObject.isNull("photos_and_videos_360")) {
            JSONArray photosAndVideos360JSONArray = trailObject.optJSONArray("photos_and_videos_360");

            if (photosAndVideos360JSONArray != null) {
                if (realmGet$photos360() == null)
                    realmSet$photos360(new RealmList<>());

                for (int i = 0; i < photosAndVideos360JSONArray.length(); i++) {
                    try {
                        JSONObject jsonObject = photosAndVideos360JSONArray.getJSONObject(i);
                        PhotoOrVideoRealmModel photoOrVideo360 = new PhotoOrVideoRealmModel(jsonObject);
                        realmGet$photos360().add(new RealmIntObject(photoOrVideo360.getId()));
                    } catch (Exception ignored) {
                    }
                }
            }

        }

        {
            // Reset on each call even though this parser adds no events, so trail entities end
            // with no event ids.
            realmSet$upcoming_events(new RealmList<>());
        }

        if (!trailObject.isNull("things_to_do")) {
            JSONArray things_to_do_array = trailObject.optJSONArray("things_to_do");
            if (things_to_do_array != null) {
                realmSet$things_to_do(new RealmList<RealmIntObject>());
                realmSet$drarr(new RealmList<ThingsToDo>());

                for (int i = 0; i < things_to_do_array.length(); i++) {
                    try {
                        JSONObject jsonObject = things_to_do_array.getJSONObject(i);
                        // fromRealm is passed to each ThingsToDo, and each item is marked with
                        // setT2D.
                        ThingsToDo thingsToDo = new ThingsToDo(jsonObject, context, fromRealm,true);
                        thingsToDo.setT2D(true,context);
                        realmGet$drarr().add(thingsToDo);
                        realmGet$things_to_do().add(new RealmIntObject(thingsToDo.getId()));
                    } catch (Exception ignored) {
                    }
                }
            }

       }
        // A missing count reads as 0.
        realmSet$things_to_do_count(trailObject.optInt("things_to_do_count"));

        if (!trailObject.isNull("facilities")) {
            JSONArray facilitiesJSONObject = trailObject.optJSONArray("facilities");

            if (facilitiesJSONObject != null) {
                realmSet$facilityEntityArrayList(new RealmList<>());
                realmSet$facilityEntityArrayListObjects(new RealmList<>());
                for (int i = 0; i < facilitiesJSONObject.length(); i++) {
                    try {
                        JSONObject jsonObject = facilitiesJSONObject.optJSONObject(i);

                        FacilityRealmModelNew facilityEntity = new FacilityRealmModelNew(jsonObject);
                        realmGet$facilityEntityArrayList().add(new RealmIntObject(facilityEntity.getId()));
                        realmGet$facilityEntityArrayListObjects().add(facilityEntity);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // A parent without an integer id is skipped.
        if (!trailObject.isNull("parents")) {
            JSONArray parentsJSONObject = trailObject.optJSONArray("parents");

                if (parentsJSONObject != null) {
                realmSet$parents(new RealmList<>());

                for (int i = 0; i < parentsJSONObject.length(); i++) {
                    try {
                        JSONObject parentJSONObject = parentsJSONObject.getJSONObject(i);
                        realmGet$parents().add(new RealmIntObject(parentJSONObject.getInt("id")));
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        //parse dream_children
        if (!trailObject.isNull("dream_children")) {
            // Each child is parsed by the trail constructor, which runs parseTrailObject again; a
            // non-object child gives a null JSON, so an unparsed entity with id 0 is added.
            realmSet$dream_children(new RealmList<DreamEntity>());

            JSONArray jsonArrayDreamChildren = trailObject.optJSONArray("dream_children");
            if (jsonArrayDreamChildren != null) {
                for (int i = 0; i < jsonArrayDreamChildren.length(); i++) {
                    JSONObject child = jsonArrayDreamChildren.optJSONObject(i);

                    DreamEntity childEntity = new DreamEntity(child, context, true);

                    realmGet$dream_children().add(childEntity);

                }
            }
        }

        //parse dream_details
        if (!trailObject.isNull("dream_details")) {
            JSONObject dream_details = trailObject.optJSONObject("dream_details");
            if (dream_details != null) {
                // without a top-level id the dream fields are read from dream_details
                if (trailObject.isNull("id")) {
                    dream = dream_details;
                } else {
                    realmSet$permanently_closed(dream_details.optBoolean("permanently_closed"));
                    realmSet$temporarily_closed(dream_details.optBoolean("temporarily_closed"));

                }
                if (!dream_details.isNull("audio")) {
                    realmSet$audio(dream_details.optString("audio"));
                    downloadAudio(realmGet$audio());
                }

                // As in parseObject, the null check is on dream_details but the value comes from
                // dream, which is the trail object when it has an id.
                realmSet$privacy_settings(dream_details.isNull("privacy_settings") ? -1 : dream.optInt("privacy_settings"));

                if(!dream.isNull("treasure_found")){
                    realmSet$treasure_found(dream.optBoolean("treasure_found"));
                }

            }
        }

        //parse dream
        realmSet$transit_info(dream.isNull("transit_info")? "":dream.optString("transit_info"));
        realmSet$hide_on_main_maps(dream.optBoolean("hide_on_main_maps"));
        realmSet$id(dream.optInt("id"));
        realmSet$name(dream.isNull("name")? "":dream.optString("name"));
        realmSet$is_dream(dream.optBoolean("is_dream",false));
        realmSet$description(dream.isNull("description")? "":dream.optString("description"));
        // English descriptions count as already translated; other languages leave translatedDesc
        // null.
        translatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English ? realmGet$description() : null;
        realmSet$distance(dream.optDouble("distance"));
        realmSet$state_name(dream.isNull("state_name")? "":dream.optString("state_name"));

        JSONObject imageJSONObject = dream.optJSONObject("image");
        ImageEntity imageEntity = new ImageEntity(imageJSONObject);
        realmSet$imageUrl(imageEntity.getFeature()!= null?imageEntity.getFeature().getUrl():null);
        realmSet$thumbUrl(imageEntity.getThumbs()!= null?imageEntity.getThumbs().getUrl():null);

        int status = dream.optInt("status");
        realmSet$pendingStatus(status);
        realmSet$serverStatus(status);

        realmSet$rating((float) dream.optDouble("rating"));

        // A failure in these steps is swallowed; unlike parseObject, hours is set after the try
        // rather than in a finally block.
        try{
            JSONObject hours_json = dream.optJSONObject("hours");
            if(dream.isNull("detailed_fields")){
                dream.put("detailed_fields",new JSONObject());
                dream.optJSONObject("detailed_fields").put("hours",hours_json);
            }

            if (!dream.isNull("temporarily_closed") && dream.optJSONObject("detailed_fields").isNull("temporarily_closed")) {
                dream.optJSONObject("detailed_fields").put("temporarily_closed", dream.optBoolean("temporarily_closed"));
            }
            if (!dream.isNull("permanently_closed") && dream.optJSONObject("detailed_fields").isNull("permanently_closed")) {
                dream.optJSONObject("detailed_fields").put("permanently_closed", dream.optBoolean("permanently_closed"));
            }
            if (!dream.isNull("seasonal_hours")) {
                realmSet$seasonalHoursRealmObjects(new RealmList<SeasonalHoursRealmObject>());
                JSONArray seasonalHours = dream.optJSONArray("seasonal_hours");
                for (int i1 = 0; i1 < seasonalHours.length(); i1++) {
                    realmGet$seasonalHoursRealmObjects().add(new SeasonalHoursRealmObject( seasonalHours.optJSONObject(i1)));
                }
            }

        }catch (Exception e){
        }
        // Runs after the try whether or not it failed.
        realmSet$hours(dream.isNull("hours")? "":dream.optString("hours"));

        realmSet$dream_type(dream.optInt("dream_type"));

        realmSet$festival_url(dream.isNull("festival_url")? "":dream.optString("festival_url"));

        realmSet$showLodgingSubmenu(dream.optBoolean("show_lodging_submenu"));
        // optLong returns a long, so the product with 1000 is a long; 90 becomes 90000.
        realmSet$checked_off_at(dream.optLong("checked_off_at") * 1000);
        LLog.INSTANCE.e("checkdedonfff", realmGet$checked_off_at() + "");
        realmSet$showFoodSubmenu(dream.optBoolean("show_food_submenu"));
        realmSet$opentable(dream.isNull("opentable_url")? "":dream.optString("opentable_url"));
        realmSet$review(dream.optBoolean("reviewed"));
        realmSet$approved_date(dream.optLong("approved_date")*1000);


        LLog.INSTANCE.e("parial_name", dream.toString());
        if(!dream.isNull("partial_name")){
            try {

                JSONObject obj = dream.optJSONObject("partial_name");
                if(obj!=null){
                    realmSet$partial_action_verb(obj.isNull("action_verb")? "" :obj.optString("action_verb"));
                    realmSet$partial_main_loc_name(obj.isNull("main_loc_name")? "" :obj.optString("main_loc_name"));
                    realmSet$partial_short_name(obj.isNull("short_name")? "" :obj.optString("short_name"));
                }

            }catch (Exception e){
                LLog.INSTANCE.e("parial_name", e.toString());
            }
        }
        LLog.INSTANCE.e("parial_name", dream.optJSONObject("partial_name")+" " + realmGet$partial_action_verb() + " "+realmGet$partial_main_loc_name() +" " + realmGet$partial_short_name()+" text");


        // tempin is built before the extra-coordinate pins because they fall back to its icon.
        try {
            if (!dream.isNull("icon")) {
                JSONObject icon = dream.optJSONObject("icon");
                tempin = new PinRealmModel(icon, context);
                realmSet$icon(tempin.getId());
                // the dream keeps only the id of its icon pin
                LLog.INSTANCE.e(DreamEntity.class.getSimpleName(),"parseObject: "+realmGet$icon());
            }

        } catch (Exception ignored) {
            LLog.INSTANCE.e("addicon", "addiconError");
        }

        //coordinate extra
        if (!dream.isNull("coordinates_extra")&&
                (realmGet$pinListReadyForMapID()==null||realmGet$pinListReadyForMapID().size()==0)) {
            // This parser adds no location pins, so in a freshly constructed entity the pin key
            // list is still null here and the extra coordinates are read.
            ArrayList<CoordinateExtraRealmModel> coordinates = new ArrayList<>();
            JSONArray jsonArrayCoordinatesExtra = dream.optJSONArray("coordinates_extra");
            realmSet$coordinates_extra(new RealmList<>());
            if(realmGet$pinListReadyForMap()==null)
                realmSet$pinListReadyForMap(new RealmList<>());
            if(realmGet$pinListReadyForMapID()==null)
                realmSet$pinListReadyForMapID(new RealmList<>());

                for (int i = 0; i < jsonArrayCoordinatesExtra.length(); i++) {
                    try {
                        // Both flags skip the element, adding no coordinate or pin.
                        if(dream.optBoolean("only_t2d_parent_flag",false)||dream.optBoolean("hide_on_main_maps",false))continue;
                        JSONArray coordinatesJSONArray = jsonArrayCoordinatesExtra.getJSONArray(i);
                        // The second argument says whether a collector list was passed.
                        CoordinateExtraRealmModel coordinateExtra = new CoordinateExtraRealmModel(coordinatesJSONArray, coordinateExtraRealmModels != null,context);
                        coordinates.add(coordinateExtra);
                        PinRealmModel pinForMap = new PinRealmModel();
                        pinForMap.setDreamEntity(this);

                        // The dream's own icon.icon.retinaUrl is used with the true flag;
                        // otherwise tempin's icon is copied with false.
                        if (dream.optJSONObject("icon") != null && dream.optJSONObject("icon").optJSONObject("icon") != null && dream.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl") != null) {
                            pinForMap.setIcon(dream.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);
                            pinForMap.setIconUrl(dream.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);
                        }else{
                            if(tempin!=null&&tempin.getIconUrl()!=null&&tempin.getIconUrl()!=null){
                                pinForMap.setIcon(tempin.getIcon(), false);
                                pinForMap.setIconUrl(tempin.getIconUrl(), false);
                            }
                        }
                        pinForMap.setLat(coordinateExtra.getLat(),context);
                        pinForMap.setLon(coordinateExtra.getLon(),context);
                        pinForMap.setName(realmGet$name());
                        // Same pin id formula as elsewhere: id * (i + 1).
                        pinForMap.setId(realmGet$id() + (realmGet$id()*i));
                        // Key of latitude and longitude only, so the check below merges extra
                        // coordinates that share a position.
                        pinForMap.setSearchableItem(Double.toString(pinForMap.getLat()) + pinForMap.getLon());

                        realmGet$coordinates_extra().add(new RealmIntObject(coordinates.get(coordinates.size()-1).getId()));
                        // skip pins already placed at the same position
                        boolean add = true;
                        // add stays true only when no stored key equals this key, ignoring case;
                        // the coordinate id is recorded either way.
                        for (int i1 = 0; i1 < realmGet$pinListReadyForMapID().size(); i1++) {
                            if (realmGet$pinListReadyForMapID().get(i1).getObStr().equalsIgnoreCase(pinForMap.getSearchableItem())) {
                                add = false;
                            }
                        }

                        if (add) {
                            realmGet$pinListReadyForMap().add(pinForMap);
                            realmGet$pinListReadyForMapID().add(new RealmStrObject(pinForMap.getSearchableItem()));
                        }
                    } catch (Exception e) {
                        LLog.INSTANCE.e("coordinat",e.toString());
                    }
                }
            // The collector receives the parsed coordinates, including those left off the map
            // list.
            if(coordinateExtraRealmModels!=null) {
                coordinateExtraRealmModels.addAll(coordinates);
            }
        }


        // Categories are replaced as strings when the key is present.
        if (!dream.isNull("dream_categories")) {
            JSONArray jsonArrayDreamCategories = dream.optJSONArray("dream_categories");
            realmSet$dream_categories(new RealmList<RealmStrObject>());
            for (int i = 0; i < jsonArrayDreamCategories.length(); i++) {
                try {
                    realmGet$dream_categories().add(new RealmStrObject(jsonArrayDreamCategories.getString(i)));
                } catch (Exception ignored) {
                }

            }}
        // getJSONObject sits in a try, so a value that is not an object leaves trailDreamData as
        // an empty object and every trail field gets its default.
        if (!dream.isNull("trail_dream_data")) {
            JSONObject trailDreamData = new JSONObject();
            try{
                trailDreamData = dream.getJSONObject("trail_dream_data");
            }catch (Exception ignored){}
            if (!trailDreamData.isNull("audio")) {
                realmSet$trailDreamData_audio(trailDreamData.isNull("audio")?"": trailDreamData.optString("audio"));
                downloadAudio(realmGet$trailDreamData_audio());
            }
            JSONObject jsonObject = trailDreamData.optJSONObject("default_360_photo");
            ImageEntity photoEntity = new ImageEntity(jsonObject);
            // Only the feature URL is used here; there is no thumbnail fallback as in
            // parseForOffline.
            if(photoEntity!=null&&photoEntity.getFeature()!=null)
                realmSet$photo_360_default(photoEntity.getFeature().getUrl());



            realmSet$trailDreamData_description(trailDreamData.isNull("description")?"":trailDreamData.optString("description"));

            realmSet$trailDreamData_hint_name(trailDreamData.isNull("hint_name")?"":trailDreamData.optString("hint_name"));
            realmSet$trailDreamData_hint_text(trailDreamData.isNull("hint_text")?"":trailDreamData.optString("hint_text"));
            // Missing keys give -1 and 0, the same values the fallback below treats as not set.
            realmSet$trailDreamData_stop_displaying_compass(trailDreamData.isNull("stop_displaying_compass")?-1:trailDreamData.optInt("stop_displaying_compass"));
            realmSet$trailDreamData_found_if_within(trailDreamData.isNull("found_if_within")?0:trailDreamData.optInt("found_if_within"));

            if (!trailDreamData.isNull("beacons")) {

                JSONArray jsonArrayBeacons = trailDreamData.optJSONArray("beacons");
                realmSet$trailDreamData_beacon_id(new RealmList<RealmIntObject>());
                for (int i = 0; i < jsonArrayBeacons.length(); i++) {
                    realmGet$trailDreamData_beacon_id().add(new RealmIntObject(
                            new BeaconTHEntity(context, jsonArrayBeacons.optJSONObject(i)).getId()));
                }
            }
            try {
                if (!trailDreamData.isNull("video")) {
                    JSONObject video = trailDreamData.optJSONObject("video");
                    realmSet$trailDreamData_video(new VideoRealmModel(video, context));
                }

            } catch (Exception e) {
            }
        }else{
            // There is no null check on the stored copy; when the lookup returns null the first
            // access throws, the catch logs it, and the trail fields stay unset.
            try {
                // fall back to the trail dream data already stored for this dream
                DreamEntity dreamRealmModel = RealmManager.getSingleObject(realmGet$id(), DreamEntity.class);
                if (dreamRealmModel.getTrailDreamData_audio()!=null&&dreamRealmModel.getTrailDreamData_audio().length()>0) {
                    realmSet$trailDreamData_audio(dreamRealmModel.getTrailDreamData_audio());
                    // downloadAudio returns early when the URL is already cached.
                    downloadAudio(realmGet$trailDreamData_audio());
                }
                if (dreamRealmModel.getTrailDreamData_description()!=null&&dreamRealmModel.getTrailDreamData_description().length()>0) {
                    realmSet$trailDreamData_description(dreamRealmModel.getTrailDreamData_description());
                }
                if (dreamRealmModel.getTrailDreamData_hint_name()!=null&&dreamRealmModel.getTrailDreamData_hint_name().length()>0) {
                    realmSet$trailDreamData_hint_name(dreamRealmModel.getTrailDreamData_hint_name());
                }
                if (dreamRealmModel.getTrailDreamData_hint_text()!=null&&dreamRealmModel.getTrailDreamData_hint_text().length()>0) {
                    realmSet$trailDreamData_hint_text(dreamRealmModel.getTrailDreamData_hint_text());
                }
                if (dreamRealmModel.realmGet$trailDreamData_stop_displaying_compass()!=-1) {
                    realmSet$trailDreamData_stop_displaying_compass(dreamRealmModel.realmGet$trailDreamData_stop_displaying_compass());
                }
                if (dreamRealmModel.getTrailDreamData_found_if_within()!=0) {
                    realmSet$trailDreamData_found_if_within(dreamRealmModel.getTrailDreamData_found_if_within());
                }
                if (dreamRealmModel.getTrailDreamData_beacon_id()!=null&&dreamRealmModel.getTrailDreamData_beacon_id().size()>0) {
                    // The stored copy's list object is assigned, not a copy.
                    realmSet$trailDreamData_beacon_id(dreamRealmModel.getTrailDreamData_beacon_id());
                }

                try {
                    if (dreamRealmModel.getTrailDreamData_video()!=null) {
                        realmSet$trailDreamData_video(dreamRealmModel.getTrailDreamData_video());
                    }
                }catch (Exception e){
                }

            }catch (Exception e){
                LLog.INSTANCE.e("execute2", e.toString());
            }
        }


        // Missing flags read as false.
        realmSet$on_short_list(dream.optBoolean("on_short_list"));
        realmSet$main_park(dream.optBoolean("main_park"));
        realmSet$freeAppPurchase(dream.optBoolean("free_app_purchase"));
        realmSet$sponsored(dream.optBoolean("sponsored"));
        realmSet$limitedFeatures(dream.optBoolean("limited_features"));
        realmSet$open_status(dream.optBoolean("open_status"));


        realmSet$is_main_dream_for_map(dream.optBoolean("is_main_dream_for_map"));




        // Lists are created only when null and appended to; a photo that fails to build stays
        // null, and the outer catch skips it.
        if (!dream.isNull("photos")) {
            JSONArray photoArray = dream.optJSONArray("photos");
            if (realmGet$photos() == null)
                realmSet$photos(new RealmList<>());
            if (realmGet$photos_and_video() == null)
                realmSet$photos_and_video(new RealmList<>());
            if (realmGet$photoAndVideoArray() == null)
                realmSet$photoAndVideoArray(new RealmList<>());
            if (realmGet$photos360() == null)
                realmSet$photos360(new RealmList<>());
            for (int i = 0; i < photoArray.length(); i++) {
                try {
                    JSONObject jsonObject = photoArray.getJSONObject(i);
                    PhotoOrVideoRealmModel photo = null;
                    try {
                        photo = new PhotoOrVideoRealmModel(jsonObject);
                    }catch (Exception e){

                    }
                    if (photo.getType().equalsIgnoreCase("photo")) {
                        if (photo.is360()) {
                            realmGet$photos360().add(new RealmIntObject(photo.getId()));
                        } else {
                            realmGet$photos().add(new RealmIntObject(photo.getId()));
                        }
                    } else {

                        if (photo.is360()) {
                            realmGet$photos360().add(new RealmIntObject(photo.getId()));
                        }
                    }



                    // 360 items stay out of photos_and_video and photoAndVideoArray.
                    if(!photo.is360()) {
                        realmGet$photos_and_video().add(new RealmIntObject(photo.getId()));
                        realmGet$photoAndVideoArray().add(photo);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // A 360 video goes to photos360; other videos go to videos and the mixed lists.
        if (!dream.isNull("videos")) {
            JSONArray videoArray = dream.optJSONArray("videos");
            if (realmGet$videos() == null)
                realmSet$videos(new RealmList<>());
            if (realmGet$photos360() == null)
                realmSet$photos360(new RealmList<>());

            if (realmGet$photos_and_video() == null)
                realmSet$photos_and_video(new RealmList<>());

            if (realmGet$photoAndVideoArray() == null)
                realmSet$photoAndVideoArray(new RealmList<>());

            LLog.INSTANCE.e("videoTrails",videoArray.toString()+"aa");
            for (int i = 0; i < videoArray.length(); i++) {
                try {
                    JSONObject jsonObject = videoArray.getJSONObject(i);

                    PhotoOrVideoRealmModel photoEntity = null;
                    try {
                         photoEntity = new PhotoOrVideoRealmModel(jsonObject);
                    }catch (Exception ignored){

                    }

                    if (photoEntity.is360()) {

                        realmGet$photos360().add(new RealmIntObject(photoEntity.getId()));
                    } else {
                        realmGet$videos().add(new RealmIntObject(photoEntity.getId()));
                    }
                    if(!photoEntity.is360()) {
                        realmGet$photos_and_video().add(new RealmIntObject(photoEntity.getId()));
                        realmGet$photoAndVideoArray().add(photoEntity);
                    }

                } catch (Exception ignored) {
                }
            }

        }

        // A failed parse is printed; the vuforia step then reads the same ar value again.
        if (!dream.isNull("ar")) {
            try {
                JSONObject audioRealityJSONObject = dream.getJSONObject("ar");
                realmSet$ar(new ArRealmObject(audioRealityJSONObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }

                if (!dream.optJSONObject("ar").isNull("vuforia_targets")) {
                    JSONArray vuforiaTargetsJSONArray = dream.optJSONObject("ar").optJSONArray("vuforia_targets");
                    realmSet$vufori_targets(new RealmList<>());
                    if (realmGet$photos360() == null)
                        realmSet$photos360(new RealmList<>());

                        for (int i = 0; i < vuforiaTargetsJSONArray.length(); i++) {//ar data
                            try {
                                JSONObject vuforiaJSONObject = vuforiaTargetsJSONArray.getJSONObject(i);
                                // Each target is built with the dream's icon id.
                                int id = realmGet$icon();

                                VuforiaTargetsRealmModel vuforiaTargetsRealmModel =new VuforiaTargetsRealmModel(vuforiaJSONObject, id,context);
                                realmGet$vufori_targets().add(new RealmIntObject(vuforiaTargetsRealmModel.getId()));

                                // The target's 360 ids are merged into photos360, skipping ones
                                // already present by contains.
                                for (int j = 0; j < vuforiaTargetsRealmModel.getMedia360IDarr().size(); j++) {
                                    if(realmGet$photos360().contains(vuforiaTargetsRealmModel.getMedia360IDarr().get(j))==false){
                                        realmGet$photos360().add(vuforiaTargetsRealmModel.getMedia360IDarr().get(j));
                                    }
                                }

                            } catch (Exception e) {
                            }
                        }
                }
            }





        // These closed flags replace the ones taken from dream_details.
        if (!dream.isNull("detailed_fields")) {
            JSONObject detailedFields = dream.optJSONObject("detailed_fields");
            realmSet$permanently_closed(detailedFields.optBoolean("permanently_closed"));
            realmSet$temporarily_closed(detailedFields.optBoolean("temporarily_closed"));
        }

        // One try covers the rest of the detail fields, so a failure skips the steps after it and
        // is logged.
        try {
            realmSet$enable_uber(dream.optBoolean("enable_uber"));
            realmSet$expected_length_stay(dream.isNull("expected_length_stay")? "" : dream.optString("expected_length_stay"));
            if (!dream.isNull("description_source")) {
                try {
                    JSONObject description_source = dream.getJSONObject("description_source");
                    realmSet$description_name(description_source.isNull("name")? "" : description_source.optString("name"));
                    realmSet$description_url(description_source.isNull("url")? "" : description_source.optString("url"));
                } catch (Exception ignored) {
                }

            }

            if (!dream.isNull("amenities")) {
                JSONArray amenities_json_arr = dream.optJSONArray("amenities");
                realmSet$amenities(new RealmList<RealmStrObject>());
                for (int i = 0; i < amenities_json_arr.length(); i++) {
                    try {
                        JSONObject activity = amenities_json_arr.getJSONObject(i);
                        // Only active amenities are kept, by their code.
                        if (activity.getBoolean("active")) {
                            realmGet$amenities().add(new RealmStrObject(activity.getString("code")));
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            //Trails
            if (!dream.isNull("trails")) {
                JSONArray array = dream.optJSONArray("trails");
                realmSet$trails(new RealmList<RealmIntObject>());
                realmSet$trailObjects(new RealmList<NewTrailRealmModel>());

                // No try per trail, so a failing trail ends the block through the outer catch.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);


                    NewTrailRealmModel trail = new NewTrailRealmModel(jsonObject, context,true);
                    realmGet$trails().add(new RealmIntObject(trail.getId()));
                    realmGet$trailObjects().add(trail);

                }
            }

            // ar is built a second time from the same JSON.
            if (!dream.isNull("ar")) {
                JSONObject audioRealityJSONObject = dream.getJSONObject("ar");
                realmSet$ar(new ArRealmObject(audioRealityJSONObject));
            }

            // A missing ar_flag reads as false.
            realmSet$ar_flag(dream.optBoolean("ar_flag",false));
            realmSet$dream_zoom_distance(dream.optInt("dream_zoom_distance"));
            realmSet$stamps_count(dream.optInt("stamps_count"));
            realmSet$wants_count(dream.optInt("wants_count"));
            realmSet$user_dream_id(dream.optInt("user_dream_id"));
            realmSet$checked_off_at(dream.optLong("checked_off_at") * 1000);
            realmSet$main_park(dream.optBoolean("main_park"));
            realmSet$short_link(dream.isNull("short_link")? "" : dream.optString("short_link"));
            realmSet$trail_map_flag(dream.optBoolean("trail_map_flag"));
            // A missing trail_dream_page_flag reads as false.
            realmSet$trail_dream_page_flag(dream.optBoolean("trail_dream_page_flag"));
            // URLs are replaced only when the image has those parts.
            JSONObject imagejSON = dream.optJSONObject("image");
            ImageEntity entity = new ImageEntity(imagejSON);
            if(entity!=null&&entity.getFeature()!=null)
                realmSet$imageUrl(entity.getFeature().getUrl());
            if(entity!=null&&entity.getThumbs()!=null)
                realmSet$thumbUrl(entity.getThumbs().getUrl());

            realmSet$state_name(dream.isNull("state_name")? "" : dream.optString("state_name"));
            realmSet$open_status(dream.optBoolean("open_status"));
            realmSet$user_rating(dream.optInt("user_rating"));

            if(!dream.isNull("detailed_fields")){
                LLog.INSTANCE.e("detailed_fields", dream.getJSONObject("detailed_fields").toString());
                JSONObject detailedFields = dream.getJSONObject("detailed_fields");
                // detailed_fields may include hours and closed flags copied in by the steps above.
                realmSet$detailed_fields(new DreamDetailedFieldsRealmModel(detailedFields));
            }
            // The same dream_type as read earlier, set again from the same object.
            realmSet$dream_type(dream.optInt("dream_type"));

        }catch (Exception e) {
            LLog.INSTANCE.e("dream_detailex", e.toString());
        }
        // Companion names are replaced as strings when the key is present.
        if (!dream.isNull("main_dream_for_companions")) {
            realmSet$main_dream_for_companions(new RealmList<>());
            JSONArray jsonArrayMainDream = dream.optJSONArray("main_dream_for_companions");
            for (int i = 0; i < jsonArrayMainDream.length(); i++)
                realmGet$main_dream_for_companions().add(new RealmStrObject(jsonArrayMainDream.optString(i)));
        }
    }


    /**
     * Builds a map-list entry: map drawings kept as ids, basic fields, icon, locations and extra
     * coordinates turned into map pins, companions, categories and the partial name. The three
     * lists, when not null, receive the parsed extra coordinates, locations and the final pin
     * list.
     */
    private void parseMapListObject(JSONObject obj, Context context, ArrayList<CoordinateExtraRealmModel> coordinateExtraArrayList, ArrayList<LocationRealmModel> locationArrayList, ArrayList<PinRealmModel> pinRealmArrayList) {

        if (obj != null) {
            // Milliseconds as text, appended to every pin key built in this call.
            String ts = Long.toString(System.currentTimeMillis());

            // The companion comes from Config.wsCompanion rather than from the JSON.
            this.setCompanion(Config.wsCompanion);

            // The six lists are reset, but the objects are built only to record their ids, so
            // getMapsArray and getPinsArray read them back from Realm.
            if (!obj.isNull("map_drawings")) {

                JSONObject mapDrawings = obj.optJSONObject("map_drawings");
                realmSet$mapsArray(new RealmList<>());
                realmSet$pinsArray(new RealmList<>());
                realmSet$groupsArray(new RealmList<>());
                realmSet$mPinsArrayIds(new RealmList<>());
                realmSet$mMapsArrayIds(new RealmList<>());
                realmSet$mGroupsArrayIds(new RealmList<>());
                if (mapDrawings != null) {
                    if (!mapDrawings.isNull("pins")) {

                        try {
                            // getJSONArray throws when pins is not an array; the catch leaves
                            // pinsJsonArray as it was.
                            pinsJsonArray = mapDrawings.getJSONArray("pins");

                        } catch (Exception e) {

                        }
                        if (pinsJsonArray != null && pinsJsonArray.length() > 0) {


                            for (int i = 0; i < pinsJsonArray.length(); i++) {
                                try {
                                    // Beacon pins are left off, as in the other parsers.
                                    if (!pinsJsonArray.optJSONObject(i).optJSONObject("object").optString("type").equalsIgnoreCase("beacon")) {


                                        if (pinsJsonArray.optJSONObject(i).optJSONArray("position").length() > 1) {
                                            JSONArray positionsarr = pinsJsonArray.optJSONObject(i).optJSONArray("position");
                                            for (int z = 0; z < positionsarr.length(); z++) {
                                                realmGet$mPinsArrayIds().add(new RealmIntObject(new PinsForDrawMap(positionsarr.optJSONObject(z), pinsJsonArray.optJSONObject(i).optJSONObject("object"), true, null, context).getId()));
                                            }

                                        } else {
                                            // A pin with one position or none is built from the
                                            // whole entry with 0 as the last argument.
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
                                    // MapDrawingsEntity is built with false here, where
                                    // parseObject and parseTrailObject pass true.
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

                                    // Only the group's id is kept.
                                    realmGet$mGroupsArrayIds().add(new RealmIntObject(new MapGroup(groupsJsonArray.optJSONObject(i)).getId()));


                                } catch (Exception e) {


                                    LLog.INSTANCE.e("groupscrash", e.toString());
                                }
                            }

                        }
                    }


                }
            }
            // Basic fields come straight from obj; there is no dream_details switch in this
            // parser.
            realmSet$rating((float) obj.optDouble("rating"));
            realmSet$freeAppPurchase(obj.optBoolean("free_app_purchase"));
            realmSet$limitedFeatures(obj.optBoolean("limited_features"));
            realmSet$id(obj.optInt("id"));
            realmSet$enable_uber(obj.optBoolean("enable_uber"));
            realmSet$things_to_do_count(obj.optInt("things_to_do_count"));
            realmSet$dream_type(obj.optInt("dream_type"));
            // Seconds become milliseconds: 30 becomes 30000.
            realmSet$checked_off_at(obj.optLong("checked_off_at") * 1000);
            int status = obj.optInt("status");
            realmSet$pendingStatus(status);
            realmSet$serverStatus(status);
            realmSet$festival_url(obj.isNull("festival_url") ? "" : obj.optString("festival_url"));

            realmSet$distance(obj.optDouble("distance"));
            realmSet$is_main_dream_for_map(obj.optBoolean("is_main_dream_for_map"));


            realmSet$name(obj.optString("name"));

            ImageEntity image = new ImageEntity(obj.optJSONObject("image"));
            realmSet$imageUrl(image.getFeature() != null ? image.getFeature().getUrl() : null);
            realmSet$thumbUrl(image.getThumbs() != null ? image.getThumbs().getUrl() : null);
            if (!obj.isNull("detailed_fields")) {
                JSONObject fields = obj.optJSONObject("detailed_fields");
                realmSet$permanently_closed(fields.optBoolean("permanently_closed"));
                realmSet$temporarily_closed(fields.optBoolean("temporarily_closed"));
            }
            realmSet$open_status(obj.optBoolean("open_status"));
            // tempin and the icon id are set before locations so pins can fall back to this icon;
            // a failure is swallowed.
            if (!obj.isNull("icon")) {
                try {
                    JSONObject iconObject = obj.optJSONObject("icon");
                    tempin = new PinRealmModel(iconObject, context);
                    realmSet$icon(tempin.getId());

                } catch (Exception e) {

                }
            }
            // Pin lists are created only when null and then appended to.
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
                        // Only hide_on_main_maps skips a location here; only_t2d_parent_flag is
                        // not checked for locations in this parser.
                        if (obj.optBoolean("hide_on_main_maps", false)) {

                        } else {
                            // The last argument tells the model whether a collector list was
                            // passed.
                            LocationRealmModel temloc = new LocationRealmModel(i, locationsJSONARR.optJSONObject(i),0,context, false,locationArrayList != null);
                            tempLocationsList.add(temloc);
                            PinRealmModel temppin = new PinRealmModel();
                            temppin.setDreamEntity(this);
                            LLog.INSTANCE.e("LRM", temloc.getName());
                            temppin.setName(temloc.getName());
                            // Icon priority: the location's own non-empty icon, then tempin, then
                            // the dream's stored icon; with none of them the pin keeps no icon.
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
                            // Pin id is id * (i + 1), so dream 7 gets 7, 14, 21.
                            temppin.setId(realmGet$id() + realmGet$id() * i);
                            LLog.INSTANCE.e("LRM", "" + temloc.isStarting_location());
                            temppin.setStartPointEnd(temloc.isStarting_location());
                            LLog.INSTANCE.e("LRMPIN", "" + temppin.isStartPointEnd());
                            temppin.setLat(temloc.getLat(),context);
                            temppin.setLon(temloc.getLon(),context);
                            // Key of latitude, longitude and this call's timestamp, later used by
                            // getPinListReadyForMap to find pins in Realm.
                            temppin.setSearchableItem(Double.toString(temppin.getLat()) + temppin.getLon() + ts);
                            realmGet$locations().add(new RealmIntObject(tempLocationsList.get(tempLocationsList.size() - 1).getId()));

                            realmGet$locationObjects().add(temloc);
                            realmGet$pinListReadyForMapID().add(new RealmStrObject(temppin.getSearchableItem()));
                            realmGet$pinListReadyForMap().add(temppin);
                        }

                    } catch (Exception e) {
                        LLog.INSTANCE.e("parsLoc", e.toString());
                    }

                }
                // The collector gets every location parsed in this call.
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
            // Runs only when no pin keys exist yet; a dream with two visible locations already has
            // two keys here, so its coordinates_extra is not read.
            if (!obj.isNull("coordinates_extra") && (this.getPinListReadyForMapID() == null || this.getPinListReadyForMapID().size() == 0)) {

                JSONArray cord = obj.optJSONArray("coordinates_extra");
                realmSet$coordinates_extra(new RealmList<>());
                if (realmGet$pinListReadyForMap() == null) {
                    realmSet$pinListReadyForMap(new RealmList<>());

                }
                if (realmGet$pinListReadyForMapID() == null) {
                    realmSet$pinListReadyForMapID(new RealmList<>());

                }
                // The object list is created only when null and appended to.
                if (realmGet$coordinates_extra_objects() == null)
                    realmSet$coordinates_extra_objects(new RealmList<>());
                ArrayList<CoordinateExtraRealmModel> temList = new ArrayList<>();
                for (int j = 0; j < cord.length(); j++) {

                    try {
                        if (obj.optBoolean("only_t2d_parent_flag", false) || obj.optBoolean("hide_on_main_maps", false)) {

                        } else {
                            JSONArray jsonArray = cord.getJSONArray(j);

                            // The true flag is the collector flag passed as true in this parser.
                            CoordinateExtraRealmModel tem = new CoordinateExtraRealmModel(jsonArray, true, context);

                            temList.add(tem);
                            PinRealmModel temppin = new PinRealmModel();
                            temppin.setDreamEntity(this);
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
                            // The (int) cast keeps the low 32 bits of the time, so the id can be
                            // negative; for dream 40 and j = 1 it is 80 plus that truncated value.
                            temppin.setId(realmGet$id() + realmGet$id() * j + (int) System.currentTimeMillis());
                            // Keys share this call's timestamp, so two extra coordinates at the
                            // same position give the same key and the second pin is left off the
                            // map list.
                            temppin.setSearchableItem(Double.toString(temppin.getLat()) + temppin.getLon() + ts);
                            // The coordinate and its id are kept even when its pin is left off the
                            // map list below.
                            realmGet$coordinates_extra_objects().add(tem);
                            realmGet$coordinates_extra().add(new RealmIntObject(temList.get(temList.size() - 1).getId()));
                            // skip pins whose position is already on the map list
                            boolean alloweditems = true;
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
            // The pin collector gets the whole map list, including pins left from an earlier parse
            // of this entity.
            if (pinRealmArrayList != null && realmGet$pinListReadyForMap() != null) {

                pinRealmArrayList.addAll(realmGet$pinListReadyForMap());
            }


            // A partial_name that is not an object leaves the partial fields unchanged.
            if (!obj.isNull("partial_name")) {

                JSONObject partialObj = obj.optJSONObject("partial_name");
                if (partialObj != null) {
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

    /**
     * Null unless parseTrailObject saw dream_children, or a setter filled it.
     */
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
     * Returns a copy of the in-memory maps when there are any, otherwise loads maps from Realm by
     * mMapsArrayIds.
     */
    public ArrayList<MapDrawingsEntity> getMapsArray() {
        if (realmGet$mapsArray() != null && realmGet$mapsArray().size() > 0)
            return new ArrayList<MapDrawingsEntity>(this.realmGet$mapsArray());
        else {
            return new ArrayList<MapDrawingsEntity>(RealmManager.getRealmListObject(MapDrawingsEntity.class, realmGet$mMapsArrayIds()));
        }
    }

    /**
     * Returns a copy of the in-memory pins when there are any, otherwise loads them from Realm by
     * mPinsArrayIds, which is how pins from parseTrailObject and parseMapListObject are read.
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
     * Copies groupsArray with no Realm fallback; when groupsArray is null the ArrayList
     * constructor throws NullPointerException.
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
     * Offline the count is the size of drarr, 0 when it is null; online it is the count the server
     * sent.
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
     * When the in-memory list is empty it is replaced by a Realm query matching searchableItem
     * against the stored keys, which is why each parser records a key for each pin it adds.
     */
    public ArrayList<PinRealmModel> getPinListReadyForMap() {
        if (this.realmGet$pinListReadyForMap() != null && this.realmGet$pinListReadyForMap().size() > 0) {
            return new ArrayList<PinRealmModel>(this.realmGet$pinListReadyForMap());
        } else {
            if (this.realmGet$pinListReadyForMap() == null)
                this.realmSet$pinListReadyForMap(new RealmList<PinRealmModel>());
            realmSet$pinListReadyForMap(RealmManager.getRealmListWithParametrs(PinRealmModel.class, realmGet$pinListReadyForMapID(), "searchableItem"));
            return new ArrayList<>(this.realmGet$pinListReadyForMap());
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
     * Loads targets from Realm by vufori_targets on first call and keeps the list; later calls
     * return the cached list even if the ids change.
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
     * Unboxes parent ids into a new list, which is empty when parents is null.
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
     * Changes go through RealmUpdateManager.updateItem; the callback sets isT2D on the object it
     * receives by direct field assignment, where other setters call realmSet$.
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

    /**
     * The review flag is changed inside a RealmUpdateManager callback on the object it receives.
     */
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
     * Loads the icon pin from Realm by the icon id on first call and caches it; a failed lookup is
     * swallowed and null is returned.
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
     * A null pin is ignored; otherwise the id is stored and the cached object cleared, so the next
     * getIcon loads the new pin.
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
     * Loads icon pins by iconArray ids on first call and returns a copy of the cache.
     */
    public ArrayList<PinRealmModel> geticonArray() {
        if (realmGet$iconArrayObjects() == null) {
            realmSet$iconArrayObjects(RealmManager.getRealmListObject(PinRealmModel.class, realmGet$iconArray()));
        }
        return new ArrayList<>(realmGet$iconArrayObjects());
    }

    /**
     * Rebuilds the id list from the given pins, with null giving an empty list, and clears the
     * cache so geticonArray reloads.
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

    /**
     * Loads PhotoRealmModel rows by the photoss ids on first call and returns a copy.
     */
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
     * Offline, the URL is looked up in the offline image table and its local file URL returned, or
     * an empty string when it is not there; online the stored URL is returned.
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
     * Reads pendingStatus from the stored copy of this dream, from the offline store when offline,
     * not from this object; a missing copy or an error gives 0.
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
     * Reads serverStatus from the stored copy in the online store; a missing copy or an error
     * gives 0.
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
     * Sets both fields on this object, then both again in the update callback before
     * setStatusInternal runs, so both end up equal to the new status whether or not the device is
     * offline.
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
     * A null context does nothing; offline only pendingStatus changes, and online both fields
     * change.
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
     * Returns a copy of the news objects, or null when none were parsed.
     */
    public ArrayList<NewsRealmModel> getNews() {
        return realmGet$newArr() != null ? new ArrayList<>(realmGet$newArr()) : null;
    }


    /**
     * With in-memory locations and a live location, returns a copy sorted nearest first; with a
     * live location but no objects, loads them by id and sorts that list in place; without a live
     * location, defers to getLocations(Context).
     */
    public ArrayList<LocationRealmModel> getLocations(Location liveLocation, Context con) {


        if (realmGet$locationObjects() != null && liveLocation != null) {

            ArrayList<LocationRealmModel> loc = new ArrayList<LocationRealmModel>(realmGet$locationObjects());

            // Sorts by straight-line distance to the live location, so places 200 m and 50 m away
            // come back as 50 m first.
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
                // Offline the locations come from the offline store, otherwise from the online
                // one.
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
     * Loads locations by id on first call, from the offline store when offline; errors are
     * swallowed and null is returned when nothing could be loaded.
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
     * Reloads when the in-memory list is null or empty, from the offline store when offline; there
     * is no try, so a lookup error reaches the caller.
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
     * Same as getCoordinates_extra but always reads the offline store when it has to reload.
     */
    public ArrayList<CoordinateExtraRealmModel> getCoordinates_extraForOffline() {
        if (realmGet$coordinates_extra_objects() == null || realmGet$coordinates_extra_objects().size() == 0) {
            realmSet$coordinates_extra_objects(RealmManager.getRealmListObjectOffline(CoordinateExtraRealmModel.class, realmGet$coordinates_extra()));
        }
        return new ArrayList<>(realmGet$coordinates_extra_objects());
    }

    /**
     * Reloads hotels from the online store by id when the in-memory list is null or empty.
     */
    public ArrayList<HotelsLocationRealmObject> getHotels_locations() {
        if (realmGet$hotels_locations_objects() == null || realmGet$hotels_locations_objects().size() == 0) {
            realmSet$hotels_locations_objects(RealmManager.getRealmListObject(HotelsLocationRealmObject.class, realmGet$hotels_locations()));
        }
        return new ArrayList<>(realmGet$hotels_locations_objects());
    }

    /**
     * Reloads food and drink places from the online store by id when the in-memory list is null or
     * empty.
     */
    public ArrayList<FoodAndDrinksLocationRealmObject> getFood_and_drinks_locations() {
        if (realmGet$food_and_drinks_locations_objects() == null || realmGet$food_and_drinks_locations_objects().size() == 0) {
            realmSet$food_and_drinks_locations_objects(RealmManager.getRealmListObject(FoodAndDrinksLocationRealmObject.class, realmGet$food_and_drinks_locations()));
        }
        return new ArrayList<>(realmGet$food_and_drinks_locations_objects());
    }


    /**
     * True when the stored copy exists and its pendingStatus is not 0; errors give false.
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

    /**
     * True when the stored copy exists and its pendingStatus is exactly 1.
     */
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

    public void setTbversion(long tbversion) {
        realmSet$tbversion(tbversion);
    }

    /**
     * Keeps dreams whose getStatus equals filter; getStatus queries Realm, so this makes one
     * lookup per dream, and a filter of 1 returns dreams whose stored pendingStatus is 1.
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
     * With a companion and a short name: the short name plus a space and the main location unless
     * the companion hides locations, so Falls and Park give Falls Park; otherwise the full name,
     * or an empty string when the name is null.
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
     * With a companion and a short name or verb: the verb and a line break unless hidden, the
     * short name, then a comma and the location unless hidden, so Visit, Falls and Park give
     * Visit, line break, Falls, Park; otherwise the full name.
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
     * Returns an empty string without a companion; with one it builds the verb line, short name
     * and location as allowed, and falls back to the full name when nothing was added.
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
     * The companion is read only when the verb is non-empty, so a null companion throws in that
     * case and returns an empty string otherwise.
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
     * Like getCompanyName without the verb: short name with a comma and the location, or the
     * location alone, falling back to the full name when the result is empty.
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

    /**
     * Unwraps category strings into a new list, empty when there are none.
     */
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
     * Case-insensitive match, so Beach matches beach; a null category gives false.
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
     * Returns a new empty model when none is stored; that model is not kept on this object.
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


    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    /**
     * Loads facilities from Realm by id on first call, then returns copies of the cache.
     */
    public ArrayList<FacilityRealmModelNew> getFacilityEntityArrayList() {
        if(realmGet$facilityEntityArrayListObjects()==null){
            realmSet$facilityEntityArrayListObjects(RealmManager.getRealmListObject(FacilityRealmModelNew.class,realmGet$facilityEntityArrayList()));
        }
        return new ArrayList<>(realmGet$facilityEntityArrayListObjects());
    }

    public boolean is_dream() {
        return realmGet$is_dream();
    }

    /**
     * Loads photos by the photos ids on first call, from the offline store when offline, and
     * caches them.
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
     * Reloads when the list is null, or empty while ids exist; load errors are swallowed.
     */
    public ArrayList<PhotoOrVideoRealmModel> getPhotoAndVideoArray(Context context) {
        // returns the video items too
        if(realmGet$photoAndVideoArray()==null || (realmGet$photoAndVideoArray().size()==0 && realmGet$photos_and_video()!=null && realmGet$photos_and_video().size()>0)){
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
     * Queries Realm by the photos360 ids on each call, with no cache.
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
     * Loads tags by tagsId on first call and caches them.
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
     * Rebuilds the things_to_do id list inside an update callback and clears things_to_do_objects;
     * a null list leaves the ids empty.
     */
    public void setThings_to_do(ArrayList<ThingsToDo> arr,Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<DreamEntity>() {
            @Override
            public void execute(Realm realm, DreamEntity updatableRealmObject) {
                updatableRealmObject.realmSet$things_to_do(new RealmList<>());
                if (arr != null) {
                    for (ThingsToDo ttd:arr) {
                        updatableRealmObject.realmGet$things_to_do().add(new RealmIntObject(ttd.getId()));
                    }
                }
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
     * Clears drarr in place and refills it from list in order, creating drarr first when it is
     * null.
     */
    public void addt2d(ArrayList<ThingsToDo> list) {
        if(realmGet$drarr() == null) {
            realmSet$drarr(new RealmList<>());
        }
        realmGet$drarr().clear();
        for (int i = 0; i < list.size(); i++) {
            realmGet$drarr().add((list.get(i)));
        }
    }

    /**
     * Returns a copy of drarr, or null when no things to do were set.
     */
    public ArrayList<ThingsToDo> getThings_to_do() {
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

    /**
     * Loads trails from the online store by id on first call and caches them.
     */
    public ArrayList<NewTrailRealmModel> getTrails() {
        if(realmGet$trailObjects()==null){
            LLog.INSTANCE.e("getTrails","fromRealm");
            realmSet$trailObjects(RealmManager.getRealmListObject(NewTrailRealmModel.class,realmGet$trails()));
        }
        return new ArrayList<>(realmGet$trailObjects());
    }

    /**
     * Offline it asks RealmManager for the offline trail items on each call; online it uses the
     * same cache as getTrails().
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

    /**
     * Returns the upcoming event objects only; weekly events sit in weekArr.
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
     * Loads videos by id on first call and sorts them once by PhotoOrVideoRealmModel's natural
     * order before caching.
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
        // Puts one field per line for logging; some lists such as the map drawings and dream
        // sections are not printed.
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

    @Override
    public void setTranslatedDesc(String translatedDesc) {
        // Stores the translated text; isTranslatedDesc is changed through its own setter.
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

    public ArrayList<TicketEntity> getTickets() {
        if (realmGet$tickets()!=null){
            return new ArrayList<>(realmGet$tickets());
        }
        return null;
    }

    public void setTickets(RealmList<TicketEntity> tickets) {
        realmSet$tickets(tickets);
    }

    @Override
    public Object getPrimaryKeyValue() {
        // The primary key for the update helpers is the dream id, matching the name returned by
        // getPrimaryKeyName.
        return getId();
    }

    public String getExpected_length_stay() {
        return realmGet$expected_length_stay();
    }


    /**
     * Closed dreams give false; otherwise a matching day-of-week entry is tried first, then
     * special days, and no match gives false.
     */
    public boolean isOpenedCheck() {
        if (realmGet$temporarily_closed() || realmGet$permanently_closed())
            return false;

        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so DreamHelper.dayToNumber has to
        // map day names onto that scale.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int minutes = Calendar.getInstance().get(Calendar.MINUTE);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // seconds since midnight
        int timeInMillis = (hour*60*60) + (minutes*60);
        // zeroTime is used only in the log line below.
        Calendar zeroTime = Calendar.getInstance();
        zeroTime.set(Calendar.YEAR, 1970);
        zeroTime.set(Calendar.DAY_OF_YEAR, 1);

        LLog.INSTANCE.e("todaytaime", today + " " + minutes + " " + hour + " " + timeInMillis + " " + zeroTime.getTimeInMillis());

        if (realmGet$detailed_fields()!=null) {
            if (realmGet$detailed_fields().getDays_of_week()!=null && realmGet$detailed_fields().getDays_of_week().size() > 0) {
                for (HourRealmObject daysOfWeek : realmGet$detailed_fields().getDays_of_week()) {
                    LLog.INSTANCE.e("timefrom", DreamHelper.dayToNumber(daysOfWeek.getDay()) + " "
                            + daysOfWeek.getStart_time() + " " + daysOfWeek.getEnd_time());
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
                    // When start is after end, the range crosses midnight and only start is
                    // checked: start 79200 (22:00) and now 82800 (23:00) count as open.
                    if (DreamHelper.dayToNumber(daysOfWeek.getDay()) == today && (daysOfWeek.getStart_time() > daysOfWeek.getEnd_time() && daysOfWeek.getStart_time() < timeInMillis)) {
                        return true;
                    } else if (DreamHelper.dayToNumber(daysOfWeek.getDay()) == today && daysOfWeek.getStart_time() < timeInMillis && daysOfWeek.getEnd_time() > timeInMillis) {
                        return true;
                    }
                }
            }

            if (realmGet$detailed_fields().getSpecial_days()!=null && realmGet$detailed_fields().getSpecial_days().size() > 0) {
                for (HourRealmObject daysOfWeek : realmGet$detailed_fields().getSpecial_days()) {
                    // Special days use only the normal range check, with no midnight crossing.
                    if (DreamHelper.dayToNumber(daysOfWeek.getDay()) == today && daysOfWeek.getStart_time() < timeInMillis && daysOfWeek.getEnd_time() > timeInMillis) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public int getPrivacy_settings() {
        return realmGet$privacy_settings();
    }

    /**
     * A managed object is changed in a transaction on the online Realm, which is cancelled on
     * error and closed in every case; an unmanaged object has the field set directly.
     */
    public void setPrivacy_settings(final int privacy_settings) {
        if (isManaged()) {
            Realm realm =Realm.getInstance( RealmManager.getOnlineConfig());
            try {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override public void execute(Realm realm) {
                        realmSet$privacy_settings(privacy_settings);
                    }
                });
            }catch (Exception e){
                LLog.INSTANCE.e("Privacy",e.toString());
                realm.cancelTransaction();
            }finally {
                realm.close();
            }
        }else {
            realmSet$privacy_settings(privacy_settings);
        }

    }

    public String getAudio() {
        return realmGet$audio();
    }

    public void setAudio(String audio) {
        realmSet$audio(audio);
    }

    /**
     * Fetches audio once per URL: an existing AudioByte row with that URL stops the download, and
     * a non-empty download is stored with copyToRealmOrUpdate.
     */
    private void downloadAudio(final String urlAudio){
        if (urlAudio!=null&&urlAudio.length()!=0) {
            // executing in background
            Needle.onBackgroundThread().withThreadPoolSize(5).execute(new Runnable() {
                @Override
                public void run() {
                    // Realm instances are tied to the thread that opened them, so the background
                    // task opens its own and closes it in the finally block.
                    Realm realm =Realm.getInstance( RealmManager.getOnlineConfig());
                    try {
                        AudioByte audioByte = realm.where(AudioByte.class).equalTo("url", urlAudio).findFirst();
                        // if file has been downloaded, then stop
                        if (audioByte != null) return;

                        try {
                            URL url = new URL(urlAudio);
                            InputStream inputStream = null;
                            byte[] buffer = null;
                            try {
                                // The stream is opened through FirebasePerfUrlConnection and read
                                // fully into memory with IOUtils.toByteArray.
                                inputStream = FirebasePerfUrlConnection.openStream(url);
                                buffer = IOUtils.toByteArray(inputStream);
                            } catch (IOException exIO) {
                                LLog.INSTANCE.e("IOExcDownloadAudio", exIO.toString());
                            } finally {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                // The AudioByte is created even after an IO error, but it is saved
                                // only when bytes were read.
                                audioByte = new AudioByte();
                                audioByte.setUrl(urlAudio);
                            }
                            //saving file to realm
                            if (buffer != null && buffer.length > 0) {

                                audioByte.setData(buffer);

                                final AudioByte im = audioByte;
                                // saving object to realm
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realmTr) {
                                        realmTr.copyToRealmOrUpdate(im);
                                    }
                                });
                            }
                        } catch (Exception ee) {
                            LLog.INSTANCE.e("excPin", ee.toString());
                        }

                    } catch (Exception e) {
                        LLog.INSTANCE.e("SaveAudioError", "run: " + e.getMessage());
                    } finally {
                        realm.close();
                    }
                }
            });
        }
    }

    public boolean isDiscovered() {
        return realmGet$treasure_discover();
    }

    /**
     * The discovered flag is changed inside an update callback on the object it receives.
     */
    public void setDiscovered(final boolean discovered, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<DreamEntity>(){
            @Override public void execute(Realm realm, DreamEntity updatableObject) {
                updatableObject.realmSet$treasure_discover(discovered);
            }
        });
    }

    public boolean isTreasure_found() {
        return realmGet$treasure_found();
    }

    /**
     * The found flag is changed inside an update callback on the object it receives.
     */
    public void setTreasureFound(final boolean treasure_found, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<DreamEntity>(){
            @Override public void execute(Realm realm, DreamEntity updatableObject) {
                updatableObject.realmSet$treasure_found(treasure_found);
            }
        });
    }

    public String getTrailDreamData_hint_name(){
        return realmGet$trailDreamData_hint_name();
    }

    public String getTrailDreamData_hint_text(){
        return realmGet$trailDreamData_hint_text();
    }

    /**
     * True when the hint text is non-null and non-empty.
     */
    public boolean hasTrailHint(){
        return realmGet$trailDreamData_hint_text()!=null&&realmGet$trailDreamData_hint_text().length()>0;
    }

    public RealmList<RealmIntObject> getTrailDreamData_beacon_id() {
        return realmGet$trailDreamData_beacon_id();
    }

    public void setTrailDreamData_beacon_id(RealmList<RealmIntObject> trailDreamData_beacon_id) {
        this.realmSet$trailDreamData_beacon_id(trailDreamData_beacon_id);
    }

    /**
     * A stored 0 is replaced by 50 and written back to the field; -1 from a missing key is
     * returned unchanged.
     */
    public int getTrailDreamData_stop_displaying_compass() {
        if (realmGet$trailDreamData_stop_displaying_compass()==0)
            realmSet$trailDreamData_stop_displaying_compass(50);
        return realmGet$trailDreamData_stop_displaying_compass();
    }

    /**
     * Loads beacons from Realm by id when the cache is null or empty, so an empty result is
     * queried again on the next call.
     */
    public ArrayList<BeaconTHEntity> getTrailDreamData_beacon() {
        if (trailDreamData_beacon==null||trailDreamData_beacon.size()==0)
            trailDreamData_beacon = new ArrayList<>(RealmManager.getRealmListObject(BeaconTHEntity.class,realmGet$trailDreamData_beacon_id()));
        return trailDreamData_beacon;
    }

    /**
     * A stored 0, which the parsers use for a missing key, is replaced by 50 and written back.
     */
    public int getTrailDreamData_found_if_within() {
        if (realmGet$trailDreamData_found_if_within()==0)
            realmSet$trailDreamData_found_if_within(50);
        return realmGet$trailDreamData_found_if_within();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the order the Parcel constructor reads them; change both together.
        dest.writeInt(realmGet$order());
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$companion());
        dest.writeLong(realmGet$tbversion());
        // Booleans are written as one byte, 1 for true and 0 for false, and read back as nonzero.
        dest.writeByte((byte) (realmGet$fullDataLoaded() ? 1 : 0));
        dest.writeString(realmGet$name());
        dest.writeByte((byte) (realmGet$is_dream() ? 1 : 0));
        dest.writeString(realmGet$description());
        dest.writeDouble(realmGet$distance());
        dest.writeString(realmGet$partial_action_verb());
        dest.writeString(realmGet$partial_short_name());
        dest.writeString(realmGet$partial_main_loc_name());
        dest.writeString(realmGet$state_name());
        dest.writeString(realmGet$imageUrl());
        dest.writeString(realmGet$thumbUrl());
        dest.writeInt(realmGet$serverStatus());
        dest.writeInt(realmGet$pendingStatus());
        dest.writeFloat(realmGet$rating());
        dest.writeList(realmGet$locations());
        dest.writeList(realmGet$coordinates_extra());
        dest.writeList(realmGet$hotels_locations());
        dest.writeList(realmGet$food_and_drinks_locations());
        dest.writeByte((byte) (realmGet$on_short_list() ? 1 : 0));
        dest.writeByte((byte) (realmGet$main_park() ? 1 : 0));
        dest.writeList(realmGet$dream_categories());
        dest.writeByte((byte) (realmGet$freeAppPurchase() ? 1 : 0));
        dest.writeString(realmGet$hours());
        dest.writeByte((byte) (realmGet$sponsored() ? 1 : 0));
        dest.writeByte((byte) (realmGet$limitedFeatures() ? 1 : 0));
        dest.writeString(realmGet$trailDreamData_audio());
        dest.writeString(realmGet$trailDreamData_description());
        dest.writeParcelable(realmGet$trailDreamData_video(), flags);
        dest.writeString(realmGet$trailDreamData_hint_name());
        dest.writeString(realmGet$trailDreamData_hint_text());
        dest.writeInt(realmGet$trailDreamData_stop_displaying_compass());
        dest.writeInt(realmGet$trailDreamData_found_if_within());
        dest.writeList(realmGet$trailDreamData_beacon_id());
        // The plain beacon cache is written as a list; the reader restores it with
        // BeaconTHEntity's loader.
        dest.writeList(trailDreamData_beacon);
        dest.writeList(realmGet$photoss());
        // ar is written with writeSerializable, so ArRealmObject has to be Serializable for this
        // to work.
        dest.writeSerializable(realmGet$ar());
        dest.writeList(realmGet$vufori_targets());
        dest.writeInt(realmGet$dream_type());
        dest.writeString(realmGet$festival_url());
        dest.writeByte((byte) (realmGet$open_status() ? 1 : 0));
        dest.writeString(realmGet$opentable());
        dest.writeByte((byte) (realmGet$review() ? 1 : 0));
        dest.writeLong(realmGet$checked_off_at());
        dest.writeByte((byte) (realmGet$permanently_closed() ? 1 : 0));
        dest.writeByte((byte) (realmGet$temporarily_closed() ? 1 : 0));
        dest.writeByte((byte) (realmGet$hide_on_main_maps() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isT2D() ? 1 : 0));
        dest.writeByte((byte) (realmGet$ar_flag() ? 1 : 0));
        dest.writeList(realmGet$parents());
        dest.writeInt(realmGet$icon());
        dest.writeByte((byte) (realmGet$showLodgingSubmenu() ? 1 : 0));
        dest.writeByte((byte) (realmGet$showFoodSubmenu() ? 1 : 0));
        dest.writeString(realmGet$description_url());
        dest.writeString(realmGet$description_name());
        dest.writeInt(realmGet$wants_count());
        dest.writeInt(realmGet$dream_zoom_distance());
        dest.writeInt(realmGet$user_dream_id());
        dest.writeInt(realmGet$stamps_count());
        dest.writeString(realmGet$short_link());
        dest.writeString(realmGet$expected_length_stay());
        dest.writeByte((byte) (realmGet$trail_map_flag() ? 1 : 0));
        dest.writeByte((byte) (realmGet$trail_dream_page_flag() ? 1 : 0));
        dest.writeInt(realmGet$things_to_do_count());
        dest.writeDouble(realmGet$distance_to_user_loc());
        dest.writeList(realmGet$amenities());
        dest.writeList(realmGet$activities());
        dest.writeList(realmGet$photos());
        dest.writeList(realmGet$photos360());
        dest.writeList(realmGet$videos());
        dest.writeList(realmGet$photos_and_video());
        dest.writeList(realmGet$articles_sites());
        dest.writeList(realmGet$upcoming_events());
        dest.writeParcelable(realmGet$weather(), flags);
        dest.writeList(realmGet$dream_packages());
        dest.writeList(realmGet$tips());
        dest.writeList(realmGet$things_to_do());
        dest.writeList(realmGet$trails());
        dest.writeList(realmGet$news());
        dest.writeList(realmGet$hoursSpecialDays());
        dest.writeList(realmGet$hoursDaysOfWeek());
        dest.writeList(realmGet$seasonalHoursRealmObjects());
        dest.writeList(realmGet$appRegions());
        dest.writeList(realmGet$categories());
        dest.writeParcelable(realmGet$detailed_fields(), flags);
        dest.writeList(realmGet$mMapsArrayIds());
        dest.writeList(realmGet$mPinsArrayIds());
        dest.writeList(realmGet$mGroupsArrayIds());
        dest.writeList(realmGet$tagsId());
        dest.writeList(realmGet$tagsObj());
        dest.writeList(realmGet$facilityEntityArrayList());
        dest.writeInt(realmGet$user_rating());
        dest.writeByte((byte) (realmGet$enable_uber() ? 1 : 0));
        dest.writeByte((byte) (realmGet$food_flag() ? 1 : 0));
        dest.writeByte((byte) (realmGet$hotel_flag() ? 1 : 0));
        dest.writeByte((byte) (realmGet$lodging_flag() ? 1 : 0));
        dest.writeLong(realmGet$approved_date());
        dest.writeList(realmGet$iconArray());
        dest.writeString(realmGet$transit_info());
        dest.writeByte((byte) (realmGet$is_main_dream_for_map() ? 1 : 0));
        dest.writeList(realmGet$main_dream_for_companions());
        dest.writeInt(realmGet$privacy_settings());
        dest.writeString(realmGet$audio());
        dest.writeByte((byte) (realmGet$treasure_found() ? 1 : 0));
        dest.writeByte((byte) (realmGet$treasure_discover() ? 1 : 0));
        dest.writeList(vuforiaTargetsRealmModels);
        dest.writeList(realmGet$locationObjects());
        dest.writeList(realmGet$coordinates_extra_objects());
        dest.writeList(realmGet$hotels_locations_objects());
        dest.writeList(realmGet$food_and_drinks_locations_objects());
        dest.writeList(realmGet$photossObjects());
        dest.writeList(realmGet$activityObjects());
        dest.writeList(realmGet$photoObjects());
        dest.writeList(realmGet$panoramaPhotoObjects());
        dest.writeList(realmGet$videoObjects());
        dest.writeList(realmGet$photoAndVideoArray());
        dest.writeList(realmGet$articles_sites_objects());
        dest.writeList(realmGet$tipObjects());
        // Written as a typed list so the reader can use DreamEntity.CREATOR.
        dest.writeTypedList(realmGet$things_to_do_objects());
        dest.writeList(realmGet$trailObjects());
        dest.writeList(realmGet$facilityEntityArrayListObjects());
        dest.writeList(realmGet$iconArrayObjects());
        dest.writeParcelable(realmGet$iconObject(), flags);
        dest.writeList(realmGet$upcoming_eventsObjects());
        dest.writeList(realmGet$newsArrayObjects());
        // The language goes as its ordinal, -1 for null.
        dest.writeInt(selectedLanguage == null ? -1 : selectedLanguage.ordinal());
        dest.writeByte(isTranslatedDesc ? (byte) 1 : (byte) 0);
        dest.writeString(translatedDesc);
        dest.writeList(realmGet$tickets());
        dest.writeList(realmGet$pinListReadyForMap());
        dest.writeList(realmGet$pinListReadyForMapID());
        dest.writeList(realmGet$actList());
        dest.writeList(realmGet$artar());
        dest.writeList(realmGet$eventAr());
        dest.writeList(realmGet$weekArr());
        dest.writeList(realmGet$newArr());
        // ThingsToDo entries go as a typed list so the reader can use ThingsToDo.CREATOR.
        dest.writeTypedList(realmGet$drarr());
        dest.writeList(realmGet$mapsArray());
        dest.writeList(realmGet$pinsArray());
        dest.writeList(realmGet$groupsArray());

        // The JSON arrays are not Parcelable, so null stands in for each at the position the
        // reader expects.
        dest.writeParcelable((Parcelable) null, flags);
        dest.writeParcelable((Parcelable) null, flags);
        dest.writeParcelable((Parcelable) null, flags);
        // The icon pin is last, matching the last read in the Parcel constructor.
        dest.writeParcelable(tempin,flags);

    }

    @Override
    public String displayName() {
        // The filter dialog shows the full name, not the companion-specific names.
        return realmGet$name();
    }

    @Override
    public boolean isChecked() {
        return realmGet$checked();
    }

    @Override
    public void setChecked(boolean checked) {
        realmSet$checked(checked);
    }

    @Override
    public String itemId() {
        // The filter option id is the dream id as text, so dream 42 gives 42.
        return realmGet$id() + "";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public String getPrimaryKeyName() {
        // Has to match the name of the @PrimaryKey field.
        return "id";
    }

    @Override
    public String getTranslatedTrailDesc() {
        // Trail descriptions are not translated here; callers get null.
        return null;
    }

    @Override
    public int itemType() {
        // Filter options from dreams report item type 1.
        return 1;
    }

    @Override
    public RealmList<ActivitiesRealmModel> realmGet$actList() {
        // The id list for this is activities, kept in the same order.
        return actList;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$activities() {
        return activities;
    }

    @Override
    public RealmList<ActivitiesRealmModel> realmGet$activityObjects() {
        return activityObjects;
    }

    @Override
    public RealmList<RealmStrObject> realmGet$amenities() {
        return amenities;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$appRegions() {
        return appRegions;
    }

    @Override
    public long realmGet$approved_date() {
        return approved_date;
    }

    @Override
    public ArRealmObject realmGet$ar() {
        return ar;
    }

    @Override
    public void realmSet$ar(ArRealmObject value) {
        this.ar = value;
    }

    @Override
    public RealmList<PhotoOrVideoRealmModel> realmGet$photoAndVideoArray() {
        return photoAndVideoArray;
    }

    @Override
    public void realmSet$photoAndVideoArray(RealmList<PhotoOrVideoRealmModel> value) {
        this.photoAndVideoArray = value;
    }

    @Override
    public RealmList<PhotoOrVideoRealmModel> realmGet$videoObjects() {
        return videoObjects;
    }

    @Override
    public void realmSet$videoObjects(RealmList<PhotoOrVideoRealmModel> value) {
        this.videoObjects = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$videos() {
        return videos;
    }

    @Override
    public void realmSet$videos(RealmList<RealmIntObject> value) {
        this.videos = value;
    }

    @Override
    public RealmList<PhotoOrVideoRealmModel> realmGet$photoObjects() {
        return photoObjects;
    }

    @Override
    public void realmSet$photoObjects(RealmList<PhotoOrVideoRealmModel> value) {
        this.photoObjects = value;
    }

    @Override
    public RealmList<PhotoOrVideoRealmModel> realmGet$panoramaPhotoObjects() {
        return panoramaPhotoObjects;
    }

    @Override
    public void realmSet$panoramaPhotoObjects(RealmList<PhotoOrVideoRealmModel> value) {
        this.panoramaPhotoObjects = value;
    }

    @Override
    public RealmList<DreamSectionSetting> realmGet$dreamSections() {
        return dreamSections;
    }

    @Override
    public void realmSet$dreamSections(RealmList<DreamSectionSetting> value) {
        this.dreamSections = value;
    }

    @Override
    public RealmList<PinRealmModel> realmGet$pinListReadyForMap() {
        return pinListReadyForMap;
    }

    @Override
    public void realmSet$pinListReadyForMap(RealmList<PinRealmModel> value) {
        this.pinListReadyForMap = value;
    }

    @Override
    public RealmList<RealmStrObject> realmGet$pinListReadyForMapID() {
        return pinListReadyForMapID;
    }

    @Override
    public void realmSet$pinListReadyForMapID(RealmList<RealmStrObject> value) {
        this.pinListReadyForMapID = value;
    }

    @Override
    public RealmList<TagEntity> realmGet$tagsObj() {
        return tagsObj;
    }

    @Override
    public void realmSet$tagsObj(RealmList<TagEntity> value) {
        this.tagsObj = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$tagsId() {
        return tagsId;
    }

    @Override
    public void realmSet$tagsId(RealmList<RealmIntObject> value) {
        this.tagsId = value;
    }

    @Override
    public boolean realmGet$mainPhotoIsPlaceHolder() {
        return mainPhotoIsPlaceHolder;
    }

    @Override
    public void realmSet$mainPhotoIsPlaceHolder(boolean value) {
        this.mainPhotoIsPlaceHolder = value;
    }

    @Override
    public boolean realmGet$is_dream() {
        return is_dream;
    }

    @Override
    public void realmSet$is_dream(boolean value) {
        this.is_dream = value;
    }

    /**
     * The parsers read this id right after setting it to build pin ids and to find the stored
     * copy.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$description_name() {
        return description_name;
    }

    @Override
    public void realmSet$description_name(String value) {
        this.description_name = value;
    }

    @Override
    public String realmGet$partial_short_name() {
        return partial_short_name;
    }

    @Override
    public void realmSet$partial_short_name(String value) {
        this.partial_short_name = value;
    }

    @Override
    public int realmGet$serverStatus() {
        return serverStatus;
    }

    @Override
    public void realmSet$serverStatus(int value) {
        this.serverStatus = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$news() {
        return news;
    }

    @Override
    public void realmSet$news(RealmList<RealmIntObject> value) {
        this.news = value;
    }

    @Override
    public RealmList<NewsRealmModel> realmGet$newArr() {
        return newArr;
    }

    @Override
    public void realmSet$newArr(RealmList<NewsRealmModel> value) {
        this.newArr = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$categories() {
        return categories;
    }

    @Override
    public void realmSet$categories(RealmList<RealmIntObject> value) {
        this.categories = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$things_to_do() {
        return things_to_do;
    }

    @Override
    public void realmSet$things_to_do(RealmList<RealmIntObject> value) {
        this.things_to_do = value;
    }

    @Override
    public String realmGet$short_link() {
        return short_link;
    }

    @Override
    public void realmSet$short_link(String value) {
        this.short_link = value;
    }

    /**
     * Holds non-360 photos only; 360 items go to photos360.
     */
    @Override
    public RealmList<RealmIntObject> realmGet$photos() {
        return photos;
    }

    @Override
    public void realmSet$photos(RealmList<RealmIntObject> value) {
        this.photos = value;
    }

    @Override
    public RealmList<PhotoRealmModel> realmGet$photossObjects() {
        return photossObjects;
    }

    @Override
    public void realmSet$photossObjects(RealmList<PhotoRealmModel> value) {
        this.photossObjects = value;
    }

    @Override
    public boolean realmGet$open_status() {
        return open_status;
    }

    @Override
    public void realmSet$open_status(boolean value) {
        this.open_status = value;
    }

    @Override
    public boolean realmGet$review() {
        return review;
    }

    @Override
    public void realmSet$review(boolean value) {
        this.review = value;
    }

    @Override
    public String realmGet$opentable() {
        return opentable;
    }

    @Override
    public void realmSet$opentable(String value) {
        this.opentable = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public int realmGet$dream_zoom_distance() {
        return dream_zoom_distance;
    }

    @Override
    public void realmSet$dream_zoom_distance(int value) {
        this.dream_zoom_distance = value;
    }

    @Override
    public String realmGet$expected_length_stay() {
        return expected_length_stay;
    }

    @Override
    public void realmSet$expected_length_stay(String value) {
        this.expected_length_stay = value;
    }

    @Override
    public String realmGet$trailDreamData_description() {
        return trailDreamData_description;
    }

    @Override
    public void realmSet$trailDreamData_description(String value) {
        this.trailDreamData_description = value;
    }

    @Override
    public int realmGet$trailDreamData_found_if_within() {
        return trailDreamData_found_if_within;
    }

    @Override
    public void realmSet$trailDreamData_found_if_within(int value) {
        this.trailDreamData_found_if_within = value;
    }

    @Override
    public int realmGet$trailDreamData_stop_displaying_compass() {
        return trailDreamData_stop_displaying_compass;
    }

    @Override
    public void realmSet$trailDreamData_stop_displaying_compass(int value) {
        this.trailDreamData_stop_displaying_compass = value;
    }

    @Override
    public String realmGet$trailDreamData_hint_name() {
        return trailDreamData_hint_name;
    }

    @Override
    public void realmSet$trailDreamData_hint_name(String value) {
        this.trailDreamData_hint_name = value;
    }

    @Override
    public String realmGet$trailDreamData_hint_text() {
        return trailDreamData_hint_text;
    }

    @Override
    public void realmSet$trailDreamData_hint_text(String value) {
        this.trailDreamData_hint_text = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$trailDreamData_beacon_id() {
        return trailDreamData_beacon_id;
    }

    @Override
    public void realmSet$trailDreamData_beacon_id(RealmList<RealmIntObject> value) {
        this.trailDreamData_beacon_id = value;
    }

    @Override
    public String realmGet$trailDreamData_audio() {
        return trailDreamData_audio;
    }

    @Override
    public void realmSet$trailDreamData_audio(String value) {
        this.trailDreamData_audio = value;
    }

    @Override
    public VideoRealmModel realmGet$trailDreamData_video() {
        return trailDreamData_video;
    }

    @Override
    public void realmSet$trailDreamData_video(VideoRealmModel value) {
        this.trailDreamData_video = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$facilityEntityArrayList() {
        return facilityEntityArrayList;
    }

    @Override
    public void realmSet$facilityEntityArrayList(RealmList<RealmIntObject> value) {
        this.facilityEntityArrayList = value;
    }

    @Override
    public RealmList<FacilityRealmModelNew> realmGet$facilityEntityArrayListObjects() {
        return facilityEntityArrayListObjects;
    }

    @Override
    public void realmSet$facilityEntityArrayListObjects(RealmList<FacilityRealmModelNew> value) {
        this.facilityEntityArrayListObjects = value;
    }

    @Override
    public int realmGet$stamps_count() {
        return stamps_count;
    }

    @Override
    public void realmSet$stamps_count(int value) {
        this.stamps_count = value;
    }

    @Override
    public boolean realmGet$treasure_found() {
        return treasure_found;
    }

    @Override
    public void realmSet$treasure_found(boolean value) {
        this.treasure_found = value;
    }

    @Override
    public int realmGet$wants_count() {
        return wants_count;
    }

    @Override
    public void realmSet$wants_count(int value) {
        this.wants_count = value;
    }

    @Override
    public boolean realmGet$sponsored() {
        return sponsored;
    }

    @Override
    public void realmSet$sponsored(boolean value) {
        this.sponsored = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$coordinates_extra() {
        return coordinates_extra;
    }

    @Override
    public void realmSet$coordinates_extra(RealmList<RealmIntObject> value) {
        this.coordinates_extra = value;
    }

    @Override
    public RealmList<CoordinateExtraRealmModel> realmGet$coordinates_extra_objects() {
        return coordinates_extra_objects;
    }

    @Override
    public void realmSet$coordinates_extra_objects(RealmList<CoordinateExtraRealmModel> value) {
        this.coordinates_extra_objects = value;
    }

    @Override
    public boolean realmGet$ar_flag() {
        return ar_flag;
    }

    @Override
    public void realmSet$ar_flag(boolean value) {
        this.ar_flag = value;
    }

    /**
     * Both the JSON media and the Vuforia targets add to this list.
     */
    @Override
    public RealmList<RealmIntObject> realmGet$photos360() {
        return photos360;
    }

    @Override
    public void realmSet$photos360(RealmList<RealmIntObject> value) {
        this.photos360 = value;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String value) {
        this.imageUrl = value;
    }

    @Override
    public String realmGet$thumbUrl() {
        return thumbUrl;
    }

    @Override
    public void realmSet$thumbUrl(String value) {
        this.thumbUrl = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$locations() {
        return locations;
    }

    @Override
    public void realmSet$locations(RealmList<RealmIntObject> value) {
        this.locations = value;
    }

    @Override
    public boolean realmGet$treasure_discover() {
        return treasure_discover;
    }

    @Override
    public void realmSet$treasure_discover(boolean value) {
        this.treasure_discover = value;
    }

    @Override
    public String realmGet$photo_360_default() {
        return photo_360_default;
    }

    @Override
    public void realmSet$photo_360_default(String value) {
        this.photo_360_default = value;
    }

    @Override
    public void realmSet$activityObjects(RealmList<ActivitiesRealmModel> value) {
        this.activityObjects = value;
    }

    @Override
    public void realmSet$actList(RealmList<ActivitiesRealmModel> value) {
        this.actList = value;
    }

    @Override
    public String realmGet$companion() {
        return companion;
    }

    @Override
    public void realmSet$companion(String value) {
        this.companion = value;
    }

    @Override
    public int realmGet$pendingStatus() {
        return pendingStatus;
    }

    @Override
    public void realmSet$pendingStatus(int value) {
        this.pendingStatus = value;
    }

    @Override
    public double realmGet$distance_to_user_loc() {
        return distance_to_user_loc;
    }

    @Override
    public void realmSet$distance_to_user_loc(double value) {
        this.distance_to_user_loc = value;
    }

    @Override
    public int realmGet$dream_type() {
        return dream_type;
    }

    @Override
    public void realmSet$dream_type(int value) {
        this.dream_type = value;
    }

    @Override
    public String realmGet$partial_action_verb() {
        return partial_action_verb;
    }

    @Override
    public void realmSet$partial_action_verb(String value) {
        this.partial_action_verb = value;
    }

    @Override
    public String realmGet$partial_main_loc_name() {
        return partial_main_loc_name;
    }

    @Override
    public void realmSet$partial_main_loc_name(String value) {
        this.partial_main_loc_name = value;
    }

    @Override
    public boolean realmGet$checked() {
        return checked;
    }

    @Override
    public void realmSet$checked(boolean value) {
        this.checked = value;
    }

    @Override
    public long realmGet$checked_off_at() {
        return checked_off_at;
    }

    @Override
    public void realmSet$checked_off_at(long value) {
        this.checked_off_at = value;
    }

    @Override
    public RealmList<DreamEntity> realmGet$dream_children() {
        return dream_children;
    }

    @Override
    public void realmSet$dream_children(RealmList<DreamEntity> value) {
        this.dream_children = value;
    }

    @Override
    public WeatherRealmModel realmGet$weather() {
        return weather;
    }

    @Override
    public void realmSet$weather(WeatherRealmModel value) {
        this.weather = value;
    }

    @Override
    public RealmList<DreamEntity> realmGet$things_to_do_objects() {
        return things_to_do_objects;
    }

    @Override
    public void realmSet$things_to_do_objects(RealmList<DreamEntity> value) {
        this.things_to_do_objects = value;
    }

    @Override
    public String realmGet$state_name() {
        return state_name;
    }

    @Override
    public void realmSet$state_name(String value) {
        this.state_name = value;
    }

    @Override
    public RealmList<ThingsToDo> realmGet$drarr() {
        return drarr;
    }

    @Override
    public void realmSet$drarr(RealmList<ThingsToDo> value) {
        this.drarr = value;
    }

    @Override
    public void realmSet$amenities(RealmList<RealmStrObject> value) {
        this.amenities = value;
    }

    /**
     * Filled from both upcoming_events and weekly_events JSON arrays.
     */
    @Override
    public RealmList<RealmIntObject> realmGet$upcoming_events() {
        return upcoming_events;
    }

    @Override
    public void realmSet$upcoming_events(RealmList<RealmIntObject> value) {
        this.upcoming_events = value;
    }

    @Override
    public RealmList<EventRealmModel> realmGet$upcoming_eventsObjects() {
        return upcoming_eventsObjects;
    }

    @Override
    public void realmSet$upcoming_eventsObjects(RealmList<EventRealmModel> value) {
        this.upcoming_eventsObjects = value;
    }

    @Override
    public RealmList<EventRealmModel> realmGet$eventAr() {
        return eventAr;
    }

    @Override
    public void realmSet$eventAr(RealmList<EventRealmModel> value) {
        this.eventAr = value;
    }

    @Override
    public boolean realmGet$isT2D() {
        return isT2D;
    }

    @Override
    public void realmSet$isT2D(boolean value) {
        this.isT2D = value;
    }

    @Override
    public String realmGet$transit_info() {
        return transit_info;
    }

    @Override
    public void realmSet$transit_info(String value) {
        this.transit_info = value;
    }

    @Override
    public String realmGet$hours() {
        return hours;
    }

    @Override
    public void realmSet$hours(String value) {
        this.hours = value;
    }

    @Override
    public RealmList<TicketEntity> realmGet$tickets() {
        return tickets;
    }

    @Override
    public void realmSet$tickets(RealmList<TicketEntity> value) {
        this.tickets = value;
    }

    @Override
    public RealmList<HourRealmObject> realmGet$hoursDaysOfWeek() {
        return hoursDaysOfWeek;
    }

    @Override
    public void realmSet$hoursDaysOfWeek(RealmList<HourRealmObject> value) {
        this.hoursDaysOfWeek = value;
    }

    @Override
    public RealmList<HourRealmObject> realmGet$hoursSpecialDays() {
        return hoursSpecialDays;
    }

    @Override
    public void realmSet$hoursSpecialDays(RealmList<HourRealmObject> value) {
        this.hoursSpecialDays = value;
    }

    @Override
    public double realmGet$distance() {
        return distance;
    }

    @Override
    public void realmSet$distance(double value) {
        this.distance = value;
    }

    @Override
    public RealmList<SeasonalHoursRealmObject> realmGet$seasonalHoursRealmObjects() {
        return seasonalHoursRealmObjects;
    }

    @Override
    public void realmSet$seasonalHoursRealmObjects(RealmList<SeasonalHoursRealmObject> value) {
        this.seasonalHoursRealmObjects = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$trails() {
        return trails;
    }

    @Override
    public void realmSet$trails(RealmList<RealmIntObject> value) {
        this.trails = value;
    }

    @Override
    public RealmList<NewTrailRealmModel> realmGet$trailObjects() {
        return trailObjects;
    }

    @Override
    public void realmSet$trailObjects(RealmList<NewTrailRealmModel> value) {
        this.trailObjects = value;
    }

    @Override
    public PinRealmModel realmGet$iconObject() {
        return iconObject;
    }

    @Override
    public void realmSet$iconObject(PinRealmModel value) {
        this.iconObject = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$iconArray() {
        return iconArray;
    }

    @Override
    public void realmSet$iconArray(RealmList<RealmIntObject> value) {
        this.iconArray = value;
    }

    @Override
    public RealmList<PinRealmModel> realmGet$iconArrayObjects() {
        return iconArrayObjects;
    }

    @Override
    public void realmSet$iconArrayObjects(RealmList<PinRealmModel> value) {
        this.iconArrayObjects = value;
    }

    @Override
    public boolean realmGet$permanently_closed() {
        return permanently_closed;
    }

    @Override
    public void realmSet$permanently_closed(boolean value) {
        this.permanently_closed = value;
    }

    @Override
    public boolean realmGet$temporarily_closed() {
        return temporarily_closed;
    }

    @Override
    public void realmSet$temporarily_closed(boolean value) {
        this.temporarily_closed = value;
    }

    @Override
    public void realmSet$approved_date(long value) {
        this.approved_date = value;
    }

    @Override
    public boolean realmGet$limitedFeatures() {
        return limitedFeatures;
    }

    @Override
    public void realmSet$limitedFeatures(boolean value) {
        this.limitedFeatures = value;
    }

    @Override
    public RealmList<RealmStrObject> realmGet$main_dream_for_companions() {
        return main_dream_for_companions;
    }

    @Override
    public void realmSet$main_dream_for_companions(RealmList<RealmStrObject> value) {
        this.main_dream_for_companions = value;
    }

    @Override
    public RealmList<TipRealmModel> realmGet$tipObjects() {
        return tipObjects;
    }

    @Override
    public void realmSet$tipObjects(RealmList<TipRealmModel> value) {
        this.tipObjects = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$tips() {
        return tips;
    }

    @Override
    public void realmSet$tips(RealmList<RealmIntObject> value) {
        this.tips = value;
    }

    @Override
    public RealmList<DreamPackageRealmModel> realmGet$dream_packages() {
        return dream_packages;
    }

    @Override
    public void realmSet$dream_packages(RealmList<DreamPackageRealmModel> value) {
        this.dream_packages = value;
    }

    @Override
    public int realmGet$user_dream_id() {
        return user_dream_id;
    }

    @Override
    public void realmSet$user_dream_id(int value) {
        this.user_dream_id = value;
    }

    @Override
    public int realmGet$privacy_settings() {
        return privacy_settings;
    }

    @Override
    public void realmSet$privacy_settings(int value) {
        this.privacy_settings = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$parents() {
        return parents;
    }

    @Override
    public void realmSet$parents(RealmList<RealmIntObject> value) {
        this.parents = value;
    }

    @Override
    public float realmGet$rating() {
        return rating;
    }

    @Override
    public void realmSet$rating(float value) {
        this.rating = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$photos_and_video() {
        return photos_and_video;
    }

    @Override
    public void realmSet$photos_and_video(RealmList<RealmIntObject> value) {
        this.photos_and_video = value;
    }

    @Override
    public RealmList<ArticleRealmModel> realmGet$articles_sites_objects() {
        return articles_sites_objects;
    }

    @Override
    public void realmSet$articles_sites_objects(RealmList<ArticleRealmModel> value) {
        this.articles_sites_objects = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$articles_sites() {
        return articles_sites;
    }

    @Override
    public void realmSet$articles_sites(RealmList<RealmIntObject> value) {
        this.articles_sites = value;
    }

    /**
     * Returns the pin id; getIcon turns it into the PinRealmModel.
     */
    @Override
    public int realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(int value) {
        this.icon = value;
    }

    @Override
    public RealmList<ArticleRealmModel> realmGet$artar() {
        return artar;
    }

    @Override
    public void realmSet$artar(RealmList<ArticleRealmModel> value) {
        this.artar = value;
    }

    @Override
    public RealmList<EventRealmModel> realmGet$weekArr() {
        return weekArr;
    }

    @Override
    public void realmSet$weekArr(RealmList<EventRealmModel> value) {
        this.weekArr = value;
    }

    @Override
    public RealmList<RealmStrObject> realmGet$dream_categories() {
        return dream_categories;
    }

    @Override
    public void realmSet$dream_categories(RealmList<RealmStrObject> value) {
        this.dream_categories = value;
    }

    @Override
    public boolean realmGet$hide_on_main_maps() {
        return hide_on_main_maps;
    }

    @Override
    public void realmSet$hide_on_main_maps(boolean value) {
        this.hide_on_main_maps = value;
    }

    @Override
    public void realmSet$activities(RealmList<RealmIntObject> value) {
        this.activities = value;
    }

    @Override
    public void realmSet$appRegions(RealmList<RealmIntObject> value) {
        this.appRegions = value;
    }

    @Override
    public boolean realmGet$on_short_list() {
        return on_short_list;
    }

    @Override
    public void realmSet$on_short_list(boolean value) {
        this.on_short_list = value;
    }

    @Override
    public RealmList<MapGroup> realmGet$groupsArray() {
        return groupsArray;
    }

    @Override
    public void realmSet$groupsArray(RealmList<MapGroup> value) {
        this.groupsArray = value;
    }

    @Override
    public RealmList<MapDrawingsEntity> realmGet$mapsArray() {
        return mapsArray;
    }

    @Override
    public void realmSet$mapsArray(RealmList<MapDrawingsEntity> value) {
        this.mapsArray = value;
    }

    @Override
    public RealmList<PinsForDrawMap> realmGet$pinsArray() {
        return pinsArray;
    }

    @Override
    public void realmSet$pinsArray(RealmList<PinsForDrawMap> value) {
        this.pinsArray = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$mGroupsArrayIds() {
        return mGroupsArrayIds;
    }

    @Override
    public void realmSet$mGroupsArrayIds(RealmList<RealmIntObject> value) {
        this.mGroupsArrayIds = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$mMapsArrayIds() {
        return mMapsArrayIds;
    }

    @Override
    public void realmSet$mMapsArrayIds(RealmList<RealmIntObject> value) {
        this.mMapsArrayIds = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$mPinsArrayIds() {
        return mPinsArrayIds;
    }

    @Override
    public void realmSet$mPinsArrayIds(RealmList<RealmIntObject> value) {
        this.mPinsArrayIds = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$vufori_targets() {
        return vufori_targets;
    }

    @Override
    public void realmSet$vufori_targets(RealmList<RealmIntObject> value) {
        this.vufori_targets = value;
    }

    /**
     * Read by getPhotoss, which loads PhotoRealmModel rows by these ids.
     */
    @Override
    public RealmList<RealmIntObject> realmGet$photoss() {
        return photoss;
    }

    @Override
    public void realmSet$photoss(RealmList<RealmIntObject> value) {
        this.photoss = value;
    }

    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public void realmSet$audio(String value) {
        this.audio = value;
    }

    @Override
    public RealmList<LocationRealmModel> realmGet$locationObjects() {
        return locationObjects;
    }

    @Override
    public void realmSet$locationObjects(RealmList<LocationRealmModel> value) {
        this.locationObjects = value;
    }

    @Override
    public boolean realmGet$trail_map_flag() {
        return trail_map_flag;
    }

    @Override
    public void realmSet$trail_map_flag(boolean value) {
        this.trail_map_flag = value;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(int value) {
        this.order = value;
    }

    @Override
    public int realmGet$user_rating() {
        return user_rating;
    }

    @Override
    public void realmSet$user_rating(int value) {
        this.user_rating = value;
    }

    @Override
    public DreamDetailedFieldsRealmModel realmGet$detailed_fields() {
        return detailed_fields;
    }

    @Override
    public void realmSet$detailed_fields(DreamDetailedFieldsRealmModel value) {
        this.detailed_fields = value;
    }

    @Override
    public long realmGet$tbversion() {
        return tbversion;
    }

    @Override
    public void realmSet$tbversion(long value) {
        this.tbversion = value;
    }

    @Override
    public boolean realmGet$main_park() {
        return main_park;
    }

    @Override
    public void realmSet$main_park(boolean value) {
        this.main_park = value;
    }

    @Override
    public boolean realmGet$fullDataLoaded() {
        return fullDataLoaded;
    }

    @Override
    public void realmSet$fullDataLoaded(boolean value) {
        this.fullDataLoaded = value;
    }

    @Override
    public boolean realmGet$is_main_dream_for_map() {
        return is_main_dream_for_map;
    }

    @Override
    public void realmSet$is_main_dream_for_map(boolean value) {
        this.is_main_dream_for_map = value;
    }

    @Override
    public String realmGet$description_url() {
        return description_url;
    }

    @Override
    public void realmSet$description_url(String value) {
        this.description_url = value;
    }

    @Override
    public boolean realmGet$enable_uber() {
        return enable_uber;
    }

    @Override
    public void realmSet$enable_uber(boolean value) {
        this.enable_uber = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$food_and_drinks_locations() {
        return food_and_drinks_locations;
    }

    @Override
    public void realmSet$food_and_drinks_locations(RealmList<RealmIntObject> value) {
        this.food_and_drinks_locations = value;
    }

    @Override
    public RealmList<FoodAndDrinksLocationRealmObject> realmGet$food_and_drinks_locations_objects() {
        return food_and_drinks_locations_objects;
    }

    @Override
    public void realmSet$food_and_drinks_locations_objects(RealmList<FoodAndDrinksLocationRealmObject> value) {
        this.food_and_drinks_locations_objects = value;
    }

    @Override
    public RealmList<HotelsLocationRealmObject> realmGet$hotels_locations_objects() {
        return hotels_locations_objects;
    }

    @Override
    public void realmSet$hotels_locations_objects(RealmList<HotelsLocationRealmObject> value) {
        this.hotels_locations_objects = value;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$hotels_locations() {
        return hotels_locations;
    }

    @Override
    public void realmSet$hotels_locations(RealmList<RealmIntObject> value) {
        this.hotels_locations = value;
    }

    @Override
    public String realmGet$festival_url() {
        return festival_url;
    }

    @Override
    public void realmSet$festival_url(String value) {
        this.festival_url = value;
    }

    @Override
    public boolean realmGet$food_flag() {
        return food_flag;
    }

    @Override
    public void realmSet$food_flag(boolean value) {
        this.food_flag = value;
    }

    @Override
    public boolean realmGet$lodging_flag() {
        return lodging_flag;
    }

    @Override
    public void realmSet$lodging_flag(boolean value) {
        this.lodging_flag = value;
    }

    @Override
    public boolean realmGet$showFoodSubmenu() {
        return showFoodSubmenu;
    }

    @Override
    public void realmSet$showFoodSubmenu(boolean value) {
        this.showFoodSubmenu = value;
    }

    @Override
    public boolean realmGet$showLodgingSubmenu() {
        return showLodgingSubmenu;
    }

    @Override
    public void realmSet$showLodgingSubmenu(boolean value) {
        this.showLodgingSubmenu = value;
    }

    @Override
    public boolean realmGet$hotel_flag() {
        return hotel_flag;
    }

    @Override
    public void realmSet$hotel_flag(boolean value) {
        this.hotel_flag = value;
    }

    @Override
    public boolean realmGet$trail_dream_page_flag() {
        return trail_dream_page_flag;
    }

    @Override
    public void realmSet$trail_dream_page_flag(boolean value) {
        this.trail_dream_page_flag = value;
    }

    /**
     * The server's count; offline callers use the drarr size through
     * getThings_to_do_count(Context).
     */
    @Override
    public int realmGet$things_to_do_count() {
        return things_to_do_count;
    }

    @Override
    public void realmSet$things_to_do_count(int value) {
        this.things_to_do_count = value;
    }

    @Override
    public boolean realmGet$freeAppPurchase() {
        return freeAppPurchase;
    }

    @Override
    public void realmSet$freeAppPurchase(boolean value) {
        this.freeAppPurchase = value;
    }

    @Override
    public RealmList<NewsRealmModel> realmGet$newsArrayObjects() {
        return newsArrayObjects;
    }

    @Override
    public void realmSet$newsArrayObjects(RealmList<NewsRealmModel> value) {
        this.newsArrayObjects = value;
    }

}
