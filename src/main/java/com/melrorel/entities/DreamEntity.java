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

/**
 * THIS IS DREAM
 * The id is the PrimaryKey. This means that if we save the same object (defined by the
 * id), then the new object will override the old object
 */
public class DreamEntity extends RealmObject implements FilterOption,TranslateDescriptionObject, UpdatableRealmObject,JSONParsable,Parcelable, com_melrorel_entities_DreamEntityRealmProxyInterface {

    /**
     * Parcelable requires this static CREATOR. createFromParcel must read values in the same order
     * writeToParcel writes them.
     */
    public static final Creator<DreamEntity>CREATOR = new Creator<DreamEntity>() {
        @Override
        public DreamEntity createFromParcel(Parcel source) {
            return new DreamEntity(source);
        }

        @Override
        public DreamEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable expects.
            return new DreamEntity[size];
        }
    };

    private RealmList<ActivitiesRealmModel> actList;
    private RealmList<RealmIntObject> activities;
    private RealmList<ActivitiesRealmModel> activityObjects;
    private RealmList<RealmStrObject> amenities;
    private RealmList<RealmIntObject> appRegions;
    private long approved_date;
    private ArRealmObject ar;
    private boolean ar_flag;
    private RealmList<ArticleRealmModel> artar;
    private RealmList<RealmIntObject> articles_sites;
    private RealmList<ArticleRealmModel> articles_sites_objects;
    private String audio;
    private RealmList<RealmIntObject> categories;
    private boolean checked;
    private long checked_off_at;
    private String companion;
    private RealmList<RealmIntObject> coordinates_extra;
    private RealmList<CoordinateExtraRealmModel> coordinates_extra_objects;
    private String description;
    private String description_name;
    private String description_url;
    private DreamDetailedFieldsRealmModel detailed_fields;
    private double distance;
    private double distance_to_user_loc;
    private RealmList<ThingsToDo> drarr;
    private RealmList<DreamSectionSetting> dreamSections;
    private RealmList<RealmStrObject> dream_categories;
    /**
     * A dream can hold other DreamEntity rows, so a save or delete of this object can reach those
     * child rows as well.
     */
    private RealmList<DreamEntity> dream_children;
    private RealmList<DreamPackageRealmModel> dream_packages;
    private int dream_type;
    private int dream_zoom_distance;
    private boolean enable_uber;
    private RealmList<EventRealmModel> eventAr;
    private String expected_length_stay;
    private RealmList<RealmIntObject> facilityEntityArrayList;
    private RealmList<FacilityRealmModelNew> facilityEntityArrayListObjects;
    private String festival_url;
    private RealmList<RealmIntObject> food_and_drinks_locations;
    private RealmList<FoodAndDrinksLocationRealmObject> food_and_drinks_locations_objects;
    private boolean food_flag;
    private boolean freeAppPurchase;
    private boolean fullDataLoaded;
    private RealmList<MapGroup> groupsArray;
    private boolean hide_on_main_maps;
    private boolean hotel_flag;
    private RealmList<RealmIntObject> hotels_locations;
    private RealmList<HotelsLocationRealmObject> hotels_locations_objects;
    private String hours;
    private RealmList<HourRealmObject> hoursDaysOfWeek;
    private RealmList<HourRealmObject> hoursSpecialDays;
    private int icon;
    private RealmList<RealmIntObject> iconArray;
    private RealmList<PinRealmModel> iconArrayObjects;
    private PinRealmModel iconObject;
    /**
     * Indexed as well as primary, so lookups by id use the index.
     */
    @Index
    @PrimaryKey
    private int id;
    private String imageUrl;
    private boolean isT2D;
    private boolean is_dream;
    private boolean is_main_dream_for_map;
    private boolean limitedFeatures;
    private RealmList<LocationRealmModel> locationObjects;
    private RealmList<RealmIntObject> locations;
    private boolean lodging_flag;
    private RealmList<RealmIntObject> mGroupsArrayIds;
    private RealmList<RealmIntObject> mMapsArrayIds;
    private RealmList<RealmIntObject> mPinsArrayIds;
    private boolean mainPhotoIsPlaceHolder;
    private RealmList<RealmStrObject> main_dream_for_companions;
    private boolean main_park;
    private RealmList<MapDrawingsEntity> mapsArray;
    private String name;
    private RealmList<NewsRealmModel> newArr;
    private RealmList<RealmIntObject> news;
    private RealmList<NewsRealmModel> newsArrayObjects;
    private boolean on_short_list;
    private boolean open_status;
    private String opentable;
    //order for Things to do list
    private int order;
    private RealmList<PhotoOrVideoRealmModel> panoramaPhotoObjects;
    private RealmList<RealmIntObject> parents;
    private String partial_action_verb;
    private String partial_main_loc_name;
    private String partial_short_name;
    private int pendingStatus;
    private boolean permanently_closed;
    private RealmList<PhotoOrVideoRealmModel> photoAndVideoArray;
    private RealmList<PhotoOrVideoRealmModel> photoObjects;
    private String photo_360_default;
    private RealmList<RealmIntObject> photos;
    private RealmList<RealmIntObject> photos360;
    private RealmList<RealmIntObject> photos_and_video;
    private RealmList<RealmIntObject> photoss;
    private RealmList<PhotoRealmModel> photossObjects;
    //list of our markers
    private RealmList<PinRealmModel> pinListReadyForMap;
    //list of the marker ids
    private RealmList<RealmStrObject> pinListReadyForMapID;
    private RealmList<PinsForDrawMap> pinsArray;
    private int privacy_settings;
    private float rating;
    private boolean review;
    private RealmList<SeasonalHoursRealmObject> seasonalHoursRealmObjects;
    private int serverStatus;
    private String short_link;
    private boolean showFoodSubmenu;
    private boolean showLodgingSubmenu;
    private boolean sponsored;
    private int stamps_count;
    private String state_name;
    private RealmList<RealmIntObject> tagsId;
    private RealmList<TagEntity> tagsObj;
    private long tbversion;
    private boolean temporarily_closed;
    private RealmList<RealmIntObject> things_to_do;
    private int things_to_do_count;
    /**
     * Also holds DreamEntity rows. This list is separate from the ids kept in things_to_do.
     */
    private RealmList<DreamEntity> things_to_do_objects;
    private String thumbUrl;
    private RealmList<TicketEntity> tickets;
    private RealmList<TipRealmModel> tipObjects;
    private RealmList<RealmIntObject> tips;
    private String trailDreamData_audio;
    private RealmList<RealmIntObject> trailDreamData_beacon_id;
    private String trailDreamData_description;
    private int trailDreamData_found_if_within;
    private String trailDreamData_hint_name;
    private String trailDreamData_hint_text;
    private int trailDreamData_stop_displaying_compass;
    private VideoRealmModel trailDreamData_video;
    private RealmList<NewTrailRealmModel> trailObjects;
    private boolean trail_dream_page_flag;
    private boolean trail_map_flag;
    private RealmList<RealmIntObject> trails;
    private String transit_info;
    private boolean treasure_discover;
    private boolean treasure_found;
    private RealmList<RealmIntObject> upcoming_events;
    private RealmList<EventRealmModel> upcoming_eventsObjects;
    private int user_dream_id;
    private int user_rating;
    private RealmList<PhotoOrVideoRealmModel> videoObjects;
    private RealmList<RealmIntObject> videos;
    private RealmList<RealmIntObject> vufori_targets;
    private int wants_count;
    private WeatherRealmModel weather;
    private RealmList<EventRealmModel> weekArr;
    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;
    @Ignore
    private boolean isTranslatedDesc;
    @Ignore
    private ArrayList<BeaconTHEntity> trailDreamData_beacon;
    @Ignore
    private ArrayList<VuforiaTargetsRealmModel>vuforiaTargetsRealmModels;
    @Ignore
    private String translatedDesc;
    @Ignore
    private JSONArray mapsJsonArray; //to parse at first all maps
    /**
     * Raw JSON kept only in memory. It is never stored, so after a reload it is null.
     */
    @Ignore
    private JSONArray pinsJsonArray;
    @Ignore
    private JSONArray groupsJsonArray;
    @Ignore
    PinRealmModel tempin;

    //for realm
    public DreamEntity() {
        // Defaults are written through the realmSet$ accessors of the proxy interface rather than
        // to the fields directly, so a Realm proxy subclass can take over storage.
        realmSet$fullDataLoaded(false);
        // The language comes from the device locale when the object is built. It is @Ignore, so it
        // is not stored and is set again on every construction.
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        // English is treated as already translated, so only non-English locales start with
        // isTranslatedDesc false and need a translation of the description.
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English; //we translate only not ENGLISH
        realmSet$mainPhotoIsPlaceHolder(false);
    }

    public DreamEntity(int id) {
        // this() must run first so the default flags and the language are set before the id is
        // assigned.
        this();
        realmSet$id(id);
    }

    /**
     * for the extended dream class
     * @param id
     * @param name
     */
    public DreamEntity(int id, String name) {

        // Chained to the no-arg constructor for the same defaults. The id and name are then
        // written through the accessors.
        this();
        realmSet$id(id);
        realmSet$name(name);
    }

    public DreamEntity(int id, String name, String festival_url, ImageEntity feature){

        this();
        realmSet$id(id);
        realmSet$name(name);
        realmSet$festival_url(festival_url);
        // A null feature, or a feature without a feature image or thumbs, leaves the matching URL
        // null instead of throwing. With thumbs but no feature image, only thumbUrl is set.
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
        // Only id, limitedFeatures and the short name are filled in. Every other field keeps its
        // default, and fullDataLoaded stays false.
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
        // The no-arg defaults are applied before parsing, so parseForOffline can overwrite
        // fullDataLoaded and mainPhotoIsPlaceHolder.
        this();
        // Parsing runs only when both the JSON and the context are non-null. Otherwise only the
        // no-arg defaults remain and id stays 0, so saving several such entities would collide on
        // the same primary key.
        if(obj != null && context != null)
            parseForOffline(obj,context,tbversion,appRegions,available_offline,downloadedImagesPath);
    }
}
