/*
 * Stores image bytes and a path in Realm under their url key, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle url, path and
 * bytes in the same order, or a round trip puts values into the wrong fields.
 */
package com.melrorel.entities.realm_online;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Arrays;

public class ImageByte extends RealmObject implements Parcelable {
    @PrimaryKey
    @Index
    private String url;

    private String path;

    private byte[] aByte;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String key) {
        this.url = key;
    }

    public byte[] getaByte() {
        return aByte;
    }

    public void setaByte(byte[] aByte) {
        this.aByte = aByte;
    }

    /**
     * Prints the url and every byte value but not path.
     */
    @Override
    public String toString() {
        return "ImageByte{" +
                "url='" + url + '\'' +
                ", aByte=" + Arrays.toString(aByte) +
                '}';
    }

    public ImageByte() {
    }

    /**
     * The Android framework uses this to rebuild ImageByte objects from a Parcel through the
     * protected constructor.
     */
    public static final Creator<ImageByte> CREATOR = new Creator<ImageByte>() {
        @Override
        public ImageByte createFromParcel(Parcel in) {
            return new ImageByte(in);
        }

        @Override
        public ImageByte[] newArray(int size) {
            return new ImageByte[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(path);
        dest.writeByteArray(aByte);
    }

    protected ImageByte(Parcel in) {
        url = in.readString();
        path = in.readString();
        // createByteArray returns null when a null array was written, so a missing image comes
        // through the round trip as null.
        aByte = in.createByteArray();
    }
}
