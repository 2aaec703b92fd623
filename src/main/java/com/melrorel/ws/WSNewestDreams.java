/*
 * Fetches the newest dreams, optionally filtered by a search query, and stores them in the online
 * Realm in one transaction together with their coordinate, location and pin rows. The result order
 * is then recorded through ItemsOrderRealmModel before the listener receives the list.
 * deserializeError forwards to the listener's error callback.
 */
package com.melrorel.ws;

import android.content.Context;
import android.net.Uri;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.ItemsOrderRealmModel;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WSNewestDreams extends WSBaseNew {
    WSNewestDreamsRespones listener = null;
    private ArrayList<DreamEntity> res;
    private ArrayList<CoordinateExtraRealmModel> corArr;
    private ArrayList<LocationRealmModel> locArr;
    private ArrayList<PinRealmModel> pinArr;

    public interface WSNewestDreamsRespones {
        void responseWSNewestDreams(ArrayList<DreamEntity> response);
        void responseWSNewestDreamsError();
    }
    public WSNewestDreams(Context context, WSNewestDreamsRespones listener) {
        super(context, "newest_dreams", getCompanion());
        this.listener = listener;
        // The reply is a JSON array, iterated from jsonArrayResponse in deserializeResponse.
        isResponseArray = true;
    }
    public WSNewestDreams(Context context, String query, WSNewestDreamsRespones listener) {
        // The encoded query is directly followed by the companion string.
        super(context, "newest_dreams", "q=" + Uri.encode(query) + getCompanion());
        this.listener = listener;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        // All four lists are rebuilt on every response so that rows from an earlier reply are not
        // written again; each DreamEntity appends its related rows to corArr, locArr and pinArr.
        res = new ArrayList<>();
        corArr = new ArrayList<>();
        locArr = new ArrayList<>();
        pinArr = new ArrayList<>();
        // Entries that fail to parse are dropped silently, and the rest keep the order of the
        // reply.
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                JSONObject jo = jsonArrayResponse.getJSONObject(i);
                DreamEntity entity = new DreamEntity(jo, mContext, corArr, locArr, pinArr);
                res.add(entity);
            } catch (JSONException e) {
            }
        }
        Realm rea = null;
        try {
            rea = Realm.getInstance(RealmManager.getOnlineConfig());
            // The four inserts commit together or not at all; a failure is logged and the method
            // carries on.
            rea.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(res);
                    realm.insertOrUpdate(corArr);
                    realm.insertOrUpdate(locArr);
                    realm.insertOrUpdate(pinArr);
                }
            });
        } catch (Exception e) {
            LLog.INSTANCE.e("crashonsave", e.toString());
        } finally {
            if (rea != null) rea.close();
        }
        // Runs even if saving failed, passing the in-memory list in reply order.
        ItemsOrderRealmModel.getInstance().setNewestDreams(res, mContext);

        if(listener!=null)
            listener.responseWSNewestDreams(res);
    }

    @Override
    protected void deserializeError() {
        if(listener!=null)
            listener.responseWSNewestDreamsError();
    }

}
