/*
 * Fetches "offline/trail_paths" as a JSON array and stores a PathRealmModel for each entry in the
 * offline Realm. Each model is built from the entry's "properties" object together with the
 * "dreams" array found under its "objects" object. All models go into one synchronous transaction,
 * and a null or empty response writes nothing.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSOfflineTrailPaths extends WSBase {


    public WSOfflineTrailPaths(Context context) {
        super(context, "offline/trail_paths", getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
    }

    @Override
    protected void deserializeResponse() {
        if (jsonArrayResponse != null && jsonArrayResponse.length() > 0) {
            ArrayList<PathRealmModel> pathRealmModels = new ArrayList<>();
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArrayResponse.optJSONObject(i);
                    if (jsonObject != null) {
                        JSONObject properties = jsonObject.optJSONObject("properties");
                        JSONObject object = jsonObject.optJSONObject("objects");
                        // Stays null when "objects" is missing or has no "dreams" array. The entry
                        // is still stored as long as it has "properties".
                        JSONArray jsonArray = null;
                        if (object != null)
                            jsonArray = object.optJSONArray("dreams");
                        if (properties != null) {
                            pathRealmModels.add(new PathRealmModel(properties, jsonArray, false, true));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Realm mRealm = Realm.getInstance(RealmManager.getOfflineConfig());
            try {
                mRealm.beginTransaction();
                mRealm.insertOrUpdate(pathRealmModels);
                mRealm.commitTransaction();
            } catch (Exception e) {
                LLog.INSTANCE.e("crashonsave", e.toString());
                mRealm.cancelTransaction();
            } finally {
                mRealm.close();
            }
        }

    }

    @Override
    protected void deserializeError() {

    }
}
