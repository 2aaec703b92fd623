/*
 * Downloads map_drawings as a JSON object with maps, pins and groups arrays and turns them into
 * MapDrawingsEntity, PinsForDrawMap and MapGroup lists. Pins and groups are saved to Realm, and
 * all three lists go to the callback. The getDataFromRealmForOffline override builds the same
 * callback from the offline Realm instead. Both paths call listener when it is set and
 * nearbyListener otherwise; the constructors shown set only nearbyListener.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.RealmList;

import java.util.ArrayList;

import org.json.JSONArray;

public class WSMapDrawings extends WSBaseNew {

    public interface WSMapDrawingsInterface{
        void wsMapDrawings(ArrayList<MapDrawingsEntity> resultPackages);
    }
    public interface WSMapDrawingsForNearbyInterface{
        void wsMapDrawings(ArrayList<MapDrawingsEntity> resultPackages,
                           ArrayList<PinsForDrawMap> pinMapEntities, ArrayList<MapGroup> mapGroups);
    }

    private WSMapDrawingsInterface listener;
    private WSMapDrawingsForNearbyInterface nearbyListener;

    public WSMapDrawings(Context context, WSMapDrawingsForNearbyInterface nearbyListener) {
        super(context, "map_drawings", getCompanion());
        this.nearbyListener=nearbyListener;
    }

    public WSMapDrawings(Context context, int group, WSMapDrawingsForNearbyInterface nearbyListener) {
        // The group filter reaches getCompanion as group=<group>, for example group=12.
        super(context, "map_drawings", getCompanion("group=" + group));
        this.nearbyListener = nearbyListener;

    }

    @Override
    protected void getDataFromRealmForOffline() {
        try {
            if(listener!=null) {
                // Each Realm result is copied into a new ArrayList to fit the callback types. Any
                // exception, including one from a Realm read, is only logged, and then no callback
                // fires.
                listener.wsMapDrawings(new ArrayList<>(RealmManager.getOfflineRealmListAllObject(MapDrawingsEntity.class)));
            }else if(nearbyListener!=null) {

                nearbyListener.wsMapDrawings(new ArrayList<>(RealmManager.getOfflineRealmListAllObject(MapDrawingsEntity.class)),
                        new ArrayList<>(RealmManager.getOfflineRealmListAllObject(PinsForDrawMap.class)),
                        new ArrayList<>(RealmManager.getOfflineRealmListAllObject(MapGroup.class)));
            }
        }catch (Exception e){
            LLog.INSTANCE.e("mostpopular", e.toString());
        }
    }

    @Override
    protected void deserializeResponse() {
        // maplist is copied into an ArrayList for the callback and, unlike pins and groups, is not
        // written to Realm in this method.
        RealmList<MapDrawingsEntity> maplist = new RealmList<>();
        ArrayList<PinsForDrawMap> pinMapEntities = new ArrayList<>();
        ArrayList<MapGroup> mapGroups = new ArrayList<>();
        // isNull is true both for a missing key and for a JSON null, so an absent section leaves
        // its list empty.
        if (!jsonResponse.isNull("maps")){
            JSONArray mapJsonArray = jsonResponse.optJSONArray("maps");
            for(int i=0;i<mapJsonArray.length();i++){
                try {
                    MapDrawingsEntity mapDrawings = new MapDrawingsEntity(mapJsonArray.optJSONObject(i));
                    maplist.add(mapDrawings);
                } catch (Exception e) {
                    LLog.INSTANCE.e("parseExc", "maplist " + e.toString());
                }
            }

        }

        if (!jsonResponse.isNull("pins")){
            JSONArray jsonArray = jsonResponse.optJSONArray("pins");

            LLog.INSTANCE.e("jsonsize", jsonArray.length());
            for(int i=0;i<jsonArray.length();i++){
                try {
                    // Beacons are skipped; a pin with several positions yields one entry per position
                    if(!jsonArray.optJSONObject(i).optJSONObject("object").optString("type").equalsIgnoreCase("beacon")) {
                        // A pin with three positions adds three entries, each built from one
                        // position plus the shared object. With one position, or none, the whole
                        // pin object is passed along with its index. A pin lacking object or
                        // position throws; the catch logs it and moves on.
                        if (jsonArray.optJSONObject(i).optJSONArray("position").length() > 1) {
                            JSONArray array = jsonArray.optJSONObject(i).optJSONArray("position");
                            for (int j = 0; j < array.length(); j++) {
                                pinMapEntities.add(new PinsForDrawMap(array.optJSONObject(j), jsonArray.optJSONObject(i).optJSONObject("object"), true, null, getContext()));
                            }
                        } else {
                            pinMapEntities.add(new PinsForDrawMap(jsonArray.getJSONObject(i), true, getContext(), i));
                        }
                    }
                } catch (Exception e) {
                    LLog.INSTANCE.e("excParsePins", e.toString());
                }
            }
            LLog.INSTANCE.e("piny", pinMapEntities.size());
        }
        if (!jsonResponse.isNull("groups")){
            JSONArray pinsJsonArray = jsonResponse.optJSONArray("groups");
            // Group parsing has no try/catch, so an exception from the MapGroup constructor
            // propagates out of deserializeResponse.
            for(int i=0;i<pinsJsonArray.length();i++){

                MapGroup mg = new MapGroup(pinsJsonArray.optJSONObject(i));
                mapGroups.add(mg);
            }

        }

        // Both writes happen before any callback is made; the drawings are only delivered, not
        // stored.
        RealmManager.insertRecordinRealm(mapGroups);
        RealmManager.insertRecordinRealm(pinMapEntities);

        if(listener!=null) {
            listener.wsMapDrawings(new ArrayList<>(maplist));
        }else if(nearbyListener!=null) {
            nearbyListener.wsMapDrawings(new ArrayList<>(maplist), pinMapEntities, mapGroups);
        }
    }

    @Override
    protected void deserializeError() {

    }
}
