/*
 * Stores a list of trail ids as RealmIntObject entries under a string code, which is the Realm
 * primary key.
 */
package com.melrorel.entities.OfflineSettingsFile;

import com.melrorel.entities.realm.RealmIntObject;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TrailsObjectsIdListOffline extends RealmObject {

    @PrimaryKey
    private String code;
    private RealmList<RealmIntObject> trailIdList;

    public TrailsObjectsIdListOffline() {

    }

    /**
     * Both values are stored as given; the RealmList is kept by reference, so later edits by the
     * caller show up here.
     */
    public TrailsObjectsIdListOffline(String code, RealmList<RealmIntObject> trailIdList) {
        this.code = code;
        this.trailIdList = trailIdList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public RealmList<RealmIntObject> getTrailIdList() {
        return trailIdList;
    }

    public void setTrailIdList(RealmList<RealmIntObject> trailIdList) {
        this.trailIdList = trailIdList;
    }
}
