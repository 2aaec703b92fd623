/*
 * Holds the home screen layout for one code as a Realm object, built from a JSON response and
 * stored with `code` as its primary key. The JSON constructor sets the code first, then builds
 * each optional block (promo content, countdown, highlighted dream, next event, bottom icons, menu
 * options) only when its key is present and not JSON null. The public getters and setters all
 * route through the `realmGet$`/`realmSet$` accessors of the Realm proxy interface rather than
 * touching fields directly. Parcelling carries only the code and the two lists.
 */
package com.melrorel.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.entities.realm.EventRealmModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_NewHomeEntityRealmProxyInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewHomeEntity extends RealmObject implements Parcelable,
        com_melrorel_entities_NewHomeEntityRealmProxyInterface {

    /**
     * Each relationship below stays null when the JSON lacks its key, so readers must null-check
     * them.
     */
    private CountDownEntity highlightCountdown;
    private EventRealmModel next_event;
    private boolean show_next_event_on_home;
    private PromoContentEntity promoContentEntity;
    /**
     * Primary key, so a second object saved with the same code replaces the first row rather than
     * adding another.
     */
    @PrimaryKey
    private String code;
    private RealmList<NavigationMenuItemEntity> home_page_options;
    private RealmList<HomeBottomItem> homeBottomItems;
    private HighlightedDream highlightedDream;

    public NewHomeEntity() {
    }

    /**
     * `dreamCode` is passed only to the menu option items; promo content and countdown get this
     * entity's own code instead.
     */
    public NewHomeEntity(JSONObject object, String dreamCode, Context context) {
        // Set before anything else because the promo and countdown constructors below read it back
        // through `getCode()`.
        setCode(object.optString("code"));

        // `isNull` is true both for a missing key and for an explicit JSON null, so either leaves
        // the field unset.
        if (!object.isNull("promo_content")) {
            setPromoContentEntity(new PromoContentEntity(object.optJSONObject("promo_content"), getCode(), context));
        }

        if (!object.isNull("highlight_countdown")) {
            setHighlightCountdown(new CountDownEntity(object.optJSONObject("highlight_countdown"), getCode(), context));
        }

        if(!object.isNull("highlight_dream")){
            setHighlightedDream(new HighlightedDream(object.optJSONObject("highlight_dream")));
        }


        // The event block is nested: `next_event` and the home-screen flag both sit inside
        // `highlight_event`.
        if (!object.isNull("highlight_event")) {
            JSONObject highObj = object.optJSONObject("highlight_event");
             if(!highObj.isNull("next_event")){
                 setNext_event(new EventRealmModel(highObj.optJSONObject("next_event"), context));
             }
             // Read even when `next_event` is absent; `optBoolean` yields false if the flag itself
             // is missing.
             setShow_next_event_on_home(highObj.optBoolean("show_next_event_on_home"));
        }

        if (!object.isNull("home_bottom_icons")) {
            JSONArray array = object.optJSONArray("home_bottom_icons");
            // A fresh list is created only when the key exists, so without it the field stays null
            // rather than empty.
            setHomeBottomItems(new RealmList<HomeBottomItem>());
            for (int i = 0; i < array.length(); i++) {
                // `getHomeBottomItems` returns the stored list itself, so adding through it fills
                // the list set just above.
                getHomeBottomItems().add(new HomeBottomItem(array.optJSONObject(i)));
            }
        }

        if (!object.isNull("home_page_options")) {
            JSONArray array = object.optJSONArray("home_page_options");
            setHome_page_options(new RealmList<NavigationMenuItemEntity>());
            for (int i = 0; i < array.length(); i++) {
                // getHome_page_options() returns a copy, so add to the backing list
                realmGet$home_page_options().add(new NavigationMenuItemEntity(dreamCode, array.optJSONObject(i)));
            }
        }

    }

    public CountDownEntity getHighlightCountdown() {
        return realmGet$highlightCountdown();
    }

    public void setHighlightCountdown(CountDownEntity countdown) {
        this.realmSet$highlightCountdown(countdown);
    }

    public HighlightedDream getHighlightedDream() {
        return realmGet$highlightedDream();
    }

    public void setHighlightedDream(HighlightedDream dream) {
        this.realmSet$highlightedDream(dream);
    }

    public EventRealmModel getNext_event() {
        return realmGet$next_event();
    }

    public void setNext_event(EventRealmModel next_event) {
        this.realmSet$next_event(next_event);
    }

    public boolean isShow_next_event_on_home() {
        return realmGet$show_next_event_on_home();
    }

    public void setShow_next_event_on_home(boolean show_next_event_on_home) {
        this.realmSet$show_next_event_on_home(show_next_event_on_home);
    }

    public PromoContentEntity getPromoContentEntity() {
        return realmGet$promoContentEntity();
    }

    public void setPromoContentEntity(PromoContentEntity entity) {
        this.realmSet$promoContentEntity(entity);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        this.realmSet$code(code);
    }

    /**
     * Builds a new ArrayList from the Realm list each call, so adding to or removing from the
     * result leaves the stored options unchanged.
     */
    public ArrayList<NavigationMenuItemEntity> getHome_page_options() {
        return new ArrayList<>(realmGet$home_page_options());
    }

    public void setHome_page_options(RealmList<NavigationMenuItemEntity> home_page_options) {
        this.realmSet$home_page_options(home_page_options);
    }

    /**
     * Unlike the options getter, this hands back the live list, so changes made to it reach the
     * stored field.
     */
    public RealmList<HomeBottomItem> getHomeBottomItems() {
        return realmGet$homeBottomItems();
    }

    public void setHomeBottomItems(RealmList<HomeBottomItem> homeBottomItems) {
        this.realmSet$homeBottomItems(homeBottomItems);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (code, options, bottom items) must match the read order in the Parcel
        // constructor exactly, or values land in the wrong fields.
        dest.writeString(this.realmGet$code());
        dest.writeList(this.realmGet$home_page_options());
        dest.writeList(this.realmGet$homeBottomItems());
    }

    /**
     * Fields not written to the parcel (countdown, promo, highlighted dream, next event, flag)
     * come back null or false here.
     */
    protected NewHomeEntity(Parcel in) {
        this.realmSet$code(in.readString());
        // Each list is created before `readList`, because `readList` appends into an existing list
        // rather than returning one.
        this.realmSet$home_page_options(new RealmList<NavigationMenuItemEntity>());
        in.readList(this.realmGet$home_page_options(), NavigationMenuItemEntity.class.getClassLoader());
        this.realmSet$homeBottomItems(new RealmList<HomeBottomItem>());
        in.readList(this.realmGet$homeBottomItems(), HomeBottomItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<NewHomeEntity> CREATOR = new Parcelable.Creator<NewHomeEntity>() {
        @Override
        public NewHomeEntity createFromParcel(Parcel source) {
            return new NewHomeEntity(source);
        }

        @Override
        public NewHomeEntity[] newArray(int size) {
            return new NewHomeEntity[size];
        }
    };

    /**
     * These accessors implement the generated Realm proxy interface; every public getter and
     * setter above delegates to them.
     */
    public String realmGet$code() {
        return this.code;
    }

    public void realmSet$code(String code) {
        this.code = code;
    }

    public RealmList realmGet$home_page_options() {
        return this.home_page_options;
    }

    public void realmSet$home_page_options(RealmList home_page_options) {
        this.home_page_options = home_page_options;
    }

    public CountDownEntity realmGet$highlightCountdown() {
        return this.highlightCountdown;
    }

    public void realmSet$highlightCountdown(CountDownEntity highlightCountdown) {
        this.highlightCountdown = highlightCountdown;
    }

    public EventRealmModel realmGet$next_event() {
        return this.next_event;
    }

    public void realmSet$next_event(EventRealmModel next_event) {
        this.next_event = next_event;
    }

    public boolean realmGet$show_next_event_on_home() {
        return show_next_event_on_home;
    }

    public void realmSet$show_next_event_on_home(boolean show_next_event_on_home) {
        this.show_next_event_on_home = show_next_event_on_home;
    }

    public PromoContentEntity realmGet$promoContentEntity() {
        return promoContentEntity;
    }

    public void realmSet$promoContentEntity(PromoContentEntity promoContentEntity) {
        this.promoContentEntity = promoContentEntity;
    }


    public HighlightedDream realmGet$highlightedDream() {
        return highlightedDream;
    }

    public void realmSet$highlightedDream(HighlightedDream highlightedDream) {
        this.highlightedDream = highlightedDream;
    }

    public RealmList realmGet$homeBottomItems() {
        return homeBottomItems;
    }

    public void realmSet$homeBottomItems(RealmList homeBottomItems) {
        this.homeBottomItems = homeBottomItems;
    }

}
