/*
 * Marks a trail as a favourite by its id, stored in Realm with that id as the primary key.
 * Creating an instance with an id saves it at once, and getTrail resolves the id to a
 * NewTrailRealmModel by passing trailId and the class to RealmManager.getSingleObject.
 */
package com.melrorel.entities;

import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_FavoriteTrailRealmModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class FavoriteTrailRealmModel extends RealmObject
        implements com_melrorel_entities_FavoriteTrailRealmModelRealmProxyInterface {
    @PrimaryKey
    private int trailId;

    public FavoriteTrailRealmModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Opens the online Realm, copies this object in a transaction and closes the Realm in finally.
     * copyToRealmOrUpdate replaces any existing row with the same trailId, and any failure is
     * swallowed, so the favourite may go unsaved without notice.
     */
    public FavoriteTrailRealmModel(int trailId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$trailId(trailId);
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(FavoriteTrailRealmModel.this);
                }
            });
        } catch (Exception ignored) {

        } finally {
            if (realm != null) realm.close();
        }
    }

    public NewTrailRealmModel getTrail() {
        return RealmManager.getSingleObject(realmGet$trailId(), NewTrailRealmModel.class);
    }

    @Override
    public int realmGet$trailId() {
        return trailId;
    }

    @Override
    public void realmSet$trailId(int trailId) {
        this.trailId = trailId;
    }

}
