/*
 * Downloads offline news, either for the default query or for one companion. Each element's
 * properties, its linked dreams array and its category id are parsed by
 * NewsRealmModel.parseOfflineNews, and the whole list is written in one synchronous offline Realm
 * transaction. Element failures are logged and skipped, and deserializeError does nothing.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSOfflineNews extends WSBase {
    /**
     * Set only by the companion constructor; otherwise null is passed to parseOfflineNews.
     */
    private String mCompanion;

    public WSOfflineNews(Context context) {
        super(context, "offline/news", getCompainAndGroup());
        isResponseArray = true;
        checkVersion = false;
    }

    public WSOfflineNews(Context context, String companionID) {
        // The companion query replaces the default getCompainAndGroup query.
        super(context, "offline/news", "companion=" + companionID);
        isResponseArray = true;
        checkVersion = false;
        mCompanion = companionID;
    }

    @Override
    protected void deserializeResponse() {


        // Logs the raw array, or "null" when there is none, before any checks.
        LLog.INSTANCE.e("responew", String.valueOf(jsonArrayResponse));

        // A null or empty array means nothing is parsed or written.
        if (jsonArrayResponse != null && jsonArrayResponse.length() > 0) {
            List<NewsRealmModel> finalList = new ArrayList<>();
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArrayResponse.optJSONObject(i);
                    if (jsonObject != null) {
                        JSONObject properties = jsonObject.optJSONObject("properties");
                        // Without objects, dreams stays null and the category 0; a missing
                        // category inside objects also gives 0.
                        JSONArray dreams = null;
                        JSONObject objects = jsonObject.optJSONObject("objects");
                        int categoryID = 0;
                        if (objects != null) {
                            dreams = objects.optJSONArray("dreams");
                            categoryID = objects.optInt("category", 0);
                        }
                        if (properties != null) {
                            // The element's index i and the companion are passed along with the
                            // parsed parts.
                            finalList.add(NewsRealmModel.parseOfflineNews(i, properties, dreams, categoryID,mCompanion));
                        }
                    }
                } catch (
                        Exception e) {
                    // Logs and prints a failing element's error, then continues with the next one.
                    LLog.INSTANCE.e("newsoff", e.toString());
                    e.printStackTrace();
                }
            }

            // Logs how many of the elements were parsed.
            LLog.INSTANCE.e("offne", "" + finalList.size());

            // One transaction for all news: if insertOrUpdate throws, it is cancelled so nothing
            // from this batch is committed, and the instance is closed either way.
            Realm realm = Realm.getInstance(RealmManager.getOfflineConfig());
            try {
                realm.beginTransaction();
                realm.insertOrUpdate(finalList);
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
    protected void deserializeError () {

        }
    }
