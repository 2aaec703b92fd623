/*
 * Holds one map location as a Realm object that can also be passed between Android components as a
 * Parcelable. Every JSON constructor funnels into parseObject, which turns a server object into
 * plain fields, nested weather and pin objects, and a pin id. The copy constructor and the Parcel
 * constructor rebuild the same set of stored fields from another instance or from a parcel, so
 * writeToParcel and the Parcel constructor must stay in matching order. getIcon resolves the pin
 * lazily from the stored pinIcon id when no pin object is attached.
 */
package com.melrorel.entities.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.entities.ImageEntity;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class LocationRealmModel extends RealmObject implements Parcelable {

    /**
     * Id of the pin to show: it first takes the caller's value, is replaced by the parsed pin's id
     * when the JSON has a usable "icon", and is the key getIcon uses to look the pin up.
     */
    private int pinIcon;

    private String city;
    private String shortName;
    private String address1;
    private String address2;
    private String name;
    private String phone;
    private String state;
    private String address;
    private String country;
    private String zipCode;
    private String yelpUrl;

    /**
     * Primary key taken from the JSON "id"; a missing id becomes 0.
     */
    @PrimaryKey
    @Index
    private int id;
    /**
     * Position supplied by the caller as o, never read from the JSON.
     */
    private int order;
    private double lat;
    private double lon;
    private String description;
    private boolean show_location;
    private boolean not_on_main_dream_map;
    private boolean starting_location;
    private String imageUrl;
    private String web_url;

    /**
     * Nested objects built during parsing; pin can also be filled later by getIcon or setIcon.
     */
    private WeatherRealmModel weather;
    private PinRealmModel pin;

    @Ignore
    private boolean selection;

    public LocationRealmModel() {
    }

    /**
     * Each JSON constructor returns early on a null object, leaving every field at its Java
     * default (null strings, 0 numbers, false flags) rather than the "" that parseObject uses for
     * missing keys. This form treats the data as a regular response, so starting_location ends up
     * false.
     */
    public LocationRealmModel(int o, JSONObject j, int pinIcon, Context context) {
        if(j == null) return;

        parseObject(o, j, pinIcon, context, false, false);
    }

    /**
     * Lets the caller mark the JSON as an explore-more search response, which is the only case in
     * which starting_point_flag is read.
     */
    public LocationRealmModel(int o, JSONObject j, int pinIcon, Context context, boolean isExploreMoreSearchLocationResponse) {
        if(j == null) return;

        parseObject(o, j, pinIcon, context, isExploreMoreSearchLocationResponse, false);
    }

    public LocationRealmModel(int o, JSONObject j, int pinIcon, Context context, boolean isExploreMoreSearchLocationResponse, boolean isOnMainDreamMap) {
        if(j == null) return;

        parseObject(o, j, pinIcon, context, isExploreMoreSearchLocationResponse, isOnMainDreamMap);
    }

    /**
     * Fills fields from j in a fixed order in which later steps override earlier ones: pinIcon
     * takes the argument and then the parsed pin's id, and imageUrl takes "image_url" and then the
     * photo's feature URL. String keys that are missing or JSON null become "", a missing id
     * becomes 0, and missing booleans become false.
     */
    private void parseObject(int o, JSONObject j, int pinIcon, Context context, boolean isExploreMoreSearchLocationResponse, boolean isOnMainDreamMap){
        this.order = o;
        this.pinIcon = pinIcon;
        if(j != null) this.city = j.isNull("city") ? "" : j.optString("city");
        // Outside explore-more search responses the starting flag is forced to false:
        // {"starting_point_flag":true} parsed with that flag false still yields false.
        if(!isExploreMoreSearchLocationResponse){
            this.starting_location = false;
        } else {
            if (j != null) this.starting_location = j.optBoolean("starting_point_flag");
        }
        if(j != null){
            this.description = j.isNull("description") ? "" : j.optString("description");
            this.yelpUrl = j.isNull("yelp_url") ? "" : j.optString("yelp_url");
            this.shortName = j.isNull("short_name") ? "": j.optString("short_name");
            this.address1 = j.isNull("address1") ? "" : j.optString("address1");
            this.address2 = j.isNull("address2") ? "" : j.optString("address2");
            // lat and lon use optDouble, so a missing or non-numeric value gives NaN rather than
            // 0.
            this.lon = j.optDouble("lon");
            this.name = j.isNull("name") ? "" : j.optString("name");
            this.phone = j.isNull("phone") ? "" : j.optString("phone");
            this.state = j.isNull("state") ? "" : j.optString("state");
            this.imageUrl = j.isNull("image_url") ? "" : j.optString("image_url");
            this.show_location = j.optBoolean("show_location");
            this.address = j.isNull("address") ? "" : j.optString("address");
            this.lat = j.optDouble("lat");
            this.country = j.isNull("country") ? "" : j.optString("country");
            this.id = j.optInt("id");
            this.zipCode = j.isNull("zip_code") ? "" : j.optString("zip_code");
            this.web_url = j.isNull("web url") ? "" : j.optString("web url");

            this.not_on_main_dream_map = j.optBoolean("not_on_main_dream_map");

            // A present "photo" overrides "image_url": with "image_url":"a.jpg" and a photo that
            // has no feature, imageUrl ends up null, not "a.jpg".
            if(!j.isNull("photo")){
                ImageEntity p = new ImageEntity(j.optJSONObject("photo"));
                this.imageUrl = p.getFeature() != null ? p.getFeature().getUrl() : null;
            }

            // If the weather object cannot be built, the exception is dropped and weather stays as
            // it was, which is null on a fresh object.
            if(!j.isNull("weather")) try {
                this.weather = new WeatherRealmModel(j.getJSONObject("weather"));
            } catch (Exception e){}

            // pinIcon is replaced only after the PinRealmModel is created without throwing; if
            // construction throws, pin and the caller's pinIcon are both kept and an entry is
            // logged.
            if(!j.isNull("icon")) {
                try {
                    pin = new PinRealmModel(j.optJSONObject("icon"), context);
                    LLog.INSTANCE.e("PinIcon", id + " " + pin.getId() + " a");
                    this.pinIcon = pin.getId();
                } catch (Exception e){
                    LLog.INSTANCE.e("addicon", "addiconError");
                }
            }
        }

    }

    /**
     * Copies every stored field of l, including its weather and pin, without reparsing; selection
     * is not copied and so starts false.
     */
    public LocationRealmModel(LocationRealmModel l) {
        this.id = l.getId();
        this.pinIcon = l.getPinIcon();
        this.city = l.getCity();

        this.shortName = l.getShortName();
        this.address1 = l.getAddress1();
        this.address2 = l.getAddress2();
        this.name = l.getName();
        this.phone = l.getPhone();
        this.state = l.getState();
        this.address = l.getAddress();
        this.country = l.getCountry();
        this.zipCode = l.getZipCode();
        this.yelpUrl = l.getYelpUrl();
        this.order = l.getOrder();
        this.lat = l.getLat();
        this.lon = l.getLon();

        this.description = l.getDescription();
        this.show_location = l.isShow_location();
        this.not_on_main_dream_map = l.isNot_on_main_dream_map();
        this.starting_location = l.isStarting_location();
        this.imageUrl = l.getImageUrl();
        this.web_url = l.getWeb_url();

        this.weather = l.getWeather();
        this.pin = l.pin;
    }

    public boolean isSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }

    public int getPinIcon() {
        return pinIcon;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getPhone() {
        return phone;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isShow_location() {
        return show_location;
    }

    public boolean isStarting_location() {
        return starting_location;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public WeatherRealmModel getWeather() {
        return weather;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getYelpUrl() {
        return yelpUrl;
    }

    /**
     * With no attached pin, fetches a PinRealmModel by pinIcon through
     * RealmManager.getSingleObject and keeps it in pin; if the lookup gives null, pin stays null
     * and the next call looks it up again.
     */
    public PinRealmModel getIcon() {
        if(pin == null) {
            pin = RealmManager.getSingleObject(pinIcon, PinRealmModel.class);
        }
        return pin;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public boolean isNot_on_main_dream_map() {
        return not_on_main_dream_map;
    }

    public void setNot_on_main_dream_map(boolean not_on_main_dream_map) {
        this.not_on_main_dream_map = not_on_main_dream_map;
    }

    /**
     * Attaching a pin here leaves pinIcon unchanged, so the two can refer to different pins.
     */
    public void setIcon(PinRealmModel pin) {
        this.pin = pin;
    }

    @Override
    public String toString() {
        // Lists every stored field except selection, with weather and pin shown through their own
        // toString.
        return "LocationRealmModel{" +
                "pinIcon=" + pinIcon +
                ", city='" + city + '\'' +
                ", shortName='" + shortName + '\'' +
                ", address1='" + address1 + '\'' +
                ", address2='" + address2 + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", state='" + state + '\'' +
                ", address='" + address + '\'' +
                ", country='" + country + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", yelpUrl='" + yelpUrl + '\'' +
                ", id=" + id +
                ", order=" + order +
                ", lat=" + lat +
                ", lon=" + lon +
                ", description='" + description + '\'' +
                ", show_location=" + show_location +
                ", not_on_main_dream_map=" + not_on_main_dream_map +
                ", starting_location=" + starting_location +
                ", imageUrl='" + imageUrl + '\'' +
                ", web_url='" + web_url + '\'' +
                ", weather=" + weather +
                ", pin=" + pin +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: the Parcel constructor reads the same 24 values in
     * the same order, and adding, removing or reordering a field in one place without the other
     * shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pinIcon);
        dest.writeString(this.city);
        dest.writeString(this.shortName);
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.state);
        dest.writeString(this.address);
        dest.writeString(this.country);
        dest.writeString(this.zipCode);
        dest.writeString(this.yelpUrl);
        dest.writeInt(this.id);
        dest.writeInt(this.order);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.description);
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.show_location ? (byte) 1 : (byte) 0);
        dest.writeByte(this.not_on_main_dream_map ? (byte) 1 : (byte) 0);
        dest.writeByte(this.starting_location ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageUrl);
        dest.writeString(this.web_url);
        // weather and pin are written as nested Parcelables and read back with their own classes'
        // loaders.
        dest.writeParcelable(this.weather, flags);
        dest.writeParcelable(this.pin, flags);
    }

    /**
     * Mirrors writeToParcel read for read; if pin comes back set, getIcon returns it without a
     * lookup.
     */
    protected LocationRealmModel(Parcel in) {
        this.pinIcon = in.readInt();
        this.city = in.readString();
        this.shortName = in.readString();
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.state = in.readString();
        this.address = in.readString();
        this.country = in.readString();
        this.zipCode = in.readString();
        this.yelpUrl = in.readString();
        this.id = in.readInt();
        this.order = in.readInt();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.description = in.readString();
        this.show_location = in.readByte() != 0;
        this.not_on_main_dream_map = in.readByte() != 0;
        this.starting_location = in.readByte() != 0;
        this.imageUrl = in.readString();
        this.web_url = in.readString();
        this.weather = in.readParcelable(WeatherRealmModel.class.getClassLoader());
        this.pin = in.readParcelable(PinRealmModel.class.getClassLoader());
    }

    /**
     * Lets Android rebuild single instances and arrays from parcels; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<LocationRealmModel> CREATOR = new Creator<LocationRealmModel>() {
        @Override
        public LocationRealmModel createFromParcel(Parcel source) {
            return new LocationRealmModel(source);
        }

        @Override
        public LocationRealmModel[] newArray(int size) {
            return new LocationRealmModel[size];
        }
    };
}
