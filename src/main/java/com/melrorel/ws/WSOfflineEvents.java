/*
 * Downloads offline events, either for the default query from getCompainAndGroup or for one
 * companion. Each array element's properties, plus the dream id from objects.dream, become an
 * EventRealmModel. The collected list is written to the offline Realm in an asynchronous
 * transaction. Errors in a single element are printed and skipped, and deserializeError does
 * nothing.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WSOfflineEvents extends WSBase {
    public WSOfflineEvents(Context context) {

        super(context, "offline/events", getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
    }

    public WSOfflineEvents(Context context, String companionID) {
        // The companion query replaces the default getCompainAndGroup query.
        super(context, "offline/events", "companion=" + companionID);
        isResponseArray = true;
        checkVersion = false;
    }

    @Override
    protected void deserializeResponse() {
        // A null or empty array means no Realm access at all.
        if (jsonArrayResponse != null && jsonArrayResponse.length() > 0) {
            List<EventRealmModel> finalList = new ArrayList<>();
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArrayResponse.optJSONObject(i);
                    if (jsonObject != null) {
                        JSONObject properties = jsonObject.optJSONObject("properties");
                        // dreamID stays 0 when objects is null or absent, or when its dream entry
                        // is null or absent.
                        int dreamID = 0;
                        if (!jsonObject.isNull("objects") && !jsonObject.optJSONObject("objects").isNull("dream"))
                            dreamID = jsonObject.optJSONObject("objects").optInt("dream");
                        if (properties != null) {
                            // i is the element's position in the response and is passed through to
                            // the model.
                            finalList.add(EventRealmModel.parseOfflineEvent(i,properties, dreamID,mContext));
                        }
                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }
            Realm realm = Realm.getInstance(RealmManager.getOfflineConfig());
            try {
                // The insert runs through executeTransactionAsync, and the lambda captures
                // finalList. That list is never reassigned, which the lambda capture requires.
                realm.executeTransactionAsync(realm1 -> realm1.insertOrUpdate(finalList));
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
    protected void deserializeError () {

        }
    }
