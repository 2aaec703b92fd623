/*
 * Sends an auto_check_off request that marks a dream, or a list of ids, as checked off and reports
 * the outcome through one of two callback types. Each constructor logs an analytics event when
 * given a dream id, builds the form body (dream_id plus an optional quoted parents array) and
 * clears checkVersion. Online results arrive in deserializeResponse, which reads success and
 * message from jsonResponse; a null response goes to deserializeError. When offline,
 * getDataFromRealmForOffline stores an offline status record and answers the dream listener at
 * once with a local success.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.OfflineSettingsFile.OfflineStatusObject;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class WSAutoCheckOff extends WSBaseNew {
    /**
     * Stays 0 when built by the list-only constructor, which never assigns it.
     */
    private int dreamid;
    /**
     * Each constructor sets exactly one of the two listeners, and every callback tests both for
     * null, so only that one is answered.
     */
    private WSAutoCheckOffResponse l = null;
    private WSAutoCheckOffResponseForT2d listenerFort2d = null;
    private String sessionid = null;
    private DreamEntity dream;
    private ThingsToDo thingsToDo;
    /**
     * Never set to true in this class, so every callback receives false for first.
     */
    private boolean firstAdd = false;
    private Context mcontext;

    public WSAutoCheckOff(Context context, String sessionid, DreamEntity dream, int dreamId, WSAutoCheckOffResponse l, String context_on, ArrayList<Integer> parents) {
        super(context, "auto_check_off", WSBaseNew.getCompanion());

        this.l = l;
        this.sessionid = sessionid;
        this.dream = dream;
        this.mcontext = context;

        this.dreamid = dreamId;

        FragmentHelper.analytic(context, context_on, "dream.check.off", Integer.toString(dreamid));

        if (parents != null && parents.size() > 0) {
            String jsonArray = "[";

            for (int x = 0; x < parents.size(); x++) {
                jsonArray = jsonArray + "\"" + String.valueOf(parents.get(x)) + "\",";
            }

            // Example: parents [3, 8] first builds ["3","8", and this substring drops the trailing
            // comma before closing, giving ["3","8"]; ids are sent as quoted strings.
            jsonArray = jsonArray.substring(0, jsonArray.length() - 1) + "]";
            LLog.INSTANCE.e("parents", jsonArray);
            formBody = new FormBody.Builder().add("dream_id", "" + dreamId).add("parents", jsonArray).build();
        } else
            formBody = new FormBody.Builder().add("dream_id", "" + dreamId).build();

        checkVersion = false;
    }


    /**
     * Things-to-do variant. Only listenerFort2d is set, so results and errors reach that listener.
     */
    public WSAutoCheckOff(Context context, String sessionid, ThingsToDo thingsToDo, int dreamId, WSAutoCheckOffResponseForT2d listenerFort2d, String context_on, ArrayList<Integer> parents) {
        super(context, "auto_check_off", WSBaseNew.getCompanion());

        this.listenerFort2d = listenerFort2d;
        this.sessionid = sessionid;
        this.thingsToDo = thingsToDo;
        this.mcontext = context;

        this.dreamid = dreamId;

        FragmentHelper.analytic(context, context_on, "dream.check.off", Integer.toString(dreamid));

        if (parents != null && parents.size() > 0) {
            String jsonArray = "[";

            for (int x = 0; x < parents.size(); x++) {
                jsonArray = jsonArray + "\"" + String.valueOf(parents.get(x)) + "\",";
            }

            jsonArray = jsonArray.substring(0, jsonArray.length() - 1) + "]";
            LLog.INSTANCE.e("parents", jsonArray);
            formBody = new FormBody.Builder().add("dream_id", "" + dreamId).add("parents", jsonArray).build();
        } else
            formBody = new FormBody.Builder().add("dream_id", "" + dreamId).build();

        checkVersion = false;
    }


    /**
     * Same request as the DreamEntity constructor but with no dream; the listener then gets the
     * record looked up by id, from the regular store online or the offline copy when offline.
     */
    public WSAutoCheckOff(Context context, int dreamId, String sessionid, WSAutoCheckOffResponse l, String context_on, ArrayList<Integer> parents) {
        super(context, "auto_check_off", WSBaseNew.getCompanion());

        this.l = l;
        this.mcontext = context;

        this.dreamid = dreamId;
        this.sessionid = sessionid;

        FragmentHelper.analytic(context, context_on, "dream.check.off", Integer.toString(dreamid));
        if (parents != null && parents.size() > 0) {
            String jsonArray = "[";

            for (int x = 0; x < parents.size(); x++) {
                jsonArray = jsonArray + "\"" + String.valueOf(parents.get(x)) + "\",";
            }

            jsonArray = jsonArray.substring(0, jsonArray.length() - 1) + "]";

            LLog.INSTANCE.e("parents", "p");
            formBody = new FormBody.Builder().add("dream_id", "" + dreamId).add("parents", jsonArray).build();

        } else
            formBody = new FormBody.Builder().add("dream_id", "" + dreamId).build();

        checkVersion = false;
    }

    /**
     * Sends the whole id list as a JSON array under dream_id instead of one id, so dreamid stays 0
     * and no analytics event is logged; with a null list this constructor assigns no formBody.
     */
    public WSAutoCheckOff(Context context, String sessionid, List<Integer> parents, WSAutoCheckOffResponse l) {
        super(context, "auto_check_off", WSBaseNew.getCompanion());

        this.l = l;
        this.mcontext = context;

        this.sessionid = sessionid;

        // An empty list gives "[]".
        if (parents != null) {
            String jsonArray = "[";

            for (int x = 0; x < parents.size(); x++) {
                jsonArray = jsonArray + "\"" + String.valueOf(parents.get(x)) + "\",";
            }

            // The size check keeps the opening bracket from being cut off when the list is empty.
            if (parents.size() > 0)
                jsonArray = jsonArray.substring(0, jsonArray.length() - 1);
            jsonArray = jsonArray + "]";

            formBody = new FormBody.Builder().add("dream_id", jsonArray).build();
        }
        checkVersion = false;
    }

    @Override
    protected void getDataFromRealmForOffline() {
        // Acts only when offline: stores an OfflineStatusObject with status 1 for dreamid, then
        // answers the dream listener with success and an empty message; the things-to-do listener
        // is not called on this path.
        if (OfflineUtils.isOffline(getContext())) {
            RealmManager.insertRecordinRealm(new OfflineStatusObject(dreamid, 1));
            if (l != null) {
                if (dream == null) {
                    // Falls back to the offline copy of the dream. If none is stored, no status
                    // is set and the listener gets a null dream.
                    dream = RealmManager.getSingleOfflineObject(dreamid, DreamEntity.class);
                }
                if (dream != null) {
                    dream.setStatus(getContext(), 1);
                    RealmManager.insertRecordinRealm(dream);
                }
                l.autoCheckOffResponse(true, "", firstAdd, dream);
            }
        }
    }

    @Override
    protected void deserializeResponse() {
        // Nothing is reported from here while offline; that case is answered by
        // getDataFromRealmForOffline.
        if (OfflineUtils.isOffline(mContext))
            return;
        if (jsonResponse != null) {
            String message = null;
            if (jsonResponse.has("message"))
                message = jsonResponse.optString("message");
            // A missing success field counts as success, and a present one is true for any
            // non-zero int. Example: {"success":0,"message":"Done"} reports false with message
            // Done, while a body with neither field reports true and a null message.
            boolean success = true;

            if (jsonResponse.has("success"))
                success = jsonResponse.optInt("success") != 0;


            if (l != null) {
                if (dream == null) {
                    // Unlike the offline path, this reads the regular stored record, not the
                    // offline copy, and the result can still be null.
                    dream = RealmManager.getSingleObject(dreamid, DreamEntity.class);
                }
                l.autoCheckOffResponse(success, message, firstAdd, dream);
            }
            if (listenerFort2d != null) {
                listenerFort2d.autoCheckOffResponse(success, message, firstAdd, thingsToDo);
            }

        } else
            deserializeError();
    }

    @Override
    protected void deserializeError() {
        // The dream listener gets a null dream here, while the things-to-do listener still gets
        // its own item back.
        if (l != null)
            l.autoCheckOffResponse(false, null, firstAdd, null);
        if (listenerFort2d != null)
            listenerFort2d.autoCheckOffResponse(false, null, firstAdd, thingsToDo);
    }

    public interface WSAutoCheckOffResponse {
        void autoCheckOffResponse(boolean ok, String message, boolean first, DreamEntity dream);
    }

    public interface WSAutoCheckOffResponseForT2d {
        void autoCheckOffResponse(boolean ok, String message, boolean first, ThingsToDo things);
    }

    /**
     * Adds dreamStatusChanged to the dream callback; this class itself only ever calls
     * autoCheckOffResponse.
     */
    public interface WSAutoCheckOffWithChangeStatus extends WSAutoCheckOffResponse {
        void dreamStatusChanged();
    }
}
