/*
 * Holds one sub-app of a TBAppEntity: name, code and icon URL, parsed from a "subcompanions"
 * element, stored by Realm and parceled. Every constructor sets markedToDownload to true. The
 * parcel does not carry that flag, so a copy rebuilt from a parcel is always marked again.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import org.json.JSONObject;

public class TBSubAppEntity extends RealmObject implements Parcelable {
    private String name;
    private String code;
    private String icon;

    private boolean markedToDownload;
    public TBSubAppEntity() {
        markedToDownload=true;
    }

    public boolean isMarkedToDownload() {
        return markedToDownload;
    }

    public void setMarkedToDownload(boolean markedToDownload) {
        this.markedToDownload = markedToDownload;
    }

    /**
     * A missing name or code becomes the empty string; the icon is read only when its key is
     * present and not JSON null.
     */
    public TBSubAppEntity(JSONObject object) {
        markedToDownload=true;
        setName(object.optString("name"));
        setCode(object.optString("code"));
        if(!object.isNull("icon")) {
            try{
                // Any exception while building the image or reading its URL is swallowed, so icon
                // stays null while name and code are kept.
                setIcon(new ImageEntity(object.optJSONObject("icon")).getFeature().getUrl());
            }catch (Exception e){}
        }
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in TBSubAppEntity(Parcel): name, code, icon.
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.icon);

    }

    protected TBSubAppEntity(Parcel in) {
        markedToDownload=true;
        this.name = in.readString();
        this.code = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<TBSubAppEntity> CREATOR = new Parcelable.Creator<TBSubAppEntity>() {
        @Override
        public TBSubAppEntity createFromParcel(Parcel source) {
            return new TBSubAppEntity(source);
        }

        @Override
        public TBSubAppEntity[] newArray(int size) {
            return new TBSubAppEntity[size];
        }
    };
}
