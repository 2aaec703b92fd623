// Stand-in for Realm's Android-native database (io.realm): an in-memory replacement of the app-facing API.
package io.realm;

/**
 * Base class of the stored models. An instance is managed while a store holds it: objects
 * returned by queries are, objects made with new and copies from copyFromRealm are not.
 */
public abstract class RealmObject implements RealmModel {
    transient RealmStore store;

    public final boolean isManaged() {
        return store != null;
    }

    private RealmStore checkManaged(Object listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (store == null) throw new IllegalArgumentException("Only RealmObjects managed by Realm can be observed.");
        return store;
    }

    private void watch(Object listener) {
        Realm realm = Realm.current(checkManaged(listener));
        if (realm == null) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        store.watch(this, listener, realm);
    }

    /**
     * Called on this thread's looper after a commit that changed this object, until this thread's
     * Realm instance is closed.
     */
    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        watch(listener);
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        watch(listener);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmObjectChangeListener<E> listener) {
        checkManaged(listener).unwatch(this, listener);
    }

    public final void removeAllChangeListeners() {
        if (store != null) store.unwatch(this, null);
    }
}
