package com.melrorel.entities;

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
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.VideoRealmModel;
import com.melrorel.entities.realm.WeatherRealmModel;
import com.melrorel.entities.realm_online.HourRealmObject;
import com.melrorel.utils.UpdatableRealmObject;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_ThingsToDoRealmProxyInterface;

/**
 * This Realm entity stores one thing-to-do or dream record. It also serves as a filter option, a
 * translatable description, an upsertable Realm row and a JSON-parsable, parcelable value.
 */
public class ThingsToDo extends RealmObject implements FilterOption, TranslateDescriptionObject, UpdatableRealmObject,
        JSONParsable, Parcelable, com_melrorel_entities_ThingsToDoRealmProxyInterface {

    /**
     * The id is the row identity. Copying an object with an id that is already stored replaces
     * that row instead of adding a second one. Two server records with the same id therefore
     * collapse into one.
     */
    @PrimaryKey
    @Index
    private int id;
    private boolean ar_flag;
    private boolean isT2D;
    private int dream_type;
    private WeatherRealmModel weather;
    /**
     * Version stamp kept with the row, so a stored copy can be compared with newer data before it
     * is replaced.
     */
    private long tbversion;
    private String name;
    private String imageUrl;
    private String thumbUrl;
    private String short_link;
    private int order;
    private String partial_action_verb;
    private String partial_main_loc_name;
    private String partial_short_name;
    private String state_name;
    /**
     * The pins come in two forms: full pin objects for drawing, and the pins' ids as strings in
     * pinListReadyForMapID. Code that changes one list should keep the other in step.
     */
    private RealmList<PinRealmModel> pinListReadyForMap;
    private RealmList<RealmStrObject> pinListReadyForMapID;
    private int icon;
    private int serverStatus;
    private int pendingStatus;

    /**
     * Lists of RealmIntObject and RealmStrObject wrap plain ids and strings so they can sit in a
     * RealmList. They hold references by id, not the related objects themselves, and callers
     * resolve them with separate queries.
     */
    private RealmList<RealmIntObject> iconArray;
    private RealmList<PinRealmModel> iconArrayObjects;
    private RealmList<RealmIntObject> mPinsArrayIds;
    private RealmList<RealmIntObject> mMapsArrayIds;
    private RealmList<RealmIntObject> mGroupsArrayIds;

    private int dream_zoom_distance;
    private boolean is_dream;

    private boolean limitedFeatures;

    private boolean is_main_dream_for_map;

    /**
     * This flag tells a partial record, for example one loaded from a list response, apart from
     * one filled from the full detail response. Screens that need the detail fields can check it
     * before using them.
     */
    private boolean fullDataLoaded;
    private String description;
    private String description_name;
    private String description_url;
    private String audio;
    private VideoRealmModel trailDreamData_video;

    private int stamps_count;
    private int wants_count;

    private int things_to_do_count;

    private RealmList<LocationRealmModel> locationObjects;
    private DreamDetailedFieldsRealmModel detailed_fields;

    private RealmList<RealmIntObject> things_to_do;
    private RealmList<RealmIntObject> locations;
    private RealmList<RealmIntObject> videos;
    private RealmList<RealmIntObject> photos;
    private RealmList<RealmIntObject> photos360;
    private RealmList<RealmIntObject> activities;
    private RealmList<ActivitiesRealmModel>actList;

    private RealmList<RealmIntObject> parents;
    private RealmList<RealmIntObject> upcoming_events;
    private RealmList<DreamSectionSetting> dreamSections;
    private RealmList<RealmStrObject> dream_categories;
    private RealmList<RealmStrObject> amenities;
    private RealmList<DreamPackageRealmModel> dream_packages;

    private RealmList<RealmIntObject> categories;
    private RealmList<RealmIntObject> news;
    private RealmList<RealmIntObject> photoss;
    private RealmList<RealmIntObject> photos_and_video;
    private RealmList<RealmIntObject> trails;

    private RealmList<RealmIntObject> appRegions;

    private boolean main_park;
    private boolean hide_on_main_maps;
    private boolean freeAppPurchase;

    private String opentable;
    private String transit_info;
    private String expected_length_stay;
    private String hours;
    /**
     * A long timestamp of when the item was checked off, held next to the checked flag. A value of
     * 0 is the default when it was never set.
     */
    private long checked_off_at;
    private boolean enable_uber;
    private boolean checked;
    private boolean treasure_found;
    private boolean treasure_discover;
    private boolean on_short_list;
    private boolean sponsored;
    private boolean permanently_closed;
    private boolean temporarily_closed;

    /**
     * The float rating is the aggregate score, while user_rating is this user's own int score. The
     * two are stored separately and are never derived from each other here.
     */
    private float rating;
    private int user_rating;

    private boolean hotel_flag;
    private boolean food_flag;
    private boolean lodging_flag;
    private boolean trail_map_flag;

    private int user_dream_id;
    private long approved_date;

    private ArRealmObject ar;
    private int trailDreamData_stop_displaying_compass;
    private int trailDreamData_found_if_within;
    private RealmList<RealmIntObject> trailDreamData_beacon_id;
    private RealmList<ArticleRealmModel>artar;
    private String trailDreamData_description;
    private String trailDreamData_audio;
    private String trailDreamData_hint_name;
    private String trailDreamData_hint_text;
    private RealmList<EventRealmModel>eventAr;
    private RealmList<NewsRealmModel>newArr;
    private boolean trail_dream_page_flag;
    private String companion;
    private RealmList<RealmIntObject>hotels_locations;
    private RealmList<RealmIntObject>food_and_drinks_locations;
    private RealmList<RealmIntObject>coordinates_extra;
    private RealmList<TicketEntity>tickets;
    private RealmList<RealmIntObject>facilityEntityArrayList;
    private boolean showFoodSubmenu;
    private boolean showLodgingSubmenu;
    /**
     * distance and distance_to_user_loc are stored with the row, so they keep the value from their
     * last computation until something writes them again.
     */
    private double distance;
    private double distance_to_user_loc;
    private boolean review;
    private RealmList<RealmIntObject>articles_sites;
    private RealmList<RealmIntObject>vufori_targets;
    private String festival_url;
    private int privacy_settings;
    private RealmList<DreamEntity> drarr;
    private RealmList<RealmIntObject>tips;

    /**
     * Opening hours come in several forms: the free-text hours string, per-weekday rows,
     * special-day rows and seasonal rows. Display code chooses among them, and an empty list means
     * no data of that kind.
     */
    private RealmList<HourRealmObject> hoursDaysOfWeek;
    private RealmList<HourRealmObject> hoursSpecialDays;
    private RealmList<EventRealmModel> weekArr;
    private RealmList<SeasonalHoursRealmObject>seasonalHoursRealmObjects;
    private RealmList<RealmStrObject>main_dream_for_companions;
    private boolean open_status;

    private RealmList<RealmIntObject>tagsId;

    /**
     * This class has no trail description of its own, so callers of TranslateDescriptionObject get
     * null here. They must handle null rather than an empty string.
     */
    @Override
    public String getTrailDesc(){
        return null;
    }
    /**
     * This also always returns null, for the same reason as getTrailDesc, so translation callers
     * must cope with a missing value.
     */
    @Override
    public String getTranslatedTrailDesc(){
        return null;
    }
    @Override
    public String getPrimaryKeyName(){
        return "id";
    }

    /**
     * The filter shows the raw stored name, which may be null if the name was never set.
     */
    @Override
    public String displayName() {
        return realmGet$name();
    }

    /**
     * The filter's selected state is the same stored checked flag. Toggling it in a filter dialog
     * also changes the value other screens read from this row.
     */
    @Override
    public boolean isChecked() {
        return realmGet$checked();
    }

    /**
     * This goes through realmSet$checked so the filter selection also changes the stored flag when
     * the object is managed. On a managed object that means the caller must be inside a Realm
     * write transaction.
     */
    @Override
    public void setChecked(boolean chackedl) {
        realmSet$checked(chackedl);
    }

    /**
     * Builds the filter item key from the numeric id. For example, id 42 gives "42". The
     * empty-string concatenation turns the int into a String and cannot yield null.
     */
    @Override
    public String itemId() {
        return "" + realmGet$id();
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A fixed type code that the filter dialog uses to tell this kind of option apart from others.
     * Every instance of this class reports the same value.
     */
    @Override
    public int itemType() {
        return 1;
    }

    /**
     * Each realmGet$ and realmSet$ pair implements the Realm proxy interface. When the object is
     * managed, Realm's proxy subclass overrides these accessors to read and write the database,
     * and the plain fields are left unused. Code in this class should go through these methods
     * rather than the fields, or it will see stale defaults on managed instances.
     */
    @Override
    public RealmList realmGet$actList() {
        return actList;
    }

    @Override
    public RealmList realmGet$activities() {
        return activities;
    }

    @Override
    public RealmList realmGet$amenities() {
        return amenities;
    }

    @Override
    public RealmList realmGet$appRegions() {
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
    public RealmList realmGet$artar() {
        return artar;
    }

    @Override
    public RealmList realmGet$articles_sites() {
        return articles_sites;
    }

    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public RealmList realmGet$categories() {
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
    public RealmList realmGet$coordinates_extra() {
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
    public RealmList realmGet$drarr() {
        return drarr;
    }

    @Override
    public RealmList realmGet$dreamSections() {
        return dreamSections;
    }

    @Override
    public RealmList realmGet$dream_categories() {
        return dream_categories;
    }

    @Override
    public RealmList realmGet$dream_packages() {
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
    public RealmList realmGet$eventAr() {
        return eventAr;
    }

    @Override
    public String realmGet$expected_length_stay() {
        return expected_length_stay;
    }

    @Override
    public RealmList realmGet$facilityEntityArrayList() {
        return facilityEntityArrayList;
    }

    @Override
    public String realmGet$festival_url() {
        return festival_url;
    }

    @Override
    public RealmList realmGet$food_and_drinks_locations() {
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
    public RealmList realmGet$hotels_locations() {
        return hotels_locations;
    }

    @Override
    public String realmGet$hours() {
        return hours;
    }

    @Override
    public RealmList realmGet$hoursDaysOfWeek() {
        return hoursDaysOfWeek;
    }

    @Override
    public RealmList realmGet$hoursSpecialDays() {
        return hoursSpecialDays;
    }

    @Override
    public int realmGet$icon() {
        return icon;
    }

    @Override
    public RealmList realmGet$iconArray() {
        return iconArray;
    }

    @Override
    public RealmList realmGet$iconArrayObjects() {
        return iconArrayObjects;
    }

    /**
     * Returns the primary key. A new unmanaged object keeps 0 until an id is assigned, and saving
     * two such objects would make them share one row.
     */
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
    public RealmList realmGet$locationObjects() {
        return locationObjects;
    }

    @Override
    public RealmList realmGet$locations() {
        return locations;
    }

    @Override
    public boolean realmGet$lodging_flag() {
        return lodging_flag;
    }

    @Override
    public RealmList realmGet$mGroupsArrayIds() {
        return mGroupsArrayIds;
    }

    @Override
    public RealmList realmGet$mMapsArrayIds() {
        return mMapsArrayIds;
    }

    @Override
    public RealmList realmGet$mPinsArrayIds() {
        return mPinsArrayIds;
    }

    @Override
    public RealmList realmGet$main_dream_for_companions() {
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
    public RealmList realmGet$newArr() {
        return newArr;
    }

    @Override
    public RealmList realmGet$news() {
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
    public RealmList realmGet$parents() {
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
    public RealmList realmGet$photos() {
        return photos;
    }

    @Override
    public RealmList realmGet$photos360() {
        return photos360;
    }

    @Override
    public RealmList realmGet$photos_and_video() {
        return photos_and_video;
    }

    /**
     * The photoss list is a separate field from photos, with its own getter and setter. The two
     * lists are never synchronized here.
     */
    @Override
    public RealmList realmGet$photoss() {
        return photoss;
    }

    @Override
    public RealmList realmGet$pinListReadyForMap() {
        return pinListReadyForMap;
    }

    @Override
    public RealmList realmGet$pinListReadyForMapID() {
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
    public RealmList realmGet$seasonalHoursRealmObjects() {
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
    public RealmList realmGet$tagsId() {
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
    public RealmList realmGet$things_to_do() {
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
    public RealmList realmGet$tickets() {
        return tickets;
    }

    @Override
    public RealmList realmGet$tips() {
        return tips;
    }

    @Override
    public String realmGet$trailDreamData_audio() {
        return trailDreamData_audio;
    }

    @Override
    public RealmList realmGet$trailDreamData_beacon_id() {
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
    public RealmList realmGet$trails() {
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
    public RealmList realmGet$upcoming_events() {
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
    public RealmList realmGet$videos() {
        return videos;
    }

    @Override
    public RealmList realmGet$vufori_targets() {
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
    public RealmList realmGet$weekArr() {
        return weekArr;
    }

    /**
     * The realmSet$ methods only assign the field here. On a managed instance the overriding proxy
     * writes to the database instead, which Realm allows only inside a write transaction. Calling
     * them outside one throws.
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

    /**
     * Set this only once the detailed fields are actually stored. Readers treat a true value as
     * meaning the full record is present.
     */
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

    /**
     * icon is a single int, while iconArray and iconArrayObjects hold the id list and the resolved
     * pin objects. Setting one of them does not update the others.
     */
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
}
