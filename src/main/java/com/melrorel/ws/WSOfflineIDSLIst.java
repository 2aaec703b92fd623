/*
 * Downloads a companion's dream ID lists from the v2 offline/dream_ids endpoint and stores them in
 * the offline Realm. Every successful response saves an OfflineObjectIDS plus one
 * CategoryOfflineObjectIDS per entry of the category array. When the isUser constructor is given
 * true, it also saves complete and want-to-do lists. Success reports ids_list with 1 to the
 * download-status listener, and failure reports 0.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.OfflineSettingsFile.CategoryOfflineObjectIDS;
import com.melrorel.entities.OfflineSettingsFile.CompleteOfflineObjectIDS;
import com.melrorel.entities.OfflineSettingsFile.OfflineObjectIDS;
import com.melrorel.entities.OfflineSettingsFile.WantToDoOfflineObjectIDS;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class WSOfflineIDSLIst extends WSBaseNew {
    String companion;
    private boolean getUser;

    /**
     * This overload never stores the complete or want-to-do lists.
     */
    public WSOfflineIDSLIst(Context context, String companionID,String scope) {
        super(context, "offline/dream_ids", "companion=" + companionID+scope, "api", "v2");
        companion = companionID;
        getUser = false;

    }

    public WSOfflineIDSLIst(Context context, String companionID, boolean isUser,String scope) {
        super(context, "offline/dream_ids", "companion=" + companionID+scope, "api", "v2");
        companion = companionID;
        getUser = isUser;
    }

    @Override
    protected void deserializeResponse() {
        // Built first from the whole response but saved last, after the user and category records.
        OfflineObjectIDS item = new OfflineObjectIDS(jsonResponse, companion);
        // Only the user-scoped request saves these two lists, each built from the same whole
        // response.
        if (getUser) {
            CompleteOfflineObjectIDS completeItem = new CompleteOfflineObjectIDS(jsonResponse, companion);
            WantToDoOfflineObjectIDS wantToDoOfflineObjectIDS = new WantToDoOfflineObjectIDS(jsonResponse, companion);
            RealmManager.insertRecordForOfflineRealm(completeItem);
            RealmManager.insertRecordForOfflineRealm(wantToDoOfflineObjectIDS);
        }


        // Each category entry becomes its own record tied to the companion. A missing or empty
        // array stores none.
        JSONArray wJArray = jsonResponse.optJSONArray("category");

        if (wJArray != null && wJArray.length() > 0) {
            List<CategoryOfflineObjectIDS> offlineObjectIDSList = new ArrayList<>();
            for (int i = 0; i < wJArray.length(); i++) {
                offlineObjectIDSList.add(new CategoryOfflineObjectIDS(wJArray.optJSONObject(i), companion));
            }
            RealmManager.insertRecordinForOfflineRealm(offlineObjectIDSList);
        }
        RealmManager.insertRecordForOfflineRealm(item);
        // Completion is reported whether or not any category lists were present.
        if (offlineDownloadStatusInterface != null) {
            LLog.INSTANCE.e("dream", "dream" + R.id.ids_list);
            offlineDownloadStatusInterface.downloadStatusChange(R.id.ids_list, 1);
        }
    }

    @Override
    protected void deserializeError() {
        if (offlineDownloadStatusInterface != null) {
            offlineDownloadStatusInterface.downloadStatusChange(R.id.ids_list, 0);
        }
    }
}
