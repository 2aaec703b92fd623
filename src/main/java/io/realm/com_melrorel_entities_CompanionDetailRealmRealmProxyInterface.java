/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses to read and write the persisted
 * fields of the CompanionDetailRealm model, one pair per field with matching name and type. The
 * fields fall into three kinds. Plain values are boolean flags, int and double settings, long
 * sizes and Strings. Single links point to other Realm objects such as BrandingCompanion,
 * CountDownEntity and LocationRealmModel. RealmList collections hold objects, some of them
 * RealmIntObject or RealmStrObject wrappers. On a managed object, every setter here must run
 * inside a Realm write transaction.
 */
package io.realm;

import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CountDownEntity;
import com.melrorel.entities.DreamSection;
import com.melrorel.entities.EmergencyMessageEntity;
import com.melrorel.entities.HeatWarningForecastLocation;
import com.melrorel.entities.NavigationItemsEntity;
import com.melrorel.entities.SocialFeedsEntity;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.ThirdPartApp;

/**
 * Field names here double as Realm schema names, so each spelling, such as offlne_mode_enabled or
 * heat_warining_location, must be kept exactly as it is. Renaming one is a schema change that
 * needs a migration for existing databases.
 */
public interface com_melrorel_entities_CompanionDetailRealmRealmProxyInterface {
    /**
     * The hide_ and show_ flags are primitive booleans, so a record with no explicit value reads
     * as false, never null.
     */
    public boolean realmGet$hide_weather_on_main_menu();
    public void realmSet$hide_weather_on_main_menu(boolean value);
    public boolean realmGet$hide_tips_on_dream_page();
    public void realmSet$hide_tips_on_dream_page(boolean value);
    public boolean realmGet$hide_temp_on_dream_page();
    public void realmSet$hide_temp_on_dream_page(boolean value);
    public boolean realmGet$hide_counts_on_dream_page();
    public void realmSet$hide_counts_on_dream_page(boolean value);
    public boolean realmGet$hide_my_trips_on_main_menu();
    public void realmSet$hide_my_trips_on_main_menu(boolean value);
    public boolean realmGet$hide_add_t2d_on_main_menu();
    public void realmSet$hide_add_t2d_on_main_menu(boolean value);
    /**
     * On a managed object, a RealmList getter returns the stored list itself. Adding to or
     * removing from it changes the database and must happen in a write transaction, while the
     * setter replaces the whole list.
     */
    public RealmList<DreamSection> realmGet$dreamSectionsSet();
    public void realmSet$dreamSectionsSet(RealmList<DreamSection> value);
    /**
     * map_pin_setting is a bare int with no range declared here. The meaning of each value lives
     * in the code that reads it.
     */
    public int realmGet$map_pin_setting();
    public void realmSet$map_pin_setting(int value);
    public boolean realmGet$show_trails_on_main_menu();
    public void realmSet$show_trails_on_main_menu(boolean value);
    public boolean realmGet$enable_uber();
    public void realmSet$enable_uber(boolean value);
    public boolean realmGet$show_ar_map_on_menu();
    public void realmSet$show_ar_map_on_menu(boolean value);
    public boolean realmGet$hide_tours_on_main_menu();
    public void realmSet$hide_tours_on_main_menu(boolean value);
    public boolean realmGet$switch_tip_with_t2d();
    public void realmSet$switch_tip_with_t2d(boolean value);
    /**
     * direction_map_icon links a PinRealmModel object, while direction_map_iconId further down
     * holds a RealmIntObject. The two are independent fields, so updating one leaves the other as
     * it was.
     */
    public PinRealmModel realmGet$direction_map_icon();
    public void realmSet$direction_map_icon(PinRealmModel value);
    public boolean realmGet$overlay_map_drawings();
    public void realmSet$overlay_map_drawings(boolean value);
    public int realmGet$map_drawings_count();
    public void realmSet$map_drawings_count(int value);
    public boolean realmGet$ticketing_enabled();
    public void realmSet$ticketing_enabled(boolean value);
    public String realmGet$map_tiles_url();
    public void realmSet$map_tiles_url(String value);
    public int realmGet$map_main_country();
    public void realmSet$map_main_country(int value);
    public int realmGet$home_font();
    public void realmSet$home_font(int value);
    /**
     * zoom_distance and the two pin sizes are doubles, so a fractional value such as 1.5 is kept
     * as set rather than truncated to 1 as an int field would be.
     */
    public double realmGet$zoom_distance();
    public void realmSet$zoom_distance(double value);
    public double realmGet$mMainDigitalMapPinSize();
    public void realmSet$mMainDigitalMapPinSize(double value);
    public double realmGet$mT2DDigitalMapPinSize();
    public void realmSet$mT2DDigitalMapPinSize(double value);
    /**
     * offlne_mode_enabled and downloaded_to_offline are separate flags. Nothing in this interface
     * ties them, so one may be true while the other is false.
     */
    public boolean realmGet$offlne_mode_enabled();
    public void realmSet$offlne_mode_enabled(boolean value);
    public boolean realmGet$downloaded_to_offline();
    public void realmSet$downloaded_to_offline(boolean value);
    /**
     * heat_warining_location holds a RealmList of HeatWarningForecastLocation objects. On a
     * managed object the getter returns a list, which is empty when there are no entries.
     */
    public RealmList<HeatWarningForecastLocation> realmGet$heat_warining_location();
    public void realmSet$heat_warining_location(RealmList<HeatWarningForecastLocation> value);
    public String realmGet$category_name();
    public void realmSet$category_name(String value);
    /**
     * primary_category and home_parent_category both link to CategoryRealmModel. They may point at
     * the same category or at different ones, and either may be null when unset.
     */
    public CategoryRealmModel realmGet$primary_category();
    public void realmSet$primary_category(CategoryRealmModel value);
    public CategoryRealmModel realmGet$home_parent_category();
    public void realmSet$home_parent_category(CategoryRealmModel value);
    public boolean realmGet$use_map_drawings();
    public void realmSet$use_map_drawings(boolean value);
    public boolean realmGet$hide_tb_login();
    public void realmSet$hide_tb_login(boolean value);
    public boolean realmGet$hide_tb_logos();
    public void realmSet$hide_tb_logos(boolean value);
    public boolean realmGet$hide_tb_reviews();
    public void realmSet$hide_tb_reviews(boolean value);
    public boolean realmGet$basic_data();
    public void realmSet$basic_data(boolean value);
    public boolean realmGet$multimedia();
    public void realmSet$multimedia(boolean value);
    public boolean realmGet$high_res();
    public void realmSet$high_res(boolean value);
    public boolean realmGet$no_location();
    public void realmSet$no_location(boolean value);
    public boolean realmGet$no_action_verb();
    public void realmSet$no_action_verb(boolean value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$isThirdApp();
    public void realmSet$isThirdApp(boolean value);
    public String realmGet$get_directions();
    public void realmSet$get_directions(String value);
    public String realmGet$main_dream();
    public void realmSet$main_dream(String value);
    public int realmGet$main_dream_object();
    public void realmSet$main_dream_object(int value);
    /**
     * subcompanionIdArray wraps each entry in a RealmStrObject, whereas companionItemsID,
     * locationsIDArr and map_clustering wrap theirs in a RealmIntObject. A value must be wrapped
     * in the matching type before it is added.
     */
    public RealmList<RealmStrObject> realmGet$subcompanionIdArray();
    public void realmSet$subcompanionIdArray(RealmList<RealmStrObject> value);
    public RealmList<RealmIntObject> realmGet$companionItemsID();
    public void realmSet$companionItemsID(RealmList<RealmIntObject> value);
    /**
     * locationObjArr keeps linked LocationRealmModel objects and locationsIDArr keeps
     * RealmIntObject values as two separate lists. These accessors do not keep the lists' lengths
     * or order in step.
     */
    public RealmList<LocationRealmModel> realmGet$locationObjArr();
    public void realmSet$locationObjArr(RealmList<LocationRealmModel> value);
    public RealmList<RealmIntObject> realmGet$locationsIDArr();
    public void realmSet$locationsIDArr(RealmList<RealmIntObject> value);
    /**
     * lat and lon are separate double fields, so moving a position takes two setter calls. Doing
     * both in one write transaction keeps readers from seeing one new value and one old value.
     */
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lon();
    public void realmSet$lon(double value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    /**
     * timestampMap is an int, while tbversion and the size fields are longs. An int holds at most
     * 2,147,483,647, so larger values cannot be stored in this field.
     */
    public int realmGet$timestampMap();
    public void realmSet$timestampMap(int value);
    public String realmGet$dream_package_name();
    public void realmSet$dream_package_name(String value);
    public String realmGet$singular_dream_package_name();
    public void realmSet$singular_dream_package_name(String value);
    public double realmGet$nearby_zoom_distance_works();
    public void realmSet$nearby_zoom_distance_works(double value);
    public double realmGet$nearby_zoom_distance();
    public void realmSet$nearby_zoom_distance(double value);
    public double realmGet$dream_zoom_distance();
    public void realmSet$dream_zoom_distance(double value);
    /**
     * directions_location and directions_locationId follow the same pattern as the map icon pair:
     * a linked LocationRealmModel beside a RealmIntObject, each set on its own.
     */
    public LocationRealmModel realmGet$directions_location();
    public void realmSet$directions_location(LocationRealmModel value);
    public RealmIntObject realmGet$directions_locationId();
    public void realmSet$directions_locationId(RealmIntObject value);
    public RealmIntObject realmGet$direction_map_iconId();
    public void realmSet$direction_map_iconId(RealmIntObject value);
    /**
     * thirdPartApp is a single link to a ThirdPartApp object, separate from the isThirdApp boolean
     * above. Setting one does not change the other.
     */
    public ThirdPartApp realmGet$thirdPartApp();
    public void realmSet$thirdPartApp(ThirdPartApp value);
    /**
     * ui_type_on_home is an int here, but the CountDownEntity model declares a boolean field with
     * the same name, so the two values cannot be copied into each other directly.
     */
    public int realmGet$ui_type_on_home();
    public void realmSet$ui_type_on_home(int value);
    public RealmList<RealmIntObject> realmGet$map_clustering();
    public void realmSet$map_clustering(RealmList<RealmIntObject> value);
    public int realmGet$total_dreams_count();
    public void realmSet$total_dreams_count(int value);
    public int realmGet$helpfulinfo_category_count();
    public void realmSet$helpfulinfo_category_count(int value);
    public boolean realmGet$use_beacons_for_nearby();
    public void realmSet$use_beacons_for_nearby(boolean value);
    public boolean realmGet$tour_instead_of_trip();
    public void realmSet$tour_instead_of_trip(boolean value);
    public int realmGet$single_trail_id();
    public void realmSet$single_trail_id(int value);
    public int realmGet$trail_list_ui();
    public void realmSet$trail_list_ui(int value);
    public boolean realmGet$show_lodging_main_menu();
    public void realmSet$show_lodging_main_menu(boolean value);
    public boolean realmGet$show_food_main_menu();
    public void realmSet$show_food_main_menu(boolean value);
    public boolean realmGet$use_tb_home();
    public void realmSet$use_tb_home(boolean value);
    public boolean realmGet$show_latest_articles();
    public void realmSet$show_latest_articles(boolean value);
    public boolean realmGet$show_facilities_on_main_menu();
    public void realmSet$show_facilities_on_main_menu(boolean value);
    public RealmList<RealmStrObject> realmGet$icon_types_on_home();
    public void realmSet$icon_types_on_home(RealmList<RealmStrObject> value);
    public boolean realmGet$show_videos_on_main_menu();
    public void realmSet$show_videos_on_main_menu(boolean value);
    public boolean realmGet$move_categories_on_dream_page();
    public void realmSet$move_categories_on_dream_page(boolean value);
    public boolean realmGet$show_hints();
    public void realmSet$show_hints(boolean value);
    public boolean realmGet$show_nearby_food_on_dream_page();
    public void realmSet$show_nearby_food_on_dream_page(boolean value);
    /**
     * countDownEntity, navigationItems and emergency_message are single links. Reading one on a
     * record where it was never set returns null.
     */
    public CountDownEntity realmGet$countDownEntity();
    public void realmSet$countDownEntity(CountDownEntity value);
    public NavigationItemsEntity realmGet$navigationItems();
    public void realmSet$navigationItems(NavigationItemsEntity value);
    public boolean realmGet$show_lodging_dream_page();
    public void realmSet$show_lodging_dream_page(boolean value);
    public String realmGet$wifi_ssid();
    public void realmSet$wifi_ssid(String value);
    public String realmGet$about();
    public void realmSet$about(String value);
    public boolean realmGet$not_show_tabs_food_menu();
    public void realmSet$not_show_tabs_food_menu(boolean value);
    public boolean realmGet$enable_limited_feature();
    public void realmSet$enable_limited_feature(boolean value);
    public boolean realmGet$categories_on_menu();
    public void realmSet$categories_on_menu(boolean value);
    public boolean realmGet$use_world_map_tiles_set();
    public void realmSet$use_world_map_tiles_set(boolean value);
    public EmergencyMessageEntity realmGet$emergency_message();
    public void realmSet$emergency_message(EmergencyMessageEntity value);
    public boolean realmGet$ad_repeat();
    public void realmSet$ad_repeat(boolean value);
    /**
     * The ad settings are plain ints with no unit or range declared; ad_repeat is the only boolean
     * among them.
     */
    public int realmGet$ad_open_type();
    public void realmSet$ad_open_type(int value);
    public int realmGet$ad_open_app_frequency();
    public void realmSet$ad_open_app_frequency(int value);
    public int realmGet$interstitial_ad_page_delay();
    public void realmSet$interstitial_ad_page_delay(int value);
    public boolean realmGet$show_dreams_by_continent();
    public void realmSet$show_dreams_by_continent(boolean value);
    public boolean realmGet$show_dreams_by_country();
    public void realmSet$show_dreams_by_country(boolean value);
    public boolean realmGet$show_dreams_by_state();
    public void realmSet$show_dreams_by_state(boolean value);
    public boolean realmGet$show_newest_dreams();
    public void realmSet$show_newest_dreams(boolean value);
    public boolean realmGet$show_news_main_menu();
    public void realmSet$show_news_main_menu(boolean value);
    /**
     * min_zoom_level and max_zoom_level are independent ints, and nothing here checks their
     * relative order.
     */
    public int realmGet$min_zoom_level();
    public void realmSet$min_zoom_level(int value);
    public int realmGet$max_zoom_level();
    public void realmSet$max_zoom_level(int value);
    public int realmGet$default_map_type();
    public void realmSet$default_map_type(int value);
    /**
     * The eight size fields are longs, so a value such as 3,000,000,000 fits, whereas an int would
     * overflow it to a negative number.
     */
    public long realmGet$basic_audio_size();
    public void realmSet$basic_audio_size(long value);
    public long realmGet$all_audio_size();
    public void realmSet$all_audio_size(long value);
    public long realmGet$basic_images_size();
    public void realmSet$basic_images_size(long value);
    public long realmGet$all_images_size();
    public void realmSet$all_images_size(long value);
    public long realmGet$all_retina_images_size();
    public void realmSet$all_retina_images_size(long value);
    public long realmGet$basic_retina_images_size();
    public void realmSet$basic_retina_images_size(long value);
    public long realmGet$basic_data_size();
    public void realmSet$basic_data_size(long value);
    public long realmGet$all_data_size();
    public void realmSet$all_data_size(long value);
    /**
     * branding links to a BrandingCompanion, whose own accessors supply the color and image
     * Strings and the DreamColors, EventColors and NewsColors links.
     */
    public BrandingCompanion realmGet$branding();
    public void realmSet$branding(BrandingCompanion value);
    public String realmGet$map_list_page_image();
    public void realmSet$map_list_page_image(String value);
    public String realmGet$map_name();
    public void realmSet$map_name(String value);
    /**
     * next_event holds a single EventRealmModel link. socialFeedsEntity below is a RealmList, so
     * it can hold zero or more SocialFeedsEntity objects.
     */
    public EventRealmModel realmGet$next_event();
    public void realmSet$next_event(EventRealmModel value);
    public RealmList<SocialFeedsEntity> realmGet$socialFeedsEntity();
    public void realmSet$socialFeedsEntity(RealmList<SocialFeedsEntity> value);
    public boolean realmGet$show_hints_on_main_menu();
    public void realmSet$show_hints_on_main_menu(boolean value);
    public boolean realmGet$show_calendar_event();
    public void realmSet$show_calendar_event(boolean value);
    public boolean realmGet$show_upcoming_events();
    public void realmSet$show_upcoming_events(boolean value);
    public boolean realmGet$show_other_events();
    public void realmSet$show_other_events(boolean value);
    public long realmGet$tbversion();
    public void realmSet$tbversion(long value);
    public boolean realmGet$scavenger_hunt_on_main_menu();
    public void realmSet$scavenger_hunt_on_main_menu(boolean value);
    public boolean realmGet$hide_popular_on_main_menu();
    public void realmSet$hide_popular_on_main_menu(boolean value);
    public String realmGet$singular_dream_name();
    public void realmSet$singular_dream_name(String value);
    public String realmGet$dream_name();
    public void realmSet$dream_name(String value);
    public String realmGet$trails_tours_name();
    public void realmSet$trails_tours_name(String value);
    /**
     * The _url, _text and _name fields are free-form Strings. This interface has no format check,
     * so any validation belongs to the code that sets them.
     */
    public String realmGet$privacy_policy_url();
    public void realmSet$privacy_policy_url(String value);
    public String realmGet$terms_of_use_url();
    public void realmSet$terms_of_use_url(String value);
    public String realmGet$more_info_url();
    public void realmSet$more_info_url(String value);
    public String realmGet$event_list_url();
    public void realmSet$event_list_url(String value);
    public String realmGet$home_ticket_url();
    public void realmSet$home_ticket_url(String value);
    public String realmGet$sponsor_url();
    public void realmSet$sponsor_url(String value);
    public String realmGet$sponsor_logo();
    public void realmSet$sponsor_logo(String value);
    public String realmGet$sponsor_banner_name();
    public void realmSet$sponsor_banner_name(String value);
    public String realmGet$hints_name();
    public void realmSet$hints_name(String value);
    public String realmGet$services_logo();
    public void realmSet$services_logo(String value);
    public String realmGet$services_name();
    public void realmSet$services_name(String value);
    public boolean realmGet$show_happy_hours_on_main_menu();
    public void realmSet$show_happy_hours_on_main_menu(boolean value);
    public String realmGet$happy_hours_name();
    public void realmSet$happy_hours_name(String value);
    public boolean realmGet$hide_friends_features();
    public void realmSet$hide_friends_features(boolean value);
    public String realmGet$privacy_policy_text();
    public void realmSet$privacy_policy_text(String value);
    public String realmGet$terms_of_service_text();
    public void realmSet$terms_of_service_text(String value);
    public boolean realmGet$show_distance_on_list_page();
    public void realmSet$show_distance_on_list_page(boolean value);
    public boolean realmGet$display_dream_desc_on_dream_page();
    public void realmSet$display_dream_desc_on_dream_page(boolean value);
    public boolean realmGet$user_filter_on_map();
    public void realmSet$user_filter_on_map(boolean value);
    public boolean realmGet$main_dreams_for_maps_available();
    public void realmSet$main_dreams_for_maps_available(boolean value);
    public boolean realmGet$show_map_main_menu();
    public void realmSet$show_map_main_menu(boolean value);
    public boolean realmGet$show_t2ds_count_on_list_page();
    public void realmSet$show_t2ds_count_on_list_page(boolean value);
    public boolean realmGet$show_reviews_on_list();
    public void realmSet$show_reviews_on_list(boolean value);
    public boolean realmGet$display_map_list_page();
    public void realmSet$display_map_list_page(boolean value);
    public String realmGet$share_footer_text();
    public void realmSet$share_footer_text(String value);
    public boolean realmGet$show_other_apps();
    public void realmSet$show_other_apps(boolean value);
    public boolean realmGet$hide_header_text();
    public void realmSet$hide_header_text(boolean value);
    /**
     * order is an int here and in CompanionItems, so sorting by it compares numbers: 2 comes
     * before 10, which is not the order a String sort would give.
     */
    public int realmGet$order();
    public void realmSet$order(int value);
    public boolean realmGet$show_about_on_main_menu();
    public void realmSet$show_about_on_main_menu(boolean value);
    public boolean realmGet$updateThisOnly();
    public void realmSet$updateThisOnly(boolean value);
    public boolean realmGet$display_world_map_on_main_map();
    public void realmSet$display_world_map_on_main_map(boolean value);
    public boolean realmGet$show_colored_navbar();
    public void realmSet$show_colored_navbar(boolean value);
    /**
     * The three home text fields are separate Strings. The interface neither joins first_line and
     * second_line nor chooses between them and single_line_text_on_new_home.
     */
    public String realmGet$first_line_text_on_new_home();
    public void realmSet$first_line_text_on_new_home(String value);
    public String realmGet$second_line_text_on_new_home();
    public void realmSet$second_line_text_on_new_home(String value);
    public String realmGet$single_line_text_on_new_home();
    public void realmSet$single_line_text_on_new_home(String value);
}
