/*
 * Declares the accessor contract that Realm's proxy for the dream entity implements. Each stored
 * field of that entity appears as one realmGet$ method and one realmSet$ method, so code holding a
 * managed object reads and writes the stored value through these calls. The fields are of three
 * kinds: scalar columns (primitives and strings), links to a single object, and RealmList
 * relations. Many relations come twice: once as a list of wrapped integer or string ids, and once
 * as a list of the linked model objects. The interface holds no state and requires no call order.
 */
package io.realm;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.DreamSectionSetting;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.SeasonalHoursRealmObject;
import com.melrorel.entities.TagEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.TicketEntity;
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
import com.melrorel.entities.realm.WeatherRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.entities.realm_online.HourRealmObject;

/**
 * In every pair, the getter's suffix and return type match the setter's suffix and parameter type.
 * The proxy implements both halves, so a change to one side of a pair has to be made to the other
 * as well.
 */
public interface com_melrorel_entities_DreamEntityRealmProxyInterface {
    /**
     * A link to a single AR object rather than a list. The boolean ar_flag further down is a
     * separate column, and nothing in this interface ties the two together.
     */
    public ArRealmObject realmGet$ar();
    public void realmSet$ar(ArRealmObject value);
    /**
     * photoAndVideoArray, videoObjects, photoObjects and panoramaPhotoObjects are four distinct
     * relations with the same element type. Each getter and setter pair reads or writes only its
     * own list.
     */
    public RealmList<PhotoOrVideoRealmModel> realmGet$photoAndVideoArray();
    public void realmSet$photoAndVideoArray(RealmList<PhotoOrVideoRealmModel> value);
    public RealmList<PhotoOrVideoRealmModel> realmGet$videoObjects();
    public void realmSet$videoObjects(RealmList<PhotoOrVideoRealmModel> value);
    /**
     * Every integer list in this interface is a RealmList of RealmIntObject, and every string list
     * is a RealmList of RealmStrObject. Ids are therefore wrapped in objects rather than stored as
     * bare values.
     */
    public RealmList<RealmIntObject> realmGet$videos();
    public void realmSet$videos(RealmList<RealmIntObject> value);
    public RealmList<PhotoOrVideoRealmModel> realmGet$photoObjects();
    public void realmSet$photoObjects(RealmList<PhotoOrVideoRealmModel> value);
    public RealmList<PhotoOrVideoRealmModel> realmGet$panoramaPhotoObjects();
    public void realmSet$panoramaPhotoObjects(RealmList<PhotoOrVideoRealmModel> value);
    public RealmList<DreamSectionSetting> realmGet$dreamSections();
    public void realmSet$dreamSections(RealmList<DreamSectionSetting> value);
    /**
     * Pin objects are held here, and the next pair holds string ids for pins. Writing one list
     * leaves the other as it was, so the two stay matched only if callers replace both.
     */
    public RealmList<PinRealmModel> realmGet$pinListReadyForMap();
    public void realmSet$pinListReadyForMap(RealmList<PinRealmModel> value);
    public RealmList<RealmStrObject> realmGet$pinListReadyForMapID();
    public void realmSet$pinListReadyForMapID(RealmList<RealmStrObject> value);
    /**
     * tagsObj holds tag objects, and tagsId holds integer ids. They are stored independently, so
     * the same caller-side pairing applies as with the pin lists.
     */
    public RealmList<TagEntity> realmGet$tagsObj();
    public void realmSet$tagsObj(RealmList<TagEntity> value);
    public RealmList<RealmIntObject> realmGet$tagsId();
    public void realmSet$tagsId(RealmList<RealmIntObject> value);
    /**
     * Primitive columns such as this boolean cannot hold null. A value that was never written
     * reads as the Java default: false, 0, or 0.0.
     */
    public boolean realmGet$mainPhotoIsPlaceHolder();
    public void realmSet$mainPhotoIsPlaceHolder(boolean value);
    public boolean realmGet$is_dream();
    public void realmSet$is_dream(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * String return types allow null, which the int, long, double, float and boolean pairs cannot
     * carry.
     */
    public String realmGet$description_name();
    public void realmSet$description_name(String value);
    public String realmGet$partial_short_name();
    public void realmSet$partial_short_name(String value);
    public int realmGet$serverStatus();
    public void realmSet$serverStatus(int value);
    /**
     * The integer-id list news matches two object lists of NewsRealmModel: newArr here and
     * newsArrayObjects at the end. All three are stored separately.
     */
    public RealmList<RealmIntObject> realmGet$news();
    public void realmSet$news(RealmList<RealmIntObject> value);
    public RealmList<NewsRealmModel> realmGet$newArr();
    public void realmSet$newArr(RealmList<NewsRealmModel> value);
    public RealmList<RealmIntObject> realmGet$categories();
    public void realmSet$categories(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$things_to_do();
    public void realmSet$things_to_do(RealmList<RealmIntObject> value);
    public String realmGet$short_link();
    public void realmSet$short_link(String value);
    /**
     * photos holds ids, and photossObjects holds PhotoRealmModel objects. The integer lists
     * photoss, photos360 and photos_and_video further down are further relations, each independent
     * of this one.
     */
    public RealmList<RealmIntObject> realmGet$photos();
    public void realmSet$photos(RealmList<RealmIntObject> value);
    public RealmList<PhotoRealmModel> realmGet$photossObjects();
    public void realmSet$photossObjects(RealmList<PhotoRealmModel> value);
    public boolean realmGet$open_status();
    public void realmSet$open_status(boolean value);
    public boolean realmGet$review();
    public void realmSet$review(boolean value);
    public String realmGet$opentable();
    public void realmSet$opentable(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$dream_zoom_distance();
    public void realmSet$dream_zoom_distance(int value);
    public String realmGet$expected_length_stay();
    public void realmSet$expected_length_stay(String value);
    /**
     * Eight columns share the trailDreamData_ prefix. They store trail-specific data directly on
     * the entity rather than in a linked object. They mix strings, ints, an id list and a single
     * video link.
     */
    public String realmGet$trailDreamData_description();
    public void realmSet$trailDreamData_description(String value);
    public int realmGet$trailDreamData_found_if_within();
    public void realmSet$trailDreamData_found_if_within(int value);
    public int realmGet$trailDreamData_stop_displaying_compass();
    public void realmSet$trailDreamData_stop_displaying_compass(int value);
    public String realmGet$trailDreamData_hint_name();
    public void realmSet$trailDreamData_hint_name(String value);
    public String realmGet$trailDreamData_hint_text();
    public void realmSet$trailDreamData_hint_text(String value);
    public RealmList<RealmIntObject> realmGet$trailDreamData_beacon_id();
    public void realmSet$trailDreamData_beacon_id(RealmList<RealmIntObject> value);
    public String realmGet$trailDreamData_audio();
    public void realmSet$trailDreamData_audio(String value);
    /**
     * A link to a single object, which may be null when no video is linked.
     */
    public VideoRealmModel realmGet$trailDreamData_video();
    public void realmSet$trailDreamData_video(VideoRealmModel value);
    /**
     * facilityEntityArrayList holds integer ids, while the next pair holds FacilityRealmModelNew
     * objects. coordinates_extra and coordinates_extra_objects below follow the same id-list and
     * object-list split.
     */
    public RealmList<RealmIntObject> realmGet$facilityEntityArrayList();
    public void realmSet$facilityEntityArrayList(RealmList<RealmIntObject> value);
    public RealmList<FacilityRealmModelNew> realmGet$facilityEntityArrayListObjects();
    public void realmSet$facilityEntityArrayListObjects(RealmList<FacilityRealmModelNew> value);
    public int realmGet$stamps_count();
    public void realmSet$stamps_count(int value);
    public boolean realmGet$treasure_found();
    public void realmSet$treasure_found(boolean value);
    public int realmGet$wants_count();
    public void realmSet$wants_count(int value);
    public boolean realmGet$sponsored();
    public void realmSet$sponsored(boolean value);
    public RealmList<RealmIntObject> realmGet$coordinates_extra();
    public void realmSet$coordinates_extra(RealmList<RealmIntObject> value);
    public RealmList<CoordinateExtraRealmModel> realmGet$coordinates_extra_objects();
    public void realmSet$coordinates_extra_objects(RealmList<CoordinateExtraRealmModel> value);
    public boolean realmGet$ar_flag();
    public void realmSet$ar_flag(boolean value);
    public RealmList<RealmIntObject> realmGet$photos360();
    public void realmSet$photos360(RealmList<RealmIntObject> value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$thumbUrl();
    public void realmSet$thumbUrl(String value);
    public RealmList<RealmIntObject> realmGet$locations();
    public void realmSet$locations(RealmList<RealmIntObject> value);
    public boolean realmGet$treasure_discover();
    public void realmSet$treasure_discover(boolean value);
    public String realmGet$photo_360_default();
    public void realmSet$photo_360_default(String value);
    /**
     * activityObjects and actList have the same element type but are separate relations. The
     * integer list activities further down is the id form.
     */
    public RealmList<ActivitiesRealmModel> realmGet$activityObjects();
    public void realmSet$activityObjects(RealmList<ActivitiesRealmModel> value);
    public RealmList<ActivitiesRealmModel> realmGet$actList();
    public void realmSet$actList(RealmList<ActivitiesRealmModel> value);
    public String realmGet$companion();
    public void realmSet$companion(String value);
    public int realmGet$pendingStatus();
    public void realmSet$pendingStatus(int value);
    /**
     * distance_to_user_loc and distance are both stored double columns. A read returns whatever
     * value was last written, not a value computed at read time.
     */
    public double realmGet$distance_to_user_loc();
    public void realmSet$distance_to_user_loc(double value);
    public int realmGet$dream_type();
    public void realmSet$dream_type(int value);
    public String realmGet$partial_action_verb();
    public void realmSet$partial_action_verb(String value);
    public String realmGet$partial_main_loc_name();
    public void realmSet$partial_main_loc_name(String value);
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
    /**
     * checked_off_at is a long column kept beside the boolean checked. The two are written through
     * separate setters, so changing one does not update the other.
     */
    public long realmGet$checked_off_at();
    public void realmSet$checked_off_at(long value);
    /**
     * dream_children and things_to_do_objects are lists of DreamEntity itself, so entities can
     * nest. Nothing here stops an entity from appearing among its own descendants, so code that
     * walks these lists recursively can loop unless it tracks visited objects.
     */
    public RealmList<DreamEntity> realmGet$dream_children();
    public void realmSet$dream_children(RealmList<DreamEntity> value);
    public WeatherRealmModel realmGet$weather();
    public void realmSet$weather(WeatherRealmModel value);
    public RealmList<DreamEntity> realmGet$things_to_do_objects();
    public void realmSet$things_to_do_objects(RealmList<DreamEntity> value);
    public String realmGet$state_name();
    public void realmSet$state_name(String value);
    /**
     * drarr holds ThingsToDo objects, a different type from things_to_do_objects, while
     * things_to_do holds ids. things_to_do_count is a column of its own and is not taken from the
     * size of any of these lists.
     */
    public RealmList<ThingsToDo> realmGet$drarr();
    public void realmSet$drarr(RealmList<ThingsToDo> value);
    public RealmList<RealmStrObject> realmGet$amenities();
    public void realmSet$amenities(RealmList<RealmStrObject> value);
    /**
     * upcoming_events holds ids. upcoming_eventsObjects, eventAr and weekArr all hold
     * EventRealmModel objects as three independent relations.
     */
    public RealmList<RealmIntObject> realmGet$upcoming_events();
    public void realmSet$upcoming_events(RealmList<RealmIntObject> value);
    public RealmList<EventRealmModel> realmGet$upcoming_eventsObjects();
    public void realmSet$upcoming_eventsObjects(RealmList<EventRealmModel> value);
    public RealmList<EventRealmModel> realmGet$eventAr();
    public void realmSet$eventAr(RealmList<EventRealmModel> value);
    public boolean realmGet$isT2D();
    public void realmSet$isT2D(boolean value);
    public String realmGet$transit_info();
    public void realmSet$transit_info(String value);
    /**
     * hours is one String column. hoursDaysOfWeek, hoursSpecialDays and seasonalHoursRealmObjects
     * hold structured forms, and nothing links them to this string.
     */
    public String realmGet$hours();
    public void realmSet$hours(String value);
    public RealmList<TicketEntity> realmGet$tickets();
    public void realmSet$tickets(RealmList<TicketEntity> value);
    public RealmList<HourRealmObject> realmGet$hoursDaysOfWeek();
    public void realmSet$hoursDaysOfWeek(RealmList<HourRealmObject> value);
    public RealmList<HourRealmObject> realmGet$hoursSpecialDays();
    public void realmSet$hoursSpecialDays(RealmList<HourRealmObject> value);
    public double realmGet$distance();
    public void realmSet$distance(double value);
    public RealmList<SeasonalHoursRealmObject> realmGet$seasonalHoursRealmObjects();
    public void realmSet$seasonalHoursRealmObjects(RealmList<SeasonalHoursRealmObject> value);
    public RealmList<RealmIntObject> realmGet$trails();
    public void realmSet$trails(RealmList<RealmIntObject> value);
    public RealmList<NewTrailRealmModel> realmGet$trailObjects();
    public void realmSet$trailObjects(RealmList<NewTrailRealmModel> value);
    /**
     * iconObject is a single pin link, iconArray and iconArrayObjects are the id and object lists,
     * and the int column icon further down is separate from all three.
     */
    public PinRealmModel realmGet$iconObject();
    public void realmSet$iconObject(PinRealmModel value);
    public RealmList<RealmIntObject> realmGet$iconArray();
    public void realmSet$iconArray(RealmList<RealmIntObject> value);
    public RealmList<PinRealmModel> realmGet$iconArrayObjects();
    public void realmSet$iconArrayObjects(RealmList<PinRealmModel> value);
    public boolean realmGet$permanently_closed();
    public void realmSet$permanently_closed(boolean value);
    public boolean realmGet$temporarily_closed();
    public void realmSet$temporarily_closed(boolean value);
    public long realmGet$approved_date();
    public void realmSet$approved_date(long value);
    public boolean realmGet$limitedFeatures();
    public void realmSet$limitedFeatures(boolean value);
    public RealmList<RealmStrObject> realmGet$main_dream_for_companions();
    public void realmSet$main_dream_for_companions(RealmList<RealmStrObject> value);
    public RealmList<TipRealmModel> realmGet$tipObjects();
    public void realmSet$tipObjects(RealmList<TipRealmModel> value);
    public RealmList<RealmIntObject> realmGet$tips();
    public void realmSet$tips(RealmList<RealmIntObject> value);
    public RealmList<DreamPackageRealmModel> realmGet$dream_packages();
    public void realmSet$dream_packages(RealmList<DreamPackageRealmModel> value);
    public int realmGet$user_dream_id();
    public void realmSet$user_dream_id(int value);
    public int realmGet$privacy_settings();
    public void realmSet$privacy_settings(int value);
    public RealmList<RealmIntObject> realmGet$parents();
    public void realmSet$parents(RealmList<RealmIntObject> value);
    /**
     * rating is a float, whereas user_rating further down is an int, so the two are not
     * interchangeable without a conversion.
     */
    public float realmGet$rating();
    public void realmSet$rating(float value);
    public RealmList<RealmIntObject> realmGet$photos_and_video();
    public void realmSet$photos_and_video(RealmList<RealmIntObject> value);
    public RealmList<ArticleRealmModel> realmGet$articles_sites_objects();
    public void realmSet$articles_sites_objects(RealmList<ArticleRealmModel> value);
    public RealmList<RealmIntObject> realmGet$articles_sites();
    public void realmSet$articles_sites(RealmList<RealmIntObject> value);
    public int realmGet$icon();
    public void realmSet$icon(int value);
    public RealmList<ArticleRealmModel> realmGet$artar();
    public void realmSet$artar(RealmList<ArticleRealmModel> value);
    public RealmList<EventRealmModel> realmGet$weekArr();
    public void realmSet$weekArr(RealmList<EventRealmModel> value);
    public RealmList<RealmStrObject> realmGet$dream_categories();
    public void realmSet$dream_categories(RealmList<RealmStrObject> value);
    public boolean realmGet$hide_on_main_maps();
    public void realmSet$hide_on_main_maps(boolean value);
    public RealmList<RealmIntObject> realmGet$activities();
    public void realmSet$activities(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$appRegions();
    public void realmSet$appRegions(RealmList<RealmIntObject> value);
    public boolean realmGet$on_short_list();
    public void realmSet$on_short_list(boolean value);
    /**
     * groupsArray, mapsArray and pinsArray hold objects. Each has an integer-id counterpart among
     * the three lists with the m prefix that follow.
     */
    public RealmList<MapGroup> realmGet$groupsArray();
    public void realmSet$groupsArray(RealmList<MapGroup> value);
    public RealmList<MapDrawingsEntity> realmGet$mapsArray();
    public void realmSet$mapsArray(RealmList<MapDrawingsEntity> value);
    public RealmList<PinsForDrawMap> realmGet$pinsArray();
    public void realmSet$pinsArray(RealmList<PinsForDrawMap> value);
    public RealmList<RealmIntObject> realmGet$mGroupsArrayIds();
    public void realmSet$mGroupsArrayIds(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$mMapsArrayIds();
    public void realmSet$mMapsArrayIds(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$mPinsArrayIds();
    public void realmSet$mPinsArrayIds(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$vufori_targets();
    public void realmSet$vufori_targets(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$photoss();
    public void realmSet$photoss(RealmList<RealmIntObject> value);
    public String realmGet$audio();
    public void realmSet$audio(String value);
    public RealmList<LocationRealmModel> realmGet$locationObjects();
    public void realmSet$locationObjects(RealmList<LocationRealmModel> value);
    public boolean realmGet$trail_map_flag();
    public void realmSet$trail_map_flag(boolean value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public int realmGet$user_rating();
    public void realmSet$user_rating(int value);
    public DreamDetailedFieldsRealmModel realmGet$detailed_fields();
    public void realmSet$detailed_fields(DreamDetailedFieldsRealmModel value);
    /**
     * tbversion is a stored long that callers read and write. It is not updated automatically by
     * any accessor here.
     */
    public long realmGet$tbversion();
    public void realmSet$tbversion(long value);
    public boolean realmGet$main_park();
    public void realmSet$main_park(boolean value);
    /**
     * fullDataLoaded is a stored flag like the others. Its value changes only when a caller sets
     * it.
     */
    public boolean realmGet$fullDataLoaded();
    public void realmSet$fullDataLoaded(boolean value);
    public boolean realmGet$is_main_dream_for_map();
    public void realmSet$is_main_dream_for_map(boolean value);
    public String realmGet$description_url();
    public void realmSet$description_url(String value);
    public boolean realmGet$enable_uber();
    public void realmSet$enable_uber(boolean value);
    /**
     * The food-and-drinks and hotels relations each come as an integer-id list plus an object
     * list. The flags food_flag, lodging_flag and hotel_flag below are separate booleans.
     */
    public RealmList<RealmIntObject> realmGet$food_and_drinks_locations();
    public void realmSet$food_and_drinks_locations(RealmList<RealmIntObject> value);
    public RealmList<FoodAndDrinksLocationRealmObject> realmGet$food_and_drinks_locations_objects();
    public void realmSet$food_and_drinks_locations_objects(RealmList<FoodAndDrinksLocationRealmObject> value);
    public RealmList<HotelsLocationRealmObject> realmGet$hotels_locations_objects();
    public void realmSet$hotels_locations_objects(RealmList<HotelsLocationRealmObject> value);
    public RealmList<RealmIntObject> realmGet$hotels_locations();
    public void realmSet$hotels_locations(RealmList<RealmIntObject> value);
    public String realmGet$festival_url();
    public void realmSet$festival_url(String value);
    public boolean realmGet$food_flag();
    public void realmSet$food_flag(boolean value);
    public boolean realmGet$lodging_flag();
    public void realmSet$lodging_flag(boolean value);
    public boolean realmGet$showFoodSubmenu();
    public void realmSet$showFoodSubmenu(boolean value);
    public boolean realmGet$showLodgingSubmenu();
    public void realmSet$showLodgingSubmenu(boolean value);
    public boolean realmGet$hotel_flag();
    public void realmSet$hotel_flag(boolean value);
    public boolean realmGet$trail_dream_page_flag();
    public void realmSet$trail_dream_page_flag(boolean value);
    public int realmGet$things_to_do_count();
    public void realmSet$things_to_do_count(int value);
    public boolean realmGet$freeAppPurchase();
    public void realmSet$freeAppPurchase(boolean value);
    /**
     * The third list tied to news, with the same element type as newArr but stored separately from
     * it.
     */
    public RealmList<NewsRealmModel> realmGet$newsArrayObjects();
    public void realmSet$newsArrayObjects(RealmList<NewsRealmModel> value);
}
