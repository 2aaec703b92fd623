// Stand-in for Realm's Android-native database (io.realm): an in-memory replacement of the app-facing API.
package io.realm;

/** Marks a class whose instances can be stored. */
public interface RealmModel {
}
