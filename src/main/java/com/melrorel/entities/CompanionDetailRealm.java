/*
 * Stores one companion's configuration as a Realm object that can also be passed between Android
 * components as a Parcelable. The JSON constructors all call parseObject. It copies keys from a
 * server response into fields, builds nested models, seeds two shared preferences once, and saves
 * the object into the online Realm keyed by code. Related objects are stored as id lists. Getters
 * resolve them lazily through RealmManager and cache the result in fields Realm does not store.
 * writeToParcel and the Parcel constructor must keep the same field order, because the parcel
 * carries no keys.
 */
package com.melrorel.entities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.ThirdPartApp;
import com.melrorel.utils.LLog;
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

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({"ALL", "WeakerAccess"})
public class CompanionDetailRealm extends RealmObject implements Parcelable, UpdatableRealmObject
{
    // Cache of resolved CompanionItems. Null means not loaded yet, and getCompanionItemses treats
    // null as the signal to look up companionItemsID. Realm does not store it, and the Parcel
    // constructor sets it back to null even though writeToParcel writes it.
    @Ignore
    private ArrayList<CompanionItems> companionArray;

    // Resolved sub-companions, filled on the first call to getSubcompanionArray from the codes in
    // subcompanionIdArray. The Parcel constructor assigns a new list read from the parcel, so on a
    // received object it is never null and the getter returns it without querying Realm.
    @Ignore
    private ArrayList<CompanionDetailRealm> subcompanionArray;

    // Primary key used by insertOrUpdate and copyToRealmOrUpdate, so parsing a second response
    // with the same code replaces the stored row instead of adding another. It is also passed to
    // BrandingCompanion, NavigationItemsEntity and CountDownEntity, which is why parseObject sets
    // it before building any of them.
    @PrimaryKey
    @Index
    private String code;

    // Version number supplied by the caller, never read from the JSON. parseObject writes it only
    // when the argument is above zero, so the two-argument JSON constructor, which passes 0,
    // leaves it at 0.
    private long tbversion;

    private String name;

    // basic_data, multimedia and high_res are not read from the response. They change only through
    // their setters or a parcel, and they are the last three values in the parcel.
    private boolean basic_data;
    private boolean multimedia;


    private boolean high_res;

    // Not written to the parcel, so a received copy always reads false. The two-argument setter
    // further down also writes the value to the stored row.
    private boolean downloaded_to_offline;



    private CategoryRealmModel primary_category;

    // Copied from the constructor argument before the null check in parseObject, so it is set even
    // when no JSON is parsed. It is persisted and parcelled.
    private boolean updateThisOnly;

    // Read with optString and no fallback, so an absent key stores an empty string rather than
    // null.
    private String map_tiles_url;

    // Read with an explicit null fallback. An absent key therefore leaves null here, unlike the
    // plain optString reads elsewhere, which yield an empty string.
    private String map_list_page_image;

    // True only for responses whose third_party_app_flag is true. For those, parseObject fills
    // just the third-party details, branding and the few fields read before the flag check, then
    // saves and returns.
    private boolean isThirdApp;




    // Replaced only when the response has a non-null emergency_message. It is not parcelled, so a
    // received copy has none.
    private EmergencyMessageEntity emergency_message;

    private String about;

    private boolean show_about_on_main_menu;



    // thirdPartApp, branding and navigationItems are built from nested JSON objects and stored by
    // Realm. None of the three is written to the parcel.
    private ThirdPartApp thirdPartApp;

    private BrandingCompanion branding;

    private NavigationItemsEntity navigationItems;

    // Parcelled and stored, but parseObject never sets it, so its value comes from the stored row
    // or a parcel.
    private EventRealmModel next_event;

    // One RealmStrObject per element of the subcompanions array, holding that element's code key.
    // getSubcompanionArray turns these codes into objects.
    private RealmList<RealmStrObject> subcompanionIdArray;
    private RealmList<RealmStrObject> icon_types_on_home;

    // Both start as "Dream" here, and every constructor sets them again. map_name changes only
    // when the response has a non-null map_name. main_dream is never read from JSON; the
    // main_dream key fills main_dream_object with the id of the parsed dream instead.
    private String map_name = "Dream";
    private String main_dream = "Dream";
    private int main_dream_object;
    private String hints_name;

    private String dream_name;

    // URL taken from the url key of the nested icon object. It is left unchanged when that object
    // is missing or not an object.
    private String icon;

    // Each of these three names is assigned only when its key is present and non-null.
    // getSingular_dream_name substitutes a fixed label when the stored singular name is null or
    // empty.
    private String singular_dream_name,
            dream_package_name,
            singular_dream_package_name;

    // URL of the services_logo image's thumbnail, or null when ImageEntity reports no thumbs.
    private String services_logo;
    private String services_name;
    private String share_footer_text;
    private String category_name;
    private String happy_hours_name;

    private String get_directions;
    private String more_info_url;
    private String terms_of_use_url;
    private String privacy_policy_url;

    // Each id wrapper is kept beside its object (direction_map_icon and directions_location
    // below). When an object field is null, its getter reloads the object from Realm by the stored
    // id.
    private RealmIntObject direction_map_iconId;

    private RealmIntObject directions_locationId;


    private PinRealmModel direction_map_icon;

    private LocationRealmModel directions_location;

    // Locations parsed from the locations array. Entries are appended to an existing list rather
    // than replacing it, so parsing twice into the same instance accumulates entries.
    private RealmList<LocationRealmModel> locationObjArr;
    private RealmList<RealmIntObject> locationsIDArr;

    // Ids of the CompanionItems built from companion_items. Like locationObjArr, it is appended to
    // on each parse of the same instance, not cleared first.
    private RealmList<RealmIntObject> companionItemsID;
    private CategoryRealmModel home_parent_category;

    // Filled with optDouble and no fallback. A missing or non-numeric value stores NaN, not 0, so
    // check with Double.isNaN before using them as coordinates.
    private double lon;
    private double lat;
    // Both pin sizes default to 1 when the response lacks main_digital_map_pin_size or
    // t2d_digital_map_pin_size.
    private double mMainDigitalMapPinSize,
            mT2DDigitalMapPinSize;
    private String wifi_ssid;
    // dream_zoom_distance, zoom_distance and nearby_zoom_distance_works become NaN when their keys
    // are missing. nearby_zoom_distance instead becomes -1, because parseObject tests has() before
    // reading it.
    private double dream_zoom_distance;
    private double zoom_distance;
    private double nearby_zoom_distance;
    private double nearby_zoom_distance_works;
    private boolean use_map_drawings;
    private boolean overlay_map_drawings;
    // Replaced with a fresh list whenever social_feeds is an array, so an empty array yields an
    // empty list rather than keeping old feeds.
    private RealmList<SocialFeedsEntity> socialFeedsEntity;

    private RealmList<HeatWarningForecastLocation> heat_warining_location;

    // Becomes 2 when default_map_type is missing, through the optInt fallback in parseObject.
    private int default_map_type;

    private boolean enable_limited_feature;
    private int map_pin_setting;
    private int map_main_country;

    private boolean categories_on_menu;
    private boolean tour_instead_of_trip,
            show_calendar_event,
            show_other_apps,

            show_upcoming_events,
            show_map_main_menu,
            show_food_main_menu,
            show_lodging_main_menu,
            show_happy_hours_on_main_menu,
            show_news_main_menu,
            show_videos_on_main_menu,

            show_lodging_dream_page,
            scavenger_hunt_on_main_menu;

    private boolean show_hints_on_main_menu;

    // parseObject reads every boolean flag in these groups with optBoolean, so a missing or
    // non-boolean value stores false. hide_tips_on_dream_page's true default from the constructors
    // therefore survives only when parseObject returns before reaching its read, or takes the
    // third-party branch.
    private boolean show_nearby_food_on_dream_page,
            hide_tips_on_dream_page,
            hide_my_trips_on_main_menu,
            hide_tours_on_main_menu,
            hide_popular_on_main_menu,
            hide_add_t2d_on_main_menu,
            hide_weather_on_main_menu,

            hide_tb_logos,
            hide_tb_login,

    move_categories_on_dream_page,
            show_dreams_by_continent,
            show_other_events,
            show_newest_dreams,
            show_latest_articles,
            show_dreams_by_country,
            show_dreams_by_state;
    private boolean show_trails_on_main_menu;

    private boolean display_dream_desc_on_dream_page;
    private boolean display_world_map_on_main_map;

    private boolean hide_temp_on_dream_page;
    private boolean hide_friends_features;

    private boolean show_distance_on_list_page;
    private boolean not_show_tabs_food_menu;

    private boolean show_hints;
    private boolean no_action_verb;
    private boolean no_location;
    private boolean hide_tb_reviews;
    private String event_list_url;
    // 0 when total_dreams_count is absent.
    private int total_dreams_count;
    // These three lines are read from the keys home_2nd_line_text, home_1st_line_text and
    // home_single_line_text. They have no setters and are not parcelled, so only parseObject and
    // Realm fill them.
    private String second_line_text_on_new_home;
    private String first_line_text_on_new_home;
    private String single_line_text_on_new_home;


    private boolean user_filter_on_map;

    // Stored exactly as received. getUi_type_on_home maps 0, which a missing key produces, to 1.
    private int ui_type_on_home;
    // 1 when trail_list_ui is absent. It has no setter and is not parcelled.
    private int trail_list_ui;

    private String sponsor_logo;
    private String sponsor_banner_name;
    private String sponsor_url;
    private int ad_open_type;
    private int ad_open_app_frequency;
    private boolean ad_repeat;
    private boolean show_colored_navbar = false;
    private boolean enable_uber = false;
    private boolean main_dreams_for_maps_available = false;
    private boolean show_reviews_on_list = false;
    private int interstitial_ad_page_delay;
    private boolean show_facilities_on_main_menu;
    private boolean display_map_list_page;
    private String home_ticket_url;
    private boolean switch_tip_with_t2d;
    private boolean show_t2ds_count_on_list_page;
    private boolean use_beacons_for_nearby;

    private boolean hide_header_text;

    private int home_font;

    private String trails_tours_name;

    private boolean ticketing_enabled = false;
    private String terms_of_service_text;
    private String privacy_policy_text;

    // These limits come only from offline_settings.offline_map_data. Every constructor resets both
    // to 0 first, and they are not parcelled, so a received copy reads 0.
    private int max_zoom_level;
    private int min_zoom_level;
    private boolean offlne_mode_enabled;
    private CountDownEntity countDownEntity;
    private int order;

    // Category ids for which isMapClusteringForId returns true. Non-numeric entries in the JSON
    // array are stored as 0.
    private RealmList<RealmIntObject> map_clustering;
    private int map_drawings_count;

    private boolean use_world_map_tiles_set;
    // Timestamp from offline_map_data, 0 when absent. It is not parcelled.
    private int timestampMap;

    // Sizes from offline_content_size.basic and offline_content_size.all_dreams. Each defaults to
    // 0 when its key is missing and keeps its previous value when its whole group object is
    // missing. None of them is parcelled.
    private long basic_data_size;
    private long basic_images_size;
    private long basic_retina_images_size;
    private long basic_audio_size;
    private long all_retina_images_size;
    private long all_images_size;
    private long all_data_size;
    private long all_audio_size;

    // -1 when single_trail_id is absent.
    private int single_trail_id;
    private boolean show_ar_map_on_menu;
    private boolean hide_counts_on_dream_page;

    private boolean use_tb_home;

    // Replaced only when dream_sections is a non-empty array. An empty or missing array keeps the
    // previous list, which is null on a new object.
    private RealmList<DreamSection> dreamSectionsSet;

    private int helpfulinfo_category_count;

    // Realm requires a public no-argument constructor to create managed instances. This one only
    // applies the shared defaults and reads nothing.
    public CompanionDetailRealm()
    {
        this.setMap_name("Dream");
        this.setMain_dream("Dream");
        this.setHide_tips_on_dream_page(true);
        this.setMax_zoom_level(0);
        this.setMin_zoom_level(0);
    }

