/*
 * Loads the map list from the "maps" endpoint, builds a MapEntity for each array entry, caches the
 * entities in the online Realm and passes them to WSMapsInterface. Offline, it returns every
 * stored MapEntity instead. deserializeError is empty, so the listener is not told about errors.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.MapEntity;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONObject;

public class WSMaps extends WSBaseNew {


    private WSMapsInterface listener;

    public WSMaps(Context context,WSMapsInterface listener) {
        super(context,"maps", WSBaseNew.getCompanion());
        this.listener = listener;
        isResponseArray = true;
    }

    @Override
    protected void getDataFromRealmForOffline() {
        try {
            if(listener != null) {
                listener.wsMapsResponse(
                        new ArrayList<MapEntity>(RealmManager.<MapEntity>getOfflineRealmListAllObject(MapEntity.class)));
            }
        }catch (Exception e){
            LLog.INSTANCE.e("mostpopular",e.toString());
        }
    }

    @Override
    protected void deserializeResponse() {
        // Nothing is parsed or saved when no listener is set or the array is null.
        if(listener != null && jsonArrayResponse != null) {
            final ArrayList<MapEntity> mapEntities = new ArrayList<>();
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                // An entry that fails to build is logged and skipped.
                try {
                    JSONObject json = jsonArrayResponse.getJSONObject(i);
                    MapEntity mapEntity = new MapEntity(json);
                    mapEntities.add(mapEntity);
                } catch (Exception e) {
                    LLog.INSTANCE.e("parseExc", "maplist " + e.toString());
                }
            }
            // try-with-resources closes the Realm even if the transaction throws; a save failure
            // is logged and the parsed list is still delivered.
            try (Realm realm = Realm.getInstance(RealmManager.getOnlineConfig())){
                realm.executeTransaction(realmz -> {
                    realmz.insertOrUpdate(mapEntities);
                });
            }catch (Exception e){
                LLog.INSTANCE.e("crashonsave",e.toString());
            }
            if(listener != null) {
                listener.wsMapsResponse(mapEntities);
            }
        }
    }

    @Override
    protected void deserializeError() {

    }


    public interface WSMapsInterface{
        void wsMapsResponse(ArrayList<MapEntity> list);
    }
}
