/*
 * Holds one dream record that is stored in Realm and can be passed between Android components as a
 * Parcelable. Server JSON comes in through the JSON constructors, which call parseForHome,
 * parseObject or parseMapListObject. These fill the scalar fields, build the child models, and
 * usually keep only the children's ids in RealmList<RealmIntObject> fields. parseObject also
 * writes the children and this object to the online Realm. Getters later turn those id lists back
 * into objects through RealmManager and often cache the result in @Ignore fields, while status,
 * icon, review and treasure changes go through RealmUpdateManager transactions. The Parcel
 * constructor must read values in exactly the order writeToParcel writes them.
 */
package com.melrorel.entities;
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
import io.realm.com_melrorel_entities_ThingsToDoRealmProxyInterface;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import android.content.Context;
import org.json.JSONObject;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import io.realm.Realm;
import org.json.JSONException;
import com.melrorel.config.Config;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import android.location.Location;
import com.melrorel.config.Companions;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.utils.OfflineUtils;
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
 * Besides the Realm proxy interface, whose realmGet$/realmSet$ methods sit at the end of the
 * class, it serves four roles. It is a filter list entry through displayName, itemId, itemType and
 * the checked flag. It is a translatable description through the language fields, a Realm row
 * updatable by primary key through getPrimaryKeyName and getPrimaryKeyValue, and a Parcelable
 * through CREATOR and writeToParcel.
 */
