/*
 * Realm-stored record of a beacon's id, name, minor, major, UUID and MAC address. The JSON
 * constructor both fills the fields and at once saves the object into the Realm opened with
 * RealmManager's online configuration, so building one from JSON is also a database write.
 */
package com.melrorel.entities;

import android.content.Context;

import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

/**
 * Beacon info
 */

public class BeaconTHEntity extends RealmObject {
    /**
     * As primary key, id decides which stored row copyToRealmOrUpdate replaces; a new id adds a
     * row.
     */
    @PrimaryKey
    @Index
    private int id;             // Beacon id
    private String name;        // Beacon name
    private int minor, major;   // Beacon minor / major coordinates
    private String uuid;        // Beacon uuid
    private String mac;         // Beacon mac address

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public BeaconTHEntity() {}

    public BeaconTHEntity(Context context, JSONObject beacon) {
        // With null JSON nothing is filled or saved and the object keeps default values.
        if (beacon == null) return;
        this.id = beacon.optInt("id");
        this.name = beacon.optString("name");
        this.minor = beacon.optInt("minor");
        this.major = beacon.optInt("major");
        this.uuid = beacon.optString("uuid");
        this.mac = beacon.optString("mac");

        // Try to save beacon data on local DB
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            // copyToRealmOrUpdate stores a managed copy while this object stays unmanaged. A
            // failure is only logged, so the constructor still returns the filled but unsaved
            // object.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(BeaconTHEntity.this);
                }

            });
        } catch (Exception e) {
            LLog.INSTANCE.e("Beacon", e.toString());
        } finally {
            // Closing in finally releases the Realm instance whether or not the transaction
            // succeeded.
            if (realm != null) realm.close();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
