/*
 * Maps a companion string, which is the primary key, to a Realm list of int wrappers. The
 * two-argument constructor saves the new object into the online Realm at once.
 */
package com.melrorel.entities.realm;

import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmDreamArrayIDS extends RealmObject {
    @PrimaryKey
    private String companion;
    private RealmList<RealmIntObject> idList;

    public RealmDreamArrayIDS() {
    }

    /**
     * insertOrUpdate keys on companion, so building a second object with the same companion
     * replaces the stored list instead of adding a row.
     */
    public RealmDreamArrayIDS(String companion, RealmList<RealmIntObject> idList) {
        this.companion = companion;
        this.idList = idList;
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(RealmDreamArrayIDS.this);
                }
            });
        } catch (Exception ex) {

        } finally {
            // Closing in finally releases the Realm instance whether or not the transaction ran.
            if (realm != null) {
                realm.close();
            }
        }

    }

    public String getCompanion() {
        return companion;
    }

    public void setCompanion(String companion) {
        this.companion = companion;
    }

    public RealmList<RealmIntObject> getIdList() {
        return idList;
    }

    public void setIdList(RealmList<RealmIntObject> idList) {
        this.idList = idList;
    }
}
