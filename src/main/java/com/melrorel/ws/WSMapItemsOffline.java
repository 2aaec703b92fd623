/*
 * Downloads offline/maps and parses the objects array of the JSON object reply into MapEntity
 * records. The records are saved in the offline Realm. Status 1 on success or 0 on error is
 * reported for R.id.map_list_objects_offline through offlineDownloadStatusInterface.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.MapEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

import org.json.JSONArray;

public class WSMapItemsOffline extends WSBaseNew {
    private boolean getBig = false;
    private String mCompanion;

    public WSMapItemsOffline(final Context context) {
        super(context, "offline/maps", getCompainAndGroup());

        isResponseArray = true;
        checkVersion = false;
    }

    public WSMapItemsOffline(Context ctx, String companion, String bigVersion, String version){
        super(ctx, "offline/maps", "companion="+companion + bigVersion+version, "api", "v2");
        getBig = getBig;
        checkVersion = false;
        mCompanion = companion;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<MapEntity> list = new ArrayList<MapEntity>();
        // A missing or non-array objects key makes optJSONArray return null, and the loop then
        // throws outside its try.
        JSONArray jsonArray = jsonResponse.optJSONArray("objects");
        for(int i=0;i<jsonArray.length();i++){
            try {
                // An element that is not an object throws inside the try and is logged and
                // skipped, so the stored list can be shorter than the array.
                MapEntity mapEntity = new MapEntity(jsonArray.getJSONObject(i));
                list.add(mapEntity);
            } catch (Exception e) {
                LLog.INSTANCE.e("parseExc", "maplist " + e.toString());

            }
        }

        RealmManager.insertRecordinForOfflineRealm(list);
        if(offlineDownloadStatusInterface != null){
                LLog.INSTANCE.e("cat", "cat" + R.id.map_list_objects_offline);

            offlineDownloadStatusInterface.downloadStatusChange(R.id.map_list_objects_offline, 1);
        }
    }

    @Override
    protected void deserializeError() {
        if(offlineDownloadStatusInterface != null){
            offlineDownloadStatusInterface.downloadStatusChange(R.id.map_list_objects_offline, 0);

        }
    }
}
