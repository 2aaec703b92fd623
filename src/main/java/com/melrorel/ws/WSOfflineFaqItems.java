/*
 * Downloads offline FAQ items as a JSON array. For each element it builds a FaqItemRealmModel from
 * the array index, the properties and the parent category id found under objects.faq_category.
 * Nothing is collected or written in this class, and failures are only printed.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.FaqItemRealmModel;

import org.json.JSONObject;

public class WSOfflineFaqItems extends WSBase{

    public WSOfflineFaqItems(Context context) {
        super(context, "offline/faq_items", getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
    }

    @Override
    protected void deserializeResponse() {
        // A null or empty array leaves the method without doing anything.
        if (jsonArrayResponse != null && jsonArrayResponse.length() > 0) {
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    JSONObject result = jsonArrayResponse.optJSONObject(i);
                    if (result != null) {
                        JSONObject properties = result.optJSONObject("properties");
                        // The category id stays 0 when objects is missing or its faq_category is
                        // null or absent.
                        int categoryID = 0;
                        JSONObject objects = result.optJSONObject("objects");
                        if (objects != null && !objects.isNull("faq_category")) {
                            categoryID = objects.optInt("faq_category");
                        }
                        if (properties != null) {
                            // The result isn't held here; any storing is up to the
                            // FaqItemRealmModel constructor.
                            new FaqItemRealmModel(i,properties, categoryID);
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
