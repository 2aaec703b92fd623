/*
 * Loads the dreams of one state and builds a DreamEntity from each array element, passing three
 * side lists to every constructor. The dreams and those side lists are stored in the online Realm
 * in one transaction, and the dreams then go to the listener. The listener is called even when
 * saving fails, because the save error is only logged.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;

public class WSDreamsCountFromState extends WSBaseNew {
    public interface DreamsFromState {
        void dreamsFromStateResponse(ArrayList<DreamEntity> arr);
    }

    private DreamsFromState listener;

    public WSDreamsCountFromState(Context ctx, String state, DreamsFromState listener) {
        super(ctx, "dreams_by_state/" + state, getCompanion());
        this.listener = listener;
        isResponseArray = true;
    }

    /**
     * These are fields rather than locals so that the anonymous Realm.Transaction can read them.
     * Each response resets them.
     */
    private ArrayList<DreamEntity> res;
    private ArrayList<CoordinateExtraRealmModel> corArr;
    private ArrayList<LocationRealmModel> locArr;
    private ArrayList<PinRealmModel> pinArr;

    @Override
    protected void deserializeResponse() {
        res = new ArrayList<>();
        corArr = new ArrayList<>();
        locArr = new ArrayList<>();
        pinArr = new ArrayList<>();
        // getJSONObject throws on a non-object element, which ends parsing at that index. Dreams
        // built before that index are kept.
        try {
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                res.add(new DreamEntity(jsonArrayResponse.getJSONObject(i), mContext, corArr, locArr, pinArr));
            }
        } catch (Exception ignored) {
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            // All four inserts run in one transaction, so if any of them throws, none is
            // committed.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(res);
                    realm.insertOrUpdate(corArr);
                    realm.insertOrUpdate(locArr);
                    realm.insertOrUpdate(pinArr);
                }
            });
        } catch (Exception exception) {
            LLog.INSTANCE.e("crashonsave", exception.toString());
        } finally {
            // The instance from getInstance is closed whether or not the save worked.
            if (realm != null) {
                realm.close();
            }
        }


        if (listener != null) {
            listener.dreamsFromStateResponse(res);
        }
    }

    @Override
    protected void deserializeError() {

    }
}
