/*
 * Realm-stored, Parcelable navigation menu entry, parsed from one JSON element by
 * NavigationItemsEntity. The parsing constructor derives the primary key from the companion title
 * and deep link and picks a single icon reference. The availability checks read the raw deep link,
 * getIconFile resolves the icon to a downloaded file through RealmManager, and compareTo sorts
 * entries by order.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.config.Config;
import com.melrorel.config.Const;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.utils.RealmManager;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.File;

import javax.annotation.Nonnull;

import org.json.JSONObject;

public class NavigationMenuItemEntity extends RealmObject implements Comparable<NavigationMenuItemEntity>, Parcelable {

    @PrimaryKey
    private String key; // companion name plus deep link, used as a unique identifier
    private String deepLink;
    private String name;
    private boolean disabledWhileLoggedOff;
    private int order;
    private boolean disabledOnTbFeaturesHidden;
    private String icon;
    private String title;

    public NavigationMenuItemEntity() {}

    /**
     * A null JSON object returns at once, leaving every field at its default, including the
     * primary key.
     */
    NavigationMenuItemEntity(String title, JSONObject jays) {
        if (jays == null) return;
        deepLink = jays.optString("deep_link");
        name = jays.optString("name");
        this.title = jays.optString("title");
        disabledWhileLoggedOff = jays.optBoolean("disabled_while_logged_off");
        order = jays.optInt("order");
        disabledOnTbFeaturesHidden = jays.optBoolean("disabled_on_tb_features_hidden");
        if (!jays.isNull("icon")) {
            JSONObject icon = jays.optJSONObject("icon");
            // Icon precedence: svg wins whenever present; otherwise retinaUrl is used only if
            // Config.retina is set and that key exists; otherwise url. A missing url gives an
            // empty string through optString, which getIconFile and getImagesToDownload treat as
            // no icon.
            if (!icon.isNull("svg")) {
                this.icon = icon.optString("svg");
            } else if (Config.retina && !icon.isNull("retinaUrl")) {
                this.icon = icon.optString("retinaUrl");
            } else {
                this.icon = icon.optString("url");
            }
        }
        // Example: title "Main" with deep link "a/b" gives key "Main a/b", so the same link under
        // another title becomes a separate row.
        key = title + " " + deepLink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title){
        this.title = title;
    }
    /**
     * Builds a fresh DeeplinkEntity from the stored string on each call rather than caching one.
     */
    @Nonnull
    public DeeplinkEntity getDeepLink() {
        return new DeeplinkEntity(deepLink);
    }

    public String getName() {
        return name;
    }

    public boolean isDisabledWhileLoggedOff() {
        return disabledWhileLoggedOff;
    }

    /**
     * True when the raw deep link is contained in Const.offlineDeepLinkAvailableObject.
     */
    public boolean isDisabledWhileOffline() {
        return Const.offlineDeepLinkAvailableObject.contains(deepLink);
    }

    /**
     * This is a substring test, so any deep link that contains the auth string counts, even with
     * extra path or query; a null link gives false.
     */
    public boolean isDisabledWhileLoggedIn() {
        return deepLink != null && deepLink.contains("melrorel://auth");
    }

    public int getOrder() {
        return order;
    }

    public boolean isDisabledOnTbFeaturesHidden() {
        return disabledOnTbFeaturesHidden;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Looks up the ImageByte row whose url equals the icon reference. The file is returned only if
     * a path is recorded and the file exists on disk; every other case, including an empty icon,
     * yields null.
     */
    public File getIconFile(){
        if(getIcon()==null||getIcon().length()==0)return null;
        ImageByte byte_ = RealmManager.getSingleObject("url",getIcon(), ImageByte.class);
        if(byte_ != null) {
            if(byte_.getPath()!=null) {
                File file = new File(byte_.getPath());
                if(file.exists())return file;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "NavigationMenuItemEntity{" +
                "key='" + key + '\'' +
                ", deepLink='" + getDeepLink() + '\'' +
                ", name='" + name + '\'' +
                ", disabledWhileLoggedOff=" + disabledWhileLoggedOff +
                ", order=" + order +
                ", disabledOnTbFeaturesHidden=" + disabledOnTbFeaturesHidden +
                '}';
    }

    /**
     * Sorts ascending by order; equal orders compare as 0, with no further tie-break.
     */
    @Override
    public int compareTo(NavigationMenuItemEntity o) {
        return Integer.compare(order,o.order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(deepLink);
        dest.writeString(name);
        dest.writeByte((byte) (disabledWhileLoggedOff ? 1 : 0));
        dest.writeInt(order);
        dest.writeByte((byte) (disabledOnTbFeaturesHidden ? 1 : 0));
        dest.writeString(icon);
        dest.writeString(title);
    }

    /**
     * Read order must match writeToParcel: key, deepLink, name, flag byte, order, flag byte, icon,
     * title.
     */
    protected NavigationMenuItemEntity(Parcel in) {
        key = in.readString();
        deepLink = in.readString();
        name = in.readString();
        disabledWhileLoggedOff = in.readByte() != 0;
        order = in.readInt();
        disabledOnTbFeaturesHidden = in.readByte() != 0;
        icon = in.readString();
        title = in.readString();
    }

    public static final Parcelable.Creator<NavigationMenuItemEntity> CREATOR = new Parcelable.Creator<NavigationMenuItemEntity>() {
        @Override
        public NavigationMenuItemEntity createFromParcel(Parcel source) {
            return new NavigationMenuItemEntity(source);
        }

        @Override
        public NavigationMenuItemEntity[] newArray(int size) {
            return new NavigationMenuItemEntity[size];
        }
    };

}
