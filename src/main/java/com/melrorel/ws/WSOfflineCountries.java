/*
 * Downloads the offline country list and stores it in the offline Realm. The constructor sets up
 * the request: the offline/countries endpoint, the query from getCompainAndGroup, a top-level
 * array body and no version check. deserializeResponse then reads jsonArrayResponse. It turns each
 * element's properties and optional objects.states into a CountryRealmModel and writes the whole
 * batch in one synchronous transaction.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.CountryRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSOfflineCountries extends WSBase{

    public WSOfflineCountries(Context context) {
        super(context, "offline/countries", getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
    }




    @Override
    protected void deserializeResponse() {



        // A null or empty array skips everything, so the offline Realm is not even opened.
        if (jsonArrayResponse != null && jsonArrayResponse.length() > 0) {
            List<CountryRealmModel> list = new ArrayList<>();
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                // The try wraps a single element, so a malformed entry is printed and skipped
                // while the remaining countries are still collected.
                try {
                    JSONObject result = jsonArrayResponse.optJSONObject(i);
                    if (result != null) {
                        JSONObject properties = result.optJSONObject("properties");
                        JSONObject objects = result.optJSONObject("objects");
                        JSONArray jStates = null;
                        // When objects is missing, jStates stays null and the model receives null
                        // for the states.
                        if (objects != null) {
                            jStates = objects.optJSONArray("states");

                        }
                        if (properties != null) {
                            // The index i is the element's position in the response, e.g. the
                            // third element gets 2. Elements without properties add nothing.
                            list.add(new CountryRealmModel(i,properties,jStates,false));
                        }

                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }
            // The batch goes in one transaction: if insertOrUpdate throws, the transaction is
            // cancelled so no part of the batch is committed, and the instance is closed on both
            // paths.
            Realm realm = Realm.getInstance(RealmManager.getOfflineConfig());
            try {
            realm.beginTransaction();
            realm.insertOrUpdate(list);
            realm.commitTransaction();
            } catch (Exception ex) {
                LLog.INSTANCE.e("crashonsave", ex.toString());
                realm.cancelTransaction();
            }
            finally {
                realm.close();
            }
        }

    }

    @Override
    protected void deserializeError() {

    }
}
