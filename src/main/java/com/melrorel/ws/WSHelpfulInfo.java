/*
 * Downloads helpful info entries, optionally for one category, and converts each element into a
 * HelpfulInfoRealmModel. The entries are saved to the online Realm and then the list is reported.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.config.Config;
import com.melrorel.entities.realm.HelpfulInfoRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;

public class WSHelpfulInfo extends WSBaseNew {

    public interface WSHelpfulInfoRespones {
        void responseWSHelpfulInfo(ArrayList<HelpfulInfoRealmModel> res);

        void responseWSHelpfulInfoError();
    }

    WSHelpfulInfoRespones listener = null;

    public WSHelpfulInfo(Context con, int cat, WSHelpfulInfoRespones cb) {
        // Category 3 gives category=3& followed by the getCompainAndGroup() string.
        super(con, "helpful_info_list", "category=" + cat + "&" + getCompainAndGroup());
        listener = cb;

        isResponseArray = true;
    }

    public WSHelpfulInfo(Context con, WSHelpfulInfoRespones cb) {
        // Without a category, only companion= with Config.wsCompanion is sent.
        super(con, "helpful_info_list",
                "companion="+Config.wsCompanion);
        listener = cb;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<HelpfulInfoRealmModel> dataArr = new ArrayList<>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                // The element's index i is passed to the model along with its JSON; an element
                // that throws is logged and skipped.
                HelpfulInfoRealmModel data = new HelpfulInfoRealmModel(i, jsonArrayResponse.getJSONObject(i));
                dataArr.add(data);
            } catch (Exception e) {
                LLog.INSTANCE.e("deser", e.toString());
            }
        }

        Realm realmdb = null;
        try {
            realmdb = Realm.getInstance(RealmManager.getOnlineConfig());

            // copyToRealmOrUpdate updates stored rows whose primary keys match. A failed save is
            // logged, and the listener still receives dataArr.
            realmdb.executeTransaction(r -> r.copyToRealmOrUpdate(dataArr));

        } catch (Exception e) {
            LLog.INSTANCE.e("helpfull", e.toString());
        } finally {
            if (realmdb != null)
                realmdb.close();
        }

        if (listener != null) {
            listener.responseWSHelpfulInfo(dataArr);
        }
    }

    @Override
    protected void deserializeError() {

    }
}
