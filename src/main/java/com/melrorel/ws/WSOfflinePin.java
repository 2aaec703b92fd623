/*
 * Downloads pin icon records and stores them in the offline Realm. Each constructor sends the
 * "offline/pin_icons" request, marks the response as an array and clears checkVersion. Only the
 * two-argument boolean form sets mOnldyDefalut; the other constructors leave it false.
 * deserializeResponse turns each entry's "properties" object into a PinRealmModel and hands the
 * whole list to one asynchronous insertOrUpdate transaction.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONObject;

public class WSOfflinePin extends WSBaseNew {


    /**
     * When true, each PinRealmModel is built with the three-argument constructor that also
     * receives this flag.
     */
    private boolean mOnldyDefalut;

    public WSOfflinePin(Context context, boolean onlyDefault) {
        super(context, "offline/pin_icons", getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
        mOnldyDefalut = onlyDefault;
    }

    public WSOfflinePin(Context context) {
        super(context, "offline/pin_icons", getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;

    }

    public WSOfflinePin(Context context, String companion) {
        super(context, "offline/pin_icons", "companion=" + companion);
        isResponseArray = true;
        checkVersion = false;
    }

    @Override
    protected void deserializeResponse() {

        ArrayList<PinRealmModel> docsList = new ArrayList<>();


        // Each entry is parsed in its own try. An entry without a "properties" object makes
        // getJSONObject throw, so it is logged and skipped while the rest still load.
        if (jsonArrayResponse != null && jsonArrayResponse.length() > 0) {

            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {

                    JSONObject pres = jsonArrayResponse.getJSONObject(i).getJSONObject("properties");
                    if (pres != null) {
                        if (mOnldyDefalut) {
                            PinRealmModel insertPin = new PinRealmModel(pres, mContext, mOnldyDefalut);
                            docsList.add(insertPin);
                        } else {
                            PinRealmModel insertPin = new PinRealmModel(pres, mContext);
                            docsList.add(insertPin);
                        }

                    }

                } catch (Exception e) {
                    LLog.INSTANCE.e("offPin", e.toString());
                    e.printStackTrace();
                }
            }
        }
        // This runs even for a null or empty response, so an empty list is still passed to the
        // transaction.
        Realm mRealm = Realm.getInstance(RealmManager.getOfflineConfig());
        try {
            mRealm.executeTransactionAsync(realm -> realm.insertOrUpdate(docsList));

        } catch (Exception e) {
            LLog.INSTANCE.e("crashonsave", e.toString());
            mRealm.cancelTransaction();
        } finally {
            mRealm.close();
        }
    }


    @Override
    protected void deserializeError() {


    }

}
