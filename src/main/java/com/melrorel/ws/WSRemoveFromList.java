/*
 * Removes one dream or a list of dreams from the user's list by posting "dream_id" to
 * "remove_from_list", and reports the outcome through WSRemoveFromListResponse. The single-dream
 * constructors also send an analytics event and read the session id from TBSession. When the
 * device is offline, getDataFromRealmForOffline records each removal locally as an
 * OfflineStatusObject with status 0 and reports success without a server answer.
 * deserializeResponse then does nothing.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.OfflineSettingsFile.OfflineStatusObject;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;

import java.util.List;

import okhttp3.FormBody;

public class WSRemoveFromList extends WSBaseNew {

    public interface WSRemoveFromListResponse {
        void removeFromListResponse(boolean isSuccess, String message, DreamEntity dreamEntity);
    }

    WSRemoveFromListResponse l = null;
    /**
     * Used by the single-dream path and stays 0 for the list constructor, which sets dreamIds
     * instead. getDataFromRealmForOffline checks dreamIds first.
     */
    int dreamId = 0;
    List<Integer> dreamIds = null;
    String sessionid = null;
    /**
     * Handed back to the listener on success. It is set only by the last constructor, or looked up
     * from the offline store.
     */
    private DreamEntity dreamEntity;

    /**
     * @param dreams_ids sent as a single array string, e.g. ["1","2"]
     */
    public WSRemoveFromList(Context context, String sessionid, List<Integer> dreams_ids, WSRemoveFromListResponse l) {
        super(context, "remove_from_list", getCompanion() + "/");
        this.l = l;
        this.sessionid = sessionid;
        this.dreamIds = dreams_ids;

        String dream = "";


        // With a null list no form body is built. An empty list gives "[]".
        if (dreams_ids != null) {
            dream = "[";
            // Each id is quoted and followed by a comma, so for [3, 7] the loop builds ["3","7",
            // and the trim below drops the last comma.
            for (int i = 0; i < dreams_ids.size(); i++) {
                dream += "\"" + String.valueOf(dreams_ids.get(i)) + "\",";
            }
            if (dreams_ids.size() > 0)
                dream = dream.substring(0, dream.length() - 1);
            dream += "]";
            formBody = new FormBody.Builder()
                    .add("dream_id", "" + dream)
                    .build();
        }


    }

    public WSRemoveFromList(Context context, int dreamId, WSRemoveFromListResponse l, String origin) {
        super(context, "remove_from_list", getCompanion() + "/");
        this.l = l;
        FragmentHelper.analytic(context, origin, "dream.remove.from.list", Integer.toString(dreamId));

        this.dreamId = dreamId;

        this.sessionid = TBSession.getInstance(context).getSessionId();
        formBody = new FormBody.Builder()
                .add("dream_id", "" + dreamId)
                .build();


    }

    public WSRemoveFromList(Context context, int dreamId, WSRemoveFromListResponse l, String origin, DreamEntity dreamEntity) {
        super(context, "remove_from_list", "" + getCompanion());
        this.l = l;
        this.dreamEntity = dreamEntity;
        FragmentHelper.analytic(context, origin, "dream.remove.from.list", Integer.toString(dreamId));

        this.dreamId = dreamId;

        this.sessionid = TBSession.getInstance(context).getSessionId();
        formBody = new FormBody.Builder()
                .add("dream_id", "" + dreamId)
                .build();


    }

    @Override
    protected void getDataFromRealmForOffline() {
        if (OfflineUtils.isOffline(getContext())) {
            // Offline, the removal is queued as status 0 for each id, and success is reported
            // without a server call.
            if (dreamIds != null) {
                for (Integer id : dreamIds) {
                    // A locally stored copy of the dream also has its status set to 0.
                    RealmManager.insertRecordinRealm(new OfflineStatusObject(id, 0));
                    DreamEntity entity = RealmManager.getSingleOfflineObject(id, DreamEntity.class);
                    if (entity != null)
                        entity.setStatus(getContext(), 0);
                }
                if (l != null)
                    l.removeFromListResponse(true, "", null);
                // Returns so that the single-dream code below, which would use a dreamId of 0,
                // never runs for a list.
                return;
            }
            RealmManager.insertRecordinRealm(new OfflineStatusObject(dreamId, 0));
            if (l != null) {
                // Falls back to the locally stored dream when none was given; if none is stored,
                // no status is set and the listener gets a null dream.
                if (dreamEntity == null)
                    dreamEntity = RealmManager.getSingleOfflineObject(dreamId, DreamEntity.class);
                if (dreamEntity != null)
                    dreamEntity.setStatus(getContext(), 0);
                l.removeFromListResponse(true, "", dreamEntity);
            }
        }
    }

    @Override
    protected void deserializeResponse() {

        // Offline results are reported by getDataFromRealmForOffline, so the listener is not told
        // a second time from here.
        if (OfflineUtils.isOffline(mContext))
            return;

        if (jsonResponse != null) {


            String message = null;
            // Without a "success" key the call counts as a success. With one, only 0 means
            // failure, and optInt gives 0 for a value that is not a number, so "yes" is a failure.
            boolean isSuccess = true;

            if (jsonResponse.has("message"))
                message = jsonResponse.optString("message");

            if (jsonResponse.has("success"))
                isSuccess = jsonResponse.optInt("success") == 0 ? false : true;

            LLog.INSTANCE.e("message", "" + message);
            if (l != null)
                l.removeFromListResponse(isSuccess, message, dreamEntity);
        } else {
            // A missing body is reported the same way as a failed request.
            deserializeError();
        }
    }


    @Override
    protected void deserializeError() {

        LLog.INSTANCE.e("error", "deserializeError");
        // Errors give the listener false with no message and no dream, even when the constructor
        // was given one.
        if (l != null)
            l.removeFromListResponse(false, null, null);

    }
}
