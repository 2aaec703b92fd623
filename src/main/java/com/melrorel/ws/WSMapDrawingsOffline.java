/*
 * Downloads offline/map_drawings and parses the maps, pins and groups arrays the way WSMapDrawings
 * does, but passes the getBig flag to the entity constructors. All three lists are written to the
 * offline Realm. Progress is reported through offlineDownloadStatusInterface under
 * R.id.map_drawings_objects_offline, with 1 on success and 0 on error. No listener exists; that
 * status call and the stored records are the only output.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.RealmList;

import java.util.ArrayList;

import org.json.JSONArray;

public class WSMapDrawingsOffline extends WSBaseNew {
    private boolean getBig =  false;
    private String mCompanion;

    public WSMapDrawingsOffline(Context context) {
        super(context, "offline/map_drawings", getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
    }

    public WSMapDrawingsOffline(Context ctx, String companion, String bigVersion, String version, boolean getBig){
        // bigVersion and version are appended right after the companion value, so they must carry
        // their own separators: companion 5, "&big=1" and "&v=3" give companion=5&big=1&v=3.
        super(ctx, "offline/map_drawings", "companion="+companion + bigVersion+version, "api", "v2");
        this.getBig = getBig;
        checkVersion = false;
        mCompanion = companion;
    }

    @Override
    protected void deserializeResponse() {
        RealmList<MapDrawingsEntity> maplist = new RealmList<>();
        ArrayList<PinsForDrawMap> pinMapEntities = new ArrayList<>();
        ArrayList<MapGroup> mapGroups = new ArrayList<>();
        if (!jsonResponse.isNull("maps")){
            JSONArray mapJsonArray = jsonResponse.optJSONArray("maps");
            for(int i=0;i<mapJsonArray.length();i++){
                try {
                    // The extra arguments are true and getBig; getBig stays false unless the
                    // five-argument constructor sets it.
                    MapDrawingsEntity mapDrawings = new MapDrawingsEntity(mapJsonArray.optJSONObject(i), true, getBig);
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
                        if (jsonArray.optJSONObject(i).optJSONArray("position").length() > 1) {
                            JSONArray array = jsonArray.optJSONObject(i).optJSONArray("position");
                            for (int j = 0; j < array.length(); j++) {
                                pinMapEntities.add(new PinsForDrawMap(array.optJSONObject(j), jsonArray.optJSONObject(i).optJSONObject("object"), true, null, getContext(), getBig));
                            }
                        } else {
                            pinMapEntities.add(new PinsForDrawMap(jsonArray.getJSONObject(i), true, getContext(), i, getBig));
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
            for(int i=0;i<pinsJsonArray.length();i++){
                MapGroup mg = new MapGroup(pinsJsonArray.optJSONObject(i));
                mapGroups.add(mg);
            }
        }

        // Unlike WSMapDrawings, the drawings are stored too. All three writes reach the offline
        // Realm before status 1 is reported.
        RealmManager.insertRecordinForOfflineRealm(maplist);
        RealmManager.insertRecordinForOfflineRealm(pinMapEntities);
        RealmManager.insertRecordinForOfflineRealm(mapGroups);
        if(offlineDownloadStatusInterface != null){
            LLog.INSTANCE.e("cat", "cat" + R.id.map_drawings_objects_offline);
            offlineDownloadStatusInterface.downloadStatusChange(R.id.map_drawings_objects_offline, 1);
        }
    }

    @Override
    protected void deserializeError() {
        if(offlineDownloadStatusInterface != null){
            // Status 0 marks the download as failed, under the same view id used for success.
            offlineDownloadStatusInterface.downloadStatusChange(R.id.map_drawings_objects_offline, 0);
        }

    }
}
