/*
 * Requests a page of most-popular dreams from "most_popular/limit/offset", or runs a text search
 * on "most_popular/" with q=, and appends the sort string to the companion query. The results come
 * back as DreamEntity lists through WSMostPopularRespones. Online, deserializeResponse parses the
 * array and stores it through RealmManager; a separate parseForHome path builds each entity with
 * tbversion. Offline, getDataFromRealmForOffline reads the OfflineObjectIDS record for
 * Config.wsCompanion. If that record has a non-empty most-popular id list, it returns stored items
 * ordered according to the sort string; otherwise it signals an error.
 */
package com.melrorel.ws;

import android.content.Context;
import android.net.Uri;

import com.melrorel.config.Config;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.OfflineSettingsFile.OfflineObjectIDS;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.RealmList;

import java.util.ArrayList;

public class WSMostPopular extends WSBaseNew {

    WSMostPopularRespones listener = null;
    int offset = 0;
    int count = 0;
    String sort = "";
    int size = 0;
    /**
     * Selects the deserializeResponse branch; only the six-argument constructor sets it, so it is
     * false for every other constructor.
     */
    private boolean parseForHome=false;

    public WSMostPopular(Context mContext, int limit, int offset, WSMostPopularRespones interfaceWS, String sort) {
        // The sort is concatenated straight onto the companion query, so it is expected to start
        // with '&', like the values matched offline, for example "&sort=order".
        super(mContext, "most_popular/" + limit + "/" + offset, WSBaseNew.getCompanion() + sort);

        listener = interfaceWS;
        this.sort = sort;
        this.offset = limit;
        this.count = offset;
        isResponseArray = true;
    }


    public WSMostPopular(Context mContext, int limit, int offset, WSMostPopularRespones interfaceWS, String sort,boolean parseForHome) {
        super(mContext, "most_popular/" + limit + "/" + offset, WSBaseNew.getCompanion() + sort);

        listener = interfaceWS;
        this.sort = sort;
        this.parseForHome=parseForHome;
        this.offset = limit;
        this.count = offset;
        isResponseArray = true;
    }
    public WSMostPopular(Context mContext,long tbversion, int limit, int offset, WSMostPopularRespones interfaceWS, String sort) {
        super(mContext, "most_popular/" + limit + "/" + offset, WSBaseNew.getCompanion() + sort);

        // Stores the inherited tbversion, which the parseForHome branch passes to each
        // DreamEntity.
        this.tbversion=tbversion;
        listener = interfaceWS;
        this.sort = sort;
        this.offset = limit;
        this.count = offset;
        isResponseArray = true;
    }


    public WSMostPopular(Context mContext, String sq, WSMostPopularRespones interfaceWS, String sort) {
        // Uri.encode percent-encodes the search text, so "new york" is sent as q=new%20york,
        // followed by the companion and sort parts.
        super(mContext, "most_popular/", "q=" + Uri.encode(sq) + WSBaseNew.getCompanion() + sort);

        listener = interfaceWS;
        this.sort = sort;
        this.offset = offset;
        this.count = count;
        isResponseArray = true;
    }

    ArrayList<CoordinateExtraRealmModel> corArr;
    private ArrayList<LocationRealmModel> locArr;
    ArrayList<PinRealmModel> pinArr;

    private ArrayList<DreamEntity> res;

