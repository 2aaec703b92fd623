// Stand-in for Realm's Android-native database (io.realm): an in-memory replacement of the app-facing API.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows a query found, in store order unless sorted. With a listener the results stay live
 * until their Realm instance is closed: they are run again after each commit and the listener is
 * told when they changed.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        this.rows = query.run();
    }

    RealmResults(List<E> rows) {
        this.query = null;
        this.rows = rows;
    }

    void refresh() {
        if (query != null) rows = query.run();
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every row of these results from the store; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        if (query == null) throw new UnsupportedOperationException("Only results of a query can be deleted.");
        List<Runnable> undo = query.realm.checkInTransaction();
        for (E row : rows) query.realm.store.remove(row, undo);
        boolean deleted = !rows.isEmpty();
        rows = new ArrayList<>();
        return deleted;
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        if (query == null) return new RealmResults<>(RealmQuery.sorted(new ArrayList<>(rows), fieldName, sortOrder));
        return new RealmResults<>(query.copy().sort(fieldName, sortOrder));
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (query == null) throw new IllegalStateException("Only results of a query can be observed.");
        query.realm.store.watch(this, listener, query.realm);
    }
}
