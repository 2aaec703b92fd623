/*
 * Downloads one page of dreams for a companion from the v2 offline/dreams endpoint and saves each
 * object as a DreamEntity in the offline Realm. The constructors differ only in the query string:
 * optional offset and limit, an optional "&user" flag and a caller-supplied scope suffix. After a
 * page is stored, its meta goes to OfflineDreamMetaInteface so the caller can request the next
 * page. A page whose meta has no next link reports dreams_offline with 1 to the download-status
 * listener, and a failed request reports 0.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MetaDataEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;
import java.util.List;

public class WSOfflineDreams extends WSBaseNew {
    /**
     * Receives each page's meta. The single-argument constructor leaves it null, so paging info is
     * then dropped.
     */
    private OfflineDreamMetaInteface offlineDreamMetaInteface;
    private String mCompanion;
    private int itterator;
    private ArrayList<String> url;
    private boolean getHighRes;

    /**
     * This overload sends no companion, so mCompanion stays null and getHighRes false.
     */
    public WSOfflineDreams(Context context) {
        super(context, "offline/dreams", "api", "v2");
        checkVersion = false;

    }

    public WSOfflineDreams(Context context, String companion, boolean highRes, String scope, OfflineDreamMetaInteface offlineDreamMetaInteface) {
        // scope is appended verbatim, so it has to carry its own leading separator, e.g. companion
        // "7" with scope "&scope=all" yields "companion=7&scope=all".
        super(context, "offline/dreams", "companion=" + companion+scope, "api", "v2");
        checkVersion = false;
        getHighRes = highRes;
        mCompanion = companion;
        this.offlineDreamMetaInteface = offlineDreamMetaInteface;
    }

    public WSOfflineDreams(Context context, String companion, boolean user, boolean highRes, String scope, OfflineDreamMetaInteface offlineDreamMetaInteface) {
        // The user boolean only selects this overload; "&user" is appended whatever its value.
        super(context, "offline/dreams", "companion=" + companion + "&user" + scope, "api", "v2");
        checkVersion = false;
        mCompanion = companion;
        this.offlineDreamMetaInteface = offlineDreamMetaInteface;
        getHighRes = highRes;
    }

    public WSOfflineDreams(Context context, String companion, int offset, int limit, boolean highres, String scope, OfflineDreamMetaInteface offlineDreamMetaInteface) {
        // Example: companion "5", offset 20, limit 10 and an empty scope give
        // "companion=5&offset=20&limit=10".
        super(context, "offline/dreams", "companion=" + companion + "&offset=" + offset + "&limit=" + limit + scope, "api", "v2");
        checkVersion = false;
        mCompanion = companion;
        getHighRes = highres;
        this.offlineDreamMetaInteface = offlineDreamMetaInteface;
    }

    public WSOfflineDreams(Context context, String companion, int offset, int limit, boolean fromUser, boolean highRes, String scope, OfflineDreamMetaInteface offlineDreamMetaInteface) {
        super(context, "offline/dreams", "companion=" + companion + "&offset=" + offset + "&limit=" + limit + "&user" + scope, "api", "v2");
        checkVersion = false;
        mCompanion = companion;
        getHighRes = highRes;
        this.offlineDreamMetaInteface = offlineDreamMetaInteface;
    }

    @Override
    protected void deserializeResponse() {
        // Only a body with an objects array is handled. Otherwise nothing is stored and neither
        // listener is called.
        if (jsonResponse.optJSONArray("objects") != null) {
            jsonArrayResponse = jsonResponse.optJSONArray("objects");
            // A fresh list for each page, shared by every DreamEntity built from this page.
            url = new ArrayList<>();
            List<DreamEntity> dreamEntities = new ArrayList<>();
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                dreamEntities.add(new DreamEntity(mContext, jsonArrayResponse.optJSONObject(i), tbversion, url, getHighRes, mCompanion));
            }
            // The page is handed to the offline Realm before any meta callback fires.
            RealmManager.insertRecordinForOfflineRealm(dreamEntities);

            if (jsonResponse != null && jsonResponse.optJSONObject("meta") != null) {
                MetaDataEntity metaDataEntity = new MetaDataEntity(jsonResponse.optJSONObject("meta"));
                if (offlineDreamMetaInteface != null) {
                    offlineDreamMetaInteface.offlineDreamMeta(metaDataEntity);
                }
                // A missing or empty next link marks the last page. Only then is the download
                // reported complete, e.g. next "" leads to status 1.
                if (metaDataEntity.getNext() == null || metaDataEntity.getNext().length() == 0) {
                    if (offlineDownloadStatusInterface != null) {
                        LLog.INSTANCE.e("dream", "dream" + R.id.dreams_offline);
                        offlineDownloadStatusInterface.downloadStatusChange(R.id.dreams_offline, 1);
                    }
                }
            }
        }
    }

    @Override
    protected void deserializeError() {
        // Reports failure as status 0 for the same dreams_offline id that success uses.
        if (offlineDownloadStatusInterface != null) {
            offlineDownloadStatusInterface.downloadStatusChange(R.id.dreams_offline, 0);
        }
    }


    /**
     * Implemented by the caller that drives paging from each page's meta.
     */
    public interface OfflineDreamMetaInteface {

        void offlineDreamMeta(MetaDataEntity metaDataEntity);
    }
}
