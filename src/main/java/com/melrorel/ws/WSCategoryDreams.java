/*
 * Loads the dreams of one category from "category_dreams/..." as a JSON array and delivers them to
 * one of two listener kinds: the plain listener, or the home variant that also gets a category id
 * back. Each response is parsed into DreamEntity objects that share fresh coordinate, location and
 * pin lists, all four lists are written to Realm, and then the callback runs with fromOffline
 * false. getDataFromRealmForOffline answers from stored dream ids for categoryId and the current
 * companion, with fromOffline true.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.config.Config;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.OfflineSettingsFile.CategoryOfflineObjectIDS;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.RealmList;

import java.util.ArrayList;

public class WSCategoryDreams extends WSBaseNew {

    private WSCategoryDreamsRespones listener = null;
    private WSCategoryDreamsResponesForHome listenerCat = null;
    private int categoryId;
    private ArrayList<CoordinateExtraRealmModel> corArr;
    private ArrayList<LocationRealmModel> locArr;
    private ArrayList<PinRealmModel> pinArr;
    /**
     * Used only as the offset reported back in callbacks; it stays 0 for the constructors that
     * take no offset.
     */
    int offset = 0;
    int count = 0;
    int i = 0;
    private ArrayList<DreamEntity> res;
    private int appRegion;

    /**
     * Paged request: categoryId 5, offset 20 and count 10 give the path "category_dreams/5/20/10",
     * with extraParams added to the query.
     */
    public WSCategoryDreams(Context mContext, final int categoryId, final int offset, final int count,
                            final String extraParams, WSCategoryDreamsRespones listener) {
        super(mContext, "category_dreams/" + categoryId + "/" + offset + "/" + count,
                getCompainAndGroup(extraParams));
        this.listener = listener;
        this.categoryId = categoryId;
        this.offset = offset;
        this.count = count;
        isResponseArray = true;
    }

    /**
     * categoryId is assigned twice; its final value is categoryCategoryId, which the offline
     * lookup uses and listenerCat receives back.
     */
    public WSCategoryDreams(Context mContext, final int categoryId, final int offset,
                            final int count, final String extraParams, WSCategoryDreamsResponesForHome listenerCat,
                            int categoryCategoryId) {
        super(mContext, "category_dreams/" + categoryId + "/" + offset + "/" + count,
                getCompainAndGroup(extraParams));
        this.listenerCat = listenerCat;
        this.categoryId = categoryId;
        this.offset = offset;
        this.categoryId = categoryCategoryId;
        this.count = count;
        this.isResponseArray = true;
    }

    /**
     * Adds app_region to the query: region 4 appends "&app_region=4" after the companion
     * parameters.
     */
    public WSCategoryDreams(Context mContext, int id, int app_region, WSCategoryDreamsRespones listener) {
        super(mContext, "category_dreams/" + id, getCompainAndGroup() + "&app_region=" + app_region);
        this.listener = listener;
        this.categoryId = id;
        this.appRegion = app_region;
        isResponseArray = true;
    }

    /**
     * categoryId is set to id here, so the offline lookup uses this category's id.
     */
    public WSCategoryDreams(Context mContext, int id, final String extraParams, WSCategoryDreamsRespones listener) {
        super(mContext, "category_dreams/" + id, getCompainAndGroup(extraParams));
        this.listener = listener;
        this.categoryId = id;
        this.isResponseArray = true;
    }

    /**
     * The string id goes straight into the path, categoryId stays 0 and the query is fixed to
     * hide_on_main_maps=0.
     */
    public WSCategoryDreams(Context mContext, String id, WSCategoryDreamsRespones listener) {
        super(mContext, "category_dreams/" + id, getCompainAndGroup("hide_on_main_maps=0"));
        this.listener = listener;
        isResponseArray = true;
    }

    public interface WSCategoryDreamsRespones {
        void responseWSCategoryDreams(ArrayList<DreamEntity> dreamEntities, int offset, boolean fromOffline);

        void responseWSCategoryDreamsError();
    }

    public interface WSCategoryDreamsResponesForHome {
        void responseWSCategoryDreams(ArrayList<DreamEntity> dreamEntities, int offset, boolean fromOffline, int categoryCategoryId);

        void responseWSCategoryDreamsError();
    }


    @Override
    protected void getDataFromRealmForOffline() {
        try {
            // Looks up the offline id record for categoryId and Config.wsCompanion; only listener
            // is served here, and any exception is logged with no callback.
            CategoryOfflineObjectIDS ids = RealmManager.getSingleObjectForOfflineWithCompanionParams(categoryId,
                    Config.wsCompanion, CategoryOfflineObjectIDS.class);
            RealmList<RealmIntObject> allDreamsIds = ids != null ? ids.getDreamsIds() : null;
            // A missing record or an empty id list counts as an error.
            if (allDreamsIds!=null&&allDreamsIds.size()!=0) {
                if (listener != null) {
                    ArrayList<DreamEntity> array = RealmManager.getOfflineDreamItems(allDreamsIds);
                    // Resolves the stored ids into dream items and reports them with the saved
                    // offset and fromOffline true.
                    listener.responseWSCategoryDreams(array, offset, true);
                }
            }
            else {
                if (listener != null) {
                    listener.responseWSCategoryDreamsError();
                }
            }
        }
        catch (Exception e) {
            LLog.INSTANCE.e("mostpopular",e.toString());
        }
    }

    @Override
    protected void deserializeResponse() {
        LLog.INSTANCE.e("jsonize", jsonArrayResponse.length() + " a");
        // New lists per response, so every DreamEntity of this response receives the same
        // coordinate, location and pin lists.
        res = new ArrayList<>();
        corArr = new ArrayList<>();
        locArr = new ArrayList<>();
        pinArr = new ArrayList<>();
        LLog.INSTANCE.e("time", "" + System.currentTimeMillis() + "");

        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                // A dream that throws is logged and skipped, so the delivered list can be shorter
                // than the array.
                res.add(new DreamEntity(jsonArrayResponse.getJSONObject(i), mContext, corArr, locArr, pinArr));
            } catch (Exception e) {
                e.printStackTrace();
                LLog.INSTANCE.e("categoryDreams", e.toString());
            }

        }
        // The dreams and the three lists passed to their constructors are all written to Realm
        // before any callback.
        RealmManager.insertRecordinRealm(res);
        RealmManager.insertRecordinRealm(corArr);
        RealmManager.insertRecordinRealm(locArr);
        RealmManager.insertRecordinRealm(pinArr);

        LLog.INSTANCE.e("time", "" + System.currentTimeMillis() + "");
        LLog.INSTANCE.e("arraysize", res.size() + " b");
        LLog.INSTANCE.e("sizelocArr", corArr.size() + " " + locArr.size());
        // listener takes precedence; listenerCat is called only when listener is null and gets
        // categoryId as its extra argument.
        if (listener != null) {
            listener.responseWSCategoryDreams(res, offset, false);
        } else if (listenerCat != null) {
            listenerCat.responseWSCategoryDreams(res, offset, false, categoryId);
        }
    }

    @Override
    protected void deserializeError() {
        // Only listener receives errors; a request built with listenerCat gets no callback here.
        if(listener != null){
            listener.responseWSCategoryDreamsError();
        }
    }
}
