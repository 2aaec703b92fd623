/*
 * Fetches categories for offline use, stores them in the offline Realm database and reports the
 * category item's download status: 1 after saving and 0 on error. The v2 constructor combines
 * companion, group and component filters and passes getBig to every model it builds.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WSOfflineCategories extends WSBaseNew {
    /**
     * Passed unchanged to each CategoryRealmModel built from the reply.
     */
    private boolean getBig = false;
    private String mCompanion;
    public WSOfflineCategories(Context context) {
        super(context, "offline/categories", getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
    }
    public WSOfflineCategories(Context context, String companion, String group_id, String component,boolean getBig) {
        // group_id and component are appended right after the companion value, with no separator
        // added here.
        super(context, "offline/categories", "companion=" + companion + group_id + component, "api", "v2");
        this.getBig = getBig;
        checkVersion = false;
        mCompanion=companion;
    }
    @Override
    protected void deserializeResponse() {
        // Parses only when the reply has a non-null "objects" value; otherwise nothing is saved
        // and no status is reported.
        if (jsonResponse != null && !jsonResponse.isNull("objects")) {
            ArrayList<CategoryRealmModel> arr = new ArrayList<>();
            JSONArray jArr = jsonResponse.optJSONArray("objects");
            // Entries that fail to parse are skipped without logging.
            for (int i = 0; i < jArr.length(); i++) {
                try {
                    JSONObject jo = jArr.getJSONObject(i);
                    CategoryRealmModel mapItem = new CategoryRealmModel(jo, getContext(), mCompanion, getBig);
                    arr.add(mapItem);
                } catch (JSONException e) {
                }
            }
            // Saving comes before the status report, so status 1 follows the write.
            RealmManager.insertRecordinForOfflineRealm(arr);
            if (offlineDownloadStatusInterface != null) {
                LLog.INSTANCE.e("cat", "cat" + R.id.category_offline);
                offlineDownloadStatusInterface.downloadStatusChange(R.id.category_offline, 1);

            }

        }


    }

    @Override
    protected void deserializeError() {
        if (offlineDownloadStatusInterface != null)
            offlineDownloadStatusInterface.downloadStatusChange(R.id.category_offline, 0);

    }
}
