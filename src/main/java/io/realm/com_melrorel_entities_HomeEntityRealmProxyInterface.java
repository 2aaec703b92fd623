/*
 * Declares a realmGet$ reader and a realmSet$ writer for each field of the home screen record. The
 * fields are scalar settings, references to single related objects and two RealmList collections.
 * Each reader has a writer of the same type, so a new field needs both added together. Several
 * fields pair up by name only, such as show_next_event_on_home with next_event and
 * hasHighlightDream with highlightDream, and nothing here keeps a flag in step with its object. On
 * a managed object, Realm requires every realmSet$ call to run inside a write transaction.
 */
package io.realm;

import com.melrorel.entities.CountDownEntity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.HomeBottomItem;
import com.melrorel.entities.realm.ArRealmObject;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.WeatherRealmModel;

public interface com_melrorel_entities_HomeEntityRealmProxyInterface {
    /**
     * tbver is a primitive long, so it holds values beyond the int range but can never read as
     * null.
     */
    public long realmGet$tbver();
    public void realmSet$tbver(long value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public boolean realmGet$show_next_event_on_home();
    public void realmSet$show_next_event_on_home(boolean value);
    /**
     * Object-typed readers such as next_event return a related model instance, and that type
     * allows null, so check the result before dereferencing it.
     */
    public EventRealmModel realmGet$next_event();
    public void realmSet$next_event(EventRealmModel value);
    public CategoryRealmModel realmGet$home_parent_category();
    public void realmSet$home_parent_category(CategoryRealmModel value);
    /**
     * home_bottom is a plain String, while homeBottomItems below is a typed list; nothing links
     * the two, so writing one leaves the other as it was.
     */
    public String realmGet$home_bottom();
    public void realmSet$home_bottom(String value);
    public boolean realmGet$show_todays_weather_on_home();
    public void realmSet$show_todays_weather_on_home(boolean value);
    public String realmGet$countdown_to_activity();
    public void realmSet$countdown_to_activity(String value);
    /**
     * countdown_datetime is a primitive long; the countdown scalars around it are stored apart
     * from the countDownEntity and countdownToEvent references further down.
     */
    public long realmGet$countdown_datetime();
    public void realmSet$countdown_datetime(long value);
    public String realmGet$countdown_short_desc();
    public void realmSet$countdown_short_desc(String value);
    public String realmGet$countdown_desc();
    public void realmSet$countdown_desc(String value);
    public String realmGet$countdown_image_on_page();
    public void realmSet$countdown_image_on_page(String value);
    public boolean realmGet$countdown_on_home();
    public void realmSet$countdown_on_home(boolean value);
    public String realmGet$countdown_image_on_home();
    public void realmSet$countdown_image_on_home(String value);
    public DreamEntity realmGet$highlightDream();
    public void realmSet$highlightDream(DreamEntity value);
    public boolean realmGet$hasHighlightDream();
    public void realmSet$hasHighlightDream(boolean value);
    public int realmGet$home_text_location();
    public void realmSet$home_text_location(int value);
    public String realmGet$tag_line();
    public void realmSet$tag_line(String value);
    /**
     * A RealmList writer replaces the stored list as a whole rather than appending to it.
     */
    public RealmList<RealmStrObject> realmGet$icon_types_on_home();
    public void realmSet$icon_types_on_home(RealmList<RealmStrObject> value);
    public boolean realmGet$transparency_on_text_row_only();
    public void realmSet$transparency_on_text_row_only(boolean value);
    public CountDownEntity realmGet$countDownEntity();
    public void realmSet$countDownEntity(CountDownEntity value);
    public ArRealmObject realmGet$argumentedRealityInfoDetails();
    public void realmSet$argumentedRealityInfoDetails(ArRealmObject value);
    public boolean realmGet$hasArgumentedRealityInfoDetails();
    public void realmSet$hasArgumentedRealityInfoDetails(boolean value);
    public WeatherRealmModel realmGet$weather();
    public void realmSet$weather(WeatherRealmModel value);
    public EventRealmModel realmGet$countdownToEvent();
    public void realmSet$countdownToEvent(EventRealmModel value);
    /**
     * ui_type_on_home is a boolean, so it can hold only two states.
     */
    public boolean realmGet$ui_type_on_home();
    public void realmSet$ui_type_on_home(boolean value);
    public RealmList<HomeBottomItem> realmGet$homeBottomItems();
    public void realmSet$homeBottomItems(RealmList<HomeBottomItem> value);
}