    // Rebuilds an unmanaged copy from a parcel written by writeToParcel, reading each value in
    // exactly the order it was written. A new field needs its write and its read at the same
    // position in both methods; otherwise every later value is read from the wrong bytes. Fields
    // absent from the parcel keep the defaults set first, for example zero zoom limits.
    protected CompanionDetailRealm(Parcel in)
    {
        this.setMap_name("Dream");
        this.setMain_dream("Dream");
        this.setHide_tips_on_dream_page(true);
        this.setMax_zoom_level(0);
        this.setMin_zoom_level(0);

        code = in.readString();
        tbversion = in.readLong();
        name = in.readString();
        primary_category = in.readParcelable(CategoryRealmModel.class.getClassLoader());
        // Each list is created before reading, because readList and readTypedList add into the
        // list they are given rather than returning one.
        subcompanionIdArray = new RealmList<RealmStrObject>();
        // readList needs the element class's loader to rebuild elements that writeList stored
        // together with their class names.
        in.readList(subcompanionIdArray, RealmStrObject.class.getClassLoader());
        subcompanionArray = new ArrayList<>();
        in.readList(subcompanionArray, CompanionDetailRealm.class.getClassLoader());
        locationsIDArr = new RealmList<RealmIntObject>();
        // readTypedList rebuilds elements with the given CREATOR, which must match the element
        // type passed to writeTypedList at the same position.
        in.readTypedList(locationsIDArr, RealmIntObject.CREATOR);
        locationObjArr = new RealmList<LocationRealmModel>();
        in.readTypedList(locationObjArr, LocationRealmModel.CREATOR);
        companionItemsID = new RealmList<RealmIntObject>();
        in.readTypedList(companionItemsID, RealmIntObject.CREATOR);
        map_name = in.readString();
        main_dream = in.readString();
        main_dream_object = in.readInt();
        lon = in.readDouble();
        lat = in.readDouble();
        dream_zoom_distance = in.readDouble();
        zoom_distance = in.readDouble();
        nearby_zoom_distance = in.readDouble();
        map_pin_setting = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        show_food_main_menu = in.readByte() != 0;
        show_lodging_dream_page = in.readByte() != 0;
        show_map_main_menu = in.readByte() != 0;
        show_dreams_by_continent = in.readByte() != 0;
        show_other_events = in.readByte() != 0;
        show_newest_dreams = in.readByte() != 0;
        show_latest_articles = in.readByte() != 0;
        show_dreams_by_country = in.readByte() != 0;
        show_dreams_by_state = in.readByte() != 0;
        not_show_tabs_food_menu = in.readByte() != 0;
        show_hints = in.readByte() != 0;
        show_news_main_menu = in.readByte() != 0;
        show_upcoming_events = in.readByte() != 0;
        show_lodging_main_menu = in.readByte() != 0;
        categories_on_menu = in.readByte() != 0;
        no_action_verb = in.readByte() != 0;
        no_location = in.readByte() != 0;
        switch_tip_with_t2d = in.readByte() != 0;
        use_beacons_for_nearby = in.readByte() != 0;
        scavenger_hunt_on_main_menu = in.readByte() != 0;
        ticketing_enabled = in.readByte() != 0;
        dream_name = in.readString();
        singular_dream_name = in.readString();
        dream_package_name = in.readString();
        singular_dream_package_name = in.readString();
        show_nearby_food_on_dream_page = in.readByte() != 0;
        display_dream_desc_on_dream_page = in.readByte() != 0;
        tour_instead_of_trip = in.readByte() != 0;
        hide_my_trips_on_main_menu = in.readByte() != 0;
        hide_temp_on_dream_page = in.readByte() != 0;
        hide_tours_on_main_menu = in.readByte() != 0;
        event_list_url = in.readString();
        hide_popular_on_main_menu = in.readByte() != 0;
        hide_add_t2d_on_main_menu = in.readByte() != 0;
        hide_weather_on_main_menu = in.readByte() != 0;
        show_distance_on_list_page = in.readByte() != 0;
        hide_counts_on_dream_page = in.readByte() != 0;
        move_categories_on_dream_page = in.readByte() != 0;
        // Replaces the true default set at the top of this constructor with the sender's value.
        hide_tips_on_dream_page = in.readByte() != 0;
        show_trails_on_main_menu = in.readByte() != 0;
        show_calendar_event = in.readByte() != 0;
        show_other_apps = in.readByte() != 0;
        show_ar_map_on_menu = in.readByte() != 0;
        default_map_type = in.readInt();
        ui_type_on_home = in.readInt();
        share_footer_text = in.readString();
        services_logo = in.readString();
        show_videos_on_main_menu = in.readByte() != 0;
        services_name = in.readString();
        category_name = in.readString();
        enable_limited_feature = in.readByte() != 0;
        happy_hours_name = in.readString();
        show_happy_hours_on_main_menu = in.readByte() != 0;
        map_clustering = new RealmList<RealmIntObject>();
        in.readTypedList(map_clustering, RealmIntObject.CREATOR);
        trails_tours_name = in.readString();
        home_font = in.readInt();
        ad_open_type = in.readInt();
        ad_open_app_frequency = in.readInt();
        ad_repeat = in.readByte() != 0;
        interstitial_ad_page_delay = in.readInt();
        enable_uber = in.readByte() != 0;
        nearby_zoom_distance_works = in.readDouble();
        hide_tb_reviews = in.readByte() != 0;
        sponsor_logo = in.readString();
        sponsor_banner_name = in.readString();
        sponsor_url = in.readString();
        show_reviews_on_list = in.readByte() != 0;
        hide_friends_features = in.readByte() != 0;
        // Nested Parcelables are read with their own class's loader, so the framework can resolve
        // the concrete class named in the parcel.
        next_event = in.readParcelable(EventRealmModel.class.getClassLoader());
        home_parent_category = in.readParcelable(CategoryRealmModel.class.getClassLoader());
        show_facilities_on_main_menu = in.readByte() != 0;
        display_map_list_page = in.readByte() != 0;
        show_colored_navbar = in.readByte() != 0;
        // The written list is read past and dropped; the field is left null, so
        // getCompanionItemses() loads it on first use.
        in.readList(new ArrayList<CompanionItems>(), CompanionItems.class.getClassLoader());
        companionArray = null;
        main_dreams_for_maps_available = in.readByte() != 0;
        get_directions = in.readString();
        more_info_url = in.readString();
        directions_locationId = in.readParcelable(RealmIntObject.class.getClassLoader());
        direction_map_iconId = in.readParcelable(RealmIntObject.class.getClassLoader());
        order = in.readInt();
        directions_location = in.readParcelable(LocationRealmModel.class.getClassLoader());
        direction_map_icon = in.readParcelable(PinRealmModel.class.getClassLoader());
        map_drawings_count = in.readInt();
        terms_of_use_url = in.readString();
        privacy_policy_url = in.readString();
        hide_tb_login = in.readByte() != 0;
        hide_tb_logos = in.readByte() != 0;
        show_t2ds_count_on_list_page = in.readByte() != 0;
        home_ticket_url = in.readString();
        isThirdApp = in.readByte() != 0;
        // heat_warining_location, socialFeedsEntity and dreamSectionsSet are always fresh lists on
        // a received copy, even when the sender's field was null.
        heat_warining_location = new RealmList<HeatWarningForecastLocation>();
        in.readList(heat_warining_location, HeatWarningForecastLocation.class.getClassLoader());
        icon = in.readString();
        wifi_ssid = in.readString();
        single_trail_id = in.readInt();
        display_world_map_on_main_map = in.readByte() != 0;
        mT2DDigitalMapPinSize = in.readDouble();
        mMainDigitalMapPinSize = in.readDouble();
        show_about_on_main_menu = in.readByte() != 0;
        about = in.readString();
        socialFeedsEntity = new RealmList<SocialFeedsEntity>();
        in.readList(socialFeedsEntity, SocialFeedsEntity.class.getClassLoader());
        hints_name = in.readString();
        show_hints_on_main_menu = in.readByte() != 0;
        user_filter_on_map = in.readByte() != 0;
        use_map_drawings = in.readByte() != 0;
        overlay_map_drawings = in.readByte() != 0;
        map_list_page_image = in.readString();
        helpfulinfo_category_count = in.readInt();
        dreamSectionsSet = new RealmList<DreamSection>();
        in.readTypedList(dreamSectionsSet, DreamSection.CREATOR);
        updateThisOnly = in.readByte() != 0;
        map_main_country = in.readInt();
        use_tb_home = in.readByte() != 0;
        basic_data = in.readByte() != 0;
        multimedia = in.readByte() != 0;
        high_res = in.readByte() != 0;
    }



    // Builds the object from a server response and saves it to the online Realm as a side effect
    // of parsing. tbversion is recorded only when positive.
    public CompanionDetailRealm(JSONObject response, long tbversion, Context context)
    {
        this.setMap_name("Dream");
        this.setMain_dream("Dream");
        this.setHide_tips_on_dream_page(true);
        this.setMax_zoom_level(0);
        this.setMin_zoom_level(0);

        parseObject(response, tbversion, context, false);
    }

    // Same as the constructor above, but also records updateThisOnly on the object before parsing.
    public CompanionDetailRealm(JSONObject response, long tbversion, Context context, boolean updateThisOnly)
    {
        this.setMap_name("Dream");
        this.setMain_dream("Dream");
        this.setHide_tips_on_dream_page(true);
        this.setMax_zoom_level(0);
        this.setMin_zoom_level(0);

        parseObject(response, tbversion, context, updateThisOnly);
    }


    // Passes version 0, so tbversion stays 0 and updateThisOnly stays false.
    public CompanionDetailRealm(JSONObject response, Context context) {
        this.setMap_name("Dream");
        setMain_dream("Dream");
        this.setHide_tips_on_dream_page(true);
        this.setMax_zoom_level(0);
        this.setMin_zoom_level(0);
        parseObject(response, 0, context, false);
    }

