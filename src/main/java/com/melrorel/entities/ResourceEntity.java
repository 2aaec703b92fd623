/*
 * Wraps a single resource URL so it can be stored in Realm, passed in a Parcel or serialized, with
 * the URL as primary key. Instances built from a URL get a sequential id from a process-wide
 * counter. isEmpty treats null references and very short URLs as having no resource.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ResourceEntity extends RealmObject implements Parcelable, Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization working even if the compiler would
     * otherwise compute a different one for this class.
     */
    private static final long serialVersionUID = 1700272398760566758L;

    /**
     * Shared by all instances and held only in memory: only the URL constructor increments it, and
     * it starts again from 0 in each process.
     */
    private static int static_id = 0;
    @PrimaryKey
    private String url;
    private int id;

    public String getUrl() {
        // Never returns null, so callers can use the result directly; a null url reads as "".
        return (url != null ? url : "");
    }

    public int getId() {
        return id;
    }

    public ResourceEntity() {
    }

    public ResourceEntity(String url) {
        // Pre-increment, so the first instance built this way in a process gets id 1, the next 2.
        this.id = ++static_id;
        this.url = url;
    }


    @Override
    public String toString() {
        return "ResourceEntity{" +
                "url='" + url + '\'' +
                ", id=" + id +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // Written after the URL; the Parcel constructor reads them back in the same order.
        dest.writeInt(this.id);
    }

    public static boolean isEmpty(ResourceEntity resourceEntity) {
        return resourceEntity == null || resourceEntity.getUrl() == null || resourceEntity.getUrl().length() < 10;
    }

    protected ResourceEntity(Parcel in) {
        this.url = in.readString();
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<ResourceEntity> CREATOR = new Parcelable.Creator<ResourceEntity>() {
        @Override
        public ResourceEntity createFromParcel(Parcel source) {
            return new ResourceEntity(source);
        }

        @Override
        public ResourceEntity[] newArray(int size) {
            return new ResourceEntity[size];
        }
    };
}
