/*
 * Downloads the trail list for one companion, stores it offline, and reports the result through
 * offlineDownloadStatusInterface under R.id.trails_offline. deserializeResponse builds a
 * NewTrailRealmModel for each entry of the "objects" array. It then saves a
 * TrailsObjectsIdListOffline that pairs the companion with the collected trail ids, and after that
 * saves the trails themselves. A filled or empty "objects" array reports status 1 and an error
 * reports 0. A null response, or a missing or null "objects", reports nothing.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.OfflineSettingsFile.TrailsObjectsIdListOffline;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.RealmList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSOfflineTrails extends WSBaseNew {


    private ArrayList<NewTrailRealmModel> arrayList;
    private String companion;
    /**
     * Passed to each NewTrailRealmModel together with tbversion and the companion.
     */
    private boolean photosize;

    public WSOfflineTrails(Context context, String companion, boolean p) {
        super(context, "offline/trails", "companion=" + companion, "api", "v2");
        photosize = p;
        this.companion = companion;
        checkVersion = false;
    }


    @Override
    protected void deserializeResponse() {
        if (jsonResponse != null && !jsonResponse.isNull("objects")) {
            JSONArray array = jsonResponse.optJSONArray("objects");
            RealmList<RealmIntObject> trailRids = new RealmList<>();
            if (array != null && array.length() > 0) {
                arrayList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    NewTrailRealmModel trailRealmModel = new NewTrailRealmModel(jsonObject, mContext, tbversion, photosize, companion);
                    // Ids are gathered in the same order as the trails, so the saved id list
                    // follows the response order.
                    trailRids.add(new RealmIntObject(trailRealmModel.getId()));
                    arrayList.add(trailRealmModel);
                }

                TrailsObjectsIdListOffline trailsObjectsIdListOffline = new TrailsObjectsIdListOffline(companion, trailRids);
                RealmManager.insertRecordForOfflineRealm(trailsObjectsIdListOffline);

                RealmManager.insertRecordinForOfflineRealm(arrayList);
                if (offlineDownloadStatusInterface != null) {
                    LLog.INSTANCE.e("trails", "trails" + R.id.trails_offline);
                    offlineDownloadStatusInterface.downloadStatusChange(R.id.trails_offline, 1);
                }
            } else {
                if (offlineDownloadStatusInterface != null) {
                    LLog.INSTANCE.e("trails", "trails" + R.id.trails_offline);
                    offlineDownloadStatusInterface.downloadStatusChange(R.id.trails_offline, 1);
                }
            }
        }
    }

    @Override
    protected void deserializeError() {
        if (offlineDownloadStatusInterface != null) {
            offlineDownloadStatusInterface.downloadStatusChange(R.id.trails_offline, 0);
        }

    }
}
