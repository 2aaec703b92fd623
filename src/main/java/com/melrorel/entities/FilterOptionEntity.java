/*
 * Holds one filter choice, an integer type and a selected flag, and can be passed between Android
 * components as a Parcelable.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterOptionEntity implements Parcelable {

    private int type;
    /**
     * Stays false when the one-argument constructor is used.
     */
    private boolean selected = false;

    public FilterOptionEntity(int type) {
        this.type = type;
    }

    public FilterOptionEntity(int type, boolean isSelected) {
        this.type = type;
        this.selected = isSelected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both type and selected are parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads type, then selected, in the order writeToParcel wrote them; the boolean travels as a
     * single byte, 1 for true, and any non-zero byte reads back as true.
     */
    protected FilterOptionEntity(Parcel in) {
        this.type = in.readInt();
        this.selected = in.readByte() != 0;
    }

    /**
     * Used by Android to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<FilterOptionEntity> CREATOR = new Parcelable.Creator<FilterOptionEntity>() {
        @Override
        public FilterOptionEntity createFromParcel(Parcel source) {
            return new FilterOptionEntity(source);
        }

        @Override
        public FilterOptionEntity[] newArray(int size) {
            return new FilterOptionEntity[size];
        }
    };
}
