/*
 * Wraps one int as a Realm object, so it can be a list element in id lists such as those in the
 * dream and video models. It can also pass through a Parcel, where only that int is written.
 */
package com.melrorel.entities.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmIntObject extends RealmObject implements Parcelable {
    /**
     * As primary key, two wrappers with the same value map to one stored row.
     */
    @PrimaryKey
    private int obInt;

    public RealmIntObject() {
    }

    public RealmIntObject(int obInt) {
        this.obInt = obInt;
    }

    public int getObInt() {
        return obInt;
    }

    public void setObInt(int obInt) {
        this.obInt = obInt;
    }

    @Override
    public boolean equals(Object obj) {
        // Matches either another wrapper or a boxed Integer with the same value; for example, new
        // RealmIntObject(5) equals Integer.valueOf(5). Because && binds tighter than ||, each type
        // check guards only its own cast.
        return (obj instanceof RealmIntObject) && (((RealmIntObject) obj).getObInt() == getObInt())
                || ((obj instanceof Integer) && (((Integer) obj) == getObInt()));
    }

    @Override
    public String toString() {
        return "RealmIntObject{" +
                "obInt=" + obInt +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.obInt);
    }

    protected RealmIntObject(Parcel in) {
        this.obInt = in.readInt();
    }

    public static final Parcelable.Creator<RealmIntObject> CREATOR = new Parcelable.Creator<RealmIntObject>() {
        @Override
        public RealmIntObject createFromParcel(Parcel source) {
            return new RealmIntObject(source);
        }

        @Override
        public RealmIntObject[] newArray(int size) {
            return new RealmIntObject[size];
        }
    };
}
