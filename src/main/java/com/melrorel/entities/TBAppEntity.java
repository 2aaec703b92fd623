/*
 * Describes an app entry that is built from server JSON, stored through Realm and passed between
 * Android components as a Parcel. The JSON constructor reads the flat fields first. It then builds
 * the nested objects: an optional third-party app, an icon URL, a splash image, a category from
 * "group" and a list of sub-apps from "subcompanions". writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, and the nested category, sub-app and third-party
 * objects go through their own Parcelable code. The offline and selection flags are kept by Realm
 * and in memory but never written to the parcel.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.entities.realm.ThirdPartApp;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TBAppEntity extends RealmObject implements Parcelable {

    private String googleStoreUrl;
    private String code;
    private String name;
    private int id;
    private String storeDesc;
    private String icon;
    @Ignore
    private ImageEntity splash;
    private String group;
    private String bundle;
    @Ignore
    private ArrayList<TBSubAppEntity> subAppEntityArrayList;
    private TBAppsCategoryEntity categoryEntity;
    private boolean isInstalled;
    private int number;
    /**
     * The JSON constructor never sets these three group fields; it fills categoryEntity instead,
     * so after parsing they stay 0 or null until a setter runs.
     */
    private int groupId;
    private String groupName;
    private String groupaImageUrl;
    private boolean useTBHome;
    private ThirdPartApp thirdPartApp;
    private boolean isThirdApp;
    private boolean isDownloading;
    /**
     * These three flags are never read from JSON and never parceled, so they start false and are
     * false again on any copy rebuilt from a parcel.
     */
    private boolean readyForOffline;
    private boolean setSelectedToDownload;
    private boolean selectedToOpen;

    /**
     * Realm needs this no-argument constructor to create managed instances.
     */
    public TBAppEntity() {
    }

    /**
     * Missing keys become 0 through optInt and the empty string through optString, so id, code and
     * name are set even for sparse JSON.
     */
    public TBAppEntity(JSONObject json) {
        setId(json.optInt("id"));
        setCode(json.optString("code"));
        setName(json.optString("name"));
        // setThirdApp runs after the ThirdPartApp constructor, so any exception skips it and
        // leaves isThirdApp false with thirdPartApp unset.
        try {
            setThirdPartApp(new ThirdPartApp(json.optJSONObject("third_party_app")));
            setThirdApp(true);
        } catch (Exception e) {
            // no usable third-party app data; stays a regular app
        }
        setGoogleStoreUrl(json.optString("google_store_url"));

        // isNull is true both for a missing key and for a JSON null, so either case skips icon
        // parsing and leaves icon null.
        if (!json.isNull("icon")) {
            try {
                ImageEntity icon = new ImageEntity(json.optJSONObject("icon"));
                // Only a non-empty feature URL is kept; for example, a feature URL of "" leaves
                // getIcon() returning null.
                if (icon.getFeature() != null && icon.getFeature().getUrl() != null && icon.getFeature().getUrl().length() > 0)
                    setIcon(icon.getFeature().getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!json.isNull("store_splash")) {
            setSplash(new ImageEntity(json.optJSONObject("store_splash")));
        }

        setStoreDesc(json.optString("store_desc"));
        setBundle(json.optString("app_bundle_android"));
        setUseTBHome(json.optBoolean("use_tb_home",false));
        // A category is always set: when "group" is absent or not an object, optJSONObject gives
        // null and the category constructor names it "Other Adventures" with groupId 0.
        setCategoryEntity(new TBAppsCategoryEntity(json.optJSONObject("group")));
        // Without a "subcompanions" key the list stays null, not empty, so callers of
        // getSubAppEntityArrayList must handle null.
        if (!json.isNull("subcompanions")) {

            JSONArray subAppsArray = json.optJSONArray("subcompanions");
            subAppEntityArrayList = new ArrayList<>();
            // Each array element becomes one TBSubAppEntity in array order, and each starts marked
            // for download.
            for (int i = 0; i < subAppsArray.length(); i++) {
                TBSubAppEntity subAppEntity = new TBSubAppEntity(subAppsArray.optJSONObject(i));
                subAppEntityArrayList.add(subAppEntity);
            }
        }
    }

    public boolean isSelectedToOpen() {
        return selectedToOpen;
    }

    public void setSelectedToOpen(boolean selectedToOpen) {
        this.selectedToOpen = selectedToOpen;
    }

    public boolean isReadyForOffline() {
        return readyForOffline;
    }

    public void setReadyForOffline(boolean readyForOffline) {
        this.readyForOffline = readyForOffline;
    }

    public boolean isSetSelectedToDownload() {
        return setSelectedToDownload;
    }

    public void setSetSelectedToDownload(boolean setSelectedToDownload) {
        this.setSelectedToDownload = setSelectedToDownload;
    }

    public boolean isUseTBHome() {
        return useTBHome;
    }

    public void setUseTBHome(boolean useTBHome) {
        this.useTBHome = useTBHome;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public boolean isThirdApp() {
        return isThirdApp;
    }

    public void setThirdApp(boolean thirdApp) {
        isThirdApp = thirdApp;
    }

    public ThirdPartApp getThirdPartApp() {
        return thirdPartApp;
    }

    public void setThirdPartApp(ThirdPartApp thirdPartApp) {
        this.thirdPartApp = thirdPartApp;
    }

    public ArrayList<TBSubAppEntity> getSubAppEntityArrayList() {
        return subAppEntityArrayList;
    }

    public void setSubAppEntityArrayList(ArrayList<TBSubAppEntity> subAppEntityArrayList) {
        this.subAppEntityArrayList = subAppEntityArrayList;
    }

    public TBAppsCategoryEntity getCategoryEntity() {
        // The fallback is a fresh empty category on every call and is never stored, so changes
        // made to it are lost; its group name reads as the empty string.
        return categoryEntity != null ? categoryEntity : new TBAppsCategoryEntity();
    }

    public void setCategoryEntity(TBAppsCategoryEntity categoryEntity) {
        this.categoryEntity = categoryEntity;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        // Returns the empty string instead of null so callers can display or compare it without a
        // check.
        return groupName != null ? groupName : "";
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupaImageUrl() {
        return groupaImageUrl;
    }

    public void setGroupaImageUrl(String groupaImageUrl) {
        this.groupaImageUrl = groupaImageUrl;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public void setIsInstalled(boolean installed) {
        isInstalled = installed;
    }

    public String getBundle() {
        return bundle;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public ImageEntity getSplash() {
        return splash;
    }

    public void setSplash(ImageEntity splash) {
        this.splash = splash;
    }

    public String getStoreDesc() {
        return storeDesc;
    }

    public void setStoreDesc(String storeDesc) {
        this.storeDesc = storeDesc;
    }

    public String getGoogleStoreUrl() {
        return googleStoreUrl;
    }

    public void setGoogleStoreUrl(String googleStoreUrl) {
        this.googleStoreUrl = googleStoreUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        // Leaves out groupId, groupName, the category, sub-apps, third-party data and every flag
        // except isInstalled.
        return "TBAppEntity{" +
                "googleStoreUrl='" + googleStoreUrl + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", storeDesc='" + storeDesc + '\'' +
                ", icon=" + icon +
                ", splash=" + splash +
                ", group='" + group + '\'' +
                ", bundle='" + bundle + '\'' +
                ", isInstalled=" + isInstalled +
                ", number=" + number +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in TBAppEntity(Parcel); adding, removing or
        // moving a field on one side shifts every later read.
        dest.writeString(this.googleStoreUrl);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeString(this.storeDesc);
        dest.writeString(this.icon);
        // Written with Java serialization rather than as a Parcelable, so ImageEntity must be
        // Serializable, and the cast on read depends on that.
        dest.writeSerializable(this.splash);
        dest.writeString(this.group);
        dest.writeString(this.bundle);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.isInstalled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.number);
        dest.writeInt(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.groupaImageUrl);
        // A null category is written as a null marker and reads back as null, not as the empty
        // fallback that getCategoryEntity returns.
        dest.writeParcelable(this.categoryEntity, flags);
        // A null list is written as length -1 and createTypedArrayList turns it back into null; an
        // empty list comes back empty.
        dest.writeTypedList(this.subAppEntityArrayList);
        dest.writeParcelable(this.thirdPartApp, flags);
        dest.writeByte(this.isThirdApp?(byte)1:(byte)0);
        dest.writeByte(this.isDownloading ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useTBHome ? (byte) 1 : (byte) 0);

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; the class loader arguments
     * let the nested Parcelable classes be found.
     */
    protected TBAppEntity(Parcel in) {
        this.googleStoreUrl = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.id = in.readInt();
        this.storeDesc = in.readString();
        this.icon = in.readString();
        this.splash = (ImageEntity) in.readSerializable();
        this.group = in.readString();
        this.bundle = in.readString();
        this.isInstalled = in.readByte() != 0;
        this.number = in.readInt();
        this.groupId = in.readInt();
        this.groupName = in.readString();
        this.groupaImageUrl = in.readString();
        this.categoryEntity = in.readParcelable(TBAppsCategoryEntity.class.getClassLoader());
        // Uses TBSubAppEntity.CREATOR, whose constructor resets markedToDownload to true for every
        // sub-app.
        this.subAppEntityArrayList = in.createTypedArrayList(TBSubAppEntity.CREATOR);
        this.thirdPartApp=in.readParcelable(ThirdPartApp.class.getClassLoader());
        // Any nonzero byte reads back as true.
        this.isThirdApp = in.readByte()!=0;
        this.isDownloading = in.readByte() != 0;
        this.useTBHome = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild TBAppEntity objects and
     * arrays from a parcel.
     */
    public static final Parcelable.Creator<TBAppEntity> CREATOR = new Parcelable.Creator<TBAppEntity>() {
        @Override
        public TBAppEntity createFromParcel(Parcel source) {
            return new TBAppEntity(source);
        }

        @Override
        public TBAppEntity[] newArray(int size) {
            return new TBAppEntity[size];
        }
    };
}
