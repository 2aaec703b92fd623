/*
 * Downloads the continent list for offline use and writes it synchronously into the offline Realm
 * database, with no callback. Each array entry's "properties" object becomes a
 * ContinentRealmModel, together with the "countries" array under its "objects" key when that key
 * is present.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.ContinentRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSOfflineContinents extends WSBase {
    public WSOfflineContinents(Context context) {
        super(context, "offline/continents", WSBase.getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
    }
    @Override
    protected void deserializeResponse() {
        if (jsonArrayResponse != null && jsonArrayResponse.length() > 0) {
            ArrayList<ContinentRealmModel> arr = new ArrayList<ContinentRealmModel>();
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    JSONObject jo = jsonArrayResponse.optJSONObject(i);
                    if (jo != null) {
                        JSONObject jsonProperties = jo.optJSONObject("properties");
                        // A missing "objects" object gives null instead of throwing, so the
                        // continent is still built, with a null country array.
                        JSONArray countryArr = (jo.optJSONObject("objects") != null) ? jo.optJSONObject("objects").optJSONArray("countries") : null;

                        if (jsonProperties != null) {
                            // i is the entry's position in the reply, so skipped entries leave
                            // gaps, e.g. 0 and 2 when entry 1 lacks properties.
                            ContinentRealmModel mapItem = new ContinentRealmModel(i, jsonProperties, countryArr, false);
                            arr.add(mapItem);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Realm rea_offline = Realm.getInstance(RealmManager.getOfflineConfig());
           try {
                // Begin and commit are called by hand; on failure the catch cancels the
                // transaction before finally closes the instance.
                rea_offline.beginTransaction();
                rea_offline.insertOrUpdate(arr);
                rea_offline.commitTransaction();
            } catch (Exception e) {
                LLog.INSTANCE.e("crashonsave", e.toString());
                rea_offline.cancelTransaction();
            } finally {
                rea_offline.close();
            }
        }
    }
    @Override
    protected void deserializeError() {

    }
}
