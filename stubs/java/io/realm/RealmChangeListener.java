// Stand-in for Realm's Android-native database (io.realm): an in-memory replacement of the app-facing API.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
