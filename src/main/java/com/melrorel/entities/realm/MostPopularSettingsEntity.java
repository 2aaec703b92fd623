/*
 * Stores a version number with a list of integer ids as a Realm object. The two-argument
 * constructor saves the object into the realm from RealmManager.getOnlineConfig(); the no-argument
 * constructor writes nothing, and the setters only change this instance.
 */
package com.melrorel.entities.realm;

import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

public class MostPopularSettingsEntity extends RealmObject {
    private long version;
    private RealmList<Integer> idArray;

    public MostPopularSettingsEntity() {
    }

    public MostPopularSettingsEntity(long version, RealmList<Integer> idArray) {
        this.version = version;
        this.idArray = idArray;

        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // insertOrUpdate writes the data without making this object managed, so later
                    // setter calls on it do not reach the stored copy.
                    realm.insertOrUpdate(MostPopularSettingsEntity.this);
                }
            });
        } catch (Exception e) {LLog.INSTANCE.e("MostPopExc", e.toString());}
        finally {
            // The realm is closed whether the write succeeds or fails; failures are only logged,
            // so the constructor always returns an object.
            if(realm != null) realm.close();
        }
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public RealmList<Integer> getIdArray() {
        return idArray;
    }

    public void setIdArray(RealmList<Integer> idArray) {
        this.idArray = idArray;
    }

}
