/*
 * Holds one beacon's settings parsed from a JSON object, including an optional sub-app target, a
 * list of dream ids and the single dream and package objects nested in it. Each nested JSON
 * section is read in its own try block, so a malformed section leaves only its own fields at
 * defaults. equals matches either another BeaconInfoEntity or an Estimote Beacon by minor, major
 * and UUID. The class travels between Android components as a Parcelable whose write and read
 * sequences must stay in the same order.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.estimote.coresdk.recognition.packets.Beacon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Full beacon information
 */

public class BeaconInfoEntity implements Parcelable {
    private int id;
    private int minor;
    private int major;
    private String mac;
    private String uuid;
    private int distance;
    private String name;
    private String description;
    private String google_store_url;
    private int dream_id;
    private String dream_name;
    private ImageEntity dream_image;
    private String companion;
    private int packageId;
    private ImageEntity packageImage;
    private String packageName;
    /**
     * Stays null until addDreamId adds the first id.
     */
    private ArrayList<Integer> dreams_list;

    private String goToUrl; // go to link
    private String notification_text;
    private int frequency;
    private int buttonType;
    private String go_to_subAppCode;
    private int go_to_subAppId;
    private String go_to_subAppName;
    private boolean active_beacon;

    /**
     * optInt, optString and optBoolean give 0, an empty string or false for missing keys, so
     * absent scalar fields never throw. Some fields take different key names: goToUrl from
     * go_to_url, buttonType from button_type, active_beacon from active_notification.
     */
    public BeaconInfoEntity(JSONObject beacon) {
        this.id = beacon.optInt("id");
        this.minor = beacon.optInt("minor");
        this.major = beacon.optInt("major");
        this.mac = beacon.optString("mac");
        this.uuid = beacon.optString("uuid");
        this.distance = beacon.optInt("distance");
        this.name = beacon.optString("name");
        this.description = beacon.optString("description");
        this.google_store_url = beacon.optString("google_store_url");
        this.goToUrl = beacon.optString("go_to_url");
        this.companion = beacon.optString("companion");
        this.buttonType = beacon.optInt("button_type");
        this.frequency = beacon.optInt("frequency");
        this.notification_text = beacon.optString("notification_text");
        this.active_beacon = beacon.optBoolean("active_notification");
        // isNull is true for a missing key or a JSON null, so this block runs only when
        // go_to_subapp has a value; if that value is not an object, optJSONObject gives null, the
        // first call on it throws, and the empty catch leaves all three sub-app fields at null or
        // 0.
        if(!beacon.isNull("go_to_subapp")){
            try{
                this.go_to_subAppCode = beacon.optJSONObject("go_to_subapp").optString("code");
                this.go_to_subAppId = beacon.optJSONObject("go_to_subapp").optInt("id");
                this.go_to_subAppName = beacon.optJSONObject("go_to_subapp").optString("name");
            }catch (Exception e){ }
        }
        try {
            // getJSONArray throws when dreams is missing or not an array, which the catch absorbs,
            // leaving dreams_list null. Entries that are not objects are skipped: [{id:4}, 5,
            // {id:9}] yields dreams_list [4, 9].
            JSONArray dreamArray = beacon.getJSONArray("dreams");
            for (int j = 0; j < dreamArray.length(); j++) {
                if (dreamArray.optJSONObject(j) != null) {
                    addDreamId(dreamArray.optJSONObject(j).optInt("id"));
                }
            }
        } catch (Exception e){

        }
        try{
            JSONObject dream = beacon.optJSONObject("dream");
            // Dream fields are set only when a dream object is present; otherwise dream_id stays 0
            // and the name and image stay null. The image object handed to ImageEntity may itself
            // be null.
            if (dream != null) {
                this.dream_id = dream.optInt("id");
                this.dream_image = new ImageEntity(dream.optJSONObject("image"));
                this.dream_name = dream.optString("name");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            JSONObject packageObj = beacon.optJSONObject("package");
            // Same pattern as the dream block, except the package image comes from the photo key.
            if (packageObj != null) {
                this.packageId = packageObj.optInt("id");
                this.packageImage = new ImageEntity(packageObj.optJSONObject("photo"));
                this.packageName = packageObj.optString("name");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends without checking for duplicates, so an id repeated in the JSON appears repeatedly in
     * the list.
     */
    public void addDreamId(int id) {
        if (dreams_list == null) {
            dreams_list = new ArrayList<>();
        }
        dreams_list.add(id);
    }

    public String getNotification_text() {
        return notification_text;
    }

    public void setNotification_text(String notification_text) {
        this.notification_text = notification_text;
    }

    public boolean isActive_beacon() {
        return active_beacon;
    }

    public void setActive_beacon(boolean active_beacon) {
        this.active_beacon = active_beacon;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public String getGo_to_subAppCode() {
        return go_to_subAppCode;
    }

    public void setGo_to_subAppCode(String go_to_subAppCode) {
        this.go_to_subAppCode = go_to_subAppCode;
    }

    public int getGo_to_subAppId() {
        return go_to_subAppId;
    }

    public void setGo_to_subAppId(int go_to_subAppId) {
        this.go_to_subAppId = go_to_subAppId;
    }

    public String getGo_to_subAppName() {
        return go_to_subAppName;
    }

    public void setGo_to_subAppName(String go_to_subAppName) {
        this.go_to_subAppName = go_to_subAppName;
    }

    public ArrayList<Integer> getDreams_list() {
        return dreams_list;
    }

    public void setDreams_list(ArrayList<Integer> dreams_list) {
        this.dreams_list = dreams_list;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGoogle_store_url() {
        return google_store_url;
    }

    public void setGoogle_store_url(String google_store_url) {
        this.google_store_url = google_store_url;
    }

    public int getDream_id() {
        return dream_id;
    }

    public void setDream_id(int dream_id) {
        this.dream_id = dream_id;
    }

    public String getDream_name() {
        return dream_name;
    }

    public void setDream_name(String dream_name) {
        this.dream_name = dream_name;
    }

    public ImageEntity getDream_image() {
        return dream_image;
    }

    public void setDream_image(ImageEntity dream_image) {
        this.dream_image = dream_image;
    }

    public String getCompanion() {
        return companion;
    }

    public void setCompanion(String companion) {
        this.companion = companion;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public ImageEntity getPackageImage() {
        return packageImage;
    }

    public void setPackageImage(ImageEntity packageImage) {
        this.packageImage = packageImage;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getGoToUrl() {
        return goToUrl;
    }

    public void setGoToUrl(String goToUrl) {
        this.goToUrl = goToUrl;
    }

    /**
     * Only minor, major and UUID take part; id, name and the rest are ignored. A null uuid on this
     * object makes every comparison false, even with itself. Against a BeaconInfoEntity the UUID
     * match is case-sensitive; against a Beacon, the Beacon's UUID is turned into a string and
     * compared ignoring case, so UUIDs differing only in letter case still match.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof BeaconInfoEntity) {
            BeaconInfoEntity beacon = (BeaconInfoEntity) o;
            return (beacon.minor == this.minor && beacon.major == this.major && this.uuid != null &&
                    this.uuid.equals(beacon.uuid));
        } else if (o instanceof Beacon) {
            Beacon beacon = (Beacon) o;
            return (beacon.getMinor() == this.minor && beacon.getMajor() == this.major && this.uuid != null &&
                    beacon.getProximityUUID() != null && this.uuid.equalsIgnoreCase(beacon.getProximityUUID().toString()));
        }
        return false;
    }

    /**
     * mac and active_beacon are left out of this text.
     */
    @Override
    public String toString() {
        return "BeaconInfoEntity{" +
                "id=" + id +
                ", minor=" + minor +
                ", major=" + major +
                ", uuid='" + uuid + '\'' +
                ", distance=" + distance +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", google_store_url='" + google_store_url + '\'' +
                ", dream_id=" + dream_id +
                ", dream_name='" + dream_name + '\'' +
                ", dream_image=" + dream_image +
                ", companion='" + companion + '\'' +
                ", packageId=" + packageId +
                ", packageImage=" + packageImage +
                ", packageName='" + packageName + '\'' +
                ", dreams_list=" + dreams_list +
                ", notification_text='" + notification_text + '\'' +
                ", frequency=" + frequency +
                ", buttonType=" + buttonType +
                ", goToUrl=" + goToUrl +
                ", go_to_subAppCode='" + go_to_subAppCode + '\'' +
                ", go_to_subAppId=" + go_to_subAppId +
                ", go_to_subAppName='" + go_to_subAppName + '\'' +
                '}';
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads fields in exactly this order; adding, removing or reordering a
     * write without the matching read shifts every later value. mac, dream_image and packageImage
     * are not written, so they are null after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.minor);
        dest.writeInt(this.major);
        dest.writeString(this.uuid);
        dest.writeInt(this.distance);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.google_store_url);
        dest.writeInt(this.dream_id);
        dest.writeString(this.dream_name);
        dest.writeString(this.companion);
        dest.writeInt(this.packageId);
        dest.writeString(this.packageName);
        dest.writeList(this.dreams_list);
        dest.writeString(this.notification_text);
        dest.writeInt(this.frequency);
        dest.writeInt(this.buttonType);
        dest.writeString(this.goToUrl);
        dest.writeString(this.go_to_subAppCode);
        dest.writeInt(this.go_to_subAppId);
        dest.writeString(this.go_to_subAppName);
        // The boolean goes as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.active_beacon ? (byte) 1 : (byte) 0);
    }

    protected BeaconInfoEntity(Parcel in) {
        this.id = in.readInt();
        this.minor = in.readInt();
        this.major = in.readInt();
        this.uuid = in.readString();
        this.distance = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.google_store_url = in.readString();
        this.dream_id = in.readInt();
        this.dream_name = in.readString();
        this.companion = in.readString();
        this.packageId = in.readInt();
        this.packageName = in.readString();
        // A fresh list is created first because readList adds into an existing list rather than
        // returning one.
        this.dreams_list = new ArrayList<Integer>();
        in.readList(this.dreams_list, Integer.class.getClassLoader());
        this.notification_text = in.readString();
        this.frequency = in.readInt();
        this.buttonType = in.readInt();
        this.goToUrl = in.readString();
        this.go_to_subAppCode = in.readString();
        this.go_to_subAppId = in.readInt();
        this.go_to_subAppName = in.readString();
        this.active_beacon = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray
     * supplies typed arrays.
     */
    public static final Parcelable.Creator<BeaconInfoEntity> CREATOR = new Parcelable.Creator<BeaconInfoEntity>() {
        @Override
        public BeaconInfoEntity createFromParcel(Parcel source) {
            return new BeaconInfoEntity(source);
        }

        @Override
        public BeaconInfoEntity[] newArray(int size) {
            return new BeaconInfoEntity[size];
        }
    };
}
