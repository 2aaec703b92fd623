// Stand-in for Realm's Android-native database (io.realm): an in-memory replacement of the app-facing API.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** A list field of a model; a plain list whose elements are copied with their owner. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    RealmList(Collection<? extends E> items) {
        super(items);
    }

    /** The elements sorted by one of their fields; the list itself is left as it is. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(RealmQuery.sorted(new ArrayList<>(this), fieldName, sortOrder));
    }
}
