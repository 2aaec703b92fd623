package com.melrorel.utils;

/**
 * A stored model that RealmUpdateManager can find again by its primary key, to repeat an update
 * on the stored copy.
 */
public interface UpdatableRealmObject {
    /** The value of the primary key; RealmUpdateManager looks up String and Integer values. */
    Object getPrimaryKeyValue();

    /** The name of the field getPrimaryKeyValue() reads. */
    String getPrimaryKeyName();
}
