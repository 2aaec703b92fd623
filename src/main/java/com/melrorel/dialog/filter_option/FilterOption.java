/*
 * Describes one parcelable row of a filter list: its row type, display name, id and a checked flag
 * that callers can change.
 */
package com.melrorel.dialog.filter_option;

import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface FilterOption extends Parcelable {
    int FACILITIES       = 2;
    int THINGS_TO_DO     = 1;
    int HEADER           = 3;
    int CATEGORY           = 4;

    @FilterOptionListType
    int itemType();


    /**
     * Lets lint check that itemType returns one of the four list constants; with SOURCE retention
     * the annotation is not kept in class files.
     */
    @IntDef({FACILITIES, THINGS_TO_DO,HEADER,CATEGORY})
    @Retention(RetentionPolicy.SOURCE)
    @interface FilterOptionListType {
    }

    String displayName();

    String itemId();

    boolean isChecked();

    void setChecked(boolean checked);

}
