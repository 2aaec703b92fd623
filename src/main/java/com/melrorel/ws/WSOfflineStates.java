/*
 * Fetches "offline/states" as a JSON array and saves a StateRealmModel for each entry that has a
 * "properties" object. All of them go into the offline Realm in a single synchronous transaction.
 * A null or empty response writes nothing.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.StateRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONObject;

public class WSOfflineStates extends WSBase {


    public WSOfflineStates(Context context) {
        super(context, "offline/states", getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
    }

    @Override
    protected void deserializeResponse() {
        if (jsonArrayResponse != null && jsonArrayResponse.length() > 0) {

            ArrayList<StateRealmModel> stateRealmModels = new ArrayList<>();
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArrayResponse.optJSONObject(i);
                    if (jsonObject != null) {
                        JSONObject properties = jsonObject.optJSONObject("properties");
                        if (properties != null) {
                            // The array position i is passed, not a count of kept entries. If
                            // entry 1 has no properties, the stored models get 0 and 2.
                            stateRealmModels.add(new StateRealmModel(i, properties, false));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Realm mRealm = Realm.getInstance(RealmManager.getOfflineConfig());
            try {
                mRealm.beginTransaction();
                mRealm.insertOrUpdate(stateRealmModels);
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
