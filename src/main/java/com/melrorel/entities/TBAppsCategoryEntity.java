/*
 * Holds one app group (id, name, image URL and a count) parsed from a "group" JSON object, stored
 * by Realm and passed as a Parcel. A null JSON object gives the fallback group named "Other
 * Adventures". The list of apps to show lives only in memory, because Realm ignores it and the
 * parcel does not carry it.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.ArrayList;

import org.json.JSONObject;

public class TBAppsCategoryEntity extends RealmObject implements Parcelable{
    private int groupId;
    private String groupName;
    private String groupaImageUrl;
    /**
     * Never read from JSON; only setCount and the parcel fill it.
     */
    private int count;
    @Ignore
    private ArrayList<TBAppEntity> arrayToSHow;

    public ArrayList<TBAppEntity> getArrayToSHow() {
        return arrayToSHow;
    }

    public void setArrayToSHow(ArrayList<TBAppEntity> arrayToSHow) {
        this.arrayToSHow = arrayToSHow;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public TBAppsCategoryEntity() {
    }

    /**
     * In the null case groupId stays 0 and the image URL stays null.
     */
    public TBAppsCategoryEntity(JSONObject groupeJson) {
        if(groupeJson==null){
            setGroupName("Other Adventures");
        }else {
            setGroupId(groupeJson.optInt("id"));
            setGroupName(groupeJson.optString("name"));
            try {
                // Any exception while building the image or reading its feature URL leaves
                // groupaImageUrl null, but the id and name already set are kept.
                setGroupaImageUrl(new ImageEntity(groupeJson.optJSONObject("image")).getFeature().getUrl());
            } catch (Exception e) {
                // group image is optional
            }
        }
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        // Null reads back as the empty string, the same as TBAppEntity.getGroupName.
        return groupName!=null?groupName:"";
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


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as TBAppsCategoryEntity(Parcel) reads; arrayToSHow is not written, so it is
        // null after unparceling.
        dest.writeInt(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.groupaImageUrl);
        dest.writeInt(this.count);
    }

    protected TBAppsCategoryEntity(Parcel in) {
        this.groupId = in.readInt();
        this.groupName = in.readString();
        this.groupaImageUrl = in.readString();
        this.count = in.readInt();
    }

    @Override
    public String toString() {
        return "TBAppsCategoryEntity{" +
                "groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                ", groupaImageUrl='" + groupaImageUrl + '\'' +
                ", count=" + count +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TBAppsCategoryEntity> CREATOR = new Parcelable.Creator<TBAppsCategoryEntity>() {
        @Override
        public TBAppsCategoryEntity createFromParcel(Parcel source) {
            return new TBAppsCategoryEntity(source);
        }

        @Override
        public TBAppsCategoryEntity[] newArray(int size) {
            return new TBAppsCategoryEntity[size];
        }
    };
}
