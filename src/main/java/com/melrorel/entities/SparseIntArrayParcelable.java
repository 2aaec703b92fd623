/*
 * A SparseIntArray that can be written to a Parcel. writeToParcel flattens it into a count
 * followed by a key array and a value array. CREATOR reads these back in the same order and puts
 * each pair again. The copy constructor fills a new instance from any SparseIntArray.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

public class SparseIntArrayParcelable extends SparseIntArray implements Parcelable {
    public SparseIntArrayParcelable() {
    }

    public SparseIntArrayParcelable(SparseIntArray sia) {
        for (int i = 0; i < sia.size(); i++) {
            put(sia.keyAt(i), sia.valueAt(i));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Keys and values share an index, so pair i is rebuilt from keys[i] and values[i].
        int[] keys = new int[size()];
        int[] values = new int[size()];
        for (int i = 0; i < size(); i++) {
            keys[i] = keyAt(i);
            values[i] = valueAt(i);
        }
        // The count goes first so that the reader can size its arrays before readIntArray fills
        // them. Example: {3→7, 9→1} is written as 2, [3,9], [7,1].
        out.writeInt(size());
        out.writeIntArray(keys);
        out.writeIntArray(values);
    }

    public static Creator<SparseIntArrayParcelable> CREATOR = new Creator<SparseIntArrayParcelable>() {

        @Override
        public SparseIntArrayParcelable createFromParcel(Parcel parcel) {
            SparseIntArrayParcelable sia = new SparseIntArrayParcelable();
            // Reads must follow the write order exactly: count, then keys, then values.
            int size = parcel.readInt();
            int[] keys = new int[size];
            int[] values = new int[size];
            parcel.readIntArray(keys);
            parcel.readIntArray(values);
            for (int i = 0; i < size; i++) {
                sia.put(keys[i], values[i]);
            }
            return sia;
        }

        @Override
        public SparseIntArrayParcelable[] newArray(int size) {
            return new SparseIntArrayParcelable[size];
        }
    };

}
