/*
 * Fetches a page of recommended lodgings from "places/hotels/offset/count" and turns each array
 * entry into a DreamEntity. The results are stored in the online Realm and handed to the listener
 * with the requested offset. The DreamEntity constructor receives the shared corArr, locArr and
 * pinArr lists, and whatever it adds to them is written in the same transaction as the entities.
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

import org.json.JSONException;

public class WSRecommendedLodging extends WSBaseNew {

    private ArrayList<CoordinateExtraRealmModel> corArr;
    private ArrayList<LocationRealmModel> locArr;
    private ArrayList<PinRealmModel> pinArr;
    int offset = 0, count = 0, size = 0;
    private ArrayList<DreamEntity> res;
    WSRecommendedLodgingRespones listener = null;

    public WSRecommendedLodging(Context context, int offset, int count, WSRecommendedLodgingRespones l) {

        super(context, "places/hotels" + "/" + offset + "/" + count, getCompanion());
        this.listener = l;
        this.offset = offset;
        this.count = count;
        isResponseArray = true;
    }


    public interface WSRecommendedLodgingRespones {

        public void responseWSRecommendedLodging(ArrayList<DreamEntity> lodgings, int offset);

        public void responseWSRecommendedLodgingError();

    }

    @Override
    protected void deserializeResponse() {


        // Fresh lists on each call, so entries from an earlier response never reach this save or
        // callback.
        res = new ArrayList<DreamEntity>();
        corArr = new ArrayList<>();
        locArr = new ArrayList<>();
        pinArr = new ArrayList<>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                res.add(new DreamEntity(jsonArrayResponse.getJSONObject(i),mContext,corArr,locArr,pinArr));
            } catch (JSONException e) {
            }
        }
        Realm mRealm = null;

            try {
                mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
                // executeTransaction runs synchronously. If an insert throws, Realm rolls the
                // transaction back and the exception reaches the catch, where it is only logged.
                mRealm.executeTransaction(realm -> {
                    realm.insertOrUpdate(res);
                    realm.insertOrUpdate(corArr);
                    realm.insertOrUpdate(locArr);
                    realm.insertOrUpdate(pinArr);
                });
            } catch (Exception e) {
                LLog.INSTANCE.e("crashonsave", e.toString());
            } finally {
                if(mRealm != null){
                    mRealm.close();
                }

            }



        // The listener is called with the parsed entities even when the save failed.
        if (listener != null)
            listener.responseWSRecommendedLodging(res,
                    offset
            );



    }

    @Override
    protected void deserializeError() {
        if (listener != null)
            listener.responseWSRecommendedLodgingError();
    }
}
