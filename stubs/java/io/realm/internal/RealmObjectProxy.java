// Stand-in for Realm's Android-native database (io.realm): an in-memory replacement of the app-facing API.
// No proxy classes exist here, so nothing implements this; entities only test for it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
