package com.melrorel.entities.OfflineSettingsFile;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxyInterface;

/**
 * The last list status (0 removed, 1 checked off, 3 added) saved for a dream while offline, one
 * row per dream id, so that it can be sent to the server later.
 */
public class OfflineStatusObject extends RealmObject implements com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxyInterface {
    @PrimaryKey
    private int id;
    private int status;

    public OfflineStatusObject() {
    }

    public OfflineStatusObject(int id, int status) {
        this.id = id;
        this.status = status;
    }

    public int getId() {
        return realmGet$id();
    }

    public int getStatus() {
        return realmGet$status();
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }
}