    // Copies a companion response into this object and then stores it. Order matters: code is set
    // before any nested entity that receives this.code, and the Realm write comes last so the
    // stored row holds every field parsed. Failures inside most nested sections are caught and
    // logged, leaving that field at its previous value, so one bad section does not stop the rest.
    private void parseObject(JSONObject jsonCompException, long tbversion, Context context, boolean updateThisOnly)
    {
        // Both values are set before the null check, so they survive the early return below.
        this.setUpdateThisOnly(updateThisOnly);
        if (tbversion > 0) {
            this.setTbversion(tbversion);
        }

        // With no response or no context, nothing is parsed and nothing is saved. The object keeps
        // only the constructor defaults plus the two values above.
        if (jsonCompException == null || context == null)
        {
            return;
        }

        // isNull is true both for a missing key and for JSON null, so either case keeps the
        // current code.
        if (!jsonCompException.isNull("code")) {
            setCode(jsonCompException.optString("code"));
        }


        if (!jsonCompException.isNull("name")) {
            this.name = jsonCompException.optString("name");
        }

        // Only an object value is used. optJSONObject returns null for a string or number, and the
        // icon then stays unchanged.
        if (!jsonCompException.isNull("icon"))
        {
            JSONObject iconObj = jsonCompException.optJSONObject("icon");
            if (iconObj != null)
            {
                setIcon(iconObj.optString("url"));
            }
        }

        setMap_tiles_url(jsonCompException.optString("map_tiles_url"));

        setMap_list_page_image(jsonCompException.optString("map_list_page_image", null));

        // A true third_party_app_flag takes a short path. thirdPartApp and branding are built, the
        // object is saved with copyToRealmOrUpdate, and the method returns. None of the later
        // keys, such as items, locations, flags, preferences or offline settings, is read for such
        // a companion.
        if (jsonCompException.optBoolean("third_party_app_flag"))
        {
            // Only reached when the flag is true, so this stores true.
            this.setThirdApp(jsonCompException.optBoolean("third_party_app_flag"));
            if (!jsonCompException.isNull("third_party_app"))
            {
                this.setThirdPartApp(new ThirdPartApp(jsonCompException.optJSONObject("third_party_app")));
            }

            if (!jsonCompException.isNull("branding"))
            {
                // A branding failure is logged and leaves branding unset. The save below still
                // runs.
                try {
                    this.setBranding(new BrandingCompanion(jsonCompException.getJSONObject("branding"), this.code));
                } catch (Exception ex) {
                    LLog.INSTANCE.e("branding", ex.toString());
                }
            }

            // The Realm instance is opened here and closed in finally, so it is released even when
            // the transaction throws. Exceptions are logged, not rethrown, so the caller cannot
            // tell whether the save succeeded.
            Realm onlineRealm = null;
            try {
                onlineRealm = Realm.getInstance(RealmManager.getOnlineConfig());

                // Execute transaction
                onlineRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        // copyToRealmOrUpdate writes this instance over any stored row with the
                        // same code and returns a managed copy. This instance itself stays
                        // unmanaged.
                        CompanionDetailRealm free = realm.copyToRealmOrUpdate(CompanionDetailRealm.this);
                    }
                });
            } catch (Exception ex) {
                LLog.INSTANCE.e("companionEx", ex.toString());
            } finally {
                if (onlineRealm != null)
                    onlineRealm.close();
            }
            // Returning here skips the shared save at the end of the method, which would otherwise
            // write the object again with insertOrUpdate.
            return;
        }


        if (!jsonCompException.isNull("subcompanions"))
        {
            //будет проставлять subcompanionIdArray
            //из массива subcompanions
            try
            {
                // Every element must be a JSON object. A non-object element throws and ends the
                // loop through the shared catch, keeping the codes added before it.
                JSONArray companionsDetailIdArr = jsonCompException.getJSONArray("subcompanions");
                // The list is replaced rather than appended to, so codes from an earlier parse of
                // this instance are dropped.
                this.setSubcompanionIdArray(new RealmList<RealmStrObject>());
                for (int j=0; j<companionsDetailIdArr.length(); j++)
                {
                    JSONObject subObj = companionsDetailIdArr.getJSONObject(j);
                    this.getSubcompanionIdArray().add(new RealmStrObject(subObj.optString("code")));
                }
            }
            catch (Exception ex)
            {
                LLog.INSTANCE.e("subcompanions", ex.toString());
            }
        }

        // Two try levels. The inner one logs and skips a single bad item; the outer one handles a
        // companion_items value that is not an array.
        if (!jsonCompException.isNull("companion_items")) {
            try {
                JSONArray companionItemsArr = jsonCompException.getJSONArray("companion_items");
                if (this.companionItemsID == null) {
                    this.companionItemsID = new RealmList<RealmIntObject>();
                }
                for (int j = 0; j < companionItemsArr.length(); j++) {
                    try {
                        JSONObject itemObj = companionItemsArr.getJSONObject(j);
                        // Only the built item's id is kept here. getCompanionItemses later turns
                        // these ids back into objects through RealmManager.
                        CompanionItems compItem = new CompanionItems(itemObj, context);
                        this.companionItemsID.add(new RealmIntObject(compItem.getId()));
                    } catch (Exception ex) {
                        LLog.INSTANCE.e("companionAddLoc", ex.toString());
                    }
                }
            } catch (Exception ex) {
                LLog.INSTANCE.e("companionAddLoc", ex.toString());
            }
        }

        if (!jsonCompException.isNull("navigation_items"))
        {
            try {
                this.navigationItems = new NavigationItemsEntity(this.code, jsonCompException.getJSONObject("navigation_items"));
            } catch (Exception ex) {
                LLog.INSTANCE.e("companionNavItems", ex.toString());
            }
        }

        if (!jsonCompException.isNull("primary_category"))
        {
            try {
                // optJSONObject yields null for a non-object value, and that null is passed
                // straight to CategoryRealmModel. Whatever it throws is logged and
                // primary_category stays unchanged.
                this.setPrimary_category(new CategoryRealmModel(jsonCompException.optJSONObject("primary_category")));
            } catch (Exception ex) {
                LLog.INSTANCE.e("CompanionDetailRealm", ex.toString());
            }
        }


        if (!jsonCompException.isNull("locations"))
        {
            try {

                // optJSONArray returns null when locations is not an array. The length call then
                // throws, and the outer catch swallows that without logging, after the two lists
                // have already been created.
                JSONArray locs = jsonCompException.optJSONArray("locations");
                if (this.locationsIDArr == null) {
                    this.locationsIDArr = new RealmList<RealmIntObject>();
                }
                if (this.locationObjArr == null) {
                    this.locationObjArr = new RealmList<LocationRealmModel>();
                }

                for (int j=0; j<locs.length(); j++)
                {
                    try {
                        // Entries that are not objects are skipped. Each model receives the
                        // entry's array index j and 0 as its third argument.
                        if (locs.optJSONObject(j) != null) {
                            this.locationObjArr.add(new LocationRealmModel(j, locs.optJSONObject(j), 0, context));
                        }

                    } catch (Exception ex) {
                        LLog.INSTANCE.e("companionAddLoc", ex.toString());
                    }
                }

            } catch (Exception ex)
            {
            }
        }


        // Seeds the weather and distance unit preferences only on first use. When neither key
        // exists, both get 1 if default_celsius is true and 0 otherwise. Once either key exists,
        // later responses never change them, so a value stored by other code is kept. commit
        // writes synchronously on the calling thread.
        SharedPreferences preferences = context.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        if (preferences != null) {
            if (!preferences.contains("setWeather") && !preferences.contains("setDistance")) {
                int use_imperial = jsonCompException.optBoolean("default_celsius") ? 1 : 0;
                preferences.edit().putInt("setWeather", use_imperial).putInt("setDistance", use_imperial).commit();
            }
        }


        if (!jsonCompException.isNull("map_clustering")) {
            try {
                // The list is replaced on each parse. optInt(i, 0) turns an entry such as "abc"
                // into 0, while the string "7" becomes 7, because org.json coerces numeric
                // strings.
                JSONArray heatArr = jsonCompException.getJSONArray("map_clustering");

                this.map_clustering = new RealmList<RealmIntObject>();

                for (int i = 0; i < heatArr.length(); i++) {
                    try {
                        LLog.INSTANCE.e("map_clustering", "" + heatArr.optInt(i));
                        map_clustering.add(new RealmIntObject(heatArr.optInt(i, 0)));
                    } catch (Exception ex) {

                    }
                }
            } catch (Exception ex) {
                LLog.INSTANCE.e("exc", ex.toString());
            }
        }

        setUse_tb_home(jsonCompException.optBoolean("use_tb_home", false));
        setTotal_dreams_count(jsonCompException.optInt("total_dreams_count", 0));


        // The whole offline block is optional. When it is missing, the zoom limits, timestamp,
        // legal texts, offline flag and sizes keep their earlier values, which are 0, false or
        // null on a new object.
        if (jsonCompException.optJSONObject("offline_settings") != null) {

            JSONObject offlineSettings = jsonCompException.optJSONObject("offline_settings");

            // All four values come from the same nested object. If offline_map_data is not an
            // object, the first call throws and the empty catch leaves all four unchanged.
            if (!offlineSettings.isNull("offline_map_data")) {
                try {
                    setTimestampMap(offlineSettings.optJSONObject("offline_map_data").optInt("timestamp", 0));
                    setUse_world_map_tiles_set(offlineSettings.optJSONObject("offline_map_data").optBoolean("use_world_map_tiles_set", false));
                    setMax_zoom_level(offlineSettings.optJSONObject("offline_map_data").optInt("max_zoom_level", 0));
                    setMin_zoom_level(offlineSettings.optJSONObject("offline_map_data").optInt("min_zoom_level", 0));
                } catch (Exception ex)  {
                }
            }

            if (!offlineSettings.isNull("offline_legal")) {
                // Both legal texts default to an empty string when their keys are absent inside
                // offline_legal.
                setTerms_of_service_text(offlineSettings.optJSONObject("offline_legal").optString("terms_of_service_text", ""));
                setPrivacy_policy_text(offlineSettings.optJSONObject("offline_legal").optString("privacy_policy_text", ""));
            }

            setOfflne_mode_enabled(offlineSettings.optBoolean("offline_mode_enabled", false));

            // A missing basic or all_dreams group leaves its four sizes untouched. A present group
            // with a missing key stores 0 for that key.
            if (offlineSettings.optJSONObject("offline_content_size") != null) {
                JSONObject basic = offlineSettings.optJSONObject("offline_content_size").optJSONObject("basic");
                if (basic != null) {
                    setBasic_data_size(basic.optLong("basic_data_size", 0));
                    setBasic_images_size(basic.optLong("basic_images_size", 0));
                    setBasic_retina_images_size(basic.optLong("basic_retina_images_size", 0));
                    setBasic_audio_size(basic.optLong("basic_audio_size", 0));
                }
                JSONObject allDreams = offlineSettings.optJSONObject("offline_content_size").optJSONObject("all_dreams");
                if (allDreams != null) {
                    setAll_data_size(allDreams.optLong("all_data_size", 0));
                    setAll_images_size(allDreams.optLong("all_images_size", 0));
                    setAll_retina_images_size(allDreams.optLong("all_retina_images_size", 0));
                    setAll_audio_size(allDreams.optLong("all_audio_size", 0));
                }
            }
        }



        // An absent ssid stores an empty string. The log line after reading it prints the stored
        // value.
        setWifi_ssid(jsonCompException.optString("ssid"));
        setHide_header_text(jsonCompException.optBoolean("hide_header_text"));

        setMap_main_country(jsonCompException.optInt("map_main_country", 0));

        LLog.INSTANCE.e("ssid", this.getWifi_ssid() + " ");


        // Any failure is ignored, including a missing home_parent_category key, which makes
        // getJSONObject throw. The category then keeps its previous value.
        try {
            setHome_parent_category(new CategoryRealmModel(jsonCompException.getJSONObject("home_parent_category")));
        } catch (Exception ex) {

        }

        setMap_drawings_count(jsonCompException.optInt("map_drawings_count"));
        setShow_reviews_on_list(jsonCompException.optBoolean("show_reviews_on_list_page"));
        // CountDownEntity is built from the whole response rather than a nested object, and
        // receives the code parsed above. It is created on every parse of an ordinary companion.
        this.setCountDownEntity(new CountDownEntity(jsonCompException, this.code, context));
        setShow_facilities_on_main_menu(jsonCompException.optBoolean("show_facilities_on_main_menu"));
        this.display_map_list_page = jsonCompException.optBoolean("display_map_list_page");


        if (!jsonCompException.isNull("trails_tours_name")) {
            setTrails_tours_name(jsonCompException.optString("trails_tours_name"));
        }

        // Unlike the optString reads nearby, map_name is overwritten only for a present, non-null
        // value, so the "Dream" default survives a missing key.
        if (!jsonCompException.isNull("map_name")) {

            setMap_name(jsonCompException.optString("map_name"));
        }
        if (!jsonCompException.isNull("main_dream")) {
            // The main dream is parsed into a DreamEntity and only its id is stored. The string
            // field main_dream is not touched.
            setMain_dream_object(new DreamEntity(jsonCompException.optJSONObject("main_dream"), context).getId());
        }
        if (!jsonCompException.isNull("dream_name")) {
            setDream_name(jsonCompException.optString("dream_name"));
        }

        setLon(jsonCompException.optDouble("lon"));
        setLat(jsonCompException.optDouble("lat"));
        setmMainDigitalMapPinSize(jsonCompException.optDouble("main_digital_map_pin_size", 1));
        setmT2DDigitalMapPinSize(jsonCompException.optDouble("t2d_digital_map_pin_size", 1));

        setDisplay_world_map_on_main_map(jsonCompException.optBoolean("display_world_map_on_main_map"));

        setHide_tb_login(jsonCompException.optBoolean("hide_tb_login"));
        setHide_tb_logos(jsonCompException.optBoolean("hide_tb_logos"));

        LLog.INSTANCE.e("json", jsonCompException.optString("home_ticket_url") + "aa");
        setHome_ticket_url(jsonCompException.optString("home_ticket_url"));
        setDream_zoom_distance(jsonCompException.optDouble("dream_zoom_distance"));
        setZoom_distance(jsonCompException.optDouble("zoom_distance"));
        // has() separates a missing key, which stores -1, from a present one. A present null or
        // non-numeric value still yields NaN through optDouble.
        setNearby_zoom_distance(jsonCompException.has("nearby_zoom_distance") ? jsonCompException.optDouble("nearby_zoom_distance") : -1);
        setMap_pin_setting(jsonCompException.optInt("map_pin_setting"));
        setShow_food_main_menu(jsonCompException.optBoolean("show_food_main_menu"));
        setShow_lodging_dream_page(jsonCompException.optBoolean("show_lodging_dream_page"));
        setShow_map_main_menu(jsonCompException.optBoolean("show_map_main_menu"));
        setShow_dreams_by_continent(jsonCompException.optBoolean("show_dreams_by_continent"));
        setShow_dreams_by_state(jsonCompException.optBoolean("show_dreams_by_state"));
        setShow_other_events(jsonCompException.optBoolean("show_other_events"));
        setShow_newest_dreams(jsonCompException.optBoolean("show_newest_dreams"));
        setShow_latest_articles(jsonCompException.optBoolean("show_latest_articles"));
        setShow_dreams_by_country(jsonCompException.optBoolean("show_dreams_by_country"));
        setNot_show_tabs_food_menu(jsonCompException.optBoolean("not_show_tabs_food_menu"));
        setShow_hints(jsonCompException.optBoolean("show_hints"));
        setShow_hints_on_main_menu(jsonCompException.optBoolean("show_hints_on_main_menu"));
        setShow_news_main_menu(jsonCompException.optBoolean("show_news_main_menu"));
        setShow_upcoming_events(jsonCompException.optBoolean("show_upcoming_events"));
        setShow_lodging_main_menu(jsonCompException.optBoolean("show_lodging_main_menu"));
        setCategories_on_menu(jsonCompException.optBoolean("categories_on_menu"));
        setNo_action_verb(jsonCompException.optBoolean("no_action_verb"));
        setNo_location(jsonCompException.optBoolean("no_location"));
        setSwitch_tip_with_t2d(jsonCompException.optBoolean("switch_tip_with_t2d"));
        this.use_beacons_for_nearby = jsonCompException.optBoolean("use_beacons_for_nearby");
        setScavenger_hunt_on_main_menu(jsonCompException.optBoolean("scavenger_hunt_on_main_menu"));

        setShow_nearby_food_on_dream_page(jsonCompException.optBoolean("show_nearby_food_on_dream_page"));
        setDisplay_dream_desc_on_dream_page(jsonCompException.optBoolean("display_dream_desc_on_dream_page"));
        setTour_instead_of_trip(jsonCompException.optBoolean("tour_instead_of_trip"));
        setHide_my_trips_on_main_menu(jsonCompException.optBoolean("hide_my_trips_on_main_menu"));
        setHide_temp_on_dream_page(jsonCompException.optBoolean("hide_temp_on_dream_page"));
        setHide_tours_on_main_menu(jsonCompException.optBoolean("hide_tours_on_main_menu"));
        // event_list_url, like the name fields after it, is assigned only when present and
        // non-null, so a missing key keeps the earlier value.
        if (!jsonCompException.isNull("event_list_url"))
            setEvent_list_url(jsonCompException.optString("event_list_url"));
        setHide_popular_on_main_menu(jsonCompException.optBoolean("hide_popular_on_main_menu"));
        setHide_add_t2d_on_main_menu(jsonCompException.optBoolean("hide_add_t2d_on_main_menu"));
        setHide_weather_on_main_menu(jsonCompException.optBoolean("hide_weather_on_main_menu"));
        setShow_distance_on_list_page(jsonCompException.optBoolean("show_distance_on_list_page"));
        setHide_counts_on_dream_page(jsonCompException.optBoolean("hide_counts_on_dream_page"));
        setMove_categories_on_dream_page(jsonCompException.optBoolean("move_categories_on_dream_page"));
        setHide_tips_on_dream_page(jsonCompException.optBoolean("hide_tips_on_dream_page"));
        setShow_trails_on_main_menu(jsonCompException.optBoolean("show_trails_on_main_menu"));
        setShow_calendar_event(jsonCompException.optBoolean("show_calendar_event"));
        this.show_ar_map_on_menu = jsonCompException.optBoolean("show_ar_map_on_menu");
        setShow_other_apps(jsonCompException.optBoolean("show_other_apps"));

        setHide_tb_logos(jsonCompException.optBoolean("hide_tb_logos"));
        setHide_tb_login(jsonCompException.optBoolean("hide_tb_login"));
        this.user_filter_on_map = jsonCompException.optBoolean("user_filter_on_map");

        setUi_type_on_home(jsonCompException.optInt("ui_type_on_home"));

        setShow_t2ds_count_on_list_page(jsonCompException.optBoolean("show_t2ds_count_on_list_page"));

        if (!jsonCompException.isNull("share_footer_text"))
            setShare_footer_text(jsonCompException.optString("share_footer_text"));
        if (!jsonCompException.isNull("services_name"))
            setServices_name(jsonCompException.optString("services_name"));

        // ImageEntity receives whatever optJSONObject returns, including null when services_logo
        // is missing or not an object. The stored URL is null whenever getThumbs returns null.
        ImageEntity servicesLogoImage = new ImageEntity(jsonCompException.optJSONObject("services_logo"));
        String servicesLogoUrl = (servicesLogoImage.getThumbs() != null) ? servicesLogoImage.getThumbs().getUrl() : null;
        setServices_logo(servicesLogoUrl);

        setShow_videos_on_main_menu(jsonCompException.optBoolean("show_videos_on_main_menu"));

        if (!jsonCompException.isNull("category_name"))
            setCategory_name(jsonCompException.optString("category_name"));
        setEnable_limited_feature(jsonCompException.optBoolean("enable_limited_feature"));
        if (!jsonCompException.isNull("happy_hours_name"))
            setHappy_hours_name(jsonCompException.optString("happy_hours_name"));
        setShow_happy_hours_on_main_menu(jsonCompException.optBoolean("show_happy_hours_on_main_menu"));


        setAd_open_app_frequency(jsonCompException.optInt("ad_open_app_frequency"));
        setAd_open_type(jsonCompException.optInt("ad_open_type"));
        setAd_repeat(jsonCompException.optBoolean("ad_repeat"));
        setEnable_uber(jsonCompException.optBoolean("enable_uber"));
        setInterstitial_ad_page_delay(jsonCompException.optInt("interstitial_ad_page_delay"));
        setNearby_zoom_distance_works(jsonCompException.optDouble("nearby_zoom_distance_works"));
        setHide_tb_reviews(jsonCompException.optBoolean("hide_tb_reviews"));
        setHome_font(jsonCompException.optInt("home_font"));
        setSponsor_logo(jsonCompException.optString("sponsor_logo"));
        setSponsor_banner_name(jsonCompException.optString("sponsor_banner_name"));
        setSponsor_url(jsonCompException.optString("sponsor_url"));
        setTicketing_enabled(jsonCompException.optBoolean("ticketing_enabled",false));
        setHide_friends_features(jsonCompException.optBoolean("hide_friends_features"));
        setShow_colored_navbar(jsonCompException.optBoolean("show_colored_navbar"));
        setMain_dreams_for_maps_available(jsonCompException.optBoolean("main_dreams_for_maps_available"));
        // order keeps its previous value, 0 on a new object, when the key is missing or null.
        if (!jsonCompException.isNull("order"))
            this.order = jsonCompException.optInt("order");
        // Branding is parsed here for ordinary companions. Third-party companions parse it in the
        // early branch above.
        if (!jsonCompException.isNull("branding")) {
            try {
                this.setBranding(new BrandingCompanion(jsonCompException.getJSONObject("branding"), this.code));
            } catch (Exception ex) {
                LLog.INSTANCE.e("branding", ex.toString());
            }
        }

        if (!jsonCompException.isNull("get_directions")) {
            setGet_directions(jsonCompException.optString("get_directions"));
        }

        if (!jsonCompException.isNull("more_info_url")) {
            setMore_info_url(jsonCompException.optString("more_info_url"));
        }

        // Both the pin and a RealmIntObject with its id are kept. getDirection_map_icon uses the
        // id to reload the pin when the object field is null.
        if (!jsonCompException.isNull("direction_map_icon")) {
            this.direction_map_icon = new PinRealmModel(jsonCompException.optJSONObject("direction_map_icon"), context);
            this.direction_map_iconId = new RealmIntObject(this.direction_map_icon.getId());
        }

        // The JSON id, 0 if missing, is passed to LocationRealmModel and also wrapped as
        // directions_locationId for the lazy lookup in getDirections_location.
        if (!jsonCompException.isNull("directions_location")) {

            JSONObject directions_locationJson = jsonCompException.optJSONObject("directions_location");
            int directions_locationId = directions_locationJson.optInt("id");

            this.directions_location = new LocationRealmModel(0, directions_locationJson, directions_locationId, context);
            this.directions_locationId = new RealmIntObject(directions_locationId);
        }

        if (!jsonCompException.isNull("dream_package_name")) {
            this.dream_package_name = jsonCompException.optString("dream_package_name");
        }
        if (!jsonCompException.isNull("singular_dream_package_name")) {
            this.singular_dream_package_name = jsonCompException.optString("singular_dream_package_name");
        }
        if (!jsonCompException.isNull("singular_dream_name")) {
            this.singular_dream_name = jsonCompException.optString("singular_dream_name");
        }

        setPrivacy_policy_url(jsonCompException.optString("privacy_policy_url"));
        setTerms_of_use_url(jsonCompException.optString("terms_of_use_url"));

        // The fallback 2 applies when default_map_type is missing or not numeric.
        setDefault_map_type(jsonCompException.optInt("default_map_type", 2));

        // -1 is stored when single_trail_id is missing.
        setSingle_trail_id(jsonCompException.optInt("single_trail_id", -1));

        setHints_name(jsonCompException.optString("hints_name"));

        setOverlay_map_drawings(jsonCompException.optBoolean("overlay_map_drawings"));
        setUse_map_drawings(jsonCompException.optBoolean("use_map_drawings"));

        setShow_about_on_main_menu(jsonCompException.optBoolean("show_about_on_main_menu"));

        setHelpfulinfo_category_count(jsonCompException.optInt("helpfulinfo_category_count", 0));

        setAbout(jsonCompException.optString("about"));

        this.second_line_text_on_new_home = jsonCompException.optString("home_2nd_line_text");
        this.first_line_text_on_new_home = jsonCompException.optString("home_1st_line_text");
        this.single_line_text_on_new_home = jsonCompException.optString("home_single_line_text");

        this.trail_list_ui = jsonCompException.optInt("trail_list_ui", 1);


        // An empty social_feeds array still replaces the list with an empty one. optJSONObject
        // yields null for a non-object entry, and that null is passed to SocialFeedsEntity as is.
        if (!jsonCompException.isNull("social_feeds")) {

            JSONArray arrSocial = jsonCompException.optJSONArray("social_feeds");
            if (arrSocial != null) {
                this.setSocialFeedsEntity(new RealmList<SocialFeedsEntity>());

                for (int i = 0; i < arrSocial.length(); i++) {
                    this.getSocialFeedsEntity().add(new SocialFeedsEntity(arrSocial.optJSONObject(i)));
                }
            }
        }



        // heat_warning_location is an object whose forecast array holds the entries. The list is
        // replaced before the loop. If forecast is missing, the null array throws on length, the
        // catch logs it, and the list stays empty. A bad entry mid-array keeps the entries added
        // before it.
        try {
            if (!jsonCompException.isNull("heat_warning_location")) {
                LLog.INSTANCE.e("heat", "" + jsonCompException.optJSONObject("heat_warning_location"));
                JSONArray heatArr = jsonCompException.optJSONObject("heat_warning_location").optJSONArray("forecast");

                this.setHeat_warining_location(new RealmList<HeatWarningForecastLocation>());

                for (int i = 0; i < heatArr.length(); i++) {
                    this.getHeat_warining_location().add(new HeatWarningForecastLocation(heatArr.getJSONObject(i)));
                }
            }

        } catch (Exception ex) {
            LLog.INSTANCE.e("heat_warining_location", ex.toString());
        }



        // dream_sections is read without isNull. A missing or non-array value gives null, and an
        // empty array is treated the same way.
        JSONArray dream_sections = jsonCompException.optJSONArray("dream_sections");
        if (dream_sections != null && dream_sections.length() > 0) {
            this.setDreamSectionsSet(new RealmList<DreamSection>());
            for (int m = 0; m < dream_sections.length(); m++) {
                this.getDreamSectionsSet().add(new DreamSection(dream_sections.optJSONObject(m)));
            }
        }


        if (!jsonCompException.isNull("emergency_message"))
        {
            this.emergency_message = new EmergencyMessageEntity(jsonCompException.optJSONObject("emergency_message"));
        }

        // Final save: insertOrUpdate writes this instance and its nested objects keyed by code,
        // replacing any stored row with the same code. The instance stays unmanaged, so later
        // plain setter calls on it do not reach the database; setDownloaded_to_offline with a
        // Context is the path here that does update the stored row.
        Realm onlineRealm = null;
        try {
            onlineRealm = Realm.getInstance(RealmManager.getOnlineConfig());

            // Execute transaction
            onlineRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    realm.insertOrUpdate(CompanionDetailRealm.this);
                }
            });
        } catch (Exception ex) {
            LLog.INSTANCE.e("companionEx", ex.toString());
        } finally {
            if (onlineRealm != null)
                onlineRealm.close();
        }
    }

    public int getTimestampMap() {
        return timestampMap;
    }

    public void setTimestampMap(int timestampMap) {
        this.timestampMap = timestampMap;
    }

    public boolean isUse_world_map_tiles_set() {
        return use_world_map_tiles_set;
    }

    public void setUse_world_map_tiles_set(boolean use_world_map_tiles_set) {
        this.use_world_map_tiles_set = use_world_map_tiles_set;
    }

    public int getTotal_dreams_count() {
        return total_dreams_count;
    }

    public void setTotal_dreams_count(int total_dreams_count) {
        this.total_dreams_count = total_dreams_count;
    }

    public long getBasic_data_size() {
        return basic_data_size;
    }

    public void setBasic_data_size(long basic_data_size) {
        this.basic_data_size = basic_data_size;
    }

    public long getBasic_images_size() {
        return basic_images_size;
    }

    public void setBasic_images_size(long basic_images_size) {
        this.basic_images_size = basic_images_size;
    }

    public long getBasic_retina_images_size() {
        return basic_retina_images_size;
    }

    public void setBasic_retina_images_size(long basic_retina_images_size) {
        this.basic_retina_images_size = basic_retina_images_size;
    }

    public long getBasic_audio_size() {
        return basic_audio_size;
    }

    public void setBasic_audio_size(long basic_audio_size) {
        this.basic_audio_size = basic_audio_size;
    }

    public long getAll_retina_images_size() {
        return all_retina_images_size;
    }

    public void setAll_retina_images_size(long all_retina_images_size) {
        this.all_retina_images_size = all_retina_images_size;
    }

    public long getAll_images_size() {
        return all_images_size;
    }

    public void setAll_images_size(long all_images_size) {
        this.all_images_size = all_images_size;
    }

    public long getAll_data_size() {
        return all_data_size;
    }

    public void setAll_data_size(long all_data_size) {
        this.all_data_size = all_data_size;
    }

    public long getAll_audio_size() {
        return all_audio_size;
    }

    public void setAll_audio_size(long all_audio_size) {
        this.all_audio_size = all_audio_size;
    }

    public String getTerms_of_service_text() {
        return terms_of_service_text;
    }

    public void setTerms_of_service_text(String terms_of_service_text) {
        this.terms_of_service_text = terms_of_service_text;
    }

    public String getPrivacy_policy_text() {
        return privacy_policy_text;
    }

    public void setPrivacy_policy_text(String privacy_policy_text) {
        this.privacy_policy_text = privacy_policy_text;
    }

    public int getMax_zoom_level() {
        return max_zoom_level;
    }

    public void setMax_zoom_level(int max_zoom_level) {
        this.max_zoom_level = max_zoom_level;
    }

    public int getMin_zoom_level() {
        return min_zoom_level;
    }

    public void setMin_zoom_level(int min_zoom_level) {
        this.min_zoom_level = min_zoom_level;
    }

    public boolean isOfflne_mode_enabled() {
        return offlne_mode_enabled;
    }

    public void setOfflne_mode_enabled(boolean offlne_mode_enabled) {
        this.offlne_mode_enabled = offlne_mode_enabled;
    }

    public boolean isBasic_data() {
        return basic_data;
    }

    public void setBasic_data(boolean basic_data) {
        this.basic_data = basic_data;
    }

    public boolean isMultimedia() {
        return multimedia;
    }

    public void setMultimedia(boolean multimedia) {
        this.multimedia = multimedia;
    }

    public boolean isHigh_res() {
        return high_res;
    }

    public void setHigh_res(boolean high_res) {
        this.high_res = high_res;
    }

    public boolean isDownloaded_to_offline() {
        return downloaded_to_offline;
    }

    public void setDownloaded_to_offline(boolean downloaded_to_offline) {
        this.downloaded_to_offline = downloaded_to_offline;
    }

    // Updates the stored row through RealmUpdateManager, whose transaction sets the flag on the
    // item the manager supplies. The last line then sets the same value on this instance, so a
    // caller holding it sees the change without reloading. toString gives the transaction a
    // readable description.
    public void setDownloaded_to_offline(Context context, final boolean downloaded_to_offline) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<CompanionDetailRealm>() {
            @Override
            public void execute(Realm realm, CompanionDetailRealm item) {
                item.setDownloaded_to_offline(downloaded_to_offline);
            }

            @Override
            public String toString() {
                return "Companion - updating downloaded_to_offline";
            }
        });
        this.downloaded_to_offline = downloaded_to_offline;
    }


    public EmergencyMessageEntity getEmergency_message() {
        return emergency_message;
    }


    public boolean isHide_header_text() {
        return hide_header_text;
    }

    public void setHide_header_text(boolean hide_header_text) {
        this.hide_header_text = hide_header_text;
    }


    public String getMap_tiles_url() {
        return map_tiles_url;
    }

    public void setMap_tiles_url(String map_tiles_url) {
        this.map_tiles_url = map_tiles_url;
    }


    public String getFirst_line_text_on_new_home() {
        return first_line_text_on_new_home;
    }

    public String getSecond_line_text_on_new_home() {
        return second_line_text_on_new_home;
    }

    public String getSingle_line_text_on_new_home() {
        return single_line_text_on_new_home;
    }

    public int getTrail_list_ui() {
        return trail_list_ui;
    }

    public boolean isUse_tb_home() {
        return use_tb_home;
    }

    public void setUse_tb_home(boolean use_tb_home) {
        this.use_tb_home = use_tb_home;
    }

    public int getMap_main_country() {
        return map_main_country;
    }

    public void setMap_main_country(int map_main_country) {
        this.map_main_country = map_main_country;
    }

    public boolean isUpdateThisOnly() {
        return updateThisOnly;
    }

    public void setUpdateThisOnly(boolean updateThisOnly) {
        this.updateThisOnly = updateThisOnly;
    }

    public RealmList<DreamSection> getDreamSectionsSet() {
        return dreamSectionsSet;
    }

    public void setDreamSectionsSet(RealmList<DreamSection> dreamSectionsSet) {
        this.dreamSectionsSet = dreamSectionsSet;
    }

    public int getHelpfulinfo_category_count() {
        return helpfulinfo_category_count;
    }

    public void setHelpfulinfo_category_count(int helpfulinfo_category_count) {
        this.helpfulinfo_category_count = helpfulinfo_category_count;
    }

    public String getMap_list_page_image() {
        return map_list_page_image;
    }

    public void setMap_list_page_image(String map_list_page_image) {
        this.map_list_page_image = map_list_page_image;
    }

    public boolean isUse_map_drawings() {
        return use_map_drawings;
    }

    public void setUse_map_drawings(boolean use_map_drawings) {
        this.use_map_drawings = use_map_drawings;
    }

    public boolean isOverlay_map_drawings() {
        return overlay_map_drawings;
    }

    public void setOverlay_map_drawings(boolean overlay_map_drawings) {
        this.overlay_map_drawings = overlay_map_drawings;
    }

    public RealmList<SocialFeedsEntity> getSocialFeedsEntity() {
        return socialFeedsEntity;
    }

    public void setSocialFeedsEntity(RealmList<SocialFeedsEntity> socialFeedsEntity) {
        this.socialFeedsEntity = socialFeedsEntity;
    }

    public boolean isShow_about_on_main_menu() {
        return show_about_on_main_menu;
    }

    public void setShow_about_on_main_menu(boolean show_about_on_main_menu) {
        this.show_about_on_main_menu = show_about_on_main_menu;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getHints_name() {
        return hints_name;
    }

    public void setHints_name(String hints_name) {
        this.hints_name = hints_name;
    }

    public long getTbversion() {
        return tbversion;
    }

    public void setTbversion(long tbversion) {
        this.tbversion = tbversion;
    }

    public double getmT2DDigitalMapPinSize() {
        return mT2DDigitalMapPinSize;
    }

    public void setmT2DDigitalMapPinSize(double mT2DDigitalMapPinSize) {
        this.mT2DDigitalMapPinSize = mT2DDigitalMapPinSize;
    }

    public double getmMainDigitalMapPinSize() {
        return mMainDigitalMapPinSize;
    }

    public void setmMainDigitalMapPinSize(double mMainDigitalMapPinSize) {
        this.mMainDigitalMapPinSize = mMainDigitalMapPinSize;
    }

    public int getDefault_map_type() {
        return default_map_type;
    }

    public void setDefault_map_type(int default_map_type) {
        this.default_map_type = default_map_type;
    }

    public boolean isDisplay_world_map_on_main_map() {
        return display_world_map_on_main_map;
    }

    public void setDisplay_world_map_on_main_map(boolean display_world_map_on_main_map) {
        this.display_world_map_on_main_map = display_world_map_on_main_map;
    }

    public int getSingle_trail_id() {
        return single_trail_id;
    }

    public void setSingle_trail_id(int single_trail_id) {
        this.single_trail_id = single_trail_id;
    }

    public String getWifi_ssid() {
        return wifi_ssid;
    }

    public void setWifi_ssid(String wifi_ssid) {
        this.wifi_ssid = wifi_ssid;
    }

    // Writes the current value to the log on every read before returning it, so a null icon is
    // logged as "null".
    public String getIcon() {
        LLog.INSTANCE.e("icon", this.icon + "");
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ThirdPartApp getThirdPartApp() {
        return thirdPartApp;
    }

    public void setThirdPartApp(ThirdPartApp thirdPartApp) {
        this.thirdPartApp = thirdPartApp;
    }

    public String getHome_ticket_url() {
        return home_ticket_url;
    }

    public void setHome_ticket_url(String home_ticket_url) {
        this.home_ticket_url = home_ticket_url;
    }

    public boolean isHide_tb_login() {
        return hide_tb_login;
    }

    public void setHide_tb_login(boolean hide_tb_login) {
        this.hide_tb_login = hide_tb_login;
    }

    public RealmList<HeatWarningForecastLocation> getHeat_warining_location() {
        return heat_warining_location;
    }

    public void setHeat_warining_location(RealmList<HeatWarningForecastLocation> heat_warining_location) {
        this.heat_warining_location = heat_warining_location;
    }

    public int getMain_dream_object() {
        return main_dream_object;
    }

    public void setMain_dream_object(int main_dream_object) {
        this.main_dream_object = main_dream_object;
    }

    public int getMap_drawings_count() {
        return map_drawings_count;
    }

    public void setMap_drawings_count(int map_drawings_count) {
        this.map_drawings_count = map_drawings_count;
    }

    public boolean isShow_t2ds_count_on_list_page() {
        return show_t2ds_count_on_list_page;
    }

    public void setShow_t2ds_count_on_list_page(boolean show_t2ds_count_on_list_page) {
        this.show_t2ds_count_on_list_page = show_t2ds_count_on_list_page;
    }

    // Opens an instance of the online Realm configuration and closes it again before returning the
    // field. The returned code comes from the field, not from anything read in between. Each call
    // costs a Realm open and close.
    public String getCode() {
        Realm onlineRealm = Realm.getInstance(RealmManager.getOnlineConfig());
        if (onlineRealm.isClosed()) {
            Realm.getInstance(RealmManager.getOnlineConfig()).close();
        }
        onlineRealm.close();

        return code;
    }

    // Never returns null: a null name becomes an empty string, for example when the response had
    // no name key.
    public String getName() {
        return name == null ? "" : name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CategoryRealmModel getPrimary_category() {
        return primary_category;
    }

    public void setPrimary_category(CategoryRealmModel primary_category) {
        this.primary_category = primary_category;
    }

    // Returns a detached ArrayList copy, so adding to or removing from the result does not change
    // the stored list. locationObjArr must not be null, because ArrayList's copy constructor
    // throws NullPointerException on null.
    public ArrayList<LocationRealmModel> getLocationsArr() {
        return  new ArrayList<LocationRealmModel>(locationObjArr);
    }

    public void setLocationsArr(RealmList<LocationRealmModel> locationsArr) {
        this.locationObjArr = locationsArr;
    }

    // On the first call, resolves companionItemsID into CompanionItems through RealmManager and
    // caches the list. Later calls return the cache, so items stored after the first call appear
    // only after setCompanionItemses or on a new instance.
    public ArrayList<CompanionItems> getCompanionItemses() {
        if (companionArray == null) {
            companionArray = new ArrayList<>();
            companionArray = new ArrayList<>(RealmManager.getRealmListObject(CompanionItems.class, this.companionItemsID));
            LLog.INSTANCE.e("companion", companionArray.toString());
        }
        return companionArray;
    }

    public NavigationItemsEntity getNavigationItems() {
        return navigationItems;
    }

    // Replaces only the in-memory cache. companionItemsID and the stored row are unchanged.
    public void setCompanionItemses(ArrayList<CompanionItems> companionItemses) {
        this.companionArray = companionItemses;
    }

    public boolean isThirdApp() {
        return isThirdApp;
    }

    public void setThirdApp(boolean thirdApp) {
        isThirdApp = thirdApp;
    }

    public String getMap_name() {
        return map_name;
    }

    public void setMap_name(String map_name) {
        this.map_name = map_name;
    }

    public String getMain_dream() {
        return main_dream;
    }

    public void setMain_dream(String main_dream) {
        this.main_dream = main_dream;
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

    public double getDream_zoom_distance() {
        return dream_zoom_distance;
    }

    public void setDream_zoom_distance(double dream_zoom_distance) {
        this.dream_zoom_distance = dream_zoom_distance;
    }

    public double getZoom_distance() {
        return zoom_distance;
    }

    public void setZoom_distance(double zoom_distance) {
        this.zoom_distance = zoom_distance;
    }

    public double getNearby_zoom_distance() {
        return nearby_zoom_distance;
    }

    public void setNearby_zoom_distance(double nearby_zoom_distance) {
        this.nearby_zoom_distance = nearby_zoom_distance;
    }

    public int getMap_pin_setting() {
        return map_pin_setting;
    }

    public void setMap_pin_setting(int map_pin_setting) {
        this.map_pin_setting = map_pin_setting;
    }

    public boolean isShow_food_main_menu() {
        return show_food_main_menu;
    }

    public void setShow_food_main_menu(boolean show_food_main_menu) {
        this.show_food_main_menu = show_food_main_menu;
    }

    public boolean isShow_lodging_dream_page() {
        return show_lodging_dream_page;
    }

    public void setShow_lodging_dream_page(boolean show_lodging_dream_page) {
        this.show_lodging_dream_page = show_lodging_dream_page;
    }

    public boolean isShow_map_main_menu() {
        return show_map_main_menu;
    }

    public void setShow_map_main_menu(boolean show_map_main_menu) {
        this.show_map_main_menu = show_map_main_menu;
    }

    public boolean isShow_dreams_by_continent() {
        return show_dreams_by_continent;
    }

    public void setShow_dreams_by_continent(boolean show_dreams_by_continent) {
        this.show_dreams_by_continent = show_dreams_by_continent;
    }

    public boolean isShow_other_events() {
        return show_other_events;
    }

    public void setShow_other_events(boolean show_other_events) {
        this.show_other_events = show_other_events;
    }

    public boolean isShow_newest_dreams() {
        return show_newest_dreams;
    }

    public void setShow_newest_dreams(boolean show_newest_dreams) {
        this.show_newest_dreams = show_newest_dreams;
    }

    public boolean isShow_latest_articles() {
        return show_latest_articles;
    }

    public void setShow_latest_articles(boolean show_latest_articles) {
        this.show_latest_articles = show_latest_articles;
    }

    public boolean isShow_dreams_by_country() {
        return show_dreams_by_country;
    }

    public void setShow_dreams_by_country(boolean show_dreams_by_country) {
        this.show_dreams_by_country = show_dreams_by_country;
    }

    public boolean isNot_show_tabs_food_menu() {
        return not_show_tabs_food_menu;
    }

    public void setNot_show_tabs_food_menu(boolean not_show_tabs_food_menu) {
        this.not_show_tabs_food_menu = not_show_tabs_food_menu;
    }

    public boolean isShow_hints() {
        return show_hints;
    }

    public void setShow_hints(boolean show_hints) {
        this.show_hints = show_hints;
    }

    public boolean isShow_hints_on_main_menu() {
        return show_hints_on_main_menu;
    }

    public void setShow_hints_on_main_menu(boolean show_hints_on_main_menu) {
        this.show_hints_on_main_menu = show_hints_on_main_menu;
    }

    public boolean isShow_news_main_menu() {
        return show_news_main_menu;
    }

    public void setShow_news_main_menu(boolean show_news_main_menu) {
        this.show_news_main_menu = show_news_main_menu;
    }

    public boolean isShow_upcoming_events() {
        return show_upcoming_events;
    }

    public void setShow_upcoming_events(boolean show_upcoming_events) {
        this.show_upcoming_events = show_upcoming_events;
    }

    public boolean isShow_lodging_main_menu() {
        return show_lodging_main_menu;
    }

    public void setShow_lodging_main_menu(boolean show_lodging_main_menu) {
        this.show_lodging_main_menu = show_lodging_main_menu;
    }

    public boolean isCategories_on_menu() {
        return categories_on_menu;
    }

    public void setCategories_on_menu(boolean categories_on_menu) {
        this.categories_on_menu = categories_on_menu;
    }

    public boolean isNo_action_verb() {
        return no_action_verb;
    }

    public void setNo_action_verb(boolean no_action_verb) {
        this.no_action_verb = no_action_verb;
    }

    public boolean isNo_location() {
        return no_location;
    }

    public void setNo_location(boolean no_location) {
        this.no_location = no_location;
    }

    public boolean isSwitch_tip_with_t2d() {
        return switch_tip_with_t2d;
    }

    public void setSwitch_tip_with_t2d(boolean switch_tip_with_t2d) {
        this.switch_tip_with_t2d = switch_tip_with_t2d;
    }

    public boolean isUse_beacons_for_nearby() {
        return use_beacons_for_nearby;
    }

    public boolean isScavenger_hunt_on_main_menu() {
        return scavenger_hunt_on_main_menu;
    }

    public void setScavenger_hunt_on_main_menu(boolean scavenger_hunt_on_main_menu) {
        this.scavenger_hunt_on_main_menu = scavenger_hunt_on_main_menu;
    }

    public String getDream_name() {
        return dream_name;
    }

    public void setDream_name(String dream_name) {
        this.dream_name = dream_name;
    }

    public boolean isShow_nearby_food_on_dream_page() {
        return show_nearby_food_on_dream_page;
    }

    public void setShow_nearby_food_on_dream_page(boolean show_nearby_food_on_dream_page) {
        this.show_nearby_food_on_dream_page = show_nearby_food_on_dream_page;
    }

    public boolean isDisplay_dream_desc_on_dream_page() {
        return display_dream_desc_on_dream_page;
    }

    public void setDisplay_dream_desc_on_dream_page(boolean display_dream_desc_on_dream_page) {
        this.display_dream_desc_on_dream_page = display_dream_desc_on_dream_page;
    }

    public boolean isTour_instead_of_trip() {
        return tour_instead_of_trip;
    }

    public void setTour_instead_of_trip(boolean tour_instead_of_trip) {
        this.tour_instead_of_trip = tour_instead_of_trip;
    }

    public boolean isHide_my_trips_on_main_menu() {
        return hide_my_trips_on_main_menu;
    }

    public void setHide_my_trips_on_main_menu(boolean hide_my_trips_on_main_menu) {
        this.hide_my_trips_on_main_menu = hide_my_trips_on_main_menu;
    }

    public boolean isHide_temp_on_dream_page() {
        return hide_temp_on_dream_page;
    }

    public void setHide_temp_on_dream_page(boolean hide_temp_on_dream_page) {
        this.hide_temp_on_dream_page = hide_temp_on_dream_page;
    }

    public boolean isHide_tours_on_main_menu() {
        return hide_tours_on_main_menu;
    }

    public void setHide_tours_on_main_menu(boolean hide_tours_on_main_menu) {
        this.hide_tours_on_main_menu = hide_tours_on_main_menu;
    }

    public String getEvent_list_url() {
        return event_list_url;
    }

    public void setEvent_list_url(String event_list_url) {
        this.event_list_url = event_list_url;
    }

    public boolean isHide_popular_on_main_menu() {
        return hide_popular_on_main_menu;
    }

    public void setHide_popular_on_main_menu(boolean hide_popular_on_main_menu) {
        this.hide_popular_on_main_menu = hide_popular_on_main_menu;
    }

    public boolean isHide_add_t2d_on_main_menu() {
        return hide_add_t2d_on_main_menu;
    }

    public void setHide_add_t2d_on_main_menu(boolean hide_add_t2d_on_main_menu) {
        this.hide_add_t2d_on_main_menu = hide_add_t2d_on_main_menu;
    }

    public boolean isHide_weather_on_main_menu() {
        return hide_weather_on_main_menu;
    }

    public void setHide_weather_on_main_menu(boolean hide_weather_on_main_menu) {
        this.hide_weather_on_main_menu = hide_weather_on_main_menu;
    }

    public boolean isShow_distance_on_list_page() {
        return show_distance_on_list_page;
    }

    public void setShow_distance_on_list_page(boolean show_distance_on_list_page) {
        this.show_distance_on_list_page = show_distance_on_list_page;
    }

    public boolean isHide_counts_on_dream_page() {
        return hide_counts_on_dream_page;
    }

    public void setHide_counts_on_dream_page(boolean hide_counts_on_dream_page) {
        this.hide_counts_on_dream_page = hide_counts_on_dream_page;
    }

    public boolean isMove_categories_on_dream_page() {
        return move_categories_on_dream_page;
    }

    public void setMove_categories_on_dream_page(boolean move_categories_on_dream_page) {
        this.move_categories_on_dream_page = move_categories_on_dream_page;
    }

    public boolean isHide_tips_on_dream_page() {
        return hide_tips_on_dream_page;
    }

    public void setHide_tips_on_dream_page(boolean hide_tips_on_dream_page) {
        this.hide_tips_on_dream_page = hide_tips_on_dream_page;
    }

    public boolean isShow_trails_on_main_menu() {
        return show_trails_on_main_menu;
    }

    public void setShow_trails_on_main_menu(boolean show_trails_on_main_menu) {
        this.show_trails_on_main_menu = show_trails_on_main_menu;
    }

    public boolean isShow_calendar_event() {
        return show_calendar_event;
    }

    public void setShow_calendar_event(boolean show_calendar_event) {
        this.show_calendar_event = show_calendar_event;
    }

    public boolean isShow_other_apps() {
        return show_other_apps;
    }

    public void setShow_other_apps(boolean show_other_apps) {
        this.show_other_apps = show_other_apps;
    }

    // Treats 0 as unset: a stored 0 returns 1, and a stored 3 returns 3. The field itself keeps 0,
    // and writeToParcel and toString show that raw value.
    public int getUi_type_on_home() {
        return (ui_type_on_home == 0) ? 1 : ui_type_on_home;
    }

    public void setUi_type_on_home(int ui_type_on_home) {
        this.ui_type_on_home = ui_type_on_home;
    }

    public String getShare_footer_text() {
        return share_footer_text;
    }

    public void setShare_footer_text(String share_footer_text) {
        this.share_footer_text = share_footer_text;
    }

    public String getServices_logo() {
        return services_logo;
    }

    public void setServices_logo(String services_logo) {
        this.services_logo = services_logo;
    }

    public boolean isShow_videos_on_main_menu() {
        return show_videos_on_main_menu;
    }

    public void setShow_videos_on_main_menu(boolean show_videos_on_main_menu) {
        this.show_videos_on_main_menu = show_videos_on_main_menu;
    }

    public String getServices_name() {
        return services_name;
    }

    public void setServices_name(String services_name) {
        this.services_name = services_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public boolean isEnable_limited_feature() {
        return enable_limited_feature;
    }

    public void setEnable_limited_feature(boolean enable_limited_feature) {
        this.enable_limited_feature = enable_limited_feature;
    }

    public String getHappy_hours_name() {
        return happy_hours_name;
    }

    public void setHappy_hours_name(String happy_hours_name) {
        this.happy_hours_name = happy_hours_name;
    }

    public boolean isShow_happy_hours_on_main_menu() {
        return show_happy_hours_on_main_menu;
    }

    public void setShow_happy_hours_on_main_menu(boolean show_happy_hours_on_main_menu) {
        this.show_happy_hours_on_main_menu = show_happy_hours_on_main_menu;
    }

    public RealmList<RealmIntObject> getMap_clustering() {
        return map_clustering;
    }

    // Linear scan over map_clustering, returning false when the list is null. Example: with
    // entries 4 and 9, id 9 returns true and id 5 returns false.
    public boolean isMapClusteringForId(int idProduct) {
        if (this.getMap_clustering() == null) {
            return false;
        }
        for (RealmIntObject cat_id : this.getMap_clustering()) {

            if (cat_id.getObInt() == idProduct) {
                return true;
            }
        }

        return false;
    }

    public void setMap_clustering(RealmList<RealmIntObject> map_clustering) {
        this.map_clustering = map_clustering;
    }


    public String getTrails_tours_name() {
        return trails_tours_name;
    }

    public void setTrails_tours_name(String trails_tours_name) {
        this.trails_tours_name = trails_tours_name;
    }

    public int getHome_font() {
        return home_font;
    }

    public void setHome_font(int home_font) {
        this.home_font = home_font;
    }

    public int getAd_open_type() {
        return ad_open_type;
    }

    public void setAd_open_type(int ad_open_type) {
        this.ad_open_type = ad_open_type;
    }

    public int getAd_open_app_frequency() {
        return ad_open_app_frequency;
    }

    public void setAd_open_app_frequency(int ad_open_app_frequency) {
        this.ad_open_app_frequency = ad_open_app_frequency;
    }

    public boolean isAd_repeat() {
        return ad_repeat;
    }

    public void setAd_repeat(boolean ad_repeat) {
        this.ad_repeat = ad_repeat;
    }

    public int getInterstitial_ad_page_delay() {
        return interstitial_ad_page_delay;
    }

    public void setInterstitial_ad_page_delay(int interstitial_ad_page_delay) {
        this.interstitial_ad_page_delay = interstitial_ad_page_delay;
    }

    public boolean isEnable_uber() {
        return enable_uber;
    }

    public void setEnable_uber(boolean enable_uber) {
        this.enable_uber = enable_uber;
    }

    public double getNearby_zoom_distance_works() {
        return nearby_zoom_distance_works;
    }

    public void setNearby_zoom_distance_works(double nearby_zoom_distance_works) {
        this.nearby_zoom_distance_works = nearby_zoom_distance_works;
    }

    public boolean isShow_reviews_on_list() {
        return show_reviews_on_list;
    }

    public void setShow_reviews_on_list(boolean show_reviews_on_list) {
        this.show_reviews_on_list = show_reviews_on_list;
    }

    public RealmList<RealmStrObject> getIcon_types_on_home() {
        return icon_types_on_home;
    }

    public void setIcon_types_on_home(RealmList<RealmStrObject> icon_types_on_home) {
        this.icon_types_on_home = icon_types_on_home;
    }

    public CategoryRealmModel getHome_parent_category() {
        return home_parent_category;
    }

    public void setHome_parent_category(CategoryRealmModel home_parent_category) {
        this.home_parent_category = home_parent_category;
    }

    public boolean isShow_facilities_on_main_menu() {
        return show_facilities_on_main_menu;
    }

    public boolean isDisplay_map_list_page() {
        return display_map_list_page;
    }

    public void setShow_facilities_on_main_menu(boolean show_facilities_on_main_menu) {
        this.show_facilities_on_main_menu = show_facilities_on_main_menu;
    }


    public CountDownEntity getCountDownEntity() {
        return countDownEntity;
    }

    public void setCountDownEntity(CountDownEntity countDownEntity) {
        this.countDownEntity = countDownEntity;
    }


    public boolean isTicketing_enabled() {
        return ticketing_enabled;
    }

    public void setTicketing_enabled(boolean ticketing_enabled) {
        this.ticketing_enabled = ticketing_enabled;
    }


    public RealmList<RealmStrObject> getSubcompanionIdArray() {
        return subcompanionIdArray;
    }

    public void setSubcompanionIdArray(RealmList<RealmStrObject> subcompanionIdArray) {
        this.subcompanionIdArray = subcompanionIdArray;
    }

    // On first use, looks up CompanionDetailRealm rows whose code field matches an entry of
    // subcompanionIdArray, then caches the result. A later change to the id list is not reflected
    // until setSubcompanionArray replaces the cache.
    public ArrayList<CompanionDetailRealm> getSubcompanionArray() {
        if (subcompanionArray == null) {
            subcompanionArray = new ArrayList<>(RealmManager.getRealmListWithParametrs(CompanionDetailRealm.class, this.getSubcompanionIdArray(), "code"));
        }
        return subcompanionArray;
    }

    public void setSubcompanionArray(ArrayList<CompanionDetailRealm> subcompanionArray) {
        this.subcompanionArray = subcompanionArray;
    }


    public BrandingCompanion getBranding() {
        return branding;
    }

    public boolean isHide_tb_reviews() {
        return hide_tb_reviews;
    }

    public void setHide_tb_reviews(boolean hide_tb_reviews) {
        this.hide_tb_reviews = hide_tb_reviews;
    }

    public String getSponsor_logo() {
        return sponsor_logo;
    }

    public void setSponsor_logo(String sponsor_logo) {
        this.sponsor_logo = sponsor_logo;
    }

    public String getSponsor_banner_name() {
        return sponsor_banner_name;
    }

    public void setSponsor_banner_name(String sponsor_banner_name) {
        this.sponsor_banner_name = sponsor_banner_name;
    }

    public String getSponsor_url() {
        return sponsor_url;
    }

    public void setSponsor_url(String sponsor_url) {
        this.sponsor_url = sponsor_url;
    }

    public void setBranding(BrandingCompanion branding) {
        this.branding = branding;
    }

    public boolean isHide_friends_features() {
        return hide_friends_features;
    }

    public void setHide_friends_features(boolean hide_friends_features) {
        this.hide_friends_features = hide_friends_features;
    }

    public boolean isShow_colored_navbar() {
        return show_colored_navbar;
    }

    public void setShow_colored_navbar(boolean show_colored_navbar) {
        this.show_colored_navbar = show_colored_navbar;
    }

    public String getGet_directions() {
        return get_directions;
    }

    public void setGet_directions(String get_directions) {
        this.get_directions = get_directions;
    }

    public String getMore_info_url() {
        return more_info_url;
    }

    public void setMore_info_url(String more_info_url) {
        this.more_info_url = more_info_url;
    }

    // Returns the cached location. When it is null but an id was stored, it loads the
    // LocationRealmModel with that id once and keeps it for later calls.
    public LocationRealmModel getDirections_location() {
        if (directions_location == null && directions_locationId != null) {
            directions_location =  RealmManager.getSingleObject(directions_locationId.getObInt(), LocationRealmModel.class);
        }
        return directions_location;
    }

    // Same lazy lookup as getDirections_location, for the pin identified by direction_map_iconId.
    public PinRealmModel getDirection_map_icon() {
        if (direction_map_icon == null && direction_map_iconId != null) {
            direction_map_icon = RealmManager.getSingleObject(direction_map_iconId.getObInt(), PinRealmModel.class);
        }
        return direction_map_icon;
    }

    public boolean isMain_dreams_for_maps_available() {
        return main_dreams_for_maps_available;
    }

    public void setMain_dreams_for_maps_available(boolean main_dreams_for_maps_available) {
        this.main_dreams_for_maps_available = main_dreams_for_maps_available;
    }

    public boolean isShow_ar_map_on_menu() {
        return show_ar_map_on_menu;
    }

    public int getOrder() {
        return order;
    }

    // Falls back to the fixed label "Thing to do" when the stored name is null or empty; any other
    // value is returned as is.
    public String getSingular_dream_name() {
        if (singular_dream_name == null || singular_dream_name.length() == 0)
            return "Thing to do";
        return singular_dream_name;
    }


    public String getDream_package_name() {
        return dream_package_name;
    }

    public String getSingular_dream_package_name() {
        return singular_dream_package_name;
    }

    public boolean isShow_dreams_by_state() {
        return show_dreams_by_state;
    }

    public void setShow_dreams_by_state(boolean show_dreams_by_state) {
        this.show_dreams_by_state = show_dreams_by_state;
    }

    public boolean isHide_tb_logos() {
        return hide_tb_logos;
    }

    public void setHide_tb_logos(boolean hide_tb_logos) {
        this.hide_tb_logos = hide_tb_logos;
    }

    public String getTerms_of_use_url() {
        return terms_of_use_url;
    }

    public void setTerms_of_use_url(String terms_of_use_url) {
        this.terms_of_use_url = terms_of_use_url;
    }

    public String getPrivacy_policy_url() {
        return privacy_policy_url;
    }

    public void setPrivacy_policy_url(String privacy_policy_url) {
        this.privacy_policy_url = privacy_policy_url;
    }

    public boolean isUser_filter_on_map() {
        return user_filter_on_map;
    }

    // Prints id lists rather than resolved objects. companionArray appears only as cached, so it
    // shows null before getCompanionItemses has run. Building the string does not touch Realm.
    @Override
    public String toString() {
        return "CompanionDetailRealm{" +
                "code='" + code + '\'' +
                ", primary_category=" + primary_category +
                ", locationsArr=" + locationsIDArr +
                ", companionItemses=" + companionItemsID +
                ", map_name='" + map_name + '\'' +
                ", main_dream='" + main_dream + '\'' +
                ", lon=" + lon +
                ", lat=" + lat +
                ", dream_zoom_distance=" + dream_zoom_distance +
                ", zoom_distance=" + zoom_distance +
                ", nearby_zoom_distance=" + nearby_zoom_distance +
                ", map_pin_setting=" + map_pin_setting +
                ", show_food_main_menu=" + show_food_main_menu +
                ", show_lodging_dream_page=" + show_lodging_dream_page +
                ", show_map_main_menu=" + show_map_main_menu +
                ", show_dreams_by_continent=" + show_dreams_by_continent +
                ", show_other_events=" + show_other_events +
                ", show_newest_dreams=" + show_newest_dreams +
                ", show_latest_articles=" + show_latest_articles +
                ", show_dreams_by_country=" + show_dreams_by_country +
                ", not_show_tabs_food_menu=" + not_show_tabs_food_menu +
                ", show_hints=" + show_hints +
                ", show_news_main_menu=" + show_news_main_menu +
                ", show_upcoming_events=" + show_upcoming_events +
                ", show_lodging_main_menu=" + show_lodging_main_menu +
                ", categories_on_menu=" + categories_on_menu +
                ", no_action_verb=" + no_action_verb +
                ", no_location=" + no_location +
                ", switch_tip_with_t2d=" + switch_tip_with_t2d +
                ", scavenger_hunt_on_main_menu=" + scavenger_hunt_on_main_menu +
                ", dream_name='" + dream_name + '\'' +
                ", show_nearby_food_on_dream_page=" + show_nearby_food_on_dream_page +
                ", display_dream_desc_on_dream_page=" + display_dream_desc_on_dream_page +
                ", tour_instead_of_trip=" + tour_instead_of_trip +
                ", hide_my_trips_on_main_menu=" + hide_my_trips_on_main_menu +
                ", hide_temp_on_dream_page=" + hide_temp_on_dream_page +
                ", hide_tours_on_main_menu=" + hide_tours_on_main_menu +
                ", event_list_url='" + event_list_url + '\'' +
                ", hide_popular_on_main_menu=" + hide_popular_on_main_menu +
                ", hide_add_t2d_on_main_menu=" + hide_add_t2d_on_main_menu +
                ", hide_weather_on_main_menu=" + hide_weather_on_main_menu +
                ", show_distance_on_list_page=" + show_distance_on_list_page +
                ", hide_counts_on_dream_page=" + hide_counts_on_dream_page +
                ", move_categories_on_dream_page=" + move_categories_on_dream_page +
                ", hide_tips_on_dream_page=" + hide_tips_on_dream_page +
                ", show_trails_on_main_menu=" + show_trails_on_main_menu +
                ", show_calendar_event=" + show_calendar_event +
                ", show_other_apps=" + show_other_apps +
                ", ui_type_on_home=" + ui_type_on_home +
                ", share_footer_text='" + share_footer_text + '\'' +
                ", services_logo='" + services_logo + '\'' +
                ", show_videos_on_main_menu=" + show_videos_on_main_menu +
                ", services_name='" + services_name + '\'' +
                ", category_name='" + category_name + '\'' +
                ", enable_limited_feature=" + enable_limited_feature +
                ", happy_hours_name='" + happy_hours_name + '\'' +
                ", show_happy_hours_on_main_menu=" + show_happy_hours_on_main_menu +
                ", map_clustering=" + map_clustering +
                ", trails_tours_name='" + trails_tours_name + '\'' +
                ", home_font=" + home_font +
                ", ad_open_type=" + ad_open_type +
                ", ad_open_app_frequency=" + ad_open_app_frequency +
                ", ad_repeat=" + ad_repeat +
                ", interstitial_ad_page_delay=" + interstitial_ad_page_delay +
                ", enable_uber=" + enable_uber +
                ", nearby_zoom_distance_works=" + nearby_zoom_distance_works +
                ", show_reviews_on_list=" + show_reviews_on_list +
                ", icon_types_on_home=" + icon_types_on_home +
                ", home_parent_category=" + home_parent_category +
                ", show_facilities_on_main_menu=" + show_facilities_on_main_menu +
                ", display_map_list_page=" + display_map_list_page +
                ", countDownEntity=" + countDownEntity +
                ", companionArray=" + companionArray +
                '}';
    }


    // 0 declares that the parcel carries no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    // Writes fields in a fixed order that the Parcel constructor reads back one by one, because
    // the order is the only schema. Reorder both methods together or neither. Many fields are not
    // written at all, including the offline sizes, zoom limits, branding, navigation items,
    // emergency message, countdown, home text lines and downloaded_to_offline.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeLong(tbversion);
        dest.writeString(name);
        dest.writeParcelable(primary_category, flags);
        // writeList stores each element with its class name, so the reader can rebuild it with a
        // class loader. writeTypedList, used just below, stores no class name and needs the
        // matching CREATOR on reading.
        dest.writeList(subcompanionIdArray);
        dest.writeList(subcompanionArray);

        dest.writeTypedList(locationsIDArr);

        dest.writeTypedList(locationObjArr);
        dest.writeTypedList(companionItemsID);

        dest.writeString(map_name);
        dest.writeString(main_dream);
        dest.writeInt(main_dream_object);
        dest.writeDouble(lon);
        dest.writeDouble(lat);
        dest.writeDouble(dream_zoom_distance);
        dest.writeDouble(zoom_distance);
        dest.writeDouble(nearby_zoom_distance);
        dest.writeInt(map_pin_setting);
        // Booleans are encoded as one byte each, 1 or 0, and decoded with a non-zero test in the
        // Parcel constructor.
        dest.writeByte(show_food_main_menu ? (byte) 1 : 0);
        dest.writeByte(show_lodging_dream_page ? (byte) 1 : 0);
        dest.writeByte(show_map_main_menu ? (byte) 1 : 0);
        dest.writeByte(show_dreams_by_continent ? (byte) 1 : 0);
        dest.writeByte(show_other_events ? (byte) 1 : 0);
        dest.writeByte(show_newest_dreams ? (byte) 1 : 0);
        dest.writeByte(show_latest_articles ? (byte) 1 : 0);
        dest.writeByte(show_dreams_by_country ? (byte) 1 : 0);
        dest.writeByte(show_dreams_by_state ? (byte) 1 : 0);
        dest.writeByte(not_show_tabs_food_menu ? (byte) 1 : 0);
        dest.writeByte(show_hints ? (byte) 1 : 0);
        dest.writeByte(show_news_main_menu ? (byte) 1 : 0);
        dest.writeByte(show_upcoming_events ? (byte) 1 : 0);
        dest.writeByte(show_lodging_main_menu ? (byte) 1 : 0);
        dest.writeByte(categories_on_menu ? (byte) 1 : 0);
        dest.writeByte(no_action_verb ? (byte) 1 : 0);
        dest.writeByte(no_location ? (byte) 1 : 0);
        dest.writeByte(switch_tip_with_t2d ? (byte) 1 : 0);
        dest.writeByte(use_beacons_for_nearby ? (byte) 1 : 0);
        dest.writeByte(scavenger_hunt_on_main_menu ? (byte) 1 : 0);
        dest.writeByte(ticketing_enabled ? (byte) 1 : 0);

        dest.writeString(dream_name);
        dest.writeString(singular_dream_name);
        dest.writeString(dream_package_name);
        dest.writeString(singular_dream_package_name);

        dest.writeByte(show_nearby_food_on_dream_page ? (byte) 1 : 0);
        dest.writeByte(display_dream_desc_on_dream_page ? (byte) 1 : 0);
        dest.writeByte(tour_instead_of_trip ? (byte) 1 : 0);
        dest.writeByte(hide_my_trips_on_main_menu ? (byte) 1 : 0);
        dest.writeByte(hide_temp_on_dream_page ? (byte) 1 : 0);
        dest.writeByte(hide_tours_on_main_menu ? (byte) 1 : 0);
        dest.writeString(event_list_url);
        dest.writeByte(hide_popular_on_main_menu ? (byte) 1 : 0);
        dest.writeByte(hide_add_t2d_on_main_menu ? (byte) 1 : 0);
        dest.writeByte(hide_weather_on_main_menu ? (byte) 1 : 0);
        dest.writeByte(show_distance_on_list_page ? (byte) 1 : 0);
        dest.writeByte(hide_counts_on_dream_page ? (byte) 1 : 0);
        dest.writeByte(move_categories_on_dream_page ? (byte) 1 : 0);
        dest.writeByte(hide_tips_on_dream_page ? (byte) 1 : 0);
        dest.writeByte(show_trails_on_main_menu ? (byte) 1 : 0);
        dest.writeByte(show_calendar_event ? (byte) 1 : 0);
        dest.writeByte(show_other_apps ? (byte) 1 : 0);
        dest.writeByte(show_ar_map_on_menu ? (byte) 1 : 0);
        dest.writeInt(default_map_type);
        dest.writeInt(ui_type_on_home);
        dest.writeString(share_footer_text);
        dest.writeString(services_logo);
        dest.writeByte(show_videos_on_main_menu ? (byte) 1 : 0);
        dest.writeString(services_name);
        dest.writeString(category_name);
        dest.writeByte(enable_limited_feature ? (byte) 1 : 0);
        dest.writeString(happy_hours_name);
        dest.writeByte(show_happy_hours_on_main_menu ? (byte) 1 : 0);
        dest.writeTypedList(map_clustering);
        dest.writeString(trails_tours_name);
        dest.writeInt(home_font);
        dest.writeInt(ad_open_type);
        dest.writeInt(ad_open_app_frequency);
        dest.writeByte(ad_repeat ? (byte) 1 : 0);
        dest.writeInt(interstitial_ad_page_delay);
        dest.writeByte(enable_uber ? (byte) 1 : 0);
        dest.writeDouble(nearby_zoom_distance_works);
        dest.writeByte(hide_tb_reviews ? (byte) 1 : 0);
        dest.writeString(sponsor_logo);
        dest.writeString(sponsor_banner_name);
        dest.writeString(sponsor_url);
        dest.writeByte(show_reviews_on_list ? (byte) 1 : 0);
        dest.writeByte(hide_friends_features ? (byte) 1 : 0);
        dest.writeParcelable(next_event, flags);
        dest.writeParcelable(home_parent_category, flags);
        dest.writeByte(show_facilities_on_main_menu ? (byte) 1 : 0);
        dest.writeByte(display_map_list_page ? (byte) 1 : 0);
        dest.writeByte(show_colored_navbar ? (byte) 1 : 0);
        // Written so the reader's readList at the same position stays aligned. The reader discards
        // the contents and leaves companionArray null.
        dest.writeList(companionArray);

        dest.writeByte(main_dreams_for_maps_available ? (byte) 1 : 0);
        dest.writeString(get_directions);
        dest.writeString(more_info_url);
        dest.writeParcelable(directions_locationId, flags);
        dest.writeParcelable(direction_map_iconId, flags);
        dest.writeInt(order);

        dest.writeParcelable(directions_location, flags);
        dest.writeParcelable(direction_map_icon, flags);

        dest.writeInt(map_drawings_count);
        dest.writeString(terms_of_use_url);
        dest.writeString(privacy_policy_url);

        dest.writeByte(hide_tb_login ? (byte) 1 : (byte) 0);
        dest.writeByte(hide_tb_logos ? (byte) 1 : (byte) 0);

        dest.writeByte(show_t2ds_count_on_list_page ? (byte) 1 : (byte) 0);
        dest.writeString(home_ticket_url);

        dest.writeByte(isThirdApp ? (byte) 1 : (byte) 0);

        dest.writeList(heat_warining_location);
        dest.writeString(icon);
        dest.writeString(wifi_ssid);

        dest.writeInt(single_trail_id);

        dest.writeByte(display_world_map_on_main_map ? (byte) 1 : (byte) 0);
        dest.writeDouble(mT2DDigitalMapPinSize);
        dest.writeDouble(mMainDigitalMapPinSize);

        dest.writeByte(show_about_on_main_menu ? (byte) 1 : (byte) 0);
        dest.writeString(about);
        dest.writeList(socialFeedsEntity);
        dest.writeString(hints_name);
        dest.writeByte(show_hints_on_main_menu ? (byte) 1 : (byte) 0);
        dest.writeByte(user_filter_on_map ? (byte) 1 : (byte) 0);
        dest.writeByte(use_map_drawings ? (byte) 1 : (byte) 0);
        dest.writeByte(overlay_map_drawings ? (byte) 1 : (byte) 0);

        dest.writeString(map_list_page_image);
        dest.writeInt(helpfulinfo_category_count);
        dest.writeTypedList(dreamSectionsSet);
        dest.writeByte(updateThisOnly ? (byte) 1 : 0);
        dest.writeInt(map_main_country);
        dest.writeByte(use_tb_home ? (byte) 1 : 0);
        dest.writeByte(basic_data ? (byte) 1 : 0);
        dest.writeByte(multimedia ? (byte) 1 : 0);
        dest.writeByte(high_res ? (byte) 1 : 0);
    }

    // Android uses this CREATOR to rebuild objects from a parcel. createFromParcel delegates to
    // the Parcel constructor, and newArray allocates a typed array of the requested size.
    public static final Creator<CompanionDetailRealm> CREATOR = new Creator<CompanionDetailRealm>() {
        @Override
        public CompanionDetailRealm createFromParcel(Parcel in) {
            return new CompanionDetailRealm(in);
        }

        @Override
        public CompanionDetailRealm[] newArray(int size) {
            return new CompanionDetailRealm[size];
        }
    };

    // Returns the name of the field marked @PrimaryKey. Keep it in step with that annotation if
    // the key field is renamed.
    @Override
    public String getPrimaryKeyName()
    {
        return "code";
    }

    // Returns the raw field rather than calling getCode, so no Realm instance is opened here.
    @Override
    public Object getPrimaryKeyValue()
    {
        return code;
    }
}
