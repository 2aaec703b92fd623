// Stand-in for Realm's Android-native database (io.realm): an in-memory replacement of the app-facing API.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

/** A list field of a model; a plain list whose elements are copied with their owner. */
public class RealmList<E> extends ArrayList<E> {
    /** The element class of a stored object's (managed) list; null for an unmanaged one. */
    private Class<?> type;

    public RealmList() {
    }

    RealmList(Collection<? extends E> items, Class<?> type) {
        super(items);
        this.type = type;
    }

    /** The elements sorted by one of their fields; the list itself is left as it is. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(RealmQuery.sorted(new ArrayList<>(this), fieldName, sortOrder));
    }

    /**
     * As Realm prints it: a managed list names its objects by key, an unmanaged one by identity
     * hash; neither calls the objects' toString().
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RealmList<").append(type == null ? "?" : type.getSimpleName()).append(">@[");
        for (int i = 0; i < size(); i++) {
            Object e = get(i);
            Field pk = type != null && e instanceof RealmModel ? RealmStore.primaryKey(e.getClass()) : null;
            sb.append(i == 0 ? "" : ",").append(!(e instanceof RealmModel) ? e : pk != null ? RealmStore.get(pk, e) : System.identityHashCode(e));
        }
        return sb.append("]").toString();
    }
}
