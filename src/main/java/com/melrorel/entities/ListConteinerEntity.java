/*
 * Wraps one list row: an int type, a name, an arbitrary Parcelable payload, and flags for showing
 * a description, acting as a header and showing see-all. The row moves between components as a
 * Parcelable. writeToParcel and the parcel constructor mirror each other field for field, so their
 * orders must change together.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.utils.LLog;

public class ListConteinerEntity implements Parcelable {
    private int type;
    private String name;
    private Parcelable object;
    /**
     * The description shows by default, while header and see-all start off.
     */
    private boolean showDesc = true;
    private boolean isHeader = false;
    private boolean showSeeAll = false;

    public ListConteinerEntity(){

    }

    public boolean isShowSeeAll() {
        return showSeeAll;
    }

    public void setShowSeeAll(boolean showSeeAll) {
        this.showSeeAll = showSeeAll;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public int getType() {
        // Each read of the type is logged through LLog before it is returned.
        LLog.INSTANCE.e("type",type);
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The payload is returned as Object, so callers cast it to the type they expect.
     */
    public Object getObject() {
        return object;
    }

    public void setObject(Parcelable object) {
        this.object = object;
    }

    public boolean isShowDesc() {
        return showDesc;
    }

    public void setShowDesc(boolean showDesc) {
        this.showDesc = showDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reading constructor exactly: int, string, parcelable,
        // then the two flag bytes.
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeParcelable(this.object, flags);
        // Booleans are written as 1 or 0 bytes; on reading, any nonzero byte means true.
        dest.writeByte(this.showDesc ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHeader ? (byte) 1 : (byte) 0);
    }

    protected ListConteinerEntity(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        // The payload class is looked up with the app's loader, the one that loaded this class.
        this.object = in.readParcelable(ListConteinerEntity.class.getClassLoader());
        this.showDesc = in.readByte() != 0;
        this.isHeader = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ListConteinerEntity> CREATOR = new Parcelable.Creator<ListConteinerEntity>() {
        @Override
        public ListConteinerEntity createFromParcel(Parcel source) {
            return new ListConteinerEntity(source);
        }

        @Override
        public ListConteinerEntity[] newArray(int size) {
            return new ListConteinerEntity[size];
        }
    };

}
