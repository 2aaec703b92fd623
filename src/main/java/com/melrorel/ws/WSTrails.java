package com.melrorel.ws;

import android.content.Context;
import android.net.Uri;

import com.melrorel.config.Config;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.OfflineSettingsFile.TrailsObjectsIdListOffline;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

/**
 * The companion's trails: the list, a search over it, or one trail in full. Parsed trails are
 * stored in Realm, where the trail pages look them up by id. Offline, both are read from the
 * offline store that WSOfflineTrails fills.
 */
public class WSTrails extends WSBaseNew {

    public interface WSTrailsResponse {
        void onTrailListResponse(ArrayList<NewTrailRealmModel> trails);

        void onError();
    }

    public interface WSTrailsDetailsResponse {
        void onTrailDetailsResponse(NewTrailRealmModel trail);

        void onError();
    }

    private WSTrailsResponse listListener;
    private WSTrailsDetailsResponse detailsListener;
    private int trailId = -1;

    public WSTrails(Context context, WSTrailsResponse listener) {
        super(context, "trails", getCompanion());
        listListener = listener;
        isResponseArray = true;
    }

    public WSTrails(Context context, WSTrailsResponse listener, String search) {
        super(context, "trails", getCompanion("q=" + Uri.encode(search)));
        listListener = listener;
        isResponseArray = true;
    }

    /**
     * version is the TB-Version the caller already holds; -1 asks for the trail whatever it is.
     */
    public WSTrails(Context context, int trailId, long version, WSTrailsDetailsResponse listener) {
        super(context, "trail_details/" + trailId, getCompanion());
        this.trailId = trailId;
        this.tbversion = version;
        detailsListener = listener;
    }

    @Override
    protected void deserializeResponse() {
        if (detailsListener != null) {
            NewTrailRealmModel trail = NewTrailRealmModel.getObject(jsonResponse, mContext, false);
            // The details answer is the whole trail, also when no list copy was stored before.
            trail.setFullLoad(true);
            RealmManager.insertRecordinRealm(trail);
            detailsListener.onTrailDetailsResponse(trail);
            return;
        }
        ArrayList<NewTrailRealmModel> trails = new ArrayList<>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                trails.add(NewTrailRealmModel.getObject(jsonArrayResponse.getJSONObject(i), mContext, true));
            } catch (Exception e) {
                LLog.INSTANCE.e("WSTrails", e.toString());
            }
        }
        RealmManager.insertRecordinRealm(trails);
        if (listListener != null)
            listListener.onTrailListResponse(trails);
    }

    @Override
    protected void deserializeError() {
        if (listListener != null)
            listListener.onError();
        if (detailsListener != null)
            detailsListener.onError();
    }

    @Override
    protected void getDataFromRealmForOffline() {
        if (detailsListener != null) {
            NewTrailRealmModel trail = RealmManager.getSingleObjectForOffline("id", trailId, NewTrailRealmModel.class);
            if (trail != null)
                detailsListener.onTrailDetailsResponse(trail);
            else
                detailsListener.onError();
            return;
        }
        TrailsObjectsIdListOffline ids = RealmManager.getSingleObjectForOffline("code", Config.wsCompanion, TrailsObjectsIdListOffline.class);
        if (ids != null && ids.getTrailIdList() != null && listListener != null)
            listListener.onTrailListResponse(new ArrayList<>(RealmManager.getOfflineTrailItems(ids.getTrailIdList())));
        else
            deserializeError();
    }
}
