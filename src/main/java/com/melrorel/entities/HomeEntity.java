/*
 * Holds the home screen settings for one companion code as a Realm row and builds them from a JSON
 * object. Both JSON constructors call parseHome, which copies the flat fields, builds the nested
 * models (events, weather, category, highlight dream, AR details, bottom icons), builds and stores
 * a separate HomeEntity for each subcompanion entry, and then upserts itself into the online Realm
 * keyed by code. A failure in a nested part is caught and either ignored or logged, so the rest
 * still loads. The no-argument constructor is the one Realm needs to create instances.
 */
package com.melrorel.entities;

import android.content.Context;

import com.melrorel.activity.BaseActivity;
import com.melrorel.entities.realm.ArRealmObject;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.WeatherRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeEntity extends RealmObject {

    /**
     * Primary key, so insertOrUpdate replaces any stored row with the same code; when the JSON
     * code is missing or null, parseHome uses BaseActivity.mainCompanion instead.
     */
    @PrimaryKey
    private String code;
    /**
     * Comes from the three-argument constructor; the two-argument constructor, which every
     * subcompanion uses, stores 0.
     */
    private long tbver;
    /**
     * Held in milliseconds: parseHome reads seconds and multiplies by 1000, so 90 becomes 90000,
     * and a missing key gives 0.
     */
    private long countdown_datetime;
    private String countdown_to_activity;
    private String countdown_short_desc;
    private boolean countdown_on_home;
    private String countdown_desc;
    /**
     * Stays null when countdown_to_event is missing, null, not an object, or fails to build.
     */
    private EventRealmModel countdownToEvent;
    private boolean transparency_on_text_row_only;
    private int home_text_location;
    private boolean ui_type_on_home;
    /**
     * parseHome never fills this; only setCountDownEntity does.
     */
    private CountDownEntity countDownEntity;


    /**
     * After parseHome this is never null: a missing or null countdown_image_on_page becomes an
     * empty string.
     */
    private String countdown_image_on_page;


    /**
     * Same rule as the page image: a missing or null value becomes an empty string.
     */
    private String countdown_image_on_home;

    private boolean show_next_event_on_home;

    /**
     * Filled from the JSON key icons_types_on_home, one RealmStrObject per array element.
     */
    private RealmList<RealmStrObject> icon_types_on_home;

    private CategoryRealmModel home_parent_category;
    private boolean show_todays_weather_on_home;
    private String home_bottom;
    /**
     * Filled from home_bottom_icons; if one entry fails, the loop stops but the entries added
     * before it are kept.
     */
    private RealmList<HomeBottomItem> homeBottomItems;
    private WeatherRealmModel weather;
    private EventRealmModel next_event;
    /**
     * True only when highlight_dream was present and parsed without a JSONException.
     */
    private boolean hasHighlightDream;

    public RealmList<HomeBottomItem> getHomeBottomItems() {
        return homeBottomItems;
    }

    public HomeEntity(){}

    public long getTbver() {
        return tbver;
    }

    public void setTbver(long tbver) {
        this.tbver = tbver;
    }

    public void setHomeBottomItems(RealmList<HomeBottomItem> homeBottomItems) {
        this.homeBottomItems = homeBottomItems;
    }

    public boolean isTransparency_on_text_row_only() {
        return transparency_on_text_row_only;
    }

    public void setTransparency_on_text_row_only(boolean transparency_on_text_row_only) {
        this.transparency_on_text_row_only = transparency_on_text_row_only;
    }

    public CountDownEntity getCountDownEntity() {
        return countDownEntity;
    }

    public void setCountDownEntity(CountDownEntity countDownEntity) {
        this.countDownEntity = countDownEntity;
    }

    public int getHome_text_location() {
        return home_text_location;
    }

    public void setHome_text_location(int home_text_location) {
        this.home_text_location = home_text_location;
    }

    public boolean isShow_next_event_on_home() {
        return show_next_event_on_home;
    }

    public void setShow_next_event_on_home(boolean show_next_event_on_home) {
        this.show_next_event_on_home = show_next_event_on_home;
    }

    /**
     * Creates the list on first use, so adding works even when no list was parsed or set.
     */
    public void addIcon_types_on_home(RealmStrObject string) {
        if (this.icon_types_on_home == null) {
            this.icon_types_on_home = new RealmList<>();
        }
        this.icon_types_on_home.add(string);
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

    public boolean isShow_todays_weather_on_home() {
        return show_todays_weather_on_home;
    }

    public void setShow_todays_weather_on_home(boolean show_todays_weather_on_home) {
        this.show_todays_weather_on_home = show_todays_weather_on_home;
    }

    public String getHome_bottom() {
        return home_bottom;
    }

    public void setHome_bottom(String home_bottom) {
        this.home_bottom = home_bottom;
    }

    public WeatherRealmModel getWeather() {
        return weather;
    }

    public void setWeather(WeatherRealmModel weather) {
        this.weather = weather;
    }

    public EventRealmModel getNext_event() {
        return next_event;
    }

    public void setNext_event(EventRealmModel next_event) {
        this.next_event = next_event;
    }

    public ArRealmObject getArgumentedRealityInfoDetails() {
        return argumentedRealityInfoDetails;
    }

    public void setArgumentedRealityInfoDetails(ArRealmObject argumentedRealityInfoDetails) {
        this.argumentedRealityInfoDetails = argumentedRealityInfoDetails;
    }

    /**
     * Built from the whole top-level JSON object, not from a nested key.
     */
    private ArRealmObject argumentedRealityInfoDetails;
    /**
     * True only when createForDream did not throw and both ar_intro_text and ar_intro_photo are
     * present and non-null.
     */
    private boolean hasArgumentedRealityInfoDetails;
    private DreamEntity highlightDream;

    public boolean isHasArgumentedRealityInfoDetails() {
        return hasArgumentedRealityInfoDetails;
    }

    public void setHasArgumentedRealityInfoDetails(boolean hasArgumentedRealityInfoDetails) {
        this.hasArgumentedRealityInfoDetails = hasArgumentedRealityInfoDetails;
    }

    public boolean isHasHighlightDream() {
        return hasHighlightDream;
    }

    public void setHasHighlightDream(boolean hasHighlightDream) {
        this.hasHighlightDream = hasHighlightDream;
    }

    public DreamEntity getHighlightDream() {
        return highlightDream;
    }

    public void setHighlightDream(DreamEntity highlightDream) {
        this.highlightDream = highlightDream;
    }

    private String tag_line;

    public String getTag_line() {
        return tag_line;
    }

    public void setTag_line(String tag_line) {
        this.tag_line = tag_line;
    }

    /**
     * The field steps do not depend on each other, but the Realm write must stay last so the
     * stored row holds every parsed field; context is passed only to the EventRealmModel
     * constructors.
     */
    private void parseHome(JSONObject object, long tbver, final Context context) {
        // isNull is true both for a missing key and for JSON null, so either case falls back to
        // the main companion code.
        setCode(object.isNull("code") ? BaseActivity.mainCompanion : object.optString("code"));
        setTbver(tbver);
        setCountdown_datetime(object.optLong("countdown_datetime"));
        // Converts the seconds from the JSON into milliseconds in place; a second call would scale
        // the value again.
        setCountdown_datetime(getCountdown_datetime() * 1000);
        if (!object.isNull("countdown_to_activity")) {
            setCountdown_to_activity(object.optString("countdown_to_activity"));
        }
        if (!object.isNull("countdown_short_desc")) {
            setCountdown_short_desc(object.optString("countdown_short_desc"));
        }
        setCountdown_on_home(object.optBoolean("countdown_on_home"));
        if (!object.isNull("countdown_desc")) {
            setCountdown_desc(object.optString("countdown_desc"));
        }
        if (!object.isNull("countdown_to_event")) {
            try {
                // getJSONObject throws if the value is not an object; the exception is swallowed
                // and the field keeps its previous value.
                setCountdownToEvent(new EventRealmModel(object.getJSONObject("countdown_to_event"), context));
            } catch (Exception ignored) {}
        }

        setTransparency_on_text_row_only(object.optBoolean("transparency_on_text_row_only", false));
        setUi_type_on_home(object.optBoolean("ui_type_on_home"));

        // The isNull check comes first so that both a missing key and JSON null store an empty
        // string.
        setCountdown_image_on_home(object.isNull("countdown_image_on_home") ? "" : object.optString("countdown_image_on_home", ""));
        setCountdown_image_on_page(object.isNull("countdown_image_on_page") ? "" : object.optString("countdown_image_on_page", ""));

        setShow_next_event_on_home(object.optBoolean("show_next_event_on_home"));
        // A missing key gives 0.
        setHome_text_location(object.optInt("home_text_location", 0));

        if (!object.isNull("icons_types_on_home")) {
            // optJSONArray returns null when the value is not an array, which leaves the icon list
            // untouched.
            JSONArray icons = object.optJSONArray("icons_types_on_home");
            if (icons != null) {
                setIcon_types_on_home(new RealmList<RealmStrObject>());
                for (int i = 0; i < icons.length(); i++) {
                    try {
                        // Each element is stored as its toString form, so a number 3 becomes "3";
                        // an element that fails is skipped and the loop goes on.
                        getIcon_types_on_home().add(new RealmStrObject(icons.get(i).toString()));
                    } catch (Exception ignored) {}
                }
            }
        }

        if (!object.isNull("weather")) {
            try {
                setWeather(new WeatherRealmModel(object.getJSONObject("weather")));
            } catch (Exception ignored) {}
        }
        if (!object.isNull("next_event")) {
            try {
                setNext_event(new EventRealmModel(object.getJSONObject("next_event"), context));
            } catch (Exception ignored) {}
        }


        if (!object.isNull("home_parent_category")) {
            try {
                // Only the category JSON comes from the input; every other argument is a fixed
                // value.
                setHome_parent_category(new CategoryRealmModel(object.getJSONObject("home_parent_category"), null,
                        null, null, 0, true, "", false));
            } catch (Exception ignored) {}
        }
        setShow_todays_weather_on_home(object.optBoolean("show_todays_weather_on_home"));

        if (!object.isNull("home_bottom")) {
            setHome_bottom(object.optString("home_bottom"));
        }

        if (!object.isNull("tag_line")) {
            setTag_line(object.optString("tag_line"));
        }
        if (!object.isNull("highlight_dream")) {
            try {
                JSONObject dreamObj =  object.getJSONObject("highlight_dream");
                ImageEntity imageEntity = new ImageEntity();
                ImageEntity dreamImgEntity = new ImageEntity();
                // Without highlight_dream_photo, the dream image keeps no resources at all.
                if (!dreamObj.isNull("highlight_dream_photo")) {
                    // The same photo URL is used for the feature, normal and thumbs sizes.
                    dreamImgEntity.setFeature(new ResourceEntity(dreamObj.getString("highlight_dream_photo")));
                    dreamImgEntity.setNormal(new ResourceEntity(dreamObj.getString("highlight_dream_photo")));
                    dreamImgEntity.setThumbs(new ResourceEntity(dreamObj.getString("highlight_dream_photo")));
                }


                // The name is short_name inside the partial_name object, and both the name and
                // festival_url become an empty string when their keys are null.
                DreamEntity dreamEntity = new DreamEntity(dreamObj.optInt("id"),
                                                          dreamObj.isNull("partial_name") ? "" : dreamObj.optJSONObject("partial_name").optString("short_name", ""),
                                                          dreamObj.isNull("festival_url") ? "" : dreamObj.optString("festival_url"),
                                                          dreamImgEntity);
                // A missing limited_features key gives false.
                dreamEntity.realmSet$limitedFeatures(dreamObj.optBoolean("limited_features"));
                setHighlightDream(dreamEntity);
                setHasHighlightDream(true);
            } catch (JSONException e) {
                e.printStackTrace();
                setHasHighlightDream(false);
            }
        } else  {
            setHasHighlightDream(false);
        }

        try {
            // If createForDream throws, the setter is skipped and the AR details keep their
            // earlier value while the flag is set to false.
            setArgumentedRealityInfoDetails(ArRealmObject.createForDream(object));
            setHasArgumentedRealityInfoDetails(!object.isNull("ar_intro_text") && !object.isNull("ar_intro_photo"));
        } catch (Exception e ) {
            e.printStackTrace();
            setHasArgumentedRealityInfoDetails(false);
        }

        // Each entry becomes its own HomeEntity, which parses and stores itself in the Realm
        // before this parent does; it is not kept on this object. The entry's own subcompanions
        // recurse the same way, and one failing entry is logged without stopping the rest.
        if (!object.isNull("subcompanions")) {
            JSONArray subcompanions = object.optJSONArray("subcompanions");
            for (int i = 0; i < subcompanions.length(); i++) {
                try {
                    new HomeEntity(subcompanions.getJSONObject(i), context);
                } catch (Exception exc) {
                    LLog.INSTANCE.e("homeExc", exc.toString());
                }
            }
        }

        if (!object.isNull("home_bottom_icons"))
        {
            try{
                JSONArray homeBottomIcons =object.getJSONArray("home_bottom_icons");

                // A fresh list replaces any earlier one before the items are added, so parsing
                // twice does not repeat entries.
                this.setHomeBottomItems(new RealmList<HomeBottomItem>());
                for (int i = 0; i < homeBottomIcons.length();i++) {
                    getHomeBottomItems().add(new HomeBottomItem(homeBottomIcons.getJSONObject(i)));
                }
            }catch (Exception e){
                LLog.INSTANCE.e("HomeExBottomIcon",e.toString());
            }
        }

        // Opens the online Realm, then in one transaction inserts this unmanaged object or updates
        // the row with the same code.
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // insertOrUpdate does not turn this instance into a managed object, so later
                    // changes through its setters are not saved unless they are written again.
                    realm.insertOrUpdate(HomeEntity.this);
                }
            });
        } catch (Exception e) {
            LLog.INSTANCE.e("HomeEx", e.toString());
        } finally {
            // The Realm is closed in finally, so it is released even when getInstance succeeded
            // and the transaction failed.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Stores tbver as 0.
     */
    public HomeEntity(JSONObject object, Context context) {
        parseHome(object, 0, context);
    }

    /**
     * Same parse as the two-argument constructor, but it keeps the given tbver.
     */
    public HomeEntity(JSONObject object, long tbver, Context context) {
        parseHome(object, tbver, context);
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getCountdown_datetime() {
        return countdown_datetime;
    }

    public void setCountdown_datetime(long countdown_datetime) {
        this.countdown_datetime = countdown_datetime;
    }

    public String getCountdown_to_activity() {
        return countdown_to_activity;
    }

    public void setCountdown_to_activity(String countdown_to_activity) {
        this.countdown_to_activity = countdown_to_activity;
    }

    public String getCountdown_short_desc() {
        return countdown_short_desc;
    }

    public void setCountdown_short_desc(String countdown_short_desc) {
        this.countdown_short_desc = countdown_short_desc;
    }

    public boolean isCountdown_on_home() {
        return countdown_on_home;
    }

    public void setCountdown_on_home(boolean countdown_on_home) {
        this.countdown_on_home = countdown_on_home;
    }

    public String getCountdown_desc() {
        return countdown_desc;
    }

    public void setCountdown_desc(String countdown_desc) {
        this.countdown_desc = countdown_desc;
    }

    public EventRealmModel getCountdownToEvent() {
        return countdownToEvent;
    }

    public void setCountdownToEvent(EventRealmModel countdownToEvent) {
        this.countdownToEvent = countdownToEvent;
    }

    public boolean isUi_type_on_home() {
        return ui_type_on_home;
    }

    public void setUi_type_on_home(boolean ui_type_on_home) {
        this.ui_type_on_home = ui_type_on_home;
    }

    public String getCountdown_image_on_page() {
        return countdown_image_on_page;
    }

    public void setCountdown_image_on_page(String countdown_image_on_page) {
        this.countdown_image_on_page = countdown_image_on_page;
    }

    public String getCountdown_image_on_home() {
        return countdown_image_on_home;
    }

    public void setCountdown_image_on_home(String countdown_image_on_home) {
        this.countdown_image_on_home = countdown_image_on_home;
    }

    /**
     * Prints only some of the fields; the countdown fields, tbver and the bottom items are left
     * out.
     */
    @Override
    public String toString() {
        return "HomeEntity{" +
                "code='" + code + '\'' +
                ", countDownEntity=" + countDownEntity +
                ", show_next_event_on_home=" + show_next_event_on_home +
                ", icon_types_on_home=" + icon_types_on_home +
                ", home_parent_category=" + home_parent_category +
                ", show_todays_weather_on_home=" + show_todays_weather_on_home +
                ", home_bottom='" + home_bottom + '\'' +
                ", weather=" + weather +
                ", next_event=" + next_event +
                ", hasHighlightDream=" + hasHighlightDream +
                ", highlightDream=" + highlightDream +
                ", hasArgumentedRealityInfoDetails=" + hasArgumentedRealityInfoDetails +
                ", argumentedRealityInfoDetails=" + argumentedRealityInfoDetails +
                ", tag_line='" + tag_line + '\'' +
                '}';
    }
}
