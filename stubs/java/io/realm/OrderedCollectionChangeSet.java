// Stand-in for Realm's Android-native database (io.realm): an in-memory replacement of the app-facing API.
package io.realm;

/** Handed to results listeners; the app reads none of its details. */
public interface OrderedCollectionChangeSet {
}
