/*
 * Declares the getter and setter pairs Realm uses for every stored value of a things-to-do record:
 * counts, flags and text, single links such as weather, ar and trailDreamData_video, and many
 * RealmList collections. When the implementing object is managed by a Realm, each call reads or
 * writes its stored row. When it is unmanaged, the values live in ordinary fields. Any setter
 * called on a managed object must run inside a write transaction, or Realm throws
 * IllegalStateException. Each getter is followed by its setter with the same suffix, and the
 * getter's return type always matches the setter's parameter type.
 */
package io.realm;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.DreamSectionSetting;
import com.melrorel.entities.SeasonalHoursRealmObject;
import com.melrorel.entities.TicketEntity;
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

/**
 * The suffix after realmGet$ or realmSet$ is the stored field's name and is kept exactly as
 * written, including the underscores and spellings such as drarr, artar, photoss and
 * vufori_targets.
 */
public interface com_melrorel_entities_ThingsToDoRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$description();
    void realmSet$description(String value);
    String realmGet$description_url();
    void realmSet$description_url(String value);
    String realmGet$description_name();
    void realmSet$description_name(String value);
    int realmGet$order();
    void realmSet$order(int value);
    int realmGet$icon();
    void realmSet$icon(int value);
    /**
     * rating is a float, while user_rating further down is an int, so copying rating into
     * user_rating needs a cast that drops the fractional part; for example 4.5 becomes 4.
     */
    float realmGet$rating();
    void realmSet$rating(float value);
    int realmGet$dream_type();
    void realmSet$dream_type(int value);
    int realmGet$dream_zoom_distance();
    void realmSet$dream_zoom_distance(int value);
    double realmGet$distance();
    void realmSet$distance(double value);
    double realmGet$distance_to_user_loc();
    void realmSet$distance_to_user_loc(double value);
    boolean realmGet$sponsored();
    void realmSet$sponsored(boolean value);
    boolean realmGet$isT2D();
    void realmSet$isT2D(boolean value);
    boolean realmGet$ar_flag();
    void realmSet$ar_flag(boolean value);
    boolean realmGet$hide_on_main_maps();
    void realmSet$hide_on_main_maps(boolean value);
    /**
     * Open and closed states are three independent booleans: setting permanently_closed or
     * temporarily_closed does not change open_status, so any combined meaning depends on the code
     * that sets them together.
     */
    boolean realmGet$open_status();
    void realmSet$open_status(boolean value);
    boolean realmGet$permanently_closed();
    void realmSet$permanently_closed(boolean value);
    boolean realmGet$temporarily_closed();
    void realmSet$temporarily_closed(boolean value);
    boolean realmGet$main_park();
    void realmSet$main_park(boolean value);
    int realmGet$privacy_settings();
    void realmSet$privacy_settings(int value);
    /**
     * hours is one plain string kept apart from the structured seasonalHoursRealmObjects,
     * hoursSpecialDays and hoursDaysOfWeek lists below; writing one leaves the others as they
     * were.
     */
    String realmGet$hours();
    void realmSet$hours(String value);
    String realmGet$transit_info();
    void realmSet$transit_info(String value);
    /**
     * Starts the trailDreamData_ fields, which are grouped by name only: each is its own stored
     * value, beacon_id is the only list, and video is the only link, which reads null on a managed
     * object until one is set.
     */
    VideoRealmModel realmGet$trailDreamData_video();
    void realmSet$trailDreamData_video(VideoRealmModel value);
    String realmGet$trailDreamData_audio();
    void realmSet$trailDreamData_audio(String value);
    String realmGet$trailDreamData_description();
    void realmSet$trailDreamData_description(String value);
    RealmList<RealmIntObject> realmGet$trailDreamData_beacon_id();
    void realmSet$trailDreamData_beacon_id(RealmList<RealmIntObject> value);
    int realmGet$trailDreamData_stop_displaying_compass();
    void realmSet$trailDreamData_stop_displaying_compass(int value);
    String realmGet$trailDreamData_hint_name();
    void realmSet$trailDreamData_hint_name(String value);
    String realmGet$trailDreamData_hint_text();
    void realmSet$trailDreamData_hint_text(String value);
    int realmGet$trailDreamData_found_if_within();
    void realmSet$trailDreamData_found_if_within(int value);
    String realmGet$festival_url();
    void realmSet$festival_url(String value);
    String realmGet$imageUrl();
    void realmSet$imageUrl(String value);
    String realmGet$thumbUrl();
    void realmSet$thumbUrl(String value);
    boolean realmGet$fullDataLoaded();
    void realmSet$fullDataLoaded(boolean value);
    String realmGet$state_name();
    void realmSet$state_name(String value);
    boolean realmGet$trail_map_flag();
    void realmSet$trail_map_flag(boolean value);
    String realmGet$short_link();
    void realmSet$short_link(String value);
    String realmGet$expected_length_stay();
    void realmSet$expected_length_stay(String value);
    String realmGet$audio();
    void realmSet$audio(String value);
    String realmGet$companion();
    void realmSet$companion(String value);
    /**
     * From here many collections hold RealmIntObject or RealmStrObject elements, while others such
     * as actList, eventAr and locationObjects hold full model objects; on a managed object a list
     * getter returns a live RealmList whose edits are stored, which again needs a write
     * transaction.
     */
    RealmList<RealmIntObject> realmGet$coordinates_extra();
    void realmSet$coordinates_extra(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$locations();
    void realmSet$locations(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$categories();
    void realmSet$categories(RealmList<RealmIntObject> value);
    boolean realmGet$review();
    void realmSet$review(boolean value);
    RealmList<SeasonalHoursRealmObject> realmGet$seasonalHoursRealmObjects();
    void realmSet$seasonalHoursRealmObjects(RealmList<SeasonalHoursRealmObject> value);
    RealmList<HourRealmObject> realmGet$hoursSpecialDays();
    void realmSet$hoursSpecialDays(RealmList<HourRealmObject> value);
    RealmList<HourRealmObject> realmGet$hoursDaysOfWeek();
    void realmSet$hoursDaysOfWeek(RealmList<HourRealmObject> value);
    /**
     * iconArrayObjects and pinListReadyForMap hold PinRealmModel objects, while iconArray and
     * pinListReadyForMapID further down are separate RealmIntObject and RealmStrObject lists;
     * nothing here ties each pair together, so updating one leaves its counterpart unchanged.
     */
    RealmList<PinRealmModel> realmGet$iconArrayObjects();
    void realmSet$iconArrayObjects(RealmList<PinRealmModel> value);
    RealmList<PinRealmModel> realmGet$pinListReadyForMap();
    void realmSet$pinListReadyForMap(RealmList<PinRealmModel> value);
    RealmList<ActivitiesRealmModel> realmGet$actList();
    void realmSet$actList(RealmList<ActivitiesRealmModel> value);
    /**
     * eventAr and weekArr share the element type EventRealmModel but are separate lists; because
     * Realm lists hold references, the same managed event can appear in both.
     */
    RealmList<EventRealmModel> realmGet$eventAr();
    void realmSet$eventAr(RealmList<EventRealmModel> value);
    RealmList<NewsRealmModel> realmGet$newArr();
    void realmSet$newArr(RealmList<NewsRealmModel> value);
    RealmList<DreamEntity> realmGet$drarr();
    void realmSet$drarr(RealmList<DreamEntity> value);
    RealmList<EventRealmModel> realmGet$weekArr();
    void realmSet$weekArr(RealmList<EventRealmModel> value);
    RealmList<ArticleRealmModel> realmGet$artar();
    void realmSet$artar(RealmList<ArticleRealmModel> value);
    RealmList<LocationRealmModel> realmGet$locationObjects();
    void realmSet$locationObjects(RealmList<LocationRealmModel> value);
    RealmList<RealmStrObject> realmGet$amenities();
    void realmSet$amenities(RealmList<RealmStrObject> value);
    RealmList<RealmIntObject> realmGet$trails();
    void realmSet$trails(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$news();
    void realmSet$news(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$activities();
    void realmSet$activities(RealmList<RealmIntObject> value);
    /**
     * photos, photoss, photos360 and photos_and_video are four separate RealmIntObject lists with
     * no link between them in this interface.
     */
    RealmList<RealmIntObject> realmGet$photos();
    void realmSet$photos(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$videos();
    void realmSet$videos(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$vufori_targets();
    void realmSet$vufori_targets(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$things_to_do();
    void realmSet$things_to_do(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$articles_sites();
    void realmSet$articles_sites(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$photoss();
    void realmSet$photoss(RealmList<RealmIntObject> value);
    int realmGet$user_dream_id();
    void realmSet$user_dream_id(int value);
    /**
     * things_to_do_count is stored on its own and is not read from the size of the things_to_do
     * list, so the two agree only when callers set both.
     */
    int realmGet$things_to_do_count();
    void realmSet$things_to_do_count(int value);
    int realmGet$wants_count();
    void realmSet$wants_count(int value);
    int realmGet$stamps_count();
    void realmSet$stamps_count(int value);
    /**
     * weather, detailed_fields and ar are single links like the trail video; each reads null on a
     * managed object until a link is set.
     */
    WeatherRealmModel realmGet$weather();
    void realmSet$weather(WeatherRealmModel value);
    DreamDetailedFieldsRealmModel realmGet$detailed_fields();
    void realmSet$detailed_fields(DreamDetailedFieldsRealmModel value);
    ArRealmObject realmGet$ar();
    void realmSet$ar(ArRealmObject value);
    long realmGet$tbversion();
    void realmSet$tbversion(long value);
    boolean realmGet$on_short_list();
    void realmSet$on_short_list(boolean value);
    RealmList<RealmIntObject> realmGet$facilityEntityArrayList();
    void realmSet$facilityEntityArrayList(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$photos360();
    void realmSet$photos360(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$photos_and_video();
    void realmSet$photos_and_video(RealmList<RealmIntObject> value);
    String realmGet$partial_short_name();
    void realmSet$partial_short_name(String value);
    String realmGet$partial_main_loc_name();
    void realmSet$partial_main_loc_name(String value);
    String realmGet$partial_action_verb();
    void realmSet$partial_action_verb(String value);
    boolean realmGet$enable_uber();
    void realmSet$enable_uber(boolean value);
    RealmList<DreamSectionSetting> realmGet$dreamSections();
    void realmSet$dreamSections(RealmList<DreamSectionSetting> value);
    RealmList<RealmIntObject> realmGet$tips();
    void realmSet$tips(RealmList<RealmIntObject> value);
    /**
     * tickets links to TicketEntity objects, whose own dreamEntities field holds RealmIntObject
     * elements rather than links back to this model.
     */
    RealmList<TicketEntity> realmGet$tickets();
    void realmSet$tickets(RealmList<TicketEntity> value);
    boolean realmGet$freeAppPurchase();
    void realmSet$freeAppPurchase(boolean value);
    RealmList<RealmStrObject> realmGet$dream_categories();
    void realmSet$dream_categories(RealmList<RealmStrObject> value);
    RealmList<DreamPackageRealmModel> realmGet$dream_packages();
    void realmSet$dream_packages(RealmList<DreamPackageRealmModel> value);
    RealmList<RealmIntObject> realmGet$parents();
    void realmSet$parents(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$upcoming_events();
    void realmSet$upcoming_events(RealmList<RealmIntObject> value);
    /**
     * lodging_flag, food_flag and hotel_flag, like showFoodSubmenu and showLodgingSubmenu below,
     * are stored apart from the food_and_drinks_locations and hotels_locations lists, so a flag
     * can be true while the matching list is empty.
     */
    boolean realmGet$lodging_flag();
    void realmSet$lodging_flag(boolean value);
    boolean realmGet$food_flag();
    void realmSet$food_flag(boolean value);
    boolean realmGet$hotel_flag();
    void realmSet$hotel_flag(boolean value);
    RealmList<RealmIntObject> realmGet$food_and_drinks_locations();
    void realmSet$food_and_drinks_locations(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$hotels_locations();
    void realmSet$hotels_locations(RealmList<RealmIntObject> value);
    boolean realmGet$trail_dream_page_flag();
    void realmSet$trail_dream_page_flag(boolean value);
    RealmList<RealmStrObject> realmGet$main_dream_for_companions();
    void realmSet$main_dream_for_companions(RealmList<RealmStrObject> value);
    /**
     * is_dream, is_main_dream_for_map further down and main_park above are separate booleans; none
     * of their setters changes another.
     */
    boolean realmGet$is_dream();
    void realmSet$is_dream(boolean value);
    boolean realmGet$limitedFeatures();
    void realmSet$limitedFeatures(boolean value);
    RealmList<RealmIntObject> realmGet$appRegions();
    void realmSet$appRegions(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$iconArray();
    void realmSet$iconArray(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$mGroupsArrayIds();
    void realmSet$mGroupsArrayIds(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$mMapsArrayIds();
    void realmSet$mMapsArrayIds(RealmList<RealmIntObject> value);
    boolean realmGet$showFoodSubmenu();
    void realmSet$showFoodSubmenu(boolean value);
    boolean realmGet$showLodgingSubmenu();
    void realmSet$showLodgingSubmenu(boolean value);
    RealmList<RealmIntObject> realmGet$tagsId();
    void realmSet$tagsId(RealmList<RealmIntObject> value);
    RealmList<RealmIntObject> realmGet$mPinsArrayIds();
    void realmSet$mPinsArrayIds(RealmList<RealmIntObject> value);
    RealmList<RealmStrObject> realmGet$pinListReadyForMapID();
    void realmSet$pinListReadyForMapID(RealmList<RealmStrObject> value);
    /**
     * checked and checked_off_at are separate fields, so setting checked to true does not fill in
     * checked_off_at; both must be written for them to agree.
     */
    boolean realmGet$checked();
    void realmSet$checked(boolean value);
    long realmGet$checked_off_at();
    void realmSet$checked_off_at(long value);
    boolean realmGet$is_main_dream_for_map();
    void realmSet$is_main_dream_for_map(boolean value);
    /**
     * treasure_discover and treasure_found are independent flags; neither setter changes the
     * other.
     */
    boolean realmGet$treasure_discover();
    void realmSet$treasure_discover(boolean value);
    boolean realmGet$treasure_found();
    void realmSet$treasure_found(boolean value);
    int realmGet$user_rating();
    void realmSet$user_rating(int value);
    /**
     * serverStatus and pendingStatus are plain ints with no range enforced here, so any int value
     * can be stored.
     */
    int realmGet$serverStatus();
    void realmSet$serverStatus(int value);
    int realmGet$pendingStatus();
    void realmSet$pendingStatus(int value);
    String realmGet$opentable();
    void realmSet$opentable(String value);
    long realmGet$approved_date();
    void realmSet$approved_date(long value);
}
