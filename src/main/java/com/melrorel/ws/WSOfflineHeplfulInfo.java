/*
 * Downloads offline helpful-info entries as a JSON array and builds a HelpfulInfoRealmModel from
 * each element's index and properties. This class collects nothing and writes nothing itself, and
 * failures are only printed.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.HelpfulInfoRealmModel;

import org.json.JSONObject;

public class WSOfflineHeplfulInfo extends WSBase{

    public WSOfflineHeplfulInfo(Context context) {
        super(context, "offline/helpful_infos", getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
    }

    @Override
    protected void deserializeResponse() {
        // A null or empty array does nothing.
        if (jsonArrayResponse != null && jsonArrayResponse.length() > 0) {
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    JSONObject result = jsonArrayResponse.optJSONObject(i);
                    if (result != null) {
                        JSONObject properties = result.optJSONObject("properties");
                        if (properties != null) {
                            // Elements without properties are skipped; the built instance isn't
                            // kept here.
                            new HelpfulInfoRealmModel(i,properties);
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void deserializeError() {

    }
}
