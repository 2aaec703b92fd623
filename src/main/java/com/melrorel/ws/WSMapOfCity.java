/*
 * Fetches dreams near a coordinate from "dreams_map/lat,lon" and parses each array entry into a
 * DreamEntity, together with its coordinate, location and pin records. It saves all four groups to
 * the online Realm and then hands the parsed list to the listener. The offline hook instead
 * returns the stored DreamEntity rows whose companion equals Config.wsCompanion. The res, corArr,
 * locArr and pinArr fields are recreated on every parse and are read by the Realm transaction
 * lambda.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.config.Config;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.SettingsForRealm;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmDreamArrayIDS;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

public class WSMapOfCity extends WSBaseNew {


    WSMapOfCityRespones listener = null;
    private ArrayList<DreamEntity> res;
    private ArrayList<CoordinateExtraRealmModel> corArr;
    private ArrayList<LocationRealmModel> locArr;
    private ArrayList<PinRealmModel> pinArr;
    private SettingsForRealm item;
    ArrayList<DreamEntity> list;

    public WSMapOfCity(Context mContext, double lat, double lon, WSMapOfCityRespones interfaceWS) {
        // Java's default double formatting is used, so lat 45.5 and lon 9.25 give the path
        // dreams_map/45.5,9.25.
        super(mContext, "dreams_map/" + lat + "," + lon, WSBaseNew.getCompanion());

        LLog.INSTANCE.e("WSMapOfCity","ws");
        listener = interfaceWS;
        isResponseArray = true;
    }


    @Override
    protected void getDataFromRealmForOffline() {

        try {

            // Any exception while reading Realm is only logged, so in that case the listener gets
            // neither callback.
            if(listener!=null)  listener.responseWSMapOfCity(
                    new ArrayList<DreamEntity>(RealmManager.<DreamEntity>getRealmListOfflineObject(DreamEntity.class,"companion", Config.wsCompanion)));

        }catch (Exception e){
            LLog.INSTANCE.e("mostpopular",e.toString());
        }
    }


    @Override
    protected void deserializeResponse() {
        res = new ArrayList<>();
        corArr = new ArrayList<>();
        locArr = new ArrayList<>();
        pinArr = new ArrayList<>();
        RealmList<RealmIntObject> ids = new RealmList<>();

        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                // The constructor receives the three side lists, which are saved together with the
                // dreams below; an entry that throws is logged and left out of both res and ids.
                DreamEntity de = new DreamEntity(jsonArrayResponse.getJSONObject(i),mContext,corArr,locArr,pinArr);
                res.add(de);
                ids.add(new RealmIntObject(de.getId()));

            }catch (Exception e){
                e.printStackTrace();
                LLog.INSTANCE.e("wsmapPars",e.toString());
            }

        }


        // No RealmDreamArrayIDS is built when the response is empty or every entry failed to
        // parse.
        if(ids.size() > 0) {
           new RealmDreamArrayIDS(Config.wsCompanion, ids);
        }

        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());

            // A single transaction writes the dreams and their side records together; a failure is
            // only printed, finally closes the instance, and the listener still gets the parsed
            // list.
            realm.executeTransaction(realmz -> {
                realmz.insertOrUpdate(res);
                realmz.insertOrUpdate(corArr);
                realmz.insertOrUpdate(locArr);
                realmz.insertOrUpdate(pinArr);
            });

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(realm!=null)realm.close();
        }

        SettingsForRealm settingsForRealm = new SettingsForRealm(Config.wsCompanion,true);

        if(listener!=null) listener.responseWSMapOfCity(res);
    }
    @Override
    protected void deserializeError() {
        if(listener!=null) listener.responseWSMapOfCityError();
    }


    public interface WSMapOfCityRespones{
        void responseWSMapOfCity(ArrayList<DreamEntity> list);
        void responseWSMapOfCityError();
    }
}
