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

public class ThingsToDo extends RealmObject implements FilterOption, TranslateDescriptionObject, UpdatableRealmObject, JSONParsable, Parcelable,
        com_melrorel_entities_ThingsToDoRealmProxyInterface {

    /**
     * Parcelable factory. createFromParcel delegates to the Parcel constructor, so the read order
     * there has to match the write order used when parceling.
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

    @Ignore
    private PinRealmModel iconObject;

    /**
     * Realm primary key, so two objects with the same id refer to the same stored row. The
     * constructors that take an id supply it directly and do not generate one.
     */
    @PrimaryKey
    @Index
    private int id;
    /**
     * Runtime-only objects. What gets persisted is the RealmIntObject id list coordinates_extra,
     * and these objects are rebuilt from those ids.
     */
    @Ignore
    private ArrayList<CoordinateExtraRealmModel> coordinates_extra_objects;

    private String name;
    private boolean limitedFeatures;
    private String partial_short_name;
    private String imageUrl;
    private RealmList<RealmStrObject> amenities;
    private String thumbUrl;
    private String festival_url;
    private String description;
    private String partial_main_loc_name;
    private String partial_action_verb;
    private String state_name;
    private String short_link;
    private int privacy_settings;
    private double distance;
    private String hours;
    private String opentable;
    private int icon;
    private String description_url;
    private String description_name;
    private float rating;
    private int user_rating;
    private boolean on_short_list;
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
    private boolean isT2D;
    private int pendingStatus;
    private int dream_type;

    @Ignore
    private ArrayList<HotelsLocationRealmObject> hotels_locations_objects;
    @Ignore
    private ArrayList<FoodAndDrinksLocationRealmObject> food_and_drinks_locations_objects;


    private RealmList<RealmIntObject> hotels_locations;
    private RealmList<RealmIntObject> food_and_drinks_locations;
    private RealmList<RealmIntObject> coordinates_extra;

    private RealmList<RealmIntObject> mMapsArrayIds;
    @Ignore
    private ArrayList<MapDrawingsEntity> mapsArray;

    private RealmList<RealmIntObject> mPinsArrayIds;
    @Ignore
    private ArrayList<PinsForDrawMap> pinsArray;

    private RealmList<RealmIntObject> mGroupsArrayIds;
    @Ignore
    private ArrayList<MapGroup> groupsArray;


    /**
     * Raw JSON for maps, pins and groups, held during parsing. These arrays are not persisted, so
     * any data that has to survive must first be moved into the matching id lists.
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
    private ArrayList<TagEntity> tagsObj;

    @Ignore
    private ArrayList<VuforiaTargetsRealmModel> vuforiaTargetsRealmModels;

    private RealmList<RealmIntObject> tagsId;

    private DreamDetailedFieldsRealmModel detailed_fields;

    private long approved_date;
    private long checked_off_at;
    private String transit_info;

    private String audio;
    private double distance_to_user_loc;
    private int dream_zoom_distance;
    private int trailDreamData_stop_displaying_compass;
    private int trailDreamData_found_if_within;
    private String trailDreamData_hint_text;
    private String trailDreamData_hint_name;
    private String trailDreamData_description;

    private String trailDreamData_audio;
    private RealmList<RealmIntObject> trailDreamData_beacon_id;
    @Ignore
    private ArrayList<BeaconTHEntity> trailDreamData_beacon;
    private VideoRealmModel trailDreamData_video;
    private int serverStatus;
    private RealmList<ArticleRealmModel> artar;

    /**
     * Stays false in every constructor here. It only becomes true once the detailed record has
     * been filled in.
     */
    private boolean fullDataLoaded;

    private RealmList<RealmIntObject> appRegions;

    private int order;

    private RealmList<DreamSectionSetting> dreamSections;
    private RealmList<EventRealmModel> weekArr;
    private RealmList<NewsRealmModel> newArr;
    private RealmList<EventRealmModel> eventAr;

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

    private RealmList<RealmStrObject> dream_categories;

    private RealmList<TicketEntity> tickets;

    private RealmList<DreamPackageRealmModel> dream_packages;

    private RealmList<HourRealmObject> hoursSpecialDays;
    private RealmList<HourRealmObject> hoursDaysOfWeek;

    private RealmList<RealmIntObject> vufori_targets;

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

    private long tbversion;
    private int things_to_do_count;
    private int user_dream_id;
    private int wants_count;
    private int stamps_count;
    private boolean freeAppPurchase;
    /**
     * Starts out true when the device locale maps to English, since there is nothing to translate
     * in that case. For any other language it starts out false.
     */
    @Ignore
    private boolean isTranslatedDesc;
    /**
     * Derived from Locale.getDefault() when the object is constructed and never stored. A row read
     * from Realm gets the locale that is current at load time, not the one from when it was saved.
     */
    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;

    private ArRealmObject ar;

    private boolean is_dream;

    private RealmList<DreamEntity> drarr;
    private RealmList<PinRealmModel> pinListReadyForMap;
    private RealmList<RealmStrObject> pinListReadyForMapID;

    private RealmList<SeasonalHoursRealmObject> seasonalHoursRealmObjects;

    private RealmList<RealmIntObject> facilityEntityArrayList;

    private RealmList<ActivitiesRealmModel> actList;
    private RealmList<RealmStrObject> main_dream_for_companions;

    private RealmList<PinRealmModel> iconArrayObjects;
    private RealmList<RealmIntObject> iconArray;

    private RealmList<LocationRealmModel> locationObjects;

    @Ignore
    private String translatedDesc;

    @Ignore
    private ArrayList<EventRealmModel> upcoming_eventsObjects;

    @Ignore
    private ArrayList<NewsRealmModel> newsArrayObjects;

    private WeatherRealmModel weather;

    private RealmList<RealmIntObject> categories;

    /**
     * Transient pin holder with no persistence.
     */
    @Ignore
    PinRealmModel tempin;

    /**
     * No-argument constructor used by Realm and by the Parcelable path. Every constructor repeats
     * the same language setup, so any change to that setup has to be made in all of them.
     */
    public ThingsToDo() {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());

        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        fullDataLoaded = false;

    }

    /**
     * Creates a minimal instance identified only by id, with all other fields left at their
     * defaults.
     */
    public ThingsToDo(int id) {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        fullDataLoaded = false;
        this.id = id;
    }

    public ThingsToDo(int id, String name) {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        this.fullDataLoaded = false;
        this.id = id;
        this.name = name;
    }

    /**
     * image may be null, and so may its feature or thumbs part. Whichever part is missing leaves
     * the matching URL null instead of throwing. For example, an image with thumbs but no feature
     * gives imageUrl null and thumbUrl set.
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
     * event_id is stored as the primary key id. Reusing a value that an existing row already holds
     * as its id will address that row.
     */
    public ThingsToDo(int event_id, boolean limitedFeatures, String partialShortName) {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());

        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        this.fullDataLoaded = false;

        id = event_id;
        this.limitedFeatures = limitedFeatures;
        partial_short_name = partialShortName;
    }
}
