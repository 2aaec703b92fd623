/*
 * Downloads the advantages list for offline use and writes it into the offline Realm database,
 * with no callback. Each array entry's "properties" object becomes an AdvantageRealmModel built
 * with the entry's position in the reply. Entries without properties are skipped. The write is
 * asynchronous and happens only when at least one advantage was parsed.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.AdvantageRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONObject;

public class WSOfflineAdvantages extends WSBase {
    /**
     * Companion passed to each model; the first constructor leaves it null.
     */
    private String mCompanion;

    public WSOfflineAdvantages(Context context) {
        super(context, "offline/advantages", WSBase.getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
    }

    public WSOfflineAdvantages(Context context, String companion) {
        super(context, "offline/advantages", "companion=" + companion);
        isResponseArray = true;
        checkVersion = false;
        mCompanion = companion;
    }

    @Override
    protected void deserializeResponse() {
        if (jsonArrayResponse != null && jsonArrayResponse.length() > 0) {
            ArrayList<AdvantageRealmModel> arr = new ArrayList<AdvantageRealmModel>();
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    JSONObject jo = jsonArrayResponse.optJSONObject(i);
                    if (jo != null) {
                        JSONObject jsonProperties = jo.optJSONObject("properties");
                        if (jsonProperties != null) {
                            // Positions come from the reply, so skipped entries leave gaps, e.g.
                            // models get 0 and 2 when entry 1 has no properties.
                            AdvantageRealmModel mapItem = new AdvantageRealmModel(i, jsonProperties, mCompanion);
                            arr.add(mapItem);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
                // The list is written once, after the loop has added every entry.
                if (arr.size() > 0) {
                    Realm rea_offline = Realm.getInstance(RealmManager.getOfflineConfig());
                    try {
                        // The transaction runs asynchronously on a Realm background thread,
                        // capturing the list built above.
                        rea_offline.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.insertOrUpdate(arr);
                            }
                        });
                    } catch (Exception e) {
                        LLog.INSTANCE.e("crashonsave", e.toString());
                        rea_offline.cancelTransaction();
                    } finally {
                        rea_offline.close();
                    }
                }
        }
    }

    @Override
    protected void deserializeError() {
    }
}
