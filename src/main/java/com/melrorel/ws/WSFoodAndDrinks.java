/*
 * Pages through food places, building a DreamEntity per array element while coordinates, locations
 * and pins are collected into side lists. All four lists are then written to the online Realm in
 * one transaction, and the page is reported with its offset.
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

public class WSFoodAndDrinks extends WSBaseNew {
    /**
     * These lists are rebuilt on each deserializeResponse call; each DreamEntity constructor
     * receives corArr, locArr and pinArr alongside its JSON.
     */
    private ArrayList<CoordinateExtraRealmModel> corArr;
    private ArrayList<DreamEntity> res;
    private ArrayList<LocationRealmModel> locArr;
    private ArrayList<PinRealmModel> pinArr;


    public interface WSFoodAndDrinksRespones {
        void responseWSFoodAndDrinks(ArrayList<DreamEntity> res, int offset);

        void responseWSFoodAndDrinksError();
    }

    WSFoodAndDrinksRespones listener = null;
    int offset = 0, count = 0, size = 0;

    public WSFoodAndDrinks(Context con, int off, int ncount, WSFoodAndDrinksRespones cb) {
        // Offset 20 and ncount 10 request places/food/20/10. The offset is kept so the listener
        // can tell which page came back.
        super(con, "places/food/" + off + "/" + ncount, getCompanion());
        listener = cb;
        offset = off;
        count = ncount;

        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        res = new ArrayList<>();
        corArr = new ArrayList<>();
        locArr = new ArrayList<>();
        pinArr = new ArrayList<>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                res.add(new DreamEntity(jsonArrayResponse.getJSONObject(i),mContext, corArr, locArr, pinArr));
            } catch (JSONException e) {
            }
        }
        Realm realmdb = null;
        try {
            realmdb = Realm.getInstance(RealmManager.getOnlineConfig());
            // All four lists go in one transaction, so a failure saves none of them; the error is
            // logged and the listener still gets res.
            realmdb.executeTransaction(r -> {
                r.insertOrUpdate(res);
                r.insertOrUpdate(corArr);
                r.insertOrUpdate(locArr);
                r.insertOrUpdate(pinArr);
            });
        } catch (Exception e) {
            LLog.INSTANCE.e("crashonsave",e.toString());
        } finally {
            // The instance is closed whenever it was opened, including when the transaction
            // throws.
            if (realmdb != null)
                realmdb.close();
        }

        if (listener != null) {
            listener.responseWSFoodAndDrinks(res, offset);
        }
    }

    @Override
    protected void deserializeError() {
        if (listener != null) {
            listener.responseWSFoodAndDrinksError();
        }
    }
}
