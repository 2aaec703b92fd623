/*
 * Loads the dreams of one country and saves them through RealmManager.insertRecordinRealm. Their
 * ids are collected into a RealmList, which is passed with the country key to a new
 * DreamListForCountry. The dreams then go to the listener.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.DreamListForCountry;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.RealmManager;

import io.realm.RealmList;

import java.util.ArrayList;

public class WSDreamsFromCountry extends WSBaseNew {
    public interface DreamsFromCountry {
        void dreamsFromCountryResponse(ArrayList<DreamEntity> arr);
    }

    int size = 0;
    private DreamsFromCountry listener;
    /**
     * Holds the numeric country id, parsed from the path argument in the constructor. A
     * non-numeric country makes the constructor throw NumberFormatException.
     */
    private int key;

    public WSDreamsFromCountry(Context ctx, String country, DreamsFromCountry listener) {
        super(ctx, "dreams_by_country/" + country, getCompanion());
        this.listener = listener;
        key = Integer.parseInt(country);
        isResponseArray = true;
    }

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
        RealmList<RealmIntObject> listid = new RealmList<>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            // The try sits inside the loop, so a failing element is skipped and later elements are
            // still read. An id is added only when its DreamEntity was built, which keeps listid
            // in step with res.
            try {
                res.add(new DreamEntity(jsonArrayResponse.optJSONObject(i), mContext, corArr, locArr, pinArr));
                listid.add(new RealmIntObject(res.get(res.size()-1).getId()));
            } catch (Exception ignored) {
            }
        }

        RealmManager.insertRecordinRealm(res);
        new DreamListForCountry(key, listid);


        if (listener != null) {
            listener.dreamsFromCountryResponse(res);
        }
    }

    @Override
    protected void deserializeError() {

    }
}
