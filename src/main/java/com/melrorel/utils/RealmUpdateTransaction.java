/*
 * Bridges Realm.Transaction to a typed callback: execute passes along the object field, which
 * RealmUpdateManager sets before each run.
 */
package com.melrorel.utils;

import io.realm.Realm;

public abstract class RealmUpdateTransaction<E> implements  Realm.Transaction {

    E object;

    @Override
    public final void execute(Realm realm) {
        this.execute(realm, object);
    }

    public abstract void execute(Realm realm, E object);

    @Override
    public String toString() {
        return "";
    }
}
