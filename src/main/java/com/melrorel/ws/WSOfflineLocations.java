/*
 * Downloads offline locations, either for the default query from getCompainAndGroup or for one
 * companion. Each element's properties and its objects.pin_icon value become a LocationRealmModel.
 * The collected list is written to the offline Realm in an asynchronous transaction. Bad elements
 * are printed and skipped, and deserializeError does nothing.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WSOfflineLocations extends WSBase {
    private String mComapnion;

    public WSOfflineLocations(Context context) {
        super(context, "offline/locations", getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
    }

    public WSOfflineLocations(Context context, String companionID) {
        // The companion query replaces the default getCompainAndGroup query.
        super(context, "offline/locations", "companion=" + companionID);
        isResponseArray = true;
        checkVersion = false;
    }


    @Override
    protected void deserializeResponse() {


        // A null or empty array does nothing and opens no Realm.
        if (jsonArrayResponse != null && jsonArrayResponse.length() > 0) {
            List<LocationRealmModel> locationRealmModelList = new ArrayList<>();
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    JSONObject result = jsonArrayResponse.optJSONObject(i);
                    if (result != null) {
                        JSONObject properties = result.optJSONObject("properties");
                        // -1 means no pin icon: it is used when objects or pin_icon is missing or
                        // null, and when optInt can't read a number there.
                        int pinIcon = -1;
                        JSONObject objects = result.optJSONObject("objects");
                        if (objects != null && !objects.isNull("pin_icon")) {
                            pinIcon = objects.optInt("pin_icon", -1);
                        }
                        if (properties != null) {
                            // The index i is the element's position in the response. The two
                            // trailing flags are passed as false and true for every offline
                            // location.
                            locationRealmModelList.add(new LocationRealmModel(i,properties, pinIcon, mContext,  false, true));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Realm realm = Realm.getInstance(RealmManager.getOfflineConfig());
            try {
             // The list goes into an asynchronous transaction and is captured by the lambda, so it
             // must not be reassigned.
             realm.executeTransactionAsync(realm1 -> realm1.insertOrUpdate(locationRealmModelList));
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
