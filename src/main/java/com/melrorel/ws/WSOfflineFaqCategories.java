/*
 * Downloads offline FAQ categories as a JSON array and builds a FaqRealmModel from each element's
 * array index and properties. The instance isn't collected or written here, and failures are only
 * printed.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.FaqRealmModel;

import org.json.JSONObject;

public class WSOfflineFaqCategories extends WSBase{
    public WSOfflineFaqCategories(Context context) {
        super(context, "offline/faq_categories",getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
    }

    @Override
    protected void deserializeResponse() {
        // A null or empty array does nothing.
        if (jsonArrayResponse != null && jsonArrayResponse.length() > 0) {
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                // Per-element try: one failing element doesn't stop the others.
                try {
                    JSONObject result = jsonArrayResponse.optJSONObject(i);
                    if (result != null) {
                        JSONObject properties = result.optJSONObject("properties");
                        if (properties != null) {
                            // The new object isn't kept here; any storing happens inside the
                            // FaqRealmModel constructor.
                            new FaqRealmModel(i,properties);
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
