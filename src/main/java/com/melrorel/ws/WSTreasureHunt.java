/*
 * One class serves two requests, and the constructor used decides which listener is set.
 * deserializeResponse checks foundListener first: a found report only reads the success flag of
 * the answer object. Otherwise the answer array is parsed into trails, stored in Realm and passed
 * to listListener.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

import okhttp3.FormBody;

/**
 * Treasure hunts (trails played stop by stop): the list, stored in Realm for the detail page, and
 * reporting a stop's treasure as found.
 */
public class WSTreasureHunt extends WSBaseNew {

    public interface WSTreasureHuntResponse {
        void responseTreasureHunt(ArrayList<NewTrailRealmModel> hunts);
    }

    public interface WSTreasureHuntFoundResponse {
        void responseFound();
    }

    private WSTreasureHuntResponse listListener;
    private WSTreasureHuntFoundResponse foundListener;

    public WSTreasureHunt(Context context, WSTreasureHuntResponse listener) {
        super(context, "treasure_hunts", getCompanion());
        listListener = listener;
        isResponseArray = true;
    }

    /**
     * The stop's id is sent in the form field dream_id, and the trail's id goes in the path.
     */
    public WSTreasureHunt(Context context, int trailId, int stopId, WSTreasureHuntFoundResponse listener) {
        super(context, "treasure_hunts/" + trailId + "/found", getCompanion());
        foundListener = listener;
        formBody = new FormBody.Builder().add("dream_id", Integer.toString(stopId)).build();
    }

    @Override
    protected void deserializeResponse() {
        if (foundListener != null) {
            // An answer without a success field counts as found; only success 0 suppresses the
            // callback.
            if (jsonResponse.optInt("success", 1) != 0)
                foundListener.responseFound();
            return;
        }
        ArrayList<NewTrailRealmModel> hunts = new ArrayList<>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                // Entries that fail to parse are logged and left out of both the Realm insert and
                // the listener's list.
                hunts.add(NewTrailRealmModel.getObject(jsonArrayResponse.getJSONObject(i), mContext, true));
            } catch (Exception e) {
                LLog.INSTANCE.e("WSTreasureHunt", e.toString());
            }
        }
        // Trails are stored before the listener runs, so the detail page can find them by id.
        RealmManager.insertRecordinRealm(hunts);
        if (listListener != null)
            listListener.responseTreasureHunt(hunts);
    }

    @Override
    protected void deserializeError() {
    }
}
