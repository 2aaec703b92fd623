/*
 * Posts one dream id, or a list of ids, to the auto_add_to_list endpoint and reports the result to
 * either a dream listener or a things-to-do listener, depending on the constructor. Each single-id
 * constructor also logs an analytics event with the source screen and the id, and all four
 * constructors set checkVersion to false. In offline mode the server reply is ignored. Instead,
 * getDataFromRealmForOffline stores an OfflineStatusObject with status 3 for the id, sets status 3
 * on the locally stored dream, and answers the dream listener with success.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.OfflineSettingsFile.OfflineStatusObject;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;

import java.util.List;

import okhttp3.FormBody;

public class WSAutoAddToList extends WSBaseNew {
    /**
     * Each constructor sets exactly one of these two listeners, and the other stays null.
     */
    WSAutoAddToListResponse responseListener = null;
    WSAutoAddToListForT2d listenerForT2d = null;
    String sessionid = null;
    /**
     * Only the DreamEntity constructor sets this; offline handling may look it up by id.
     */
    DreamEntity dream;
    private ThingsToDo thingsToDo;
    /**
     * The list constructor leaves this at 0.
     */
    private int dreaimID;

    public interface WSAutoAddToListResponse {
        void autoAddToListResponse(boolean success, String message, DreamEntity dream);
    }

    public interface WSAutoAddToListForT2d {
        void autoAddToListResponse(boolean success, String message, ThingsToDo thingsToDo);
    }

    public WSAutoAddToList(Context app, int dreaimID, String sessionid, WSAutoAddToListResponse listener, String sourceScreenName) {
        super(app, "auto_add_to_list", WSBaseNew.getCompanion());

        responseListener = listener;
        this.sessionid = sessionid;
        this.dreaimID = dreaimID;
        FragmentHelper.analytic(app, sourceScreenName, "dream.add.to.list", Integer.toString(dreaimID));

        // The id is sent as a decimal string, so 17 becomes "17".
        formBody = new FormBody.Builder()
                .add("dream_id", dreaimID + "")
                .build();
        checkVersion = false;
    }

    public WSAutoAddToList(Context app, String sessionid, DreamEntity dream, int dreaimID, WSAutoAddToListResponse listener, String sourceScreenName) {
        super(app, "auto_add_to_list", WSBaseNew.getCompanion());

        responseListener = listener;
        this.sessionid = sessionid;
        this.dream = dream;
        this.dreaimID = dreaimID;
        FragmentHelper.analytic(app, sourceScreenName, "dream.add.to.list", Integer.toString(dreaimID));

        formBody = new FormBody.Builder()
                .add("dream_id", dreaimID + "")
                .build();
        checkVersion = false;
    }

    public WSAutoAddToList(Context app, String sessionid, ThingsToDo things, int dreaimID, WSAutoAddToListForT2d listener, String sourceScreenName) {
        super(app, "auto_add_to_list", WSBaseNew.getCompanion());

        listenerForT2d = listener;
        this.sessionid = sessionid;
        this.thingsToDo = things;
        this.dreaimID = dreaimID;
        FragmentHelper.analytic(app, sourceScreenName, "dream.add.to.list", Integer.toString(dreaimID));

        formBody = new FormBody.Builder()
                .add("dream_id", dreaimID + "")
                .build();
        checkVersion = false;
    }

    public WSAutoAddToList(Context app, String sessionid, List<Integer> dreamIds, WSAutoAddToListResponse listener) {
        super(app, "auto_add_to_list", WSBaseNew.getCompanion());

        responseListener = listener;
        this.sessionid = sessionid;

        if (dreamIds != null) {
            // For ids [3, 7] this builds ["3","7",], and the trailing comma is then dropped to
            // give ["3","7"]. An empty list gives "[]", and a null list leaves formBody unassigned
            // here.
            String ids = "[";
            for (int i = 0; i < dreamIds.size(); i++) {
                ids += "\"" + dreamIds.get(i) + "\",";
            }
            // Drop the trailing comma, if any
            if (ids.endsWith(","))
                ids = ids.substring(0, ids.length() - 1);
            ids = ids + "]";

            // The bracketed list goes in the same dream_id field that the single-id constructors
            // use.
            formBody = new FormBody.Builder()
                    .add("dream_id", ids)
                    .build();
        }
        checkVersion = false;
    }


    @Override
    protected void getDataFromRealmForOffline() {
        if (!OfflineUtils.isOffline(getContext()))
            return;
        // This is stored before the listener check, so the status is recorded even for the
        // things-to-do constructor, which gets no callback on this path.
        RealmManager.insertRecordinRealm(new OfflineStatusObject(dreaimID, 3));
        DreamEntity dream = null;
        if (responseListener != null) {
            // Looks up the dream by id when no dream was passed in; if it is not stored locally,
            // no status is set and the listener gets a null dream.
            if (this.dream == null)
                this.dream = RealmManager.getSingleOfflineObject(dreaimID, DreamEntity.class);
            dream = this.dream;
            if (this.dream != null)
                this.dream.setStatus(getContext(), 3);
            // Offline, the listener always gets success with an empty message.
            responseListener.autoAddToListResponse(true, "", dream);
        }

    }

    @Override
    protected void deserializeError() {
        // Both the dream listener and listenerForT2d learn of an error.
        if (responseListener != null)
            responseListener.autoAddToListResponse(false, null, null);
        // With the things-to-do listener, an error passes a null ThingsToDo.
        if (listenerForT2d != null)
            listenerForT2d.autoAddToListResponse(false, null, null);
    }

    @Override
    protected void deserializeResponse() {
        // Offline, nothing is reported here; the offline callback comes from
        // getDataFromRealmForOffline.
        if (OfflineUtils.isOffline(mContext))
            return;
        if (jsonResponse != null) {
            String message = jsonResponse.has("message") ? jsonResponse.optString("message") : null;

            // A missing "success" key counts as success, and 0 or a value that is not a number
            // gives false.
            boolean success = jsonResponse.has("success") ? jsonResponse.optInt("success") != 0 : true;

            // On a reply, the dream or ThingsToDo given to the constructor is handed back
            // unchanged, and it is null for constructors that took none.
            if (responseListener != null)
                responseListener.autoAddToListResponse(success, message, dream);

            if (listenerForT2d != null)
                listenerForT2d.autoAddToListResponse(success, message, thingsToDo);

        } else
            deserializeError();
    }
}
