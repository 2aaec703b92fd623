package com.melrorel.entities;
import android.os.Parcelable;
import com.syrato.kotlin.extensions.json.JSONParsable;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.VideoRealmModel;
import com.melrorel.entities.realm.WeatherRealmModel;
import com.melrorel.utils.UpdatableRealmObject;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_ThingsToDoRealmProxyInterface;

/**
 * Realm-persisted entity that also serves as a filter option, translatable description,
 * JSON-parsable and Parcelable object. The realmSet$ methods implement Realm's generated proxy
 * interface. On an unmanaged instance they write the plain fields directly. Once the object is
 * managed, Realm's proxy subclass overrides them and writes go to the database instead, so logic
 * added inside these bodies would be skipped for managed objects.
 */
public class ThingsToDo extends RealmObject implements FilterOption, TranslateDescriptionObject,
        UpdatableRealmObject, JSONParsable, Parcelable, com_melrorel_entities_ThingsToDoRealmProxyInterface {
    /**
     * Writing a new id to a managed object is rejected by Realm, because this field is the primary
     * key. It is only meaningful before the object is first stored.
     */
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

    /**
     * Replaces the whole list reference. On an unmanaged instance, later edits to the caller's
     * list are therefore visible here too.
     */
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

    /**
     * Primary key, so at most one stored ThingsToDo exists per id. Copying or inserting with an
     * existing id updates that row or fails, depending on the Realm call used. Realm does not
     * allow changing the key on a managed object.
     */
    @Index
    @PrimaryKey
    private int id;

    private String name;

    /**
     * Plain float; the code places no bounds on it.
     */
    private float rating;

    private String thumbUrl;

    private String imageUrl;

    /**
     * The open and closed flags are independent booleans. Nothing here stops open_status and a
     * closed flag from being true at the same time.
     */
    private boolean open_status;

    private boolean temporarily_closed;

    private boolean permanently_closed;

    private boolean review;

    private boolean sponsored;

    private String short_link;

    private String state_name;

    private String transit_info;

    private String opentable;

    /**
     * A single-object link, so null means no weather is stored. Readers must handle null.
     */
    private WeatherRealmModel weather;

    /**
     * Embedded object lists are owned by this row. Assigning a list on a managed object replaces
     * its contents, and does not alias the passed list.
     */
    private RealmList<SeasonalHoursRealmObject> seasonalHoursRealmObjects;

    private int stamps_count;

    /**
     * Related records are kept as lists of id wrappers rather than links to their objects.
     * Deleting the referenced rows leaves these ids in place, and readers must resolve each id and
     * cope with ones that no longer exist.
     */
    private RealmList<RealmIntObject> mPinsArrayIds;

    private RealmList<RealmIntObject> mMapsArrayIds;

    private RealmList<RealmIntObject> mGroupsArrayIds;

    private RealmList<TicketEntity> tickets;

    private RealmList<EventRealmModel> weekArr;

     private RealmList<NewsRealmModel> newArr;

     private RealmList<PinRealmModel> pinListReadyForMap;

     /**
      * Holds string ids in parallel with pinListReadyForMap, but nothing here keeps the two lists
      * the same length or in the same order.
      */
     private RealmList<RealmStrObject> pinListReadyForMapID;

     private RealmList<RealmStrObject> main_dream_for_companions;

    /**
     * Null when no video is attached. As with any Realm link, it may also be null after the target
     * row is deleted.
     */
    private VideoRealmModel trailDreamData_video;

    private boolean main_park;

    private String partial_short_name;

    private int trailDreamData_found_if_within;

    private int trailDreamData_stop_displaying_compass;

    private String partial_main_loc_name;

    private RealmList<RealmIntObject> vufori_targets;

    private String trailDreamData_hint_name;

     private RealmList<RealmIntObject> trailDreamData_beacon_id;

    private String partial_action_verb;

    private String trailDreamData_hint_text;

    private String trailDreamData_audio;

    private String trailDreamData_description;

    private int wants_count;

    private boolean treasure_discover;

    private boolean is_main_dream_for_map;

    private RealmList<RealmIntObject> trails;

    private boolean is_dream;

    private boolean treasure_found;

    private RealmList<RealmIntObject> parents;

    private int things_to_do_count;

    private boolean trail_map_flag;

    private boolean trail_dream_page_flag;

    /**
     * pendingStatus and serverStatus are raw ints. Their allowed values are defined outside this
     * class and are not checked here.
     */
    private int pendingStatus;

    private int order;

    private int user_rating;

    private boolean lodging_flag;

    private boolean isT2D;

     private RealmList<RealmIntObject> things_to_do;

    private RealmList<RealmIntObject> locations;

    private RealmList<RealmIntObject> news;

     private RealmList<RealmIntObject> videos;

     private RealmList<RealmIntObject> photos;

     private RealmList<RealmIntObject> photos360;

     private RealmList<RealmIntObject> photoss;

     private RealmList<RealmIntObject> photos_and_video;

     private RealmList<RealmIntObject> tips;

    private int privacy_settings;

    private RealmList<RealmIntObject> upcoming_events;

     private RealmList<RealmIntObject> tagsId;

     private RealmList<LocationRealmModel> locationObjects;

    private boolean showFoodSubmenu;

    private boolean showLodgingSubmenu;

    private int user_dream_id;

    /**
     * A long, unlike the other counters, so values beyond the int range survive a round trip.
     */
    private long tbversion;

    private int serverStatus;

    private boolean on_short_list;

    private boolean limitedFeatures;

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable cause) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged.
        // Because T is inferred at each call site, a checked exception can leave a method that
        // does not declare it. The RuntimeException return type is never produced; it exists so
        // callers can write "throw rethrow$(e);" and the compiler sees the path end.
        throw (T) cause;
    }
}