    @Override
    protected void getDataFromRealmForOffline() {
        try {
            // Null when no record exists for the companion; the error callback below then fires.
            OfflineObjectIDS offlineObjectIDS = RealmManager.<OfflineObjectIDS>getSingleObjectForOffline("code",Config.wsCompanion,OfflineObjectIDS.class);
            RealmList<RealmIntObject> mostpopular = offlineObjectIDS != null ? offlineObjectIDS.getMostpopular() : null;
            // A record whose id list is empty is treated like a missing record and reported
            // through responseWSMostPopularError.
            if (mostpopular != null && mostpopular.size() != 0 ) {
                if(listener != null) {
                    if(sort != null && sort.length() > 0) {
                        // Only these three exact strings, compared ignoring case, map to an
                        // offline ordering key; any other non-empty sort falls through to the
                        // plain id lookup.
                        if (sort.equalsIgnoreCase("&sort=short_name&asc")) {
                            listener.responseWSMostPopular(RealmManager.getDreamMostPopularItemsOffline(Config.wsCompanion, "asc"), offset);
                        } else if (sort.equalsIgnoreCase("&sort=short_name&desc")) {
                            listener.responseWSMostPopular(RealmManager.getDreamMostPopularItemsOffline(Config.wsCompanion, "desc"), offset);
                        } else if (sort.equalsIgnoreCase("&sort=order")) {
                            listener.responseWSMostPopular(RealmManager.getDreamMostPopularItemsOffline(Config.wsCompanion, "order"), offset);
                        } else {
                            // Rereads the same OfflineObjectIDS record and hands its id list to
                            // getOfflineDreamItems, so the items come from the stored ids rather
                            // than a sort key.
                            OfflineObjectIDS offlineObjectIDS1 = RealmManager.<OfflineObjectIDS>getSingleObjectForOffline("code",Config.wsCompanion,OfflineObjectIDS.class);
                            RealmList<RealmIntObject> mostpopularIds = offlineObjectIDS1.getMostpopular();
                            ArrayList<DreamEntity> dreamEntities = RealmManager.getOfflineDreamItems(mostpopularIds);
                            listener.responseWSMostPopular(dreamEntities, offset);
                        }
                    } else {
                        OfflineObjectIDS offlineObjectIDS1 = RealmManager.<OfflineObjectIDS>getSingleObjectForOffline("code",Config.wsCompanion,OfflineObjectIDS.class);
                        RealmList<RealmIntObject> mostpopularIds = offlineObjectIDS1.getMostpopular();
                        ArrayList<DreamEntity> dreamEntities = RealmManager.getOfflineDreamItems(mostpopularIds);
                        listener.responseWSMostPopular(dreamEntities, offset);
                    }
                }
            } else {
                if (listener != null) {
                    listener.responseWSMostPopularError();
                }
            }

        }catch (Exception e){
            LLog.INSTANCE.e("mostpopular",e.toString());
        }
    }

    @Override
    protected void deserializeResponse() {
        res = new ArrayList<>();
        if(!parseForHome){
            corArr = new ArrayList<>();
            locArr = new ArrayList<>();
            pinArr = new ArrayList<>();
            RealmList ids = new RealmList<>();

            // This log and the one after the save bracket parsing and storing, so the elapsed
            // milliseconds can be read from their difference.
            LLog.INSTANCE.e("time",System.currentTimeMillis()+"");
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    // Each entity receives the three side lists; an entry that throws is logged
                    // and not added to res.
                    DreamEntity dreamEntity = new DreamEntity(jsonArrayResponse.getJSONObject(i),mContext,corArr,locArr,pinArr);
                    res.add(dreamEntity);
                    ids.add(Integer.valueOf(res.get(i).getId()));
                }catch (Exception e){
                    LLog.INSTANCE.e("oarse",e.toString());
                }

            }

            // The save finishes before the listener is called, so the callback runs after
            // insertRecordinRealm returns.
            RealmManager.insertRecordinRealm(res);
            LLog.INSTANCE.e("time",System.currentTimeMillis()+"");

            if (listener != null)
                listener.responseWSMostPopular(res, offset);
        }else {
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    // The home path builds each entity from its JSON, tbversion and context, with
                    // no side lists.
                    DreamEntity dreamEntity = new DreamEntity(jsonArrayResponse.getJSONObject(i),tbversion,mContext);
                    res.add(dreamEntity);
                }catch (Exception e){
                    LLog.INSTANCE.e("oarse",e.toString());
                }

            }

            // Uses the insertRecordinRealm overload that takes false, unlike the first branch.
            RealmManager.insertRecordinRealm(res,false);

            if (listener != null)
                listener.responseWSMostPopular(res, offset);
        }

    }
    @Override
    protected void deserializeError() {
        if (listener != null)
            listener.responseWSMostPopularError();
    }


    public interface WSMostPopularRespones {
        void responseWSMostPopular(ArrayList<DreamEntity> list, int offset);

        void responseWSMostPopularError();

    }
}
