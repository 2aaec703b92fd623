/*
 * Holds one section entry, a type string and an integer order, parsed from a JSON object and
 * stored by Realm. getType does not return the stored string: it maps known type names, ignoring
 * case, to fixed integer codes and returns -2 for anything else, passing the raw value to LLog on
 * each call. Getters and setters go through the realmGet$/realmSet$ accessors so a managed proxy
 * can serve the values, and parcelling writes and reads type, then order.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.utils.LLog;

import io.realm.RealmObject;
import io.realm.com_melrorel_entities_DreamSectionSettingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

public class DreamSectionSetting extends RealmObject implements Parcelable,
        com_melrorel_entities_DreamSectionSettingRealmProxyInterface {

    private String type;
    private int order;

    public DreamSectionSetting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public DreamSectionSetting(JSONObject object) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A null object leaves type null and order 0, and getType then returns -2.
        if (object == null) {
            return;
        }

        // optString gives an empty string and optInt gives 0 when a key is missing, so a sparse
        // entry still builds.
        setType(object.optString("type"));
        setOrder(object.optInt("order"));

    }

    /**
     * Checks the stored type against each known name in turn with equalsIgnoreCase, so "Events"
     * and "events" both return 3 and "map" returns 1; the first match wins.
     */
    public int getType() {
        // Passes the raw type, which may be null, to LLog.e on every call before matching.
        LLog.INSTANCE.e("type", realmGet$type());
        if (realmGet$type() != null && realmGet$type().length() > 0) {
            if (realmGet$type().equalsIgnoreCase("description")) {
                return 10;
            } else if (realmGet$type().equalsIgnoreCase("events")) {
                return 3;
            } else if (realmGet$type().equalsIgnoreCase("deals")) {
                return 6;
            } else if (realmGet$type().equalsIgnoreCase("reviews")) {
                return 8;
            } else if (realmGet$type().equalsIgnoreCase("tags")) {
                return 12;
            } else if (realmGet$type().equalsIgnoreCase("map")) {
                return 1;
            } else if (realmGet$type().equalsIgnoreCase("articles")) {
                return 9;
            } else if (realmGet$type().equalsIgnoreCase("trails")) {
                return 13;
            } else if (realmGet$type().equalsIgnoreCase("audio")) {
                return 14;
            } else if (realmGet$type().equalsIgnoreCase("news")) {
                return 7;
            } else if (realmGet$type().equalsIgnoreCase("gallery")) {
                return 5;
            } else if (realmGet$type().equalsIgnoreCase("info")) {
                return 2;
            } else if (realmGet$type().equalsIgnoreCase("basic_details")) {
                return 0;
            } else if (realmGet$type().equalsIgnoreCase("actions")) {
                return 11;
            } else if (realmGet$type().equalsIgnoreCase("things_to_do")) {
                return 4;
            }
        }

        // Returned for a null, empty or unrecognised type string.
        return -2;
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Type is written before order, and the Parcel constructor reads them in that same
        // sequence; changing one side without the other would mix up the values.
        dest.writeString(this.realmGet$type());
        dest.writeInt(this.realmGet$order());
    }

    protected DreamSectionSetting(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$type(in.readString());
        this.realmSet$order(in.readInt());
    }

    public static final Parcelable.Creator<DreamSectionSetting> CREATOR = new Parcelable.Creator<DreamSectionSetting>() {
        @Override
        public DreamSectionSetting createFromParcel(Parcel source) {
            return new DreamSectionSetting(source);
        }

        @Override
        public DreamSectionSetting[] newArray(int size) {
            return new DreamSectionSetting[size];
        }
    };

    @Override
    public String toString() {
        return "DreamSectionSetting{" +
                "type='" + realmGet$type() + '\'' +
                ", order=" + realmGet$order() +
                '}';
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
