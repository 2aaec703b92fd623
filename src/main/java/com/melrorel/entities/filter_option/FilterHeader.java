/*
 * Filter-list header row that holds only a display name. It reports item type 3, has no id and is
 * never checked, and it round-trips through a Parcel by writing and reading that one string.
 */
package com.melrorel.entities.filter_option;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.dialog.filter_option.FilterOption;

public class FilterHeader implements FilterOption {


    private String name;

    public FilterHeader(String name) {
        this.name = name;
    }

    @Override
    public int itemType() {
        return 3;
    }

    @Override
    public String itemId() {
        // Headers have no id, so callers that look items up by itemId get null for this row.
        return null;
    }

    @Override
    public String displayName() {
        return name;
    }

    @Override
    public void setChecked(boolean checked) {
        // headers can't be checked
    }

    @Override
    public boolean isChecked() {
        // Always false, because setChecked throws away whatever value it is given.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    /**
     * Reads the name back in the order writeToParcel wrote it. A null name written by
     * writeToParcel comes back as null.
     */
    protected FilterHeader(Parcel in) {
        this.name = in.readString();
    }

    public static final Parcelable.Creator<FilterHeader> CREATOR = new Parcelable.Creator<FilterHeader>() {
        @Override
        public FilterHeader createFromParcel(Parcel source) {
            return new FilterHeader(source);
        }

        @Override
        public FilterHeader[] newArray(int size) {
            return new FilterHeader[size];
        }
    };

}