public class ThingsToDo extends RealmObject implements FilterOption, TranslateDescriptionObject, UpdatableRealmObject, JSONParsable, Parcelable,
        com_melrorel_entities_ThingsToDoRealmProxyInterface {

    /**
     * Parcelable factory. createFromParcel hands the whole parcel to the protected Parcel
     * constructor, so any change to writeToParcel must be mirrored there read for read. newArray
     * only allocates an empty typed array of the requested size.
     */
    public static final Creator<ThingsToDo> CREATOR = new Creator<ThingsToDo>() {
        @Override
        public ThingsToDo createFromParcel(Parcel in) {
            // Delegates all reading to the Parcel constructor, which also resets the language
            // fields before overwriting them with the parcelled values.
            return new ThingsToDo(in);
        }

        @Override
        public ThingsToDo[] newArray(int size) {
            return new ThingsToDo[size];
        }
    };

    @Ignore
    private PinRealmModel iconObject;

    /**
     * Primary key, also indexed. The insertOrUpdate and copyToRealmOrUpdate calls in parseObject
     * and getDreamForNews replace an existing row with the same id instead of adding a second one.
     * getPrimaryKeyValue and itemId are both derived from it, and pin ids in the parsers are
     * computed from it.
     */
    @PrimaryKey
    @Index
    private int id;
    /**
     * Resolved CoordinateExtraRealmModel objects for the coordinates_extra ids.
     * getCoordinates_extra fills it lazily, and the Parcel restores it. It is not stored in Realm.
     */
    @Ignore
    private ArrayList<CoordinateExtraRealmModel> coordinates_extra_objects;

    private String name;
    private boolean limitedFeatures;
    private String partial_short_name;
    private String imageUrl;
    private RealmList<RealmStrObject> amenities;
    private String thumbUrl;
    /**
     * Becomes an empty string, not null, when the payload's festival_url is missing or JSON null,
     * in both parseObject and parseMapListObject.
     */
    private String festival_url;
    private String description;
    private String partial_main_loc_name;
    private String partial_action_verb;
    private String state_name;
    private String short_link;
    /**
     * parseObject sets it to -1 when dream_details lacks privacy_settings, otherwise to the server
     * value. setPrivacy_settings opens a transaction when this object is managed and assigns
     * directly when it is not.
     */
    private int privacy_settings;
    /**
     * Server-supplied distance from the payload key distance. optDouble yields NaN when the key is
     * missing, so a missing value is stored as NaN rather than 0. It is separate from
     * distance_to_user_loc, which only the setter and the Parcel change.
     */
    private double distance;
    /**
     * The raw hours value in string form. parseObject stores the JSON text of an hours object
     * here, and the structured hours go into detailed_fields.
     */
    private String hours;
    private String opentable;
    /**
     * Id of a PinRealmModel, not an index into any list. getIcon resolves it and caches the result
     * in iconObject. VuforiaTargetsRealmModel also receives this id when targets are parsed.
     */
    private int icon;
    private String description_url;
    private String description_name;
    /**
     * Server rating cast from double to float. optDouble returns NaN for a missing key, so a
     * missing rating becomes NaN.
     */
    private float rating;
    private int user_rating;
    private boolean on_short_list;
    /**
     * Selection state for the filter list, read and written through isChecked and setChecked. No
     * parser sets it and writeToParcel does not include it, so it is lost in a Parcel round trip.
     */
    private boolean checked;
    private boolean temporarily_closed;
    private boolean review;
    private boolean hide_on_main_maps;
    private boolean open_status;
    private boolean permanently_closed;
    private boolean main_park;
    private boolean sponsored;
    private boolean treasure_found;
    private boolean treasure_discover;
    private String companion;
    private boolean is_main_dream_for_map;
    /**
     * Written by setT2D through a RealmUpdateManager transaction that assigns the field directly.
     * It is parcelled as a byte.
     */
    private boolean isT2D;
    /**
     * Local status value. setStatusInternal may change it alone while offline, leaving
     * serverStatus behind. getStatus, isOn_my_list and isChecked_off read it from the stored row
     * with this id, not from this instance.
     */
    private int pendingStatus;
    private int dream_type;

    /**
     * Resolved hotel and food location objects for the matching id lists further down. They are
     * filled lazily by their getters and restored from the Parcel.
     */
    @Ignore
    private ArrayList<HotelsLocationRealmObject> hotels_locations_objects;
    @Ignore
    private ArrayList<FoodAndDrinksLocationRealmObject> food_and_drinks_locations_objects;


    /**
     * Id lists pointing at separately stored records. Each parser that fills one also creates the
     * record through its model's constructor and keeps only the id here.
     */
    private RealmList<RealmIntObject> hotels_locations;
    private RealmList<RealmIntObject> food_and_drinks_locations;
    private RealmList<RealmIntObject> coordinates_extra;

    /**
     * Ids of the MapDrawingsEntity rows built while parsing map_drawings. getMapsArray resolves
     * them again on every call, while the mapsArray field beside it is only set, never filled by
     * the parsers.
     */
    private RealmList<RealmIntObject> mMapsArrayIds;
    @Ignore
    private ArrayList<MapDrawingsEntity> mapsArray;

    /**
     * Ids of the PinsForDrawMap entries built from map_drawings pins. parseMapListObject can add
     * several ids for one pin, one per position.
     */
    private RealmList<RealmIntObject> mPinsArrayIds;
    @Ignore
    private ArrayList<PinsForDrawMap> pinsArray;

    /**
     * Ids of the MapGroup entries from map_drawings groups. getGroupsArray returns the groupsArray
     * field, not these ids.
     */
    private RealmList<RealmIntObject> mGroupsArrayIds;
    @Ignore
    private ArrayList<MapGroup> groupsArray;


    /**
     * The raw pins, maps and groups arrays from the last map_drawings parse. writeToParcel writes
     * null in each of their positions, so after a Parcel round trip they are null.
     */
    @Ignore
    private JSONArray mapsJsonArray;
    @Ignore
    private JSONArray pinsJsonArray;
    @Ignore
    private JSONArray groupsJsonArray;

    @Ignore
    private ArrayList<PhotoRealmModel> photossObjects;
    @Ignore
    private ArrayList<ActivitiesRealmModel> activityObjects;

    /**
     * photoObjects, panoramaPhotoObjects, videoObjects and photoAndVideoArray cache the results of
     * getPhotos, get360Photos, getVideos and getPhotoAndVideoArray for the photos, photos360,
     * videos and photos_and_video ids.
     */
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
    /**
     * Parcelled with writeTypedList and read back with createTypedArrayList(DreamEntity.CREATOR),
     * unlike the other lists. The setThings_to_do transaction sets it to null.
     */
    @Ignore
    private ArrayList<DreamEntity> things_to_do_objects;
    /**
     * Filled directly by parseObject when trails are present, so getTrails then returns these
     * objects without a Realm lookup.
     */
    @Ignore
    private ArrayList<NewTrailRealmModel> trailObjects;

    @Ignore
    private ArrayList<FacilityRealmModelNew> facilityEntityArrayListObjects;

    @Ignore
    private ArrayList<TagEntity> tagsObj;

    @Ignore
    private ArrayList<VuforiaTargetsRealmModel> vuforiaTargetsRealmModels;

    /**
     * Ids of TagEntity records. Entries are added only for tags that have a name, and getTagsObj
     * resolves them once and caches the result.
     */
    private RealmList<RealmIntObject> tagsId;

    /**
     * Full detail model built from the payload's detailed_fields after parseObject has copied
     * hours and closure flags into it. It may be null, and getDetailed_fields returns a fresh
     * empty model in that case.
     */
    private DreamDetailedFieldsRealmModel detailed_fields;

    /**
     * Milliseconds. parseObject multiplies the server value by 1000, so a server value of 1500 is
     * stored as 1500000. checked_off_at below is converted the same way.
     */
    private long approved_date;
    private long checked_off_at;
    private String transit_info;

    /**
     * Audio URL taken from dream_details.audio. parseObject starts downloadAudio for it as soon as
     * it is set.
     */
    private String audio;
    /**
     * Only set through setDistance_to_user_loc and the Parcel, never by the JSON parsers.
     */
    private double distance_to_user_loc;
    private int dream_zoom_distance;
    /**
     * For these two values, 0 means unset. Their public getters store and return 50 in that case.
     */
    private int trailDreamData_stop_displaying_compass;
    private int trailDreamData_found_if_within;
    private String trailDreamData_hint_text;
    private String trailDreamData_hint_name;
    private String trailDreamData_description;

    private String trailDreamData_audio;
    private RealmList<RealmIntObject> trailDreamData_beacon_id;
    /**
     * Resolved BeaconTHEntity objects. getTrailDreamData_beacon looks them up again whenever the
     * list is null or empty.
     */
    @Ignore
    private ArrayList<BeaconTHEntity> trailDreamData_beacon;
    private VideoRealmModel trailDreamData_video;
    private int serverStatus;
    /**
     * ArticleRealmModel objects parsed from articles_sites. articles_sites holds their ids in the
     * same order, and getArticles_sites returns a copy of this list.
     */
    private RealmList<ArticleRealmModel> artar;

    /**
     * True only after a parseObject run with parseOnlyBaseData false. Every constructor sets it to
     * false first, and the Parcel constructor then restores the parcelled value.
     */
    private boolean fullDataLoaded;

    /**
     * Never filled by the parsers here. It is only restored from the Parcel and returned by
     * getAppRegionIds.
     */
    private RealmList<RealmIntObject> appRegions;

    private int order;

    /**
     * Section settings from dream_sections. They are replaced only when the payload has a
     * non-empty array.
     */
    private RealmList<DreamSectionSetting> dreamSections;
    /**
     * weekArr and eventAr hold the parsed weekly and upcoming EventRealmModel objects. The ids of
     * both go into the single upcoming_events list, and newArr holds the news objects whose ids
     * are in news.
     */
    private RealmList<EventRealmModel> weekArr;
    private RealmList<NewsRealmModel> newArr;
    private RealmList<EventRealmModel> eventAr;

    /**
     * Id lists for related records, each paired with a lazy getter that resolves it through
     * RealmManager.getRealmListObject. things_to_do is the exception: getThings_to_do reads drarr
     * instead.
     */
    private RealmList<RealmIntObject> trails;
    private RealmList<RealmIntObject> parents;
    private RealmList<RealmIntObject> things_to_do;
    private RealmList<RealmIntObject> articles_sites;
    private RealmList<RealmIntObject> news;
    private RealmList<RealmIntObject> activities;
    private RealmList<RealmIntObject> locations;
    private RealmList<RealmIntObject> upcoming_events;
    private RealmList<RealmIntObject> photos360;
    private RealmList<RealmIntObject> photos_and_video;
    private RealmList<RealmIntObject> tips;
    private RealmList<RealmIntObject> photos;
    private RealmList<RealmIntObject> photoss;
    private RealmList<RealmIntObject> videos;

    /**
     * Category strings as they came from the payload. hasCategory compares against them ignoring
     * case.
     */
    private RealmList<RealmStrObject> dream_categories;

    /**
     * Tickets are kept as full objects. parseObject writes them to Realm with insertOrUpdate when
     * the list is non-empty.
     */
    private RealmList<TicketEntity> tickets;

    private RealmList<DreamPackageRealmModel> dream_packages;

    /**
     * Structured hours. They are only carried through the Parcel; isOpenedCheck reads the days
     * from detailed_fields instead.
     */
    private RealmList<HourRealmObject> hoursSpecialDays;
    private RealmList<HourRealmObject> hoursDaysOfWeek;

    private RealmList<RealmIntObject> vufori_targets;

    /**
     * Submenu flags copied from show_food_submenu and show_lodging_submenu. Both default to false
     * when missing.
     */
    private boolean showFoodSubmenu;
    private boolean showLodgingSubmenu;

    private boolean ar_flag;
    private boolean trail_dream_page_flag;

    private boolean enable_uber;

    private String expected_length_stay;

    private boolean food_flag;
    private boolean hotel_flag;
    private boolean lodging_flag;

    private boolean trail_map_flag;

    /**
     * Data version. parseObject stores the given version only when it is above 0, so the
     * constructors that pass 0 leave the earlier value in place.
     */
    private long tbversion;
    private int things_to_do_count;
    private int user_dream_id;
    private int wants_count;
    private int stamps_count;
    private boolean freeAppPurchase;
    /**
     * True when the selected language is English. In that case translatedDesc already holds the
     * original description after parseObject.
     */
    @Ignore
    private boolean isTranslatedDesc;
    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;

    private ArRealmObject ar;

    private boolean is_dream;

    /**
     * DreamEntity objects parsed from things_to_do, each flagged through setT2D. They are written
     * to Realm as their own rows and parcelled as a typed list.
     */
    private RealmList<DreamEntity> drarr;
    /**
     * Map pins built from locations, or from coordinates_extra when no location pin exists.
     * pinListReadyForMapID holds each pin's searchableItem key in step with this list, and
     * getPinListReadyForMap reloads the pins by those keys.
     */
    private RealmList<PinRealmModel> pinListReadyForMap;
    private RealmList<RealmStrObject> pinListReadyForMapID;

    /**
     * Seasonal hours from seasonal_hours. They are parsed only when the payload also has an hours
     * object, because both sit in the same try block.
     */
    private RealmList<SeasonalHoursRealmObject> seasonalHoursRealmObjects;

    private RealmList<RealmIntObject> facilityEntityArrayList;

    /**
     * Activities kept as full objects. Their ids are appended to activities in the same order.
     */
    private RealmList<ActivitiesRealmModel> actList;
    private RealmList<RealmStrObject> main_dream_for_companions;

    /**
     * iconArrayObjects receives each location pin during parseObject. iconArray holds pin ids set
     * by setIconArray, and geticonArray resolves iconArray only when iconArrayObjects is null.
     */
    private RealmList<PinRealmModel> iconArrayObjects;
    private RealmList<RealmIntObject> iconArray;

    /**
     * LocationRealmModel objects in the same order as the locations ids. getLocations sorts a copy
     * of this list, not the list itself.
     */
    private RealmList<LocationRealmModel> locationObjects;

    /**
     * Holds the description when the language is English, otherwise null until
     * setTranslatedDesc(String) fills it. It is not stored in Realm but survives a Parcel round
     * trip.
     */
    @Ignore
    private String translatedDesc;

    /**
     * Caches for events and news that are only restored from the Parcel and printed by toString.
     * The getters read eventAr and newArr instead.
     */
    @Ignore
    private ArrayList<EventRealmModel> upcoming_eventsObjects;

    @Ignore
    private ArrayList<NewsRealmModel> newsArrayObjects;

    private WeatherRealmModel weather;

    private RealmList<RealmIntObject> categories;

    /**
     * Pin parsed from the payload's icon object. Both map parsers prefer it over getIcon when a
     * location has no usable icon URL of its own, and it also travels through the Parcel.
     */
    @Ignore
    PinRealmModel tempin;

    /**
     * Public no-argument constructor, which Realm requires for its objects. It only sets up the
     * language fields and the fullDataLoaded flag, leaving every other field at its Java default.
     */
    public ThingsToDo() {
        // Maps the device's default locale to a translation language. The other constructors
        // compute this in the same way.
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());

        // The original description already counts as translated when the device language is
        // English.
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        fullDataLoaded = false;

    }

    /**
     * Stub holding only an id, for example to reference a dream by key.
     */
    public ThingsToDo(int id) {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        fullDataLoaded = false;
        this.id = id;
    }

    /**
     * Stub with an id and a display name. The other fields keep their Java defaults and no Realm
     * write happens.
     */
    public ThingsToDo(int id, String name) {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        this.fullDataLoaded = false;
        this.id = id;
        this.name = name;
    }

    /**
     * Takes both URLs from the image entity. Each one is null when image is null or when the
     * matching feature or thumbs part is missing, so a null image leaves both URLs null without
     * throwing.
     */
    public ThingsToDo(int id, String name, String festival_url, ImageEntity image) {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());

        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        this.fullDataLoaded = false;

        this.id = id;
        this.name = name;
        this.festival_url = festival_url;

        this.imageUrl = image == null ? null : (image.getFeature() == null ? null : image.getFeature().getUrl());
        this.thumbUrl = image == null ? null : (image.getThumbs() == null ? null : image.getThumbs().getUrl());
    }

    /**
     * Stub keyed by event_id. It also keeps the limitedFeatures flag and the short name that the
     * name-building methods use.
     */
    public ThingsToDo(int event_id, boolean limitedFeatures, String partialShortName) {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());

        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        this.fullDataLoaded = false;

        id = event_id;
        this.limitedFeatures = limitedFeatures;
        partial_short_name = partialShortName;
    }


    /**
     * Restores an instance in the exact order writeToParcel writes. Adding, removing or changing
     * the type of one value on either side shifts every later read and corrupts the rest of the
     * object.
     */
    protected ThingsToDo(Parcel in) {

        super();

        // Cleared first, then replaced a few reads later by the parcelled byte.
        realmSet$fullDataLoaded(false);

        // This locale-based value is provisional. The parcelled ordinal near the end overwrites
        // it.
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());

        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;

        // order comes first, then id and companion, mirroring the first writes in writeToParcel.
        realmSet$order(in.readInt());
        realmSet$id(in.readInt());
        realmSet$companion(in.readString());
        realmSet$tbversion(in.readLong());
        // Booleans come back as one byte each, where any non-zero value means true.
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

        // readList appends into an existing list, so each RealmList is created and assigned before
        // it is read.
        realmSet$locations(new RealmList<>());
        in.readList(realmGet$locations(), RealmIntObject.class.getClassLoader());

        realmSet$coordinates_extra(new RealmList<>());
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
        // readParcelable returns null when null was written, so the video, weather and
        // detailed_fields models may be null after unparcelling.
        realmSet$trailDreamData_video((VideoRealmModel) in.readParcelable(VideoRealmModel.class.getClassLoader()));
        realmSet$trailDreamData_hint_name(in.readString());
        realmSet$trailDreamData_hint_text(in.readString());

        realmSet$trailDreamData_stop_displaying_compass(in.readInt());
        realmSet$trailDreamData_found_if_within(in.readInt());

        realmSet$trailDreamData_beacon_id(new RealmList<>());
        in.readList(realmGet$trailDreamData_beacon_id(), RealmIntObject.class.getClassLoader());

        // @Ignore lists are read into fresh ArrayLists with the element class's loader. A null
        // list written on the other side comes back empty here, because the list exists before
        // reading.
        trailDreamData_beacon = new ArrayList<>();
        in.readList(trailDreamData_beacon, BeaconTHEntity.class.getClassLoader());

        realmSet$photoss(new RealmList<>());
        in.readList(realmGet$photoss(), RealmIntObject.class.getClassLoader());

        // Read with readSerializable to match the writeSerializable call for ar.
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

        // Like the other lists, locationObjects, iconArrayObjects and pinListReadyForMap are
        // created before reading.
        realmSet$locationObjects(new RealmList<>());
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

        // Uses createTypedArrayList to match writeTypedList. A null list written on the other side
        // comes back as null, not as an empty list.
        things_to_do_objects = in.createTypedArrayList(DreamEntity.CREATOR);

        trailObjects = new ArrayList<>();
        in.readList(trailObjects, NewTrailRealmModel.class.getClassLoader());

        facilityEntityArrayListObjects = new ArrayList<>();
        in.readList(facilityEntityArrayListObjects, FacilityRealmModelNew.class.getClassLoader());

        realmSet$iconArrayObjects(new RealmList<>());
        in.readList(realmGet$iconArrayObjects(), PinRealmModel.class.getClassLoader());

        // The cached icon pin is restored as is, so getIcon can return it without a Realm lookup.
        iconObject = in.readParcelable(PinRealmModel.class.getClassLoader());

        upcoming_eventsObjects = new ArrayList<>();
        in.readList(upcoming_eventsObjects, EventRealmModel.class.getClassLoader());

        newsArrayObjects = new ArrayList<>();
        in.readList(newsArrayObjects, NewsRealmModel.class.getClassLoader());


        // Read into a local first because -1 has to be told apart from a real ordinal. For
        // example, a written 0 gives values()[0], the first constant in the enum's declaration
        // order.
        final int tempInt = in.readInt();

        // -1 stands for no selected language
        selectedLanguage = tempInt == -1 ? null : LANGUAGE_TO_TRANSLATE.values()[tempInt];
        // The parcelled translation state replaces the value derived from the locale above.
        isTranslatedDesc = in.readByte() != 0;
        translatedDesc = in.readString();

        realmSet$tickets(new RealmList<>());
        in.readList(realmGet$tickets(), TicketEntity.class.getClassLoader());

        realmSet$pinListReadyForMap(new RealmList<>());
        in.readList(realmGet$pinListReadyForMap(), PinRealmModel.class.getClassLoader());

        realmSet$pinListReadyForMapID(new RealmList<>());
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
        // drarr is read as a typed ArrayList and copied into the new RealmList. A null read leaves
        // the RealmList empty instead of null.
        ArrayList<DreamEntity> drarrList = in.createTypedArrayList(DreamEntity.CREATOR);
        if (drarrList != null) realmGet$drarr().addAll(drarrList);

        mapsArray = new ArrayList<>();
        in.readList(mapsArray, MapDrawingsEntity.class.getClassLoader());

        pinsArray = new ArrayList<>();
        in.readList(pinsArray, PinsForDrawMap.class.getClassLoader());

        groupsArray = new ArrayList<>();
        in.readList(groupsArray, MapGroup.class.getClassLoader());

        // writeToParcel writes null in all three positions, so these reads always yield null. The
        // reads must remain, because they keep the positions of the values that follow.
        mapsJsonArray = (JSONArray) in.readParcelable(JSONArray.class.getClassLoader());

        pinsJsonArray = (JSONArray) in.readParcelable(JSONArray.class.getClassLoader());

        groupsJsonArray = (JSONArray) in.readParcelable(JSONArray.class.getClassLoader());

        // Last value in the Parcel. It matches the final writeParcelable in writeToParcel.
        tempin = in.readParcelable(PinRealmModel.class.getClassLoader());

    }

    /**
     * Home-screen form. Only id, name and imageUrl are read, and parseForHome itself opens no
     * Realm. A null object or context leaves the instance blank apart from the language fields.
     */
    public ThingsToDo(JSONObject obj, long tbVer, Context context) {

        super();
        this.realmSet$fullDataLoaded(false);
        this.selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        this.isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (obj != null && context != null) {
            this.parseForHome(obj, tbVer, context);
        }
    }

    /**
     * Full parse. The is_dream argument goes into the isSearch position, parseOnlyBaseData is
     * false so the object is marked fully loaded and stored, and saveMedia is true.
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
     * Full parse with version 0, which leaves tbversion unchanged, and with isSearch false. Child
     * records and this object are written to the online Realm on the calling thread.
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
     * is_percent_included is passed in the parseOnlyBaseData position. When it is true, the parse
     * is base-only: fullDataLoaded stays false and this object is not stored.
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
     * Map list form. It goes through parseMapListObject, which collects parsed coordinates,
     * locations and pins into the caller's lists when they are not null, and writes nothing to
     * Realm.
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


    /**
     * super() is implicit here. The caller chooses both parse flags and the saveMedia flag, and no
     * output lists are filled.
     */
    public ThingsToDo(JSONObject object, Context context, boolean isSearch, boolean parseOnlyBaseData, boolean saveMedia) {

        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (object != null && context != null) {

            parseObject(object, 0, context, isSearch, parseOnlyBaseData, null, null, saveMedia);
        }
    }

    /**
     * noffCoort, when not null, receives every CoordinateExtraRealmModel that parseObject builds
     * from coordinates_extra.
     */
    public ThingsToDo(JSONObject object, Context context, boolean isSearch, boolean parseOnlyBaseData, ArrayList<CoordinateExtraRealmModel> noffCoort) {

        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (object != null && context != null) {

            parseObject(object, 0, context, isSearch, parseOnlyBaseData, noffCoort, null, true);
        }
    }


    /**
     * noffLoc, when not null, receives the parsed LocationRealmModel objects. Whether it is null
     * is also passed to each LocationRealmModel as its last argument.
     */
    public ThingsToDo(JSONObject object, Context context, boolean isSearch, boolean parseOnlyBaseData, ArrayList<CoordinateExtraRealmModel> noffCoort, ArrayList<LocationRealmModel> noffLoc) {

        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (object != null && context != null) {

            parseObject(object, 0, context, isSearch, parseOnlyBaseData, noffCoort, noffLoc, true);
        }
    }

    /**
     * Minimal parse for the home screen. optInt yields 0 for a missing id, a null or missing name
     * becomes an empty string, and imageUrl is the feature URL or null. The tbversion and context
     * arguments are not used.
     */
    private void parseForHome(JSONObject object, long tbversion, Context context) {
        realmSet$id(object.optInt("id"));

        realmSet$name(object.isNull("name") ? "" : object.optString("name"));
        ImageEntity imageEntity = new ImageEntity(object.optJSONObject("image"));

        realmSet$imageUrl(imageEntity.getFeature()!=null?imageEntity.getFeature().getUrl():null );
    }

    // Reads a server payload into this dream and stores the related records in the online Realm.
    protected void parseObject(JSONObject object, long tbversion, Context context, boolean isSearch,
                               boolean parseOnlyBaseData, ArrayList<CoordinateExtraRealmModel> nOffCoord, ArrayList<LocationRealmModel> nOffLoc, boolean saveMedia) {

        // Steps run in a fixed order: the lists come first, then dream_details may replace object,
        // and later scalar reads use whichever object is current. A tbversion of 0, as most
        // constructors pass, keeps the stored version.
        if (tbversion > 0) {
            realmSet$tbversion(tbversion);
        }
        // This method can only raise fullDataLoaded to true. A base-only parse keeps the false
        // that the constructor set.
        if (!parseOnlyBaseData) {
            realmSet$fullDataLoaded(true);
        }
        // The whole loop sits in one try, so an exception stops the remaining tickets but keeps
        // those already added. The list is replaced before the array is read.
        if (!object.isNull("tickets")) {
            try {
                realmSet$tickets(new RealmList<>());
                JSONArray array = object.optJSONArray("tickets");

                for (int i = 0; i < array.length(); i++) {
                    realmGet$tickets().add(new TicketEntity(array.optJSONObject(i), context, true));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Read from the top-level payload first. If dream_details replaces object below,
        // treasure_found may be read again from there.
        realmSet$treasure_found(object.optBoolean("treasure_found"));


        // Each activity goes into actList, and its id is read back from the last element of
        // actList. The two lists therefore stay in step, and a failing entry is skipped in both.
        if (!object.isNull("activities")) {
            JSONArray array = object.optJSONArray("activities");

            realmSet$actList(new RealmList<>());
            realmSet$activities(new RealmList<>());

            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.optJSONObject(i);

                    realmGet$actList().add(new ActivitiesRealmModel(obj, true));
                    realmGet$activities().add(new RealmIntObject(realmGet$actList().get(realmGet$actList().size()-1).getId()));

                } catch (Exception ignored) {
                }
            }

        }

        // A map_drawings key resets all three object lists and all three id lists, even when it
        // has no pins, maps or groups. The object lists are left empty here; only the ids are
        // kept.
        if(!object.isNull("map_drawings")){
            JSONObject drawMapObject = object.optJSONObject("map_drawings");
            pinsArray = new ArrayList<>();
            mapsArray = new ArrayList<>();
            groupsArray = new ArrayList<>();

            realmSet$mPinsArrayIds(new RealmList<RealmIntObject>());
            realmSet$mMapsArrayIds(new RealmList<RealmIntObject>());
            realmSet$mGroupsArrayIds(new RealmList<RealmIntObject>());

            if(drawMapObject!=null) {

                if (!drawMapObject.isNull("pins")) {
                    try {
                        // A value that is not an array makes getJSONArray throw. The exception is
                        // ignored and pinsJsonArray keeps its earlier value.
                        pinsJsonArray = drawMapObject.getJSONArray("pins");
                    } catch (Exception e) {
                    }
                    if (pinsJsonArray != null && pinsJsonArray.length() > 0) {
                        for (int i = 0; i < pinsJsonArray.length(); i++) {
                            try {
                                // Each PinsForDrawMap receives its index in the array. Only its id
                                // is kept, and a failing entry is logged and skipped without
                                // stopping the loop.
                                realmGet$mPinsArrayIds().add(new RealmIntObject(new PinsForDrawMap(pinsJsonArray.optJSONObject(i), false, context, i).getId()));
                            } catch (Exception exc) {
                                LLog.INSTANCE.e("excParsePins", exc.toString());
                            }
                        }
                    }
                }

                if (!drawMapObject.isNull("maps")) {
                    try {
                        mapsJsonArray = drawMapObject.getJSONArray("maps");
                    } catch (Exception e) {
                    }
                    if (mapsJsonArray != null && mapsJsonArray.length() > 0) {
                        for (int i = 0; i < mapsJsonArray.length(); i++) {
                            try {
                                // Maps are parsed with the flag false, and a failure for one map
                                // is printed, logged and skipped.
                                realmGet$mMapsArrayIds().add(new RealmIntObject(new MapDrawingsEntity(mapsJsonArray.optJSONObject(i), false).getId()));
                            } catch (Exception exc) {
                                exc.printStackTrace();
                                LLog.INSTANCE.e("mapsParscr", exc.toString());
                            }
                        }
                    }
                }
                if (!drawMapObject.isNull("groups")) {
                    try {
                        groupsJsonArray = drawMapObject.getJSONArray("groups");
                    } catch (Exception e) {
                    }
                    if (groupsJsonArray != null && groupsJsonArray.length() > 0) {
                        for (int i = 0; i < groupsJsonArray.length(); i++) {
                            try {
                                // Groups are parsed from each object alone. Only the id goes into
                                // mGroupsArrayIds.
                                realmGet$mGroupsArrayIds().add(new RealmIntObject(new MapGroup(groupsJsonArray.optJSONObject(i)).getId()));
                            } catch (Exception e) {
                                LLog.INSTANCE.e("groupscrash", e.toString());
                            }
                        }
                    }


                }
            }
        }


        // Replaces both article lists. As with activities, the id is taken from the last element
        // added, so artar and articles_sites stay in the same order.
        if (!object.isNull("articles_sites")) {
            JSONArray array = object.optJSONArray("articles_sites");
            realmSet$artar(new RealmList<ArticleRealmModel>());

            realmSet$articles_sites(new RealmList<RealmIntObject>());

            for (int i = 0; i < array.length(); i++) {
                try {
                    realmGet$artar().add(new ArticleRealmModel(array.optJSONObject(i), true));

                    realmGet$articles_sites().add(new RealmIntObject(realmGet$artar().get(realmGet$artar().size() - 1).getId()));
                } catch (Exception e) {
                    LLog.INSTANCE.e("articles_sites", e.toString());
                }
            }
        }

        // Replaces photos, videos and photos_and_video. photos360 is created only when it is
        // missing, so the ids already in it are kept and later blocks add to it.
        if (!object.isNull("photos_and_videos")) {

            JSONArray arrayOfPhoto = object.optJSONArray("photos_and_videos");
            if (arrayOfPhoto != null) {

                realmSet$photos(new RealmList<RealmIntObject>());
                realmSet$videos(new RealmList<RealmIntObject>());
                realmSet$photos_and_video(new RealmList<RealmIntObject>());

                if (realmGet$photos360() == null)
                    realmSet$photos360(new RealmList<RealmIntObject>());

                for (int i = 0; i < arrayOfPhoto.length(); i++) {
                    try {
                        // Items of type photo go to photos360 when they are 360, otherwise to
                        // photos. Any other type goes to videos, and to photos360 as well when it
                        // is 360; a 360 video therefore lands in both. Every item parsed here also
                        // goes into photos_and_video.
                        PhotoOrVideoRealmModel photoOrVideoRealmModel = new PhotoOrVideoRealmModel(arrayOfPhoto.optJSONObject(i), saveMedia);

                        // The type comparison ignores case, so Photo and PHOTO both count as
                        // photos. A null type throws and the item is skipped.
                        if (photoOrVideoRealmModel.getType().equalsIgnoreCase("photo")) {
                            if (photoOrVideoRealmModel.is360()) {
                                realmGet$photos360().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                            } else {
                                realmGet$photos().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                            }
                        } else {
                            if (photoOrVideoRealmModel.is360()) {
                                realmGet$photos360().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                            }
                            realmGet$videos().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                        }




                        // For video items a VideoRealmModel is also built from the same JSON
                        // object. The instance is not kept in this method.
                        if(photoOrVideoRealmModel.getType().equalsIgnoreCase("video")){
                            JSONObject objAr = arrayOfPhoto.getJSONObject(i);
                            new VideoRealmModel(objAr, context);
                        }

                        realmGet$photos_and_video().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                    } catch (Exception ex) {

                    }
                }
            }
        }
        // Every entry in photos_and_videos_360 goes to photos360, whatever its type. This
        // constructor receives no saveMedia flag.
        if (!object.isNull("photos_and_videos_360")) {

            JSONArray arrayOfPhoto = object.optJSONArray("photos_and_videos_360");
            if (arrayOfPhoto != null) {


                if (realmGet$photos360() == null)
                    realmSet$photos360(new RealmList<RealmIntObject>());

                for (int i = 0; i < arrayOfPhoto.length(); i++) {
                    try {
                        JSONObject obj = arrayOfPhoto.getJSONObject(i);

                        PhotoOrVideoRealmModel photoOrVideoRealmModel = new PhotoOrVideoRealmModel(obj);

                        realmGet$photos360().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                    } catch (Exception e) {

                    }

                }
            }
        }

        // Reset whatever the payload holds, so a payload without upcoming_events clears the ids.
        // Weekly events later append to this same list.
        realmSet$upcoming_events(new RealmList<RealmIntObject>());

        if (!object.isNull("upcoming_events")) {
            JSONArray arrayOfPhoto = object.optJSONArray("upcoming_events");
            if (arrayOfPhoto != null) {
                // eventAr is replaced only when the array is present. A payload without the key
                // keeps the old event objects while their ids are cleared.
                realmSet$eventAr(new RealmList<EventRealmModel>());

                for (int i = 0; i < arrayOfPhoto.length(); i++) {
                    try {

                        realmGet$eventAr().add(new EventRealmModel(arrayOfPhoto.getJSONObject(i), true, context));

                        // Events use getEventId, not getId, for the id stored in upcoming_events.
                        realmGet$upcoming_events().add(new RealmIntObject(realmGet$eventAr().get(realmGet$eventAr().size() - 1).getEventId()));

                    } catch (Exception ex) {

                    }
                }
            }
        }



        // Weekly events are stored separately in weekArr, but their ids share upcoming_events with
        // the upcoming ones.
        if (!object.isNull("weekly_events")) {
            JSONArray arrayOfPhoto = object.optJSONArray("weekly_events");
            if (arrayOfPhoto != null) {
                realmSet$weekArr(new RealmList<EventRealmModel>());

                for (int i = 0; i < arrayOfPhoto.length(); i++) {
                    try {
                        realmGet$weekArr().add(new EventRealmModel(arrayOfPhoto.getJSONObject(i), true, context));

                        // weekly events are listed together with the upcoming ones
                        realmGet$upcoming_events().add(new RealmIntObject(realmGet$weekArr().get(realmGet$weekArr().size() - 1).getEventId()));


                    } catch (Exception ex) {

                    }
                }
            }
        }



        // If weather fails to parse, the exception is ignored and the previous weather value
        // stays.
        if (!object.isNull("weather")) {
            try {
                realmSet$weather(new WeatherRealmModel(object.getJSONObject("weather")));
            } catch (Exception e) {
            }
        }

        // Packages are kept only as full objects, without an id list, and each is built with the
        // save flag true.
        if (!object.isNull("dream_packages")) {
            JSONArray arrayOfPhoto = object.optJSONArray("dream_packages");
            if (arrayOfPhoto != null) {
                realmSet$dream_packages(new RealmList<>());


                for (int i = 0; i < arrayOfPhoto.length(); i++) {
                    try {
                        realmGet$dream_packages().add(new DreamPackageRealmModel(arrayOfPhoto.getJSONObject(i), context, true));
                    } catch (Exception ex) {
                    }
                }
            }
        }

        // news ids and newArr objects are built in step. This loop has no per-item catch, so an
        // exception from a news item leaves parseObject and reaches the calling constructor.
        if (!object.isNull("news")) {
            JSONArray array = object.optJSONArray("news");

            if (array != null) {
                realmSet$news(new RealmList<RealmIntObject>());
                realmSet$newArr(new RealmList<>());

                for (int i = 0; i < array.length(); i++) {
                    realmGet$newArr().add(new NewsRealmModel(array.optJSONObject(i), context));
                    realmGet$news().add(new RealmIntObject(realmGet$newArr().get(realmGet$newArr().size() - 1).getId()));
                }
            }
        }


        // Only the tip ids are kept in this method. getTips resolves them later through
        // RealmManager.
        if (!object.isNull("tips")) {
            JSONArray array = object.optJSONArray("tips");

            if (array != null) {
                realmSet$tips(new RealmList<RealmIntObject>());

                for (int i = 0; i < array.length(); i++) {
                    try {
                        realmGet$tips().add(new RealmIntObject(new TipRealmModel(array.getJSONObject(i)).getId()));
                    } catch (Exception e) {
                    }
                }
            }
        }

        // Each nested DreamEntity is parsed with the isSearch flag and passed to setT2D before it
        // joins drarr. Its id goes to things_to_do, and a failing entry is skipped.
        if (!object.isNull("things_to_do")) {
            JSONArray array = object.optJSONArray("things_to_do");

            if (array != null) {
                realmSet$things_to_do(new RealmList<RealmIntObject>());
                realmSet$drarr(new RealmList<>());

                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject jsonObject = array.getJSONObject(i);
                        DreamEntity dreamEntity = new DreamEntity(jsonObject, context, isSearch, true);
                        dreamEntity.setT2D(true, context);

                        realmGet$drarr().add(dreamEntity);
                        realmGet$things_to_do().add(new RealmIntObject(dreamEntity.getId()));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // optInt yields 0 when the count is missing.
        realmSet$things_to_do_count(object.optInt("things_to_do_count"));

        // Only the facility ids are kept. getFacilityEntityArrayList resolves and caches them
        // later.
        if (!object.isNull("facilities")) {
            JSONArray array = object.optJSONArray("facilities");

            if (array != null) {
                realmSet$facilityEntityArrayList(new RealmList<RealmIntObject>());

                for (int i = 0; i < array.length(); i++) {
                    try {
                        realmGet$facilityEntityArrayList().add(new RealmIntObject(new FacilityRealmModelNew(array.getJSONObject(i)).getId()));
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Only the numeric id of each parent object is read. An entry whose id is missing or not
        // numeric throws and is skipped.
        if (!object.isNull("parents")) {
            JSONArray array = object.optJSONArray("parents");

            if (array != null) {
                realmSet$parents(new RealmList<RealmIntObject>());

                for (int i = 0; i < array.length(); i++) {
                    try {
                        realmGet$parents().add(new RealmIntObject(array.getJSONObject(i).getInt("id")));
                    } catch (Exception e) {
                    }
                }
            }
        }

        // Tags whose name is missing or JSON null are skipped, and only the ids of the others are
        // kept.
        if (!object.isNull("tags")) {
            JSONArray array = object.optJSONArray("tags");

            if (array != null) {
                realmSet$tagsId(new RealmList<RealmIntObject>());

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    if (!jsonObject.isNull("name")) {
                        realmGet$tagsId().add(new RealmIntObject(new TagEntity(jsonObject).getId()));
                    }
                }
            }
        }

        // When the top level has no id, object is replaced below, so every later read, including
        // id, name, image and hours, comes from dream_details instead of the outer payload.
        if (!object.isNull("dream_details")) {
            JSONObject dreamDetailsObject = object.optJSONObject("dream_details");
            if (dreamDetailsObject != null) {
                if (dreamDetailsObject != null) {
                    // without an id of its own, the payload's data lives in dream_details
                    if (object.isNull("id")) {
                        object = dreamDetailsObject;
                    } else {
                        // With a top-level id, only the two closure flags come from dream_details
                        // here. The detailed_fields block further down can overwrite them.
                        realmSet$permanently_closed(dreamDetailsObject.optBoolean("permanently_closed"));
                        realmSet$temporarily_closed(dreamDetailsObject.optBoolean("temporarily_closed"));

                    }
                    if (!dreamDetailsObject.isNull("audio")) {
                        // The field is set before the download starts, so the URL is kept even if
                        // the background download fails.
                        realmSet$audio(dreamDetailsObject.optString("audio"));
                        downloadAudio(realmGet$audio());
                    }

                    // The presence check and the value both use dream_details. -1 means no privacy
                    // setting was given.
                    realmSet$privacy_settings(dreamDetailsObject.isNull("privacy_settings") ? -1
                            : dreamDetailsObject.optInt("privacy_settings"));
                    // object may already be dream_details at this point, so this reads its
                    // treasure_found when present.
                    if (!object.isNull("treasure_found")) {
                        realmSet$treasure_found(object.optBoolean("treasure_found"));
                    }
                }
            }
        }
        // isNull is true for both a missing key and JSON null, so either one becomes an empty
        // string instead of the text null that optString would give for JSON null.
        realmSet$transit_info(object.isNull("transit_info") ? "" : object.optString("transit_info"));
        realmSet$hide_on_main_maps(object.optBoolean("hide_on_main_maps"));
        // optInt yields 0 when id is missing. The pin ids below are computed from this value.
        realmSet$id(object.optInt("id"));
        realmSet$name(object.isNull("name") ? "" : object.optString("name"));
        realmSet$is_dream(object.optBoolean("is_dream", false));
        realmSet$description(object.isNull("description") ? "" : object.optString("description"));
        // For English, translatedDesc starts equal to the description. For any other language it
        // stays null until a translation is set.
        translatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English ? realmGet$description() : null;
        realmSet$distance(object.optDouble("distance"));
        realmSet$state_name(object.isNull("state_name") ? "" : object.optString("state_name"));

        JSONObject jsImage = object.optJSONObject("image");

        // saveMedia is passed on to ImageEntity here. The image is built again later without that
        // flag, and that later step changes the URLs only when a part is present.
        ImageEntity imageEntity = new ImageEntity(jsImage, saveMedia);
        realmSet$imageUrl(imageEntity.getFeature()!=null?imageEntity.getFeature().getUrl():null );
        realmSet$thumbUrl(imageEntity.getThumbs()!=null?imageEntity.getThumbs().getUrl():null );

        // One server status seeds both pendingStatus and serverStatus, so a new parse replaces any
        // pending value held by this instance.
        int serverStatus = object.optInt("status");

        realmSet$pendingStatus(serverStatus);
        realmSet$serverStatus(serverStatus);
        realmSet$rating((float) object.optDouble("rating"));

        String hr = "";

        // opening hours and closure flags are copied into detailed_fields
        try {
            // getJSONObject throws when hours is missing or is not an object. In that case the
            // detailed_fields copy, the closure copies and the seasonal hours are all skipped.
            JSONObject temp = object.getJSONObject("hours");

            // This edits the caller's JSONObject. detailed_fields is created when absent so that
            // the hours reach DreamDetailedFieldsRealmModel in the later block.
            if (object.isNull("detailed_fields")) {
                object.put("detailed_fields", new JSONObject());
            }
            object.getJSONObject("detailed_fields").put("hours", temp);

            // Top-level closure flags are copied only when detailed_fields lacks them, so values
            // already present in detailed_fields take precedence.
            if (!object.isNull("temporarily_closed") && object.getJSONObject("detailed_fields").isNull("temporarily_closed")) {
                object.getJSONObject("detailed_fields").put("temporarily_closed", object.optBoolean("temporarily_closed"));
            }

            if (!object.isNull("permanently_closed") && object.getJSONObject("detailed_fields").isNull("permanently_closed")) {
                object.getJSONObject("detailed_fields").put("permanently_closed", object.optBoolean("permanently_closed"));
            }

            // Seasonal hours are parsed only inside this try, so a payload without an hours object
            // keeps the old seasonal list.
            if (!object.isNull("seasonal_hours")) {
                realmSet$seasonalHoursRealmObjects(new RealmList<>());

                JSONArray arrayHours = object.optJSONArray("seasonal_hours");
                for (int i = 0; i < arrayHours.length(); i++) {
                    realmGet$seasonalHoursRealmObjects().add(new SeasonalHoursRealmObject(arrayHours.optJSONObject(i)));
                }
            }

        } catch (Exception e) {
            // hr ends up the same on both paths: the hours value in string form. For example, an
            // hours object becomes its JSON text, and a missing or null value becomes an empty
            // string.
            hr = object.isNull("hours") ? "" : object.optString("hours");
        } finally {
            hr = object.isNull("hours") ? "" : object.optString("hours");
        }
        realmSet$hours(hr);
        realmSet$dream_type(object.optInt("dream_type"));
        realmSet$festival_url(object.isNull("festival_url") ? "" : object.optString("festival_url"));
        realmSet$showLodgingSubmenu(object.optBoolean("show_lodging_submenu"));
        // Seconds from the server become milliseconds, so 1600 is stored as 1600000. approved_date
        // below is converted the same way.
        realmSet$checked_off_at(object.optLong("checked_off_at") * 1000);
        realmSet$showFoodSubmenu(object.optBoolean("show_food_submenu"));
        realmSet$opentable(object.isNull("opentable_url") ? "" : object.optString("opentable_url"));
        realmSet$review(object.optBoolean("reviewed"));
        realmSet$approved_date(object.optLong("approved_date") * 1000);

        // The three name parts each become an empty string when they are missing or null. The
        // name-building methods such as getBrewName combine them.
        if (!object.isNull("partial_name")) {
            try {
                JSONObject objectNetworks = object.getJSONObject("partial_name");

                if (objectNetworks != null) {
                    realmSet$partial_action_verb(objectNetworks.isNull("action_verb") ? "" : objectNetworks.optString("action_verb"));
                    realmSet$partial_main_loc_name(objectNetworks.isNull("main_loc_name") ? "" : objectNetworks.optString("main_loc_name"));
                    realmSet$partial_short_name(objectNetworks.isNull("short_name") ? "" : objectNetworks.optString("short_name"));
                }
            } catch (Exception e) {
            }
        }

        // tempin keeps the parsed icon pin for the location and coordinate loops below, while icon
        // stores only its id. A failure is logged and leaves both unchanged.
        if (!object.isNull("icon")) {
            try {

                JSONObject icon = object.optJSONObject("icon");
                tempin = new PinRealmModel(icon, context);
                realmSet$icon(tempin.getId());
                LLog.INSTANCE.e("DreamEntity", "parseObject: " + realmGet$icon());
            } catch (Exception exception) {
                LLog.INSTANCE.e("addicon", "addiconError");
            }
        }

        // The locations ids are replaced. The pin lists, locationObjects and iconArrayObjects are
        // created only when they are null, so on a reused instance the new pins are appended after
        // the old ones.
        if (!object.isNull("locations")) {
            JSONArray array = object.optJSONArray("locations");
            realmSet$locations(new RealmList<RealmIntObject>());

            if (realmGet$pinListReadyForMap() == null) {
                realmSet$pinListReadyForMap(new RealmList<>());
            }

            if (realmGet$pinListReadyForMapID() == null) {
                realmSet$pinListReadyForMapID(new RealmList<>());
            }

            if (realmGet$locationObjects() == null) {
                realmSet$locationObjects(new RealmList<>());
            }


            // objLoc collects the models from this pass so that the caller's list can receive them
            // at the end.
            ArrayList<LocationRealmModel> objLoc = new ArrayList<>();

            if (realmGet$iconArrayObjects() == null) {
                realmSet$iconArrayObjects(new RealmList<>());
            }

            for (int i = 0; i < array.length(); i++) {
                try {
                    // Both flags are read from object on every pass. If either one is true, every
                    // location is skipped and locations is left empty, with no pins added.
                    if(!object.optBoolean("only_t2d_parent_flag",false)) {
                        if(!object.optBoolean("hide_on_main_maps",false)) {
                            JSONObject obj = array.getJSONObject(i);
                            // The fifth argument is true only for a search parse whose dream_type
                            // is 6. dream_type is already set above from the current object.
                            LocationRealmModel locationRealmModel = new LocationRealmModel(i, obj, 0, context, isSearch && (realmGet$dream_type() == 6), nOffLoc != null);
                            objLoc.add(locationRealmModel);

                            // Each location gets its own pin, linked back to this dream and named
                            // after it.
                            PinRealmModel ipRealmModel = new PinRealmModel();
                            ipRealmModel.setThingsToDo(this);
                            ipRealmModel.setName(realmGet$name());
                            // the location's own icon wins, then the dream's icon
                            if (array.getJSONObject(i).isNull("icon") || locationRealmModel.getIcon() == null
                                    || locationRealmModel.getIcon().getIconUrl() == null
                                    || (locationRealmModel.getIcon().getIconUrl().length() <= 0)) {


                                if (tempin != null && tempin.getIconUrl() != null && tempin.getIconUrl() != null) {
                                    ipRealmModel.setIcon(tempin.getIcon(), false);
                                    ipRealmModel.setIconUrl(tempin.getIconUrl(), false);
                                } else {
                                    if (getIcon() != null) {
                                        if (getIcon().getIcon() != null && (getIcon().getIcon().length() > 0) && getIcon().getIconUrl() != null && getIcon().getIconUrl().length() > 0) {
                                            ipRealmModel.setIcon(getIcon().getIcon(), false);
                                            ipRealmModel.setIconUrl(getIcon().getIconUrl(), false);
                                        }
                                    }
                                }

                            } else {
                                // The location's own icon name and URL are copied into the pin.
                                ipRealmModel.setIcon(locationRealmModel.getIcon().getIcon(), false);
                                ipRealmModel.setIconUrl(locationRealmModel.getIcon().getIconUrl(), false);
                            }
                            // The pin id is id + id*i, computed as a long and cast to int. For id
                            // 7, i = 0 gives 7 and i = 2 gives 21. For id 0, every pin gets 0.
                            ipRealmModel.setId((int) (realmGet$id() + (long) (realmGet$id() * i)));
                            ipRealmModel.setLat(locationRealmModel.getLat(), context);
                            ipRealmModel.setLon(locationRealmModel.getLon(), context);
                            // searchableItem is the latitude text followed directly by the
                            // longitude text. For example, 1.5 and 2.25 give 1.52.25. This key
                            // goes into pinListReadyForMapID and is later used to find the pin
                            // again.
                            ipRealmModel.setSearchableItem(Double.toString(ipRealmModel.getLat()) + ipRealmModel.getLon());
                            // locations receives the id of the model just added to objLoc, and the
                            // same model is appended to locationObjects further down.
                            realmGet$locations().add(new RealmIntObject(objLoc.get(objLoc.size() - 1).getId()));
                            realmGet$pinListReadyForMapID().add(new RealmStrObject(ipRealmModel.getSearchableItem()));
                            realmGet$pinListReadyForMap().add(ipRealmModel);
                            realmGet$iconArrayObjects().add(ipRealmModel);
                            realmGet$locationObjects().add(locationRealmModel);
                        }
                    }

                } catch (Exception e) {
                    LLog.INSTANCE.e("parsLoc", e.toString());
                }
            }
            // The caller's list receives every location built here. That includes entries whose
            // later pin steps failed, since objLoc.add runs before those steps.
            if (nOffLoc != null) nOffLoc.addAll(objLoc);

        }


        // Extra coordinates become pins only while no pin key exists yet. When locations produced
        // any pin, this whole block is skipped, including the coordinates_extra ids and the
        // caller's list.
        if (!object.isNull("coordinates_extra")) {
            if (realmGet$pinListReadyForMapID() == null||realmGet$pinListReadyForMapID().size() == 0) {

                JSONArray array = object.optJSONArray("coordinates_extra");
                realmSet$coordinates_extra(new RealmList<RealmIntObject>());

                if (realmGet$pinListReadyForMap() == null) {
                    realmSet$pinListReadyForMap(new RealmList<>());
                }

                if (realmGet$pinListReadyForMapID() == null) {
                    realmSet$pinListReadyForMapID(new RealmList<>());
                }
                ArrayList<CoordinateExtraRealmModel> objCEX = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    try {
                        if(!object.optBoolean("only_t2d_parent_flag",false)) {
                            if(!object.optBoolean("hide_on_main_maps",false)) {
                                // Each extra coordinate is itself a JSON array, not an object. A
                                // non-array entry throws and is logged.
                                JSONArray obj = array.getJSONArray(i);
                                CoordinateExtraRealmModel coordinateExtraRealmModel = new CoordinateExtraRealmModel(obj, nOffCoord != null, context);
                                objCEX.add(coordinateExtraRealmModel);


                                PinRealmModel ipRealmModel = new PinRealmModel();
                                ipRealmModel.setThingsToDo(this);
                                // The icon comes from the payload's icon.icon.retinaUrl when
                                // icon.icon is an object, otherwise from tempin. optString returns
                                // an empty string rather than null for a missing retinaUrl, so in
                                // that case an empty URL is set.
                                if (object.optJSONObject("icon") != null && object.optJSONObject("icon").optJSONObject("icon") != null
                                        && object.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl") != null
                                ) {
                                    ipRealmModel.setIcon(object.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);
                                    ipRealmModel.setIconUrl(object.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);
                                } else {
                                    if (tempin != null && tempin.getIconUrl() != null && tempin.getIconUrl() != null) {
                                        ipRealmModel.setIcon(tempin.getIcon(), false);
                                        ipRealmModel.setIconUrl(tempin.getIconUrl(), false);
                                    }
                                }

                                ipRealmModel.setLat(coordinateExtraRealmModel.getLat(), context);
                                ipRealmModel.setLon(coordinateExtraRealmModel.getLon(), context);
                                ipRealmModel.setName(realmGet$name());
                                // Same id formula as for locations: id + id*i, computed as a long
                                // and cast to int.
                                ipRealmModel.setId((int) (realmGet$id() + (long) (realmGet$id() * i)));

                                ipRealmModel.setSearchableItem(Double.toString(ipRealmModel.getLat()) + ipRealmModel.getLon());
                                realmGet$coordinates_extra().add(new RealmIntObject(objCEX.get(objCEX.size() - 1).getId()));

                                // skip pins already placed at the same coordinates
                                boolean nNew = true;
                                // Linear scan that compares keys ignoring case, so n extra
                                // coordinates cost up to n squared comparisons. A duplicate still
                                // keeps its coordinates_extra id but gets no second pin.
                                for (int indNew = 0; indNew < realmGet$pinListReadyForMapID().size(); indNew++) {
                                    if (realmGet$pinListReadyForMapID().get(indNew).getObStr().equalsIgnoreCase(ipRealmModel.getSearchableItem())) {
                                        nNew = false;
                                    }
                                }
                                if (nNew) {
                                    realmGet$pinListReadyForMap().add(ipRealmModel);
                                    realmGet$pinListReadyForMapID().add(new RealmStrObject(ipRealmModel.getSearchableItem()));
                                }
                            }
                        }
                    } catch (Exception e) {
                        LLog.INSTANCE.e("coordinat", e.toString());
                    }
                }

                // The caller's list receives every CoordinateExtraRealmModel built, including
                // those whose pin was a duplicate.
                if (nOffCoord != null) nOffCoord.addAll(objCEX);

            }
        }


        // Sections are replaced only when the payload has a non-empty array. An empty or missing
        // array keeps the old sections.
        JSONArray array = object.optJSONArray("dream_sections");
        if (array != null && array.length() > 0) {
            realmSet$dreamSections(new RealmList<>());
            for (int i = 0; i < array.length(); i++) {
                realmGet$dreamSections().add(new DreamSectionSetting(array.optJSONObject(i)));
            }
        }

        // Pins and their keys are written here whatever parseOnlyBaseData is. The Realm instance
        // is closed in finally on every path.
        Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());

        try {
            realm.executeTransaction(node -> {
                LLog.INSTANCE.e("pinpin", (realmGet$pinListReadyForMap().size() + " " + realmGet$pinListReadyForMapID().size()));
                node.insertOrUpdate(realmGet$pinListReadyForMap());
                node.insertOrUpdate(realmGet$pinListReadyForMapID());
            });

        } catch (Exception e) {
            LLog.INSTANCE.e("pinexc", e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }


        // The array variable is reused for the remaining arrays. As elsewhere, only the ids of the
        // hotel locations are kept.
        if (!object.isNull("hotels_locations")) {
            array = object.optJSONArray("hotels_locations");
            realmSet$hotels_locations(new RealmList<RealmIntObject>());

            for (int i = 0; i < array.length(); i++) {
                try {

                    JSONObject obj = array.optJSONObject(i);
                    realmGet$hotels_locations().add(new RealmIntObject(new HotelsLocationRealmObject(obj).getId()));

                } catch (Exception e) {
                }
            }
        }

        if (!object.isNull("food_and_drinks_locations")) {
            array = object.optJSONArray("food_and_drinks_locations");
            realmSet$food_and_drinks_locations(new RealmList<RealmIntObject>());

            for (int i = 0; i < array.length(); i++) {
                try {

                    JSONObject obj = array.optJSONObject(i);
                    realmGet$food_and_drinks_locations().add(new RealmIntObject(new FoodAndDrinksLocationRealmObject(obj).getId()));

                } catch (Exception e) {
                }
            }
        }

        // Plain strings are wrapped as RealmStrObject. A value that getString cannot read is
        // skipped.
        if (!object.isNull("dream_categories")) {
            array = object.optJSONArray("dream_categories");
            realmSet$dream_categories(new RealmList<RealmStrObject>());

            for (int i = 0; i < array.length(); i++) {
                try {
                    realmGet$dream_categories().add(new RealmStrObject(array.getString(i)));
                } catch (Exception e) {
                }
            }
        }

        // These flags become false when their keys are missing.
        realmSet$on_short_list(object.optBoolean("on_short_list"));
        realmSet$main_park(object.optBoolean("main_park"));
        realmSet$freeAppPurchase(object.optBoolean("free_app_purchase"));
        realmSet$sponsored(object.optBoolean("sponsored"));
        realmSet$limitedFeatures(object.optBoolean("limited_features"));
        realmSet$open_status(object.optBoolean("open_status"));
        realmSet$is_main_dream_for_map(object.optBoolean("is_main_dream_for_map"));


        // Appends to lists that photos_and_videos may already have filled. Unlike that block, 360
        // items are kept out of photos_and_video here.
        if (!object.isNull("photos")) {
            JSONArray arr = object.optJSONArray("photos");
            if (realmGet$photos() == null) {
                realmSet$photos(new RealmList<RealmIntObject>());
            }
            if (realmGet$photos_and_video() == null) {
                realmSet$photos_and_video(new RealmList<RealmIntObject>());
            }

            if (realmGet$photos360() == null)
                realmSet$photos360(new RealmList<RealmIntObject>());

            for (int i = 0; i < arr.length(); i++) {
                try {
                    JSONObject obj = arr.getJSONObject(i);
                    // This constructor takes no saveMedia flag. A null type throws and the item is
                    // skipped.
                    PhotoOrVideoRealmModel photoOrVideoRealmModel = new PhotoOrVideoRealmModel(obj);
                    if (photoOrVideoRealmModel.getType().equalsIgnoreCase("photo")) {

                        if (photoOrVideoRealmModel.is360()) {
                            realmGet$photos360().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                        } else {
                            realmGet$photos().add(new RealmIntObject((photoOrVideoRealmModel.getId())));

                        }
                    } else {
                        if (photoOrVideoRealmModel.is360()) {
                            realmGet$photos360().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                        }
                    }

                    if (!photoOrVideoRealmModel.is360()) {
                        realmGet$photos_and_video().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                    }

                } catch (Exception e) {
                }
            }
        }

        // Every non-360 item here counts as a video, whatever its type field says. A 360 item goes
        // only to photos360.
        if (!object.isNull("videos")) {
            JSONArray arr = object.optJSONArray("videos");

            if (realmGet$videos() == null) {
                realmSet$videos(new RealmList<RealmIntObject>());
            }
            if (realmGet$photos360() == null)
                realmSet$photos360(new RealmList<RealmIntObject>());

            if (realmGet$photos_and_video() == null) {
                realmSet$photos_and_video(new RealmList<RealmIntObject>());
            }

            LLog.INSTANCE.e("videoTrails", arr.toString() + "aa");
            for (int i = 0; i < arr.length(); i++) {
                try {

                    JSONObject obj = arr.getJSONObject(i);
                    PhotoOrVideoRealmModel photoOrVideoRealmModel = new PhotoOrVideoRealmModel(obj);


                    if (photoOrVideoRealmModel.is360()) {
                        realmGet$photos360().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                    } else {
                        realmGet$videos().add(new RealmIntObject((photoOrVideoRealmModel.getId())));


                    }
                    if (!photoOrVideoRealmModel.is360()) {
                        realmGet$photos_and_video().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                    }
                } catch (Exception e) {
                }
            }
        }



        // ArRealmObject is built from the ar object. If that fails the stack trace is printed and
        // parsing continues with the vuforia_targets inside it.
        if (!object.isNull("ar")) {
            try {

                JSONObject arrayOfArObject = object.getJSONObject("ar");
                realmSet$ar(new ArRealmObject(arrayOfArObject));
            } catch (JSONException exVa) {
                exVa.printStackTrace();
            }


            if (!object.optJSONObject("ar").isNull("vuforia_targets")) {
                JSONArray arr = object.optJSONObject("ar").optJSONArray("vuforia_targets");
                realmSet$vufori_targets(new RealmList<RealmIntObject>());
                if (realmGet$photos360() == null)
                    realmSet$photos360(new RealmList<RealmIntObject>());
                for (int i = 0; i < arr.length(); i++) {
                    try {

                        JSONObject obj = arr.getJSONObject(i);
                        // Each target receives the icon id. Its 360 media ids are added to
                        // photos360 only when photos360 does not already contain that entry.
                        VuforiaTargetsRealmModel vuforiaTargetsRealmModel = new VuforiaTargetsRealmModel(obj, realmGet$icon(), context);

                        realmGet$vufori_targets().add(new RealmIntObject(vuforiaTargetsRealmModel.getId()));
                        for (int vo = 0; vo < vuforiaTargetsRealmModel.getMedia360IDarr().size(); vo++) {
                            if (!realmGet$photos360().contains(vuforiaTargetsRealmModel.getMedia360IDarr().get(vo))) {
                                realmGet$photos360().add(vuforiaTargetsRealmModel.getMedia360IDarr().get(vo));
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Closure flags from detailed_fields are set here and override those taken from
        // dream_details. When the hours step copied the top-level flags in, the same values land
        // here.
        if (!object.isNull("detailed_fields")) {
            JSONObject obj = object.optJSONObject("detailed_fields");

            realmSet$permanently_closed(obj.optBoolean("permanently_closed"));
            realmSet$temporarily_closed(obj.optBoolean("temporarily_closed"));

        }
        // Everything in this block is skipped from the first failure on. A missing
        // trail_dream_page_flag reads as false.
        try {
            // Missing boolean and int keys become false or 0 in this block. For example, a payload
            // without stamps_count stores 0.
            realmSet$enable_uber(object.optBoolean("enable_uber"));
            realmSet$expected_length_stay(object.isNull("expected_length_stay") ? "" : object.optString("expected_length_stay"));


            if (!object.isNull("description_source")) {
                try {
                    JSONObject descrSource = object.getJSONObject("description_source");
                    realmSet$description_name(descrSource.isNull("name") ? "" : descrSource.optString("name"));
                    realmSet$description_url(descrSource.isNull("url") ? "" : descrSource.optString("url"));
                } catch (Exception exD) {
                }
            }

            if (!object.isNull("amenities")) {
                array = object.optJSONArray("amenities");
                realmSet$amenities(new RealmList<RealmStrObject>());

                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject obj = array.getJSONObject(i);

                        if (obj.getBoolean("active")) {
                            realmGet$amenities().add(new RealmStrObject(obj.getString("code")));
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // trailObjects is rebuilt and filled here, so getTrails later returns these objects
            // without a lookup. The trails are inserted through RealmManager.insertRecordinRealm
            // in one call after the loop.
            if (!object.isNull("trails")) {
                array = object.optJSONArray("trails");
                realmSet$trails(new RealmList<RealmIntObject>());
                trailObjects = new ArrayList<>();

                for (int i = 0; i < array.length(); i++) {

                    JSONObject obj = array.optJSONObject(i);
                    NewTrailRealmModel tr = new NewTrailRealmModel(obj, context, true);
                    realmGet$trails().add(new RealmIntObject(tr.getId()));
                    trailObjects.add(tr);
                }
                RealmManager.insertRecordinRealm(trailObjects);
            }

            // ar is parsed a second time here, replacing the ArRealmObject set above.
            if (!object.isNull("ar")) {

                JSONObject arrayOfArObjectAr = object.getJSONObject("ar");

                realmSet$ar(new ArRealmObject(arrayOfArObjectAr));
            }

            realmSet$ar_flag(object.optBoolean("ar_flag", false));

            realmSet$dream_zoom_distance(object.optInt("dream_zoom_distance"));


            realmSet$stamps_count(object.optInt("stamps_count"));
            realmSet$wants_count(object.optInt("wants_count"));

            realmSet$user_dream_id(object.optInt("user_dream_id"));


            // checked_off_at and main_park are set again with the same conversions as above.
            realmSet$checked_off_at(object.optLong("checked_off_at") * 1000);
            realmSet$main_park(object.optBoolean("main_park"));
            realmSet$short_link(object.isNull("short_link") ? "" : object.optString("short_link"));
            realmSet$trail_map_flag(object.optBoolean("trail_map_flag"));
            realmSet$trail_dream_page_flag(object.optBoolean("trail_dream_page_flag"));

            // The image is built again without saveMedia. Each URL is changed only when its part
            // is present, so a missing part keeps the earlier value.
            jsImage = object.optJSONObject("image");
            imageEntity = new ImageEntity(jsImage);
            if (imageEntity.getFeature() != null) {
                realmSet$imageUrl(imageEntity.getFeature().getUrl());
            }

            if (imageEntity.getThumbs() != null) {
                realmSet$thumbUrl(imageEntity.getThumbs().getUrl());
            }


            realmSet$state_name(object.isNull("state_name") ? "" : object.optString("state_name"));
            realmSet$open_status(object.optBoolean("open_status"));
            realmSet$user_rating(object.optInt("user_rating"));

            // Built from the possibly edited payload, so the model includes the hours and closure
            // flags copied into it earlier.
            if (!object.isNull("detailed_fields")) {
                LLog.INSTANCE.e("detailed_fields", object.getJSONObject("detailed_fields").toString());

                JSONObject detailedFieldsObj =  object.getJSONObject("detailed_fields");
                realmSet$detailed_fields(new DreamDetailedFieldsRealmModel(detailedFieldsObj));

            }

            realmSet$dream_type(object.optInt("dream_type"));


        } catch (Exception xxx) {
            LLog.INSTANCE.e("dream_detailex", xxx.toString());
        }
        // Companion names are kept as strings. optString yields an empty string for an element it
        // cannot read.
        if (!object.isNull("main_dream_for_companions")) {
            realmSet$main_dream_for_companions(new RealmList<RealmStrObject>());

            array = object.optJSONArray("main_dream_for_companions");

            for (int i = 0; i < array.length(); i++) {
                realmGet$main_dream_for_companions().add(new RealmStrObject(array.optString(i)));
            }
        }




        // Full parse: the pins, tickets, activities, article ids and objects, events, packages,
        // news and nested dreams are written in one transaction, then this object itself.
        if (!parseOnlyBaseData) {

            Realm realmModel = null;
            try {
                realmModel = Realm.getInstance(RealmManager.getOnlineConfig());
                Realm finalRealm = realmModel;
                // Each list is written only when it is non-null, and most only when it is also
                // non-empty. All writes go through finalRealm, the instance that opened the
                // transaction.
                realmModel.executeTransaction((Realm.Transaction) realm1 -> {

                    if (realmGet$pinListReadyForMap() != null) {
                        finalRealm.insertOrUpdate(realmGet$pinListReadyForMap());
                    }
                    if (realmGet$pinListReadyForMapID() != null) {
                        finalRealm.insertOrUpdate(realmGet$pinListReadyForMapID());
                    }

                    if (realmGet$tickets() != null && realmGet$tickets().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$tickets());
                    }

                    if (realmGet$actList() != null && realmGet$actList().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$actList());
                    }

                    if (realmGet$articles_sites() != null && realmGet$articles_sites().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$articles_sites());
                    }

                    if (realmGet$artar() != null && realmGet$artar().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$artar());
                    }

                    if (realmGet$eventAr() != null && realmGet$eventAr().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$eventAr());
                    }

                    if (realmGet$weekArr() != null && realmGet$weekArr().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$weekArr());
                    }


                    if (realmGet$dream_packages() != null && realmGet$dream_packages().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$dream_packages());
                    }

                    if (realmGet$newArr() != null && realmGet$newArr().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$newArr());
                    }

                    if (realmGet$drarr() != null && realmGet$drarr().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$drarr());
                    }

                    // Writes this unmanaged instance and the objects it links. The managed copy
                    // that is returned is not kept, so this instance stays unmanaged.
                    finalRealm.copyToRealmOrUpdate(ThingsToDo.this);

                });

            } catch (Exception ex) {
                LLog.INSTANCE.e("execute3", ex.toString());
            } finally {
                if (realmModel != null) {
                    realmModel.close();
                }
            }

        } else {
            // Base-only parse: the same child lists are written only when at least one map pin
            // exists, and this object itself is not stored.
            Realm realmModel = null;
            try {

                if(realmGet$pinListReadyForMap() != null && realmGet$pinListReadyForMap().size() > 0) {
                              realmModel = Realm.getInstance(RealmManager.getOnlineConfig());
                              realmModel.executeTransaction((Realm.Transaction) realm1 -> {

                                  if (realmGet$tickets() != null && realmGet$tickets().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$tickets());
                                  }

                                  if (realmGet$actList() != null && realmGet$actList().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$actList());
                                  }

                                  if (realmGet$artar() != null && realmGet$artar().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$artar());
                                  }


                                  if (realmGet$eventAr() != null && realmGet$eventAr().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$eventAr());
                                  }

                                  if (realmGet$weekArr() != null && realmGet$weekArr().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$weekArr());
                                  }


                                  if (realmGet$dream_packages() != null && realmGet$dream_packages().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$dream_packages());
                                  }

                                  if (realmGet$newArr() != null && realmGet$newArr().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$newArr());
                                  }

                                  if (realmGet$drarr() != null && realmGet$drarr().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$drarr());
                                  }
                                  realm1.insertOrUpdate(realmGet$pinListReadyForMap());
                                  realm1.insertOrUpdate(realmGet$pinListReadyForMapID());
                              });

                          }

                } catch (Exception ignored) {
                } finally {
                if (realmModel != null) {
                    realmModel.close();
                }
            }
        }
    }



    /**
     * Lighter parse for map lists. It sets companion from Config.wsCompanion, reads the map
     * drawing ids, the basic fields, the locations and the extra coordinates into pins, and hands
     * the results to the caller's lists. Nothing is written to Realm here.
     */
    private void parseMapListObject(JSONObject jsonObjectCard, Context ctx, ArrayList<CoordinateExtraRealmModel> coordinateExtraRealmModelsArray, ArrayList<LocationRealmModel> locs, ArrayList<PinRealmModel> pins) {
        if (jsonObjectCard != null) {
            // The current time in milliseconds, appended to every searchableItem built here. Pins
            // from two separate calls for the same coordinates therefore get different keys.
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
                                    // Beacon pins are skipped. A pin with more than one position
                                    // becomes one PinsForDrawMap per position, built together with
                                    // the pin's object; otherwise the whole pin entry is parsed
                                    // once with index 0.
                                    if (!pinsJsonArray.optJSONObject(n).optJSONObject("object").optString("type").equalsIgnoreCase("beacon")) {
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
                                    // Same map handling as in parseObject: only the
                                    // MapDrawingsEntity id is kept, and a failure is printed and
                                    // logged.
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

            // As in parseObject, a missing rating becomes NaN and a missing status 0, and both
            // status fields get the same value.
            realmSet$rating((float) jsonObjectCard.optDouble("rating"));
            realmSet$freeAppPurchase(jsonObjectCard.optBoolean("free_app_purchase"));
            realmSet$limitedFeatures(jsonObjectCard.optBoolean("limited_features"));
            realmSet$id(jsonObjectCard.optInt("id"));
            realmSet$enable_uber(jsonObjectCard.optBoolean("enable_uber"));
            realmSet$things_to_do_count(jsonObjectCard.optInt("things_to_do_count"));
            realmSet$dream_type(jsonObjectCard.optInt("dream_type"));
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
            // No isNull check here, so a missing name becomes an empty string through optString.
            realmSet$name(jsonObjectCard.optString("name"));

            JSONObject image = jsonObjectCard.optJSONObject("image");
            ImageEntity imageEntity = new ImageEntity(image);
            realmSet$imageUrl(imageEntity.getFeature() != null ? imageEntity.getFeature().getUrl() : null);
            realmSet$thumbUrl(imageEntity.getThumbs() != null ? imageEntity.getThumbs().getUrl() : null);

            // Closure flags are read only from detailed_fields in this parse.
            if (!jsonObjectCard.isNull("detailed_fields")) {
                JSONObject detailed = jsonObjectCard.optJSONObject("detailed_fields");
                realmSet$permanently_closed(detailed.optBoolean("permanently_closed"));
                realmSet$temporarily_closed(detailed.optBoolean("temporarily_closed"));
            }
            realmSet$open_status(jsonObjectCard.optBoolean("open_status"));

            // tempin and icon are set as in parseObject. A failure is ignored silently.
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

                realmSet$locations(new RealmList<RealmIntObject>());
                // Unlike parseObject, this always replaces locationObjects. The pin lists are
                // still created only when they are null.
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
                        // The fifth argument is always false here, and the last one is whether the
                        // caller passed a list.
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
                            // The id adds the low 32 bits of the current time: id + id*i + (int)
                            // now, in int arithmetic that can wrap on overflow. For id 7, i = 1
                            // and a cast time of 1000, the result is 1014.
                            pin.setId(realmGet$id() + realmGet$id() * i + (int) System.currentTimeMillis());
                            pin.setLat(locationRealmModel.getLat(), ctx);
                            pin.setLon(locationRealmModel.getLon(), ctx);
                            // The key is latitude, longitude and sufix joined as text. For
                            // example, 1.5, 2.25 and sufix 99 give 1.52.2599.
                            pin.setSearchableItem(Double.toString(pin.getLat()) + pin.getLon() + sufix);


                            realmGet$locations().add(new RealmIntObject(locationEntityArrayList.get(locationEntityArrayList.size() - 1).getId()));
                            realmGet$pinListReadyForMapID().add(new RealmStrObject(pin.getSearchableItem()));
                            realmGet$pinListReadyForMap().add(pin);
                        } catch (Exception e) {
                            LLog.INSTANCE.e("addLoc", e.toString());
                        }


                    } catch (Exception e) {
                        LLog.INSTANCE.e("addLoc", e.toString());
                    }
                }
                // The caller's list receives every location model built in this call, after the
                // size log.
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
                // Same precedence as in parseObject: extra coordinates become pins only when no
                // pin key exists yet.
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
                            // Either flag being true skips the entry, so coordinates_extra stays
                            // empty and no pin is made.
                            if (!jsonObjectCard.optBoolean("only_t2d_parent_flag", false) && !jsonObjectCard.optBoolean("hide_on_main_maps", false)) {
                                JSONArray coordinatesJSONArray = array.getJSONArray(i);
                                CoordinateExtraRealmModel coordinateExtraRealmModel = new CoordinateExtraRealmModel(coordinatesJSONArray, coordinateExtraRealmModelsArray != null, ctx);
                                coordinateExtraRealmModelArrayList.add(coordinateExtraRealmModel);
                                PinRealmModel pin = new PinRealmModel();
                                pin.setThingsToDo(this);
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
                                // Same time-based formula as for location pins, so the ids differ
                                // from run to run.
                                pin.setId(realmGet$id() + realmGet$id() * i + (int) System.currentTimeMillis());
                                pin.setSearchableItem(Double.toString(pin.getLat()) + pin.getLon() + sufix);
                                realmGet$coordinates_extra().add(new RealmIntObject(coordinateExtraRealmModelArrayList.get(coordinateExtraRealmModelArrayList.size() - 1).getId()));
                                // skip pins whose position is already listed
                                boolean add = true;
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
            // pins receives every map pin held by this instance, from both locations and extra
            // coordinates, including any that were present before this call.
            if (pins != null && realmGet$pinListReadyForMap() != null) {
                pins.addAll(realmGet$pinListReadyForMap());
            }
            // Name parts are read last. A partial_name that is not an object makes optJSONObject
            // return null, and the block is then skipped.
            if (!jsonObjectCard.isNull("partial_name")) {
                JSONObject partial_name = jsonObjectCard.optJSONObject("partial_name");
                if (partial_name != null) {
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

    /**
     * Resolves the id list through RealmManager on every call and returns a new list each time.
     * The mapsArray field is not read.
     */
    public ArrayList<MapDrawingsEntity> getMapsArray() {
        return new ArrayList<MapDrawingsEntity>(RealmManager.getRealmListObject(MapDrawingsEntity.class, getmMapsArrayIds()));
    }

    /**
     * Like getMapsArray, this reads mPinsArrayIds and not the pinsArray field.
     */
    public ArrayList<PinsForDrawMap> getPinsArray() {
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

    /**
     * Returns the field as is. The parsers reset it to an empty list and never fill it, so after
     * parsing it is empty unless setGroupsArray was called.
     */
    public ArrayList<MapGroup> getGroupsArray() {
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
     * On every call the field is replaced by a fresh lookup of PinRealmModel rows whose
     * searchableItem matches a key in pinListReadyForMapID. A copy is returned, and the null check
     * before the lookup is overwritten right away.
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
     * Resolved once and cached. Later changes to vufori_targets are not reflected until the cache
     * is replaced through the setter.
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
     * Unwraps the parent ids into Integers. Returns an empty list, not null, when there are none.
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
     * The value goes through RealmUpdateManager together with this object and its class. The
     * transaction assigns the field of the object handed to execute, not of this instance.
     */
    protected void setT2D(final boolean t2d, Context context) {
        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo object) {
                // Assigns the field directly instead of calling realmSet$isT2D.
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
     * Same pattern as setT2D: the review field of the object given to execute is assigned
     * directly.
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
     * Looks up the pin by the icon id once and caches it. A null result is not cached, so the
     * lookup runs again on the next call.
     */
    public PinRealmModel getIcon() {
        if (iconObject == null) {
            iconObject = RealmManager.getSingleObject(realmGet$icon(), PinRealmModel.class);
        }
        return iconObject;
    }


    /**
     * A null icon is ignored. Otherwise the transaction stores the pin's id through access$202 and
     * clears the cache, so getIcon fetches the new pin.
     */
    public void setIcon(PinRealmModel icon, Context context) {
        if (icon == null)
            return;

        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo ttd) {
                ThingsToDo.access$202(ttd, icon.getId());
                ttd.iconObject = null;
            }

            @Override
            public String toString() {
                return "DreamEntity - updating icon";
            }
        });
    }

    /**
     * Resolves the iconArray ids only when iconArrayObjects is null. A non-null list, even an
     * empty one, is returned as a copy without a lookup.
     */
    public ArrayList<PinRealmModel> geticonArray() {
        if (realmGet$iconArrayObjects() == null)
            realmSet$iconArrayObjects(RealmManager.getRealmListObject(PinRealmModel.class, realmGet$iconArray()));

        return new ArrayList<>(realmGet$iconArrayObjects());
    }

    public RealmList<RealmIntObject> getPhotos_and_video() {
        return realmGet$photos_and_video();
    }

    public void setPhotos_and_video(RealmList<RealmIntObject> photos_and_video) {
        realmSet$photos_and_video(photos_and_video);
    }

    /**
     * Replaces iconArray with the ids of the given pins, or with an empty list when icons is null.
     * It then sets iconArrayObjects to null so geticonArray resolves the new ids.
     */
    public void setIconArray(ArrayList<PinRealmModel> icons, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo ttd) {
                ThingsToDo.access$402(ttd, new RealmList<>());
                if (icons != null) {
                    for (PinRealmModel icon : icons) {
                        ttd.realmGet$iconArray().add(new RealmIntObject(icon.getId()));
                    }
                }
                ThingsToDo.access$502(ttd, null);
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
     * photoss is only restored from the Parcel. This getter resolves it once and caches the
     * result.
     */
    public ArrayList<PhotoRealmModel> getPhotoss() {
        if (photossObjects == null)
            photossObjects = new ArrayList<>(RealmManager.getRealmListObject(PhotoRealmModel.class, realmGet$photoss()));

        return photossObjects;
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

    public double getDistance() {
        return realmGet$distance();
    }

    public String getState_name() {
        return realmGet$state_name();
    }

    /**
     * Returns the stored URL regardless of network state. getImage(Context) below handles offline
     * use.
     */
    public String getImage() {
        return realmGet$imageUrl();
    }

    // When offline, the image is served from the locally stored copy, if any.
    public String getImage(Context context) {
        LLog.INSTANCE.e("getImage", realmGet$imageUrl());
        // While offline, the stored copy is looked up by url. A missing copy gives an empty string
        // rather than the remote URL.
        if (OfflineUtils.isOffline(context)) {
            OfflineImageObject offlineImage = RealmManager.getSingleObjectForOffline("url", realmGet$imageUrl(), OfflineImageObject.class);
            if (offlineImage != null)
                return offlineImage.getFileUrl();
            return "";
        }
        return realmGet$imageUrl();
    }

    public String getThumb() {
        return realmGet$thumbUrl();
    }

    /**
     * Reads pendingStatus from the stored row with this id, so an unmanaged copy reports the
     * stored value. The result is 0 when no row exists or the lookup throws.
     */
    public int getStatus() {
        try {
            ThingsToDo stored = RealmManager.getSingleObject(realmGet$id(), ThingsToDo.class);
            return stored != null ? stored.realmGet$pendingStatus() : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same lookup as getStatus, returning the stored serverStatus, or 0 when none exists.
     */
    public int getServerStatus() {
        try {
            ThingsToDo stored = RealmManager.getSingleObject(realmGet$id(), ThingsToDo.class);
            return stored != null ? stored.realmGet$serverStatus() : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Both status fields are set on this instance first. Inside the update transaction both are
     * set again on ttd, with serverStatus set before pendingStatus, and then setStatusInternal
     * runs.
     */
    public void setStatus(Context context, int status) {
        realmSet$pendingStatus(status);
        realmSet$serverStatus(status);
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo ttd) {
                ThingsToDo.access$602(ttd, ThingsToDo.access$702(ttd, status));
                ttd.setStatusInternal(context, status);
                LLog.INSTANCE.e("status", "update");
            }

            @Override
            public String toString() {
                return "DreamEntity - updating status";
            }
        });
    }

    // Offline, only the pending status changes; the server status waits for the sync.
    public void setStatusInternal(Context context, int status) {
        // With a null context nothing changes, since offline state cannot be checked.
        if (context == null)
            return;

        if (OfflineUtils.isOffline(context)) {
            realmSet$pendingStatus(status);
        } else {
            realmSet$pendingStatus(status);
            realmSet$serverStatus(status);
        }
    }

    public float getRating() {
        return realmGet$rating();
    }

    /**
     * Returns null, not an empty list, when newArr is null, so callers must check.
     */
    public ArrayList<NewsRealmModel> getNews() {
        ArrayList<NewsRealmModel> array = null;
        if (realmGet$newArr() != null) array = new ArrayList<>(realmGet$newArr());
        return array;
    }

    // Locations sorted by their distance to the given location.
    public ArrayList<LocationRealmModel> getLocations(Location location) {
        // Sorts a copy by Location.distanceTo from the given point, measured in meters. For
        // example, points 2000 and 500 meters away sort with the 500 meter one first;
        // locationObjects itself keeps its order.
        if (location != null && realmGet$locationObjects() != null) {
            ArrayList<LocationRealmModel> array = new ArrayList<>(realmGet$locationObjects());
            Collections.sort(array, (first, second) -> {
                Location firstLocation = new Location("");
                firstLocation.setLatitude(first.getLat());
                firstLocation.setLongitude(first.getLon());
                Location secondLocation = new Location("");
                secondLocation.setLatitude(second.getLat());
                secondLocation.setLongitude(second.getLon());
                return Double.compare(firstLocation.distanceTo(location), secondLocation.distanceTo(location));
            });
            return array;
        }
        if (location != null) {
            // When locationObjects is null it is first resolved from the location ids and cached,
            // then sorted in the same way.
            realmSet$locationObjects(RealmManager.getRealmListObject(LocationRealmModel.class, realmGet$locations()));
            ArrayList<LocationRealmModel> array = new ArrayList<>(realmGet$locationObjects());
            Collections.sort(array, (first, second) -> {
                Location firstLocation = new Location("");
                firstLocation.setLatitude(first.getLat());
                firstLocation.setLongitude(first.getLon());
                Location secondLocation = new Location("");
                secondLocation.setLatitude(second.getLat());
                secondLocation.setLongitude(second.getLon());
                return Double.compare(firstLocation.distanceTo(location), secondLocation.distanceTo(location));
            });
            return array;
        }
        // Without a location, the list comes back unsorted through getLocations().
        return getLocations();
    }

    /**
     * Resolves and caches locationObjects from the ids only when it is null, and returns a copy.
     */
    public ArrayList<LocationRealmModel> getLocations() {
        if (realmGet$locationObjects() == null)
            realmSet$locationObjects(RealmManager.getRealmListObject(LocationRealmModel.class, realmGet$locations()));

        return new ArrayList<>(realmGet$locationObjects());
    }

    public ArrayList<CoordinateExtraRealmModel> getCoordinates_extra() {
        if (coordinates_extra_objects == null)
            coordinates_extra_objects = new ArrayList<>(RealmManager.getRealmListObject(CoordinateExtraRealmModel.class, realmGet$coordinates_extra()));

        return coordinates_extra_objects;
    }

    public ArrayList<HotelsLocationRealmObject> getHotels_locations() {
        if (hotels_locations_objects == null)
            hotels_locations_objects = new ArrayList<>(RealmManager.getRealmListObject(HotelsLocationRealmObject.class, realmGet$hotels_locations()));

        return hotels_locations_objects;
    }

    public ArrayList<FoodAndDrinksLocationRealmObject> getFood_and_drinks_locations() {
        if (food_and_drinks_locations_objects == null)
            food_and_drinks_locations_objects = new ArrayList<>(RealmManager.getRealmListObject(FoodAndDrinksLocationRealmObject.class, realmGet$food_and_drinks_locations()));

        return food_and_drinks_locations_objects;
    }

    /**
     * Any pendingStatus other than 0 on the stored row counts as on the list. A missing row or a
     * failed lookup gives false.
     */
    public boolean isOn_my_list() {
        try {
            ThingsToDo stored = RealmManager.getSingleObject(realmGet$id(), ThingsToDo.class);
            return stored != null && stored.realmGet$pendingStatus() != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only a stored pendingStatus of exactly 1 counts as checked off.
     */
    public boolean isChecked_off() {
        try {
            ThingsToDo stored = RealmManager.getSingleObject(realmGet$id(), ThingsToDo.class);
            return stored != null && stored.realmGet$pendingStatus() == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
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
        this.realmSet$tbversion(tbversion);
    }


    /**
     * Keeps the entries whose getStatus equals status_filter, preserving their order. getStatus is
     * called once for each entry.
     */
    public static ArrayList<DreamEntity> getFilteredList(ArrayList<DreamEntity> arr, int status_filter) {
        ArrayList<DreamEntity> filteredList = new ArrayList<>();
        for (DreamEntity dreamObject : arr)
            if (dreamObject.getStatus() == status_filter) filteredList.add(dreamObject);

        return filteredList;
    }

    /**
     * With a companion and a non-empty short name, returns the short name, followed by a space and
     * the main location name unless the companion sets no_location. For example, Falls and Ridge
     * give Falls Ridge. Otherwise it returns the plain name, or empty when the name is null.
     */
    public String getBrewNameWithoutActionVerb() {
        CompanionDetailRealm companionDetail = Companions.getCompanion();
        String brewNameWithoutActionVerb = "";

        if (companionDetail != null && realmGet$partial_short_name() != null && realmGet$partial_short_name().length() > 0) {
            brewNameWithoutActionVerb += realmGet$partial_short_name();

            if (!companionDetail.isNo_location())
                if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0)
                    brewNameWithoutActionVerb += " " + realmGet$partial_main_loc_name();

        } else {
            if (realmGet$name() != null) {
                brewNameWithoutActionVerb = realmGet$name();
            }
        }
        return brewNameWithoutActionVerb;
    }

    /**
     * Uses the name parts when a companion exists and either the short name or the action verb is
     * non-empty. For example, Visit, Falls and Ridge give Visit, a newline, then Falls, Ridge.
     * Otherwise it returns the plain name.
     */
    public String getBrewName() {
        CompanionDetailRealm companionDetail = Companions.getCompanion();
        String brewName = "";

        if (companionDetail != null
                && ((realmGet$partial_short_name() != null && realmGet$partial_short_name().length() > 0)
                ||
                (realmGet$partial_action_verb() != null && realmGet$partial_action_verb().length() > 0))) {

            if (!companionDetail.isNo_action_verb())
                brewName = realmGet$partial_action_verb() + "\n";

            brewName += realmGet$partial_short_name();

            if (!companionDetail.isNo_location())
                if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0)
                    brewName += ", " + realmGet$partial_main_loc_name();
        } else {
            if (realmGet$name() != null) {
                brewName = realmGet$name();
            }
        }
        return brewName;
    }

    /**
     * Empty when no companion exists. Otherwise it joins the action verb and a newline, unless the
     * companion disables it, with the short name and a comma plus location, or with just the
     * location when the short name is null. It falls back to the name when nothing was added.
     */
    public String getCompanyName() {
        String companyName = "";
        CompanionDetailRealm companionDetail = Companions.getCompanion();
        if (companionDetail != null) {
            if (realmGet$partial_action_verb() != null && realmGet$partial_action_verb().length() > 0) {
                if (!companionDetail.isNo_action_verb()) companyName += realmGet$partial_action_verb() + "\n";
            }
            if (realmGet$partial_short_name() != null || realmGet$partial_main_loc_name() != null) {
                if (realmGet$partial_short_name() != null) {
                    companyName += realmGet$partial_short_name();

                    if (!companionDetail.isNo_location()) {
                        if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0)
                            companyName += ", " + realmGet$partial_main_loc_name();
                    }
                } else {
                    if (!companionDetail.isNo_location()) {
                        if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0)
                            companyName += realmGet$partial_main_loc_name();
                    }
                }
            }
            if (companyName.length() == 0) companyName = realmGet$name();
        }
        return companyName;
    }

    /**
     * The action verb only when it is non-empty and a companion exists that allows it; otherwise
     * an empty string.
     */
    public String getCompanyActionVerb() {
        String companyActionVerb = "";
        CompanionDetailRealm companionDetail = Companions.getCompanion();
        if (realmGet$partial_action_verb() != null && realmGet$partial_action_verb().length() > 0) {
            if (companionDetail != null && !companionDetail.isNo_action_verb()) companyActionVerb = realmGet$partial_action_verb();
        }
        return companyActionVerb;
    }

    /**
     * Same as getCompanyName without the action verb. For example, Falls and Ridge give Falls,
     * Ridge, and an empty result falls back to the name.
     */
    public String getCompanyNameWithoutActionVerb() {
        String companyName = "";
        CompanionDetailRealm companionDetail = Companions.getCompanion();
        if (companionDetail != null) {
            if (realmGet$partial_short_name() != null || realmGet$partial_main_loc_name() != null) {
                if (realmGet$partial_short_name() != null) {
                    companyName += realmGet$partial_short_name();

                    if (!companionDetail.isNo_location()) {
                        if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0)
                            companyName += ", " + realmGet$partial_main_loc_name();
                    }
                } else {
                    if (!companionDetail.isNo_location()) {
                        if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0)
                            companyName += realmGet$partial_main_loc_name();
                    }
                }
            }
            if (companyName.length() == 0) companyName = realmGet$name();
        }
        return companyName;
    }

    /**
     * Returns the category strings as a new list, which is empty when there are none.
     */
    public ArrayList<String> getDream_categories() {
        ArrayList<String> array = new ArrayList<>();
        if (realmGet$dream_categories() != null) {
            for (RealmStrObject obj : realmGet$dream_categories())
                array.add(obj.getObStr());
        }
        return array;
    }


    public boolean isFreeAppPurchase() {
        return realmGet$freeAppPurchase();
    }

    /**
     * Case-insensitive match. A null category or an empty list gives false.
     */
    public boolean hasCategory(String category) {
        if (category != null && realmGet$dream_categories() != null)
            for (RealmStrObject obj : realmGet$dream_categories())
                if (obj.getObStr().equalsIgnoreCase(category)) return true;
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

    public boolean isTemporarily_closed() {
        return realmGet$temporarily_closed();
    }

    public boolean isPermanently_closed() {
        return realmGet$permanently_closed();
    }


    /**
     * Returns null, not an empty list, when actList is null.
     */
    public ArrayList<ActivitiesRealmModel> getActivities() {
        ArrayList<ActivitiesRealmModel> array = null;
        if (realmGet$actList() != null) array = new ArrayList<>(realmGet$actList());
        return array;
    }


    /**
     * Returns the amenity codes. parseObject keeps only the amenities marked active.
     */
    public ArrayList<String> getAmenities() {
        ArrayList<String> array = new ArrayList<>();
        if (realmGet$amenities() != null)
            for (RealmStrObject obj : realmGet$amenities())
                array.add(obj.getObStr());

        return array;
    }


    public ArrayList<ArticleRealmModel> getArticles_sites() {
        ArrayList<ArticleRealmModel> array = null;
        if (realmGet$artar() != null) array = new ArrayList<>(realmGet$artar());
        return array;
    }


    public String getDescription_name() {
        return realmGet$description_name();
    }

    public String getDescription_url() {
        return realmGet$description_url();
    }

    /**
     * Never null: a missing model is replaced by a new unmanaged empty one. That replacement is
     * not stored, so changes made to it are lost.
     */
    public DreamDetailedFieldsRealmModel getDetailed_fields() {
        if (realmGet$detailed_fields() != null)
            return realmGet$detailed_fields();
        else
            return new DreamDetailedFieldsRealmModel();
    }


    public ArrayList<DreamPackageRealmModel> getDream_packages() {
        ArrayList<DreamPackageRealmModel> array = null;
        if (realmGet$dream_packages() != null)
            array = new ArrayList<>(realmGet$dream_packages());
        return array;
    }


    public int getDream_zoom_distance() {
        return realmGet$dream_zoom_distance();
    }


    public boolean isEnable_uber() {
        return realmGet$enable_uber();
    }

    public ArrayList<FacilityRealmModelNew> getFacilityEntityArrayList() {
        if (facilityEntityArrayListObjects == null)
            facilityEntityArrayListObjects = new ArrayList<>(RealmManager.getRealmListObject(FacilityRealmModelNew.class, realmGet$facilityEntityArrayList()));

        return facilityEntityArrayListObjects;
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }


    public boolean is_dream() {
        return realmGet$is_dream();
    }

    /**
     * Resolves photos once and caches the result. Later parses on the same instance do not refresh
     * the cache.
     */
    public ArrayList<PhotoOrVideoRealmModel> getPhotos() {
        if (photoObjects == null)
            photoObjects = new ArrayList<>(RealmManager.getRealmListObject(PhotoOrVideoRealmModel.class, realmGet$photos()));

        return photoObjects;
    }

    public ArrayList<PhotoOrVideoRealmModel> getPhotoAndVideoArray() {
        if (photoAndVideoArray == null)
            photoAndVideoArray = new ArrayList<>(RealmManager.getRealmListObject(PhotoOrVideoRealmModel.class, realmGet$photos_and_video()));

        return photoAndVideoArray;
    }

    public ArrayList<PhotoOrVideoRealmModel> get360Photos() {
        if (panoramaPhotoObjects == null)
            panoramaPhotoObjects = new ArrayList<>(RealmManager.getRealmListObject(PhotoOrVideoRealmModel.class, realmGet$photos360()));

        return panoramaPhotoObjects;
    }

    public String getShort_link() {
        return realmGet$short_link();
    }

    public int getStamps_count() {
        return realmGet$stamps_count();
    }

    /**
     * Replaces the things_to_do ids with the ids of arr, or with an empty list when arr is null,
     * and clears things_to_do_objects. drarr is left unchanged, so getThings_to_do still returns
     * the earlier objects.
     */
    public void setThings_to_do(ArrayList<ThingsToDo> arr, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo ttd) {
                ThingsToDo.access$802(ttd, new RealmList<>());
                if (arr != null) {
                    for (ThingsToDo thingToDo : arr) {
                        ttd.realmGet$things_to_do().add(new RealmIntObject(thingToDo.getId()));
                    }
                }
                ttd.things_to_do_objects = null;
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
     * Reads drarr, not the things_to_do ids. Returns null when drarr is null.
     */
    public ArrayList<DreamEntity> getThings_to_do() {
        ArrayList<DreamEntity> array = null;
        if (realmGet$drarr() != null)
            array = new ArrayList<>(realmGet$drarr());
        return array;
    }

    public RealmList<RealmIntObject> getTagsId() {
        return realmGet$tagsId();
    }

    public void setTagsId(RealmList<RealmIntObject> tagsId) {
        realmSet$tagsId(tagsId);
    }

    public ArrayList<TagEntity> getTagsObj() {
        if (tagsObj == null)
            tagsObj = new ArrayList<>(RealmManager.getRealmListObject(TagEntity.class, realmGet$tagsId()));

        return tagsObj;
    }

    public void setTagsObj(ArrayList<TagEntity> tagsObj) {
        this.tagsObj = tagsObj;
    }

    /**
     * Replaces drarr's contents with arr in the same order, creating drarr when it is null. arr
     * must not be null.
     */
    public void addt2d(ArrayList<DreamEntity> arr) {

        if (realmGet$drarr() == null)
            realmSet$drarr(new RealmList<>());

        realmGet$drarr().clear();

        for(int i=0;i<arr.size();i++)
        {
            realmGet$drarr().add(arr.get(i));
        }
    }


    public ArrayList<TipRealmModel> getTips() {
        if (tipObjects == null)
            tipObjects = new ArrayList<>(RealmManager.getRealmListObject(TipRealmModel.class, realmGet$tips()));
        return tipObjects;
    }


    public boolean isTrail_map_flag() {
        return realmGet$trail_map_flag();
    }


    public ArrayList<NewTrailRealmModel> getTrails() {
        if (trailObjects == null)
            trailObjects = new ArrayList<>(RealmManager.getRealmListObject(NewTrailRealmModel.class, realmGet$trails()));
        return trailObjects;
    }


    /**
     * Returns the eventAr objects only. Weekly events are not included even though their ids share
     * upcoming_events.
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
     * Resolved once and sorted by the model's natural order before caching. Later calls return the
     * same sorted list.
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


    public double getDistance_to_user_loc() {
        return realmGet$distance_to_user_loc();
    }

    public void setDistance_to_user_loc(double distance_to_user_loc) {
        realmSet$distance_to_user_loc(distance_to_user_loc);
    }

    /**
     * Builds a small dream from a news payload and stores it in the online Realm. A null argument
     * gives null, and the returned instance is the unmanaged one.
     */
    public static ThingsToDo getDreamForNews(JSONObject mainDreamObject, Context context) {
        if (mainDreamObject == null || context == null)
            return null;
        final ThingsToDo dream = new ThingsToDo();
        dream.realmSet$rating((float) mainDreamObject.optDouble("rating"));

        if (!mainDreamObject.isNull("coordinates_extra")) {
            JSONArray jsonCoordinates_extra = mainDreamObject.optJSONArray("coordinates_extra");
            dream.realmSet$coordinates_extra(new RealmList<>());
            for (int i = 0; i < jsonCoordinates_extra.length(); i++) {
                try {
                    // This CoordinateExtraRealmModel constructor takes no flag. A failing
                    // coordinate is skipped.
                    dream.realmGet$coordinates_extra().add(new RealmIntObject(new CoordinateExtraRealmModel(jsonCoordinates_extra.getJSONArray(i), context).getId()));
                } catch (Exception ignored) {

                }
            }
        }

        dream.realmSet$name(mainDreamObject.isNull("name") ? "" : mainDreamObject.optString("name"));

        ImageEntity image = new ImageEntity(mainDreamObject.optJSONObject("image"));
        dream.realmSet$imageUrl(image.getFeature() != null ? image.getFeature().getUrl() : null);
        dream.realmSet$thumbUrl(image.getThumbs() != null ? image.getThumbs().getUrl() : null);


        // detailed_fields is always set. When dream_details exists, the temporarily closed flag is
        // read from its temporary_closed key and the permanently closed flag from
        // permanently_closed.
        dream.realmSet$detailed_fields(new DreamDetailedFieldsRealmModel());
        if (!mainDreamObject.isNull("dream_details")) {
            JSONObject details = mainDreamObject.optJSONObject("dream_details");
            dream.realmGet$detailed_fields().setTemporarily_closed(details.optBoolean("temporary_closed"));
            dream.realmGet$detailed_fields().setPermanentyl_closed(details.optBoolean("permanently_closed"));
        }

        dream.realmSet$dream_type(mainDreamObject.optInt("dream_type"));

        dream.realmSet$limitedFeatures(mainDreamObject.optBoolean("limited_features"));

        dream.realmSet$enable_uber(mainDreamObject.optBoolean("enable_uber"));


        dream.realmSet$id(mainDreamObject.optInt("id"));


        dream.realmSet$festival_url(mainDreamObject.isNull("festival_url") ? "" : mainDreamObject.optString("festival_url"));


        if (!mainDreamObject.isNull("icon")) {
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
                // The managed copy returned here is not used. A failure is logged, and the
                // unmanaged dream is still returned.
                ThingsToDo d = realm1.copyToRealmOrUpdate(dream);
            });
        } catch (Exception e) {
            LLog.INSTANCE.e("HomeEx", e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return dream;
    }

    public static ThingsToDo getDreamFromOffline(JSONObject mainDreamObject, JSONArray arArray, JSONArray vufori_targets, JSONArray trailDreamData_beacon, JSONArray coordinateArray, JSONArray f_and_d_coordinateArray, JSONArray h_coordinateArray, JSONArray activitiesArray, JSONArray photosArray, JSONArray photos360Array, JSONArray videosArray, JSONArray articles_sitesArray, int categoryId, Context context, String currentUserId) {
        return getDreamFromOffline(mainDreamObject, arArray, vufori_targets, trailDreamData_beacon, coordinateArray, f_and_d_coordinateArray, h_coordinateArray, activitiesArray, photosArray, photos360Array, videosArray, articles_sitesArray, categoryId, context, true, currentUserId);
    }

    public static ThingsToDo getDreamFromOffline(JSONObject mainDreamObject, JSONArray arArray, JSONArray vufori_targets, JSONArray trailDreamData_beacon, JSONArray coordinateArray, JSONArray f_and_d_coordinateArray, JSONArray h_coordinateArray, JSONArray activitiesArray, JSONArray photosArray, JSONArray photos360Array, JSONArray videosArray, JSONArray articles_sitesArray, int categoryId, Context context, boolean fullLoad, String currentUserId) {

        return new ThingsToDo();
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

    @Override
    public String toString() {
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
    public void setTranslatedDesc(boolean translatedDesc) {
        isTranslatedDesc = translatedDesc;
    }

    @Override
    public String getTranslatedDesc() {
        return translatedDesc;
    }


    public ArrayList<TicketEntity> getTickets() {
        return realmGet$tickets() != null ? new ArrayList<TicketEntity>(realmGet$tickets()) : null;
    }

    public void setTickets(RealmList<TicketEntity> tickets) {
        realmSet$tickets(tickets);
    }


    @Override
    public Object getPrimaryKeyValue() {
        return getId();
    }

    public String getExpected_length_stay() {
        return realmGet$expected_length_stay();
    }



    /**
     * The closure flags come first, then open_status. Otherwise the current weekday and the
     * seconds since midnight are matched against the detailed_fields days_of_week and special_days
     * entries. The result is false when nothing matches.
     */
    public boolean isOpenedCheck() {

        boolean isOpened = false;
        if ((!realmGet$temporarily_closed())&&(!realmGet$permanently_closed())) {
            Calendar calCurrent = Calendar.getInstance();
            int currentDay =  calCurrent.get(Calendar.DAY_OF_WEEK);

            int currentMinute = calCurrent.get(Calendar.MINUTE);
            int currentHour = calCurrent.get(Calendar.HOUR_OF_DAY);
            // Seconds since midnight without the seconds part. At 14:30 this is 30*60 + 14*3600 =
            // 52200.
            int journeySeconds = currentMinute*60 + currentHour*60*60;

            // Reached only after the closure check, so a closed dream counts as closed even when
            // open_status is true.
            if (isOpen_status()) return true;
            // current time of day moved onto the first day of 1970
            Calendar pDate = Calendar.getInstance();
            pDate.set(Calendar.YEAR, 1970);
            pDate.set(Calendar.DAY_OF_YEAR, 1);
            // pDate and time are only logged. The hour matching does not use them.
            long time = pDate.getTimeInMillis();
            LLog.INSTANCE.e("todaytaime",  ""+currentDay+" "+currentMinute+" "+currentHour+" "+journeySeconds+" "+time);
            // A day entry matches when its day number equals Calendar.DAY_OF_WEEK and either start
            // exceeds end with start before now, or start is before now and end is after it. For
            // example, start 32400, end 61200 and now 52200 is open; both bounds are strict.
            if(realmGet$detailed_fields() != null  && (realmGet$detailed_fields().getDays_of_week() != null) && (realmGet$detailed_fields().getDays_of_week().size() > 0))
                for (HourRealmObject hour:realmGet$detailed_fields().getDays_of_week()){
                    LLog.INSTANCE.e("timefrom",  ""+DreamHelper.dayToNumber(hour.getDay())+" "+hour.getStart_time()+" "+hour.getEnd_time());

                    // formatter is created for each entry and is not used by the checks.
                    SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
                    // opening hours that run past midnight
                    if ((DreamHelper.dayToNumber(hour.getDay()) ==currentDay) && ((hour.getStart_time()>hour.getEnd_time())&&((hour.getStart_time()< journeySeconds)))) return true;
                    else
                    if (
                            (DreamHelper.dayToNumber(hour.getDay()) ==currentDay) &&
                            (hour.getStart_time()<journeySeconds) && (hour.getEnd_time()>journeySeconds)
                        )
                            return true;
                }

            // Special days use only the plain start-before-now, end-after-now test, and are
            // matched by weekday number just like the regular days.
            if(realmGet$detailed_fields() != null && realmGet$detailed_fields().getSpecial_days() != null && realmGet$detailed_fields().getSpecial_days().size() > 0)
                for (HourRealmObject hour:realmGet$detailed_fields().getSpecial_days()){
                if (
                        (DreamHelper.dayToNumber(hour.getDay()) ==currentDay) &&
                                (hour.getStart_time()<journeySeconds) && (hour.getEnd_time()>journeySeconds)
                        )
                    return true;
            }
        }


        return isOpened;
    }

    public int getPrivacy_settings() {
        return realmGet$privacy_settings();
    }

    /**
     * A managed object may only change inside a Realm write transaction, so one is opened on the
     * online Realm. An unmanaged object is assigned directly.
     */
    public void setPrivacy_settings(final int privacy_settings) {
        if (isManaged()){
            Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ThingsToDo.this.realmSet$privacy_settings(privacy_settings);
                    }
                });
            } catch (Exception e){
                LLog.INSTANCE.e("Privacy", e.toString());
                realm.cancelTransaction();
            } finally {
                realm.close();
            }
        } else {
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
     * A null or empty URL returns immediately. Otherwise a task on a background pool of 5 threads
     * stores the audio bytes unless an AudioByte with this url already exists.
     */
    private void downloadAudio(String  urlAudio) {
        if ((urlAudio == null )||(urlAudio.length()==0)) return;
        Needle.onBackgroundThread().withThreadPoolSize(5).execute(new Runnable() {
            @Override
            public void run() {
                // The task opens and closes its own Realm instance, because a Realm instance
                // belongs to the thread that opened it.
                Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
                try {
                    AudioByte im = realm.where(AudioByte.class).equalTo("url", urlAudio).findFirst();
                    // An existing row for this url ends the task. The finally block still closes
                    // the Realm.
                    if (im != null) return;
                    else im = new AudioByte();
                    try {
                        URL url = null;

                        url = new URL(urlAudio);

                        InputStream in = null;
                        byte[] icoArray = null;
                        try {
                            in = FirebasePerfUrlConnection.openStream(url);
                            // On an IOException icoArray stays null, so nothing is stored. The
                            // stream is closed in finally when it was opened.
                            icoArray = IOUtils.toByteArray(in);
                        } catch (IOException exc) {
                            LLog.INSTANCE.e("IOExcDownloadAudio", exc.toString());
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                        final AudioByte finalIm = im;
                        finalIm.setUrl(urlAudio);
                        // Only non-empty downloads are written, with copyToRealmOrUpdate, inside a
                        // transaction.
                        if ((icoArray != null) && (icoArray.length > 0)) {
                            finalIm.setData(icoArray);
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(finalIm);
                                }
                            });
                        }
                    } catch (Exception e) {
                        LLog.INSTANCE.e("excPin",e.toString());
                    }
                } catch (Exception e) {
                    LLog.INSTANCE.e("SaveAudioError", "run: " + e.getMessage());
                } finally {
                    realm.close();
                }
            }
        });
    }

    public boolean isDiscovered() {
        return realmGet$treasure_discover();
    }

    /**
     * Goes through RealmUpdateManager like the other status setters, assigning the flag on the
     * object passed to execute.
     */
    public void setDiscovered(final boolean treasure_discover, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo ttd) {
                ttd.realmSet$treasure_discover(treasure_discover);
            }
        });
    }

    public boolean isTreasure_found() {
        return realmGet$treasure_found();
    }

    /**
     * Same pattern for treasure_found, which parseObject otherwise sets from the payload.
     */
    public void setTreasureFound(final boolean treasure_found, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo ttd) {
                ttd.realmSet$treasure_found(treasure_found);
            }
        });
    }

    public String getTrailDreamData_hint_name() {
        return realmGet$trailDreamData_hint_name();
    }

    public String getTrailDreamData_hint_text() {
        return realmGet$trailDreamData_hint_text();
    }

    /**
     * True only for a non-null, non-empty hint text.
     */
    public boolean hasTrailHint(){
        return realmGet$trailDreamData_hint_text() != null && realmGet$trailDreamData_hint_text().length() > 0;
    }

    public RealmList<RealmIntObject> getTrailDreamData_beacon_id() {
        return realmGet$trailDreamData_beacon_id();
    }

    public void setTrailDreamData_beacon_id(RealmList<RealmIntObject> trailDreamData_beacon_id) {
        realmSet$trailDreamData_beacon_id(trailDreamData_beacon_id);
    }

    /**
     * 0 is read as unset, so the first call writes 50 into the field and later calls return it.
     */
    public int getTrailDreamData_stop_displaying_compass() {
        if (realmGet$trailDreamData_stop_displaying_compass() == 0) realmSet$trailDreamData_stop_displaying_compass(50);
        return realmGet$trailDreamData_stop_displaying_compass();
    }

    /**
     * The beacons are fetched again whenever the list is null or empty, so an empty result
     * triggers a new lookup on every call.
     */
    public ArrayList<BeaconTHEntity> getTrailDreamData_beacon() {
        if ((trailDreamData_beacon == null)||(trailDreamData_beacon.size()==0))
            trailDreamData_beacon = new ArrayList<>(RealmManager.getRealmListObject(BeaconTHEntity.class,realmGet$trailDreamData_beacon_id()));
        return trailDreamData_beacon;
    }

    /**
     * Same default as the compass value: 0 becomes 50, and that value is stored.
     */
    public int getTrailDreamData_found_if_within() {
        if (realmGet$trailDreamData_found_if_within() == 0) realmSet$trailDreamData_found_if_within(50);
        return realmGet$trailDreamData_found_if_within();
    }

    /**
     * This write order is the Parcel layout. The Parcel constructor reads the same values in the
     * same order with matching types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$order());
                dest.writeInt(realmGet$id());
                dest.writeString(realmGet$companion());
                dest.writeLong(realmGet$tbversion());
                // Booleans are written as one byte, 1 or 0, and read back as a non-zero test.
                dest.writeByte((byte) (realmGet$fullDataLoaded() ? 1:0));
                dest.writeString(realmGet$name());
                dest.writeByte((byte) (realmGet$is_dream() ? 1:0));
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
        // writeList writes each element through writeValue, so every element type must be one that
        // Parcel can write, such as a Parcelable or Serializable.
        dest.writeList(realmGet$locations());
        dest.writeList(realmGet$coordinates_extra());
        dest.writeList(realmGet$hotels_locations());
        dest.writeList(realmGet$food_and_drinks_locations());
        dest.writeByte((byte) (realmGet$on_short_list() ? 1:0));
        dest.writeByte((byte) (realmGet$main_park() ? 1:0));
        dest.writeList(realmGet$dream_categories());
        dest.writeByte((byte) (realmGet$freeAppPurchase()?1:0));
        dest.writeString(realmGet$hours());
        dest.writeByte((byte) (realmGet$sponsored() ? 1:0));
        dest.writeByte((byte) (realmGet$limitedFeatures() ? 1:0));
        dest.writeString(realmGet$trailDreamData_audio());
        dest.writeString(realmGet$trailDreamData_description());
        // Null is allowed here, and readParcelable gives null back for it.
        dest.writeParcelable(realmGet$trailDreamData_video(), flags);
        dest.writeString(realmGet$trailDreamData_hint_name());
        dest.writeString(realmGet$trailDreamData_hint_text());
        dest.writeInt(realmGet$trailDreamData_stop_displaying_compass());
        dest.writeInt(realmGet$trailDreamData_found_if_within());
        dest.writeList(realmGet$trailDreamData_beacon_id());
        dest.writeList(trailDreamData_beacon);
        dest.writeList(realmGet$photoss());
        // ar goes through Java serialization, matching the readSerializable call on the reading
        // side.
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
        dest.writeList(tagsObj);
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
        dest.writeList(coordinates_extra_objects);
        dest.writeList(hotels_locations_objects);
        dest.writeList(food_and_drinks_locations_objects);
        dest.writeList(photossObjects);
        dest.writeList(activityObjects);
        dest.writeList(photoObjects);
        dest.writeList(panoramaPhotoObjects);
        dest.writeList(videoObjects);
        dest.writeList(photoAndVideoArray);
        dest.writeList(articles_sites_objects);
        dest.writeList(tipObjects);
        // Typed list, matching createTypedArrayList on the reading side.
        dest.writeTypedList(things_to_do_objects);
        dest.writeList(trailObjects);
        dest.writeList(facilityEntityArrayListObjects);
                dest.writeList(realmGet$iconArrayObjects());
        dest.writeParcelable(iconObject, flags);
        dest.writeList(upcoming_eventsObjects);
        dest.writeList(newsArrayObjects);
        // -1 stands for no language; otherwise the enum ordinal is written.
        dest.writeInt(selectedLanguage == null ? -1 : selectedLanguage.ordinal());
        dest.writeByte((byte) (this.isTranslatedDesc ? 1 : 0));
        dest.writeString(this.translatedDesc);

        dest.writeList(realmGet$tickets());

        dest.writeList(realmGet$pinListReadyForMap());

        dest.writeList(realmGet$pinListReadyForMapID());

        dest.writeList(realmGet$actList());
        dest.writeList(realmGet$artar());
        dest.writeList(realmGet$eventAr());
        dest.writeList(realmGet$weekArr());
        dest.writeList(realmGet$newArr());
        // drarr is written as a typed list, so the reader can rebuild it with DreamEntity.CREATOR.
        dest.writeTypedList(realmGet$drarr());

        dest.writeList(this.mapsArray);
        dest.writeList(this.pinsArray);
        dest.writeList(this.groupsArray);
        // The JSON arrays are not Parcelable, so null stands in for each at the position the
        // reader expects.
        dest.writeParcelable((Parcelable) null, flags);
        dest.writeParcelable((Parcelable) null, flags);
        dest.writeParcelable((Parcelable) null, flags);
        // Last value written. It matches the tempin read that ends the Parcel constructor.
        dest.writeParcelable(this.tempin, flags);

    }


    @Override
    public String getTrailDesc(){
        return null;
    }
    @Override
    public String getTranslatedTrailDesc(){
        return null;
    }
    @Override
    public String getPrimaryKeyName(){
        return "id";
    }

    /**
     * The filter list shows the plain name, not the companion-based names.
     */
    @Override
    public String displayName() {
        return realmGet$name();
    }

    @Override
    public boolean isChecked() {
        return realmGet$checked();
    }

    @Override
    public void setChecked(boolean chackedl) {
        realmSet$checked(chackedl);
    }

    /**
     * The id as a decimal string, so id 42 gives the text 42.
     */
    @Override
    public String itemId() {
        return "" + realmGet$id();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int itemType() {
        return 1;
    }

    /**
     * On an unmanaged instance each realmGet$ method returns its backing field directly. The
     * methods below exist for the Realm proxy interface.
     */
    @Override
    public RealmList<ActivitiesRealmModel> realmGet$actList() {
        return actList;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$activities() {
        return activities;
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
    public boolean realmGet$ar_flag() {
        return ar_flag;
    }

    @Override
    public RealmList<ArticleRealmModel> realmGet$artar() {
        return artar;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$articles_sites() {
        return articles_sites;
    }

    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$categories() {
        return categories;
    }

    @Override
    public boolean realmGet$checked() {
        return checked;
    }

    @Override
    public long realmGet$checked_off_at() {
        return checked_off_at;
    }

    @Override
    public String realmGet$companion() {
        return companion;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$coordinates_extra() {
        return coordinates_extra;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$description_name() {
        return description_name;
    }

    @Override
    public String realmGet$description_url() {
        return description_url;
    }

    @Override
    public DreamDetailedFieldsRealmModel realmGet$detailed_fields() {
        return detailed_fields;
    }

    @Override
    public double realmGet$distance() {
        return distance;
    }

    @Override
    public double realmGet$distance_to_user_loc() {
        return distance_to_user_loc;
    }

    @Override
    public RealmList<DreamEntity> realmGet$drarr() {
        return drarr;
    }

    @Override
    public RealmList<DreamSectionSetting> realmGet$dreamSections() {
        return dreamSections;
    }

    @Override
    public RealmList<RealmStrObject> realmGet$dream_categories() {
        return dream_categories;
    }

    @Override
    public RealmList<DreamPackageRealmModel> realmGet$dream_packages() {
        return dream_packages;
    }

    @Override
    public int realmGet$dream_type() {
        return dream_type;
    }

    @Override
    public int realmGet$dream_zoom_distance() {
        return dream_zoom_distance;
    }

    @Override
    public boolean realmGet$enable_uber() {
        return enable_uber;
    }

    @Override
    public RealmList<EventRealmModel> realmGet$eventAr() {
        return eventAr;
    }

    @Override
    public String realmGet$expected_length_stay() {
        return expected_length_stay;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$facilityEntityArrayList() {
        return facilityEntityArrayList;
    }

    @Override
    public String realmGet$festival_url() {
        return festival_url;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$food_and_drinks_locations() {
        return food_and_drinks_locations;
    }

    @Override
    public boolean realmGet$food_flag() {
        return food_flag;
    }

    @Override
    public boolean realmGet$freeAppPurchase() {
        return freeAppPurchase;
    }

    @Override
    public boolean realmGet$fullDataLoaded() {
        return fullDataLoaded;
    }

    @Override
    public boolean realmGet$hide_on_main_maps() {
        return hide_on_main_maps;
    }

    @Override
    public boolean realmGet$hotel_flag() {
        return hotel_flag;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$hotels_locations() {
        return hotels_locations;
    }

    @Override
    public String realmGet$hours() {
        return hours;
    }

    @Override
    public RealmList<HourRealmObject> realmGet$hoursDaysOfWeek() {
        return hoursDaysOfWeek;
    }

    @Override
    public RealmList<HourRealmObject> realmGet$hoursSpecialDays() {
        return hoursSpecialDays;
    }

    @Override
    public int realmGet$icon() {
        return icon;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$iconArray() {
        return iconArray;
    }

    @Override
    public RealmList<PinRealmModel> realmGet$iconArrayObjects() {
        return iconArrayObjects;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public boolean realmGet$isT2D() {
        return isT2D;
    }

    @Override
    public boolean realmGet$is_dream() {
        return is_dream;
    }

    @Override
    public boolean realmGet$is_main_dream_for_map() {
        return is_main_dream_for_map;
    }

    @Override
    public boolean realmGet$limitedFeatures() {
        return limitedFeatures;
    }

    @Override
    public RealmList<LocationRealmModel> realmGet$locationObjects() {
        return locationObjects;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$locations() {
        return locations;
    }

    @Override
    public boolean realmGet$lodging_flag() {
        return lodging_flag;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$mGroupsArrayIds() {
        return mGroupsArrayIds;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$mMapsArrayIds() {
        return mMapsArrayIds;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$mPinsArrayIds() {
        return mPinsArrayIds;
    }

    @Override
    public RealmList<RealmStrObject> realmGet$main_dream_for_companions() {
        return main_dream_for_companions;
    }

    @Override
    public boolean realmGet$main_park() {
        return main_park;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList<NewsRealmModel> realmGet$newArr() {
        return newArr;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$news() {
        return news;
    }

    @Override
    public boolean realmGet$on_short_list() {
        return on_short_list;
    }

    @Override
    public boolean realmGet$open_status() {
        return open_status;
    }

    @Override
    public String realmGet$opentable() {
        return opentable;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$parents() {
        return parents;
    }

    @Override
    public String realmGet$partial_action_verb() {
        return partial_action_verb;
    }

    @Override
    public String realmGet$partial_main_loc_name() {
        return partial_main_loc_name;
    }

    @Override
    public String realmGet$partial_short_name() {
        return partial_short_name;
    }

    @Override
    public int realmGet$pendingStatus() {
        return pendingStatus;
    }

    @Override
    public boolean realmGet$permanently_closed() {
        return permanently_closed;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$photos() {
        return photos;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$photos360() {
        return photos360;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$photos_and_video() {
        return photos_and_video;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$photoss() {
        return photoss;
    }

    @Override
    public RealmList<PinRealmModel> realmGet$pinListReadyForMap() {
        return pinListReadyForMap;
    }

    @Override
    public RealmList<RealmStrObject> realmGet$pinListReadyForMapID() {
        return pinListReadyForMapID;
    }

    @Override
    public int realmGet$privacy_settings() {
        return privacy_settings;
    }

    @Override
    public float realmGet$rating() {
        return rating;
    }

    @Override
    public boolean realmGet$review() {
        return review;
    }

    @Override
    public RealmList<SeasonalHoursRealmObject> realmGet$seasonalHoursRealmObjects() {
        return seasonalHoursRealmObjects;
    }

    @Override
    public int realmGet$serverStatus() {
        return serverStatus;
    }

    @Override
    public String realmGet$short_link() {
        return short_link;
    }

    @Override
    public boolean realmGet$showFoodSubmenu() {
        return showFoodSubmenu;
    }

    @Override
    public boolean realmGet$showLodgingSubmenu() {
        return showLodgingSubmenu;
    }

    @Override
    public boolean realmGet$sponsored() {
        return sponsored;
    }

    @Override
    public int realmGet$stamps_count() {
        return stamps_count;
    }

    @Override
    public String realmGet$state_name() {
        return state_name;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$tagsId() {
        return tagsId;
    }

    @Override
    public long realmGet$tbversion() {
        return tbversion;
    }

    @Override
    public boolean realmGet$temporarily_closed() {
        return temporarily_closed;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$things_to_do() {
        return things_to_do;
    }

    @Override
    public int realmGet$things_to_do_count() {
        return things_to_do_count;
    }

    @Override
    public String realmGet$thumbUrl() {
        return thumbUrl;
    }

    @Override
    public RealmList<TicketEntity> realmGet$tickets() {
        return tickets;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$tips() {
        return tips;
    }

    @Override
    public String realmGet$trailDreamData_audio() {
        return trailDreamData_audio;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$trailDreamData_beacon_id() {
        return trailDreamData_beacon_id;
    }

    @Override
    public String realmGet$trailDreamData_description() {
        return trailDreamData_description;
    }

    @Override
    public int realmGet$trailDreamData_found_if_within() {
        return trailDreamData_found_if_within;
    }

    @Override
    public String realmGet$trailDreamData_hint_name() {
        return trailDreamData_hint_name;
    }

    @Override
    public String realmGet$trailDreamData_hint_text() {
        return trailDreamData_hint_text;
    }

    @Override
    public int realmGet$trailDreamData_stop_displaying_compass() {
        return trailDreamData_stop_displaying_compass;
    }

    @Override
    public VideoRealmModel realmGet$trailDreamData_video() {
        return trailDreamData_video;
    }

    @Override
    public boolean realmGet$trail_dream_page_flag() {
        return trail_dream_page_flag;
    }

    @Override
    public boolean realmGet$trail_map_flag() {
        return trail_map_flag;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$trails() {
        return trails;
    }

    @Override
    public String realmGet$transit_info() {
        return transit_info;
    }

    @Override
    public boolean realmGet$treasure_discover() {
        return treasure_discover;
    }

    @Override
    public boolean realmGet$treasure_found() {
        return treasure_found;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$upcoming_events() {
        return upcoming_events;
    }

    @Override
    public int realmGet$user_dream_id() {
        return user_dream_id;
    }

    @Override
    public int realmGet$user_rating() {
        return user_rating;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$videos() {
        return videos;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$vufori_targets() {
        return vufori_targets;
    }

    @Override
    public int realmGet$wants_count() {
        return wants_count;
    }

    @Override
    public WeatherRealmModel realmGet$weather() {
        return weather;
    }

    @Override
    public RealmList<EventRealmModel> realmGet$weekArr() {
        return weekArr;
    }

    /**
     * Each realmSet$ method assigns its backing field on this instance. The list setters take a
     * raw RealmList, so element types are not checked at compile time.
     */
    @Override
    public void realmSet$actList(RealmList actList) {
        this.actList = actList;
    }

    @Override
    public void realmSet$activities(RealmList activities) {
        this.activities = activities;
    }

    @Override
    public void realmSet$amenities(RealmList amenities) {
        this.amenities = amenities;
    }

    @Override
    public void realmSet$appRegions(RealmList appRegions) {
        this.appRegions = appRegions;
    }

    @Override
    public void realmSet$approved_date(long approved_date) {
        this.approved_date = approved_date;
    }

    @Override
    public void realmSet$ar(ArRealmObject ar) {
        this.ar = ar;
    }

    @Override
    public void realmSet$ar_flag(boolean ar_flag) {
        this.ar_flag = ar_flag;
    }

    @Override
    public void realmSet$artar(RealmList artar) {
        this.artar = artar;
    }

    @Override
    public void realmSet$articles_sites(RealmList articles_sites) {
        this.articles_sites = articles_sites;
    }

    @Override
    public void realmSet$audio(String audio) {
        this.audio = audio;
    }

    @Override
    public void realmSet$categories(RealmList categories) {
        this.categories = categories;
    }

    @Override
    public void realmSet$checked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void realmSet$checked_off_at(long checked_off_at) {
        this.checked_off_at = checked_off_at;
    }

    @Override
    public void realmSet$companion(String companion) {
        this.companion = companion;
    }

    @Override
    public void realmSet$coordinates_extra(RealmList coordinates_extra) {
        this.coordinates_extra = coordinates_extra;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$description_name(String description_name) {
        this.description_name = description_name;
    }

    @Override
    public void realmSet$description_url(String description_url) {
        this.description_url = description_url;
    }

    @Override
    public void realmSet$detailed_fields(DreamDetailedFieldsRealmModel detailed_fields) {
        this.detailed_fields = detailed_fields;
    }

    @Override
    public void realmSet$distance(double distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$distance_to_user_loc(double distance_to_user_loc) {
        this.distance_to_user_loc = distance_to_user_loc;
    }

    @Override
    public void realmSet$drarr(RealmList drarr) {
        this.drarr = drarr;
    }

    @Override
    public void realmSet$dreamSections(RealmList dreamSections) {
        this.dreamSections = dreamSections;
    }

    @Override
    public void realmSet$dream_categories(RealmList dream_categories) {
        this.dream_categories = dream_categories;
    }

    @Override
    public void realmSet$dream_packages(RealmList dream_packages) {
        this.dream_packages = dream_packages;
    }

    @Override
    public void realmSet$dream_type(int dream_type) {
        this.dream_type = dream_type;
    }

    @Override
    public void realmSet$dream_zoom_distance(int dream_zoom_distance) {
        this.dream_zoom_distance = dream_zoom_distance;
    }

    @Override
    public void realmSet$enable_uber(boolean enable_uber) {
        this.enable_uber = enable_uber;
    }

    @Override
    public void realmSet$eventAr(RealmList eventAr) {
        this.eventAr = eventAr;
    }

    @Override
    public void realmSet$expected_length_stay(String expected_length_stay) {
        this.expected_length_stay = expected_length_stay;
    }

    @Override
    public void realmSet$facilityEntityArrayList(RealmList facilityEntityArrayList) {
        this.facilityEntityArrayList = facilityEntityArrayList;
    }

    @Override
    public void realmSet$festival_url(String festival_url) {
        this.festival_url = festival_url;
    }

    @Override
    public void realmSet$food_and_drinks_locations(RealmList food_and_drinks_locations) {
        this.food_and_drinks_locations = food_and_drinks_locations;
    }

    @Override
    public void realmSet$food_flag(boolean food_flag) {
        this.food_flag = food_flag;
    }

    @Override
    public void realmSet$freeAppPurchase(boolean freeAppPurchase) {
        this.freeAppPurchase = freeAppPurchase;
    }

    @Override
    public void realmSet$fullDataLoaded(boolean fullDataLoaded) {
        this.fullDataLoaded = fullDataLoaded;
    }

    @Override
    public void realmSet$hide_on_main_maps(boolean hide_on_main_maps) {
        this.hide_on_main_maps = hide_on_main_maps;
    }

    @Override
    public void realmSet$hotel_flag(boolean hotel_flag) {
        this.hotel_flag = hotel_flag;
    }

    @Override
    public void realmSet$hotels_locations(RealmList hotels_locations) {
        this.hotels_locations = hotels_locations;
    }

    @Override
    public void realmSet$hours(String hours) {
        this.hours = hours;
    }

    @Override
    public void realmSet$hoursDaysOfWeek(RealmList hoursDaysOfWeek) {
        this.hoursDaysOfWeek = hoursDaysOfWeek;
    }

    @Override
    public void realmSet$hoursSpecialDays(RealmList hoursSpecialDays) {
        this.hoursSpecialDays = hoursSpecialDays;
    }

    @Override
    public void realmSet$icon(int icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$iconArray(RealmList iconArray) {
        this.iconArray = iconArray;
    }

    @Override
    public void realmSet$iconArrayObjects(RealmList iconArrayObjects) {
        this.iconArrayObjects = iconArrayObjects;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public void realmSet$imageUrl(String value) {
        this.imageUrl = value;
    }

    @Override
    public void realmSet$isT2D(boolean value) {
        this.isT2D = value;
    }

    @Override
    public void realmSet$is_dream(boolean value) {
        this.is_dream = value;
    }

    @Override
    public void realmSet$is_main_dream_for_map(boolean value) {
        this.is_main_dream_for_map = value;
    }

    @Override
    public void realmSet$limitedFeatures(boolean value) {
        this.limitedFeatures = value;
    }

    @Override
    public void realmSet$locationObjects(RealmList value) {
        this.locationObjects = value;
    }

    @Override
    public void realmSet$locations(RealmList value) {
        this.locations = value;
    }

    @Override
    public void realmSet$lodging_flag(boolean value) {
        this.lodging_flag = value;
    }

    @Override
    public void realmSet$mGroupsArrayIds(RealmList value) {
        this.mGroupsArrayIds = value;
    }

    @Override
    public void realmSet$mMapsArrayIds(RealmList value) {
        this.mMapsArrayIds = value;
    }

    @Override
    public void realmSet$mPinsArrayIds(RealmList value) {
        this.mPinsArrayIds = value;
    }

    @Override
    public void realmSet$main_dream_for_companions(RealmList value) {
        this.main_dream_for_companions = value;
    }

    @Override
    public void realmSet$main_park(boolean value) {
        this.main_park = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$newArr(RealmList value) {
        this.newArr = value;
    }

    @Override
    public void realmSet$news(RealmList value) {
        this.news = value;
    }

    @Override
    public void realmSet$on_short_list(boolean value) {
        this.on_short_list = value;
    }

    @Override
    public void realmSet$open_status(boolean value) {
        this.open_status = value;
    }

    @Override
    public void realmSet$opentable(String value) {
        this.opentable = value;
    }

    @Override
    public void realmSet$order(int value) {
        this.order = value;
    }

    @Override
    public void realmSet$parents(RealmList value) {
        this.parents = value;
    }

    @Override
    public void realmSet$partial_action_verb(String value) {
        this.partial_action_verb = value;
    }

    @Override
    public void realmSet$partial_main_loc_name(String value) {
        this.partial_main_loc_name = value;
    }

    @Override
    public void realmSet$partial_short_name(String value) {
        this.partial_short_name = value;
    }

    @Override
    public void realmSet$pendingStatus(int value) {
        this.pendingStatus = value;
    }

    @Override
    public void realmSet$permanently_closed(boolean value) {
        this.permanently_closed = value;
    }

    @Override
    public void realmSet$photos(RealmList value) {
        this.photos = value;
    }

    @Override
    public void realmSet$photos360(RealmList value) {
        this.photos360 = value;
    }

    @Override
    public void realmSet$photos_and_video(RealmList value) {
        this.photos_and_video = value;
    }

    @Override
    public void realmSet$photoss(RealmList value) {
        this.photoss = value;
    }

    @Override
    public void realmSet$pinListReadyForMap(RealmList value) {
        this.pinListReadyForMap = value;
    }

    @Override
    public void realmSet$pinListReadyForMapID(RealmList value) {
        this.pinListReadyForMapID = value;
    }

    @Override
    public void realmSet$privacy_settings(int value) {
        this.privacy_settings = value;
    }

    @Override
    public void realmSet$rating(float value) {
        this.rating = value;
    }

    @Override
    public void realmSet$review(boolean value) {
        this.review = value;
    }

    @Override
    public void realmSet$seasonalHoursRealmObjects(RealmList value) {
        this.seasonalHoursRealmObjects = value;
    }

    @Override
    public void realmSet$serverStatus(int value) {
        this.serverStatus = value;
    }

    @Override
    public void realmSet$short_link(String value) {
        this.short_link = value;
    }

    @Override
    public void realmSet$showFoodSubmenu(boolean value) {
        this.showFoodSubmenu = value;
    }

    @Override
    public void realmSet$showLodgingSubmenu(boolean value) {
        this.showLodgingSubmenu = value;
    }

    @Override
    public void realmSet$sponsored(boolean value) {
        this.sponsored = value;
    }

    @Override
    public void realmSet$stamps_count(int value) {
        this.stamps_count = value;
    }

    @Override
    public void realmSet$state_name(String value) {
        this.state_name = value;
    }

    @Override
    public void realmSet$tagsId(RealmList value) {
        this.tagsId = value;
    }

    @Override
    public void realmSet$tbversion(long value) {
        this.tbversion = value;
    }

    @Override
    public void realmSet$temporarily_closed(boolean value) {
        this.temporarily_closed = value;
    }

    @Override
    public void realmSet$things_to_do(RealmList value) {
        this.things_to_do = value;
    }

    @Override
    public void realmSet$things_to_do_count(int value) {
        this.things_to_do_count = value;
    }

    @Override
    public void realmSet$thumbUrl(String value) {
        this.thumbUrl = value;
    }

    @Override
    public void realmSet$tickets(RealmList value) {
        this.tickets = value;
    }

    @Override
    public void realmSet$tips(RealmList value) {
        this.tips = value;
    }

    @Override
    public void realmSet$trailDreamData_audio(String value) {
        this.trailDreamData_audio = value;
    }

    @Override
    public void realmSet$trailDreamData_beacon_id(RealmList value) {
        this.trailDreamData_beacon_id = value;
    }

    @Override
    public void realmSet$trailDreamData_description(String value) {
        this.trailDreamData_description = value;
    }

    @Override
    public void realmSet$trailDreamData_found_if_within(int value) {
        this.trailDreamData_found_if_within = value;
    }

    @Override
    public void realmSet$trailDreamData_hint_name(String value) {
        this.trailDreamData_hint_name = value;
    }

    @Override
    public void realmSet$trailDreamData_hint_text(String value) {
        this.trailDreamData_hint_text = value;
    }

    @Override
    public void realmSet$trailDreamData_stop_displaying_compass(int value) {
        this.trailDreamData_stop_displaying_compass = value;
    }

    @Override
    public void realmSet$trailDreamData_video(VideoRealmModel value) {
        this.trailDreamData_video = value;
    }

    @Override
    public void realmSet$trail_dream_page_flag(boolean value) {
        this.trail_dream_page_flag = value;
    }

    @Override
    public void realmSet$trail_map_flag(boolean value) {
        this.trail_map_flag = value;
    }

    @Override
    public void realmSet$trails(RealmList value) {
        this.trails = value;
    }

    @Override
    public void realmSet$transit_info(String value) {
        this.transit_info = value;
    }

    @Override
    public void realmSet$treasure_discover(boolean value) {
        this.treasure_discover = value;
    }

    @Override
    public void realmSet$treasure_found(boolean value) {
        this.treasure_found = value;
    }

    @Override
    public void realmSet$upcoming_events(RealmList value) {
        this.upcoming_events = value;
    }

    @Override
    public void realmSet$user_dream_id(int value) {
        this.user_dream_id = value;
    }

    @Override
    public void realmSet$user_rating(int value) {
        this.user_rating = value;
    }

    @Override
    public void realmSet$videos(RealmList value) {
        this.videos = value;
    }

    @Override
    public void realmSet$vufori_targets(RealmList value) {
        this.vufori_targets = value;
    }

    @Override
    public void realmSet$wants_count(int value) {
        this.wants_count = value;
    }

    @Override
    public void realmSet$weather(WeatherRealmModel value) {
        this.weather = value;
    }

    @Override
    public void realmSet$weekArr(RealmList value) {
        this.weekArr = value;
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable cause) throws T {
        // Never returns normally. The RuntimeException return type lets a caller write throw
        // rethrow$(e).
        throw (T) cause;
    }

    // Field setters called by the update transactions above; each returns the value it set.
    static int access$202(ThingsToDo ttd, int icon) {
        ttd.realmSet$icon(icon);
        return icon;
    }

    static RealmList access$402(ThingsToDo ttd, RealmList iconArray) {
        ttd.realmSet$iconArray(iconArray);
        return iconArray;
    }

    static RealmList access$502(ThingsToDo ttd, RealmList iconArrayObjects) {
        ttd.realmSet$iconArrayObjects(iconArrayObjects);
        return iconArrayObjects;
    }

    /**
     * Called nested inside setStatus, so serverStatus is set before pendingStatus and both end up
     * equal to status.
     */
    static int access$602(ThingsToDo ttd, int pendingStatus) {
        ttd.realmSet$pendingStatus(pendingStatus);
        return pendingStatus;
    }

    static int access$702(ThingsToDo ttd, int serverStatus) {
        ttd.realmSet$serverStatus(serverStatus);
        return serverStatus;
    }

    /**
     * Used by the setThings_to_do transaction to install the new id list on the object handed to
     * execute.
     */
    static RealmList access$802(ThingsToDo ttd, RealmList things_to_do) {
        ttd.realmSet$things_to_do(things_to_do);
        return things_to_do;
    }

}
