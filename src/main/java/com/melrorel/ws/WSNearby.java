/*
 * Fetches dream entities and categories near a coordinate, stores them in the online Realm
 * database and hands them to a listener. Each constructor encodes one query variant into the
 * request: paged, where-to-go-next, status filter or category filter. deserializeResponse parses
 * "entities" into DreamEntity objects, which also fill the coordinate, location and pin lists
 * passed to their constructor, and then parses "categories". All five lists are written in one
 * transaction before responseWSNearby is called, and deserializeError only forwards to the
 * listener.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.config.Config;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WSNearby extends WSBaseNew {
    List<Integer> catidarr;
    private ArrayList<CoordinateExtraRealmModel> corArr;
    private ArrayList<LocationRealmModel> locArr;
    private ArrayList<PinRealmModel> pinArr;
    /**
     * Notified on success or error; when null, results are still saved but no callback is made.
     */
    WSNearbyRespones listener = null;
    /**
     * offset is echoed back to the listener with the results; it stays 0 for every constructor
     * except the paged one.
     */
    int offset = 0, count = 0,size=0;
    private double lon;
    private double lat;
    /**
     * -1 means no status filter was requested; only the status constructor sets it.
     */
    private int status = -1;

    public interface WSNearbyRespones {
        void responseWSNearby(ArrayList<DreamEntity> response, int offset, ArrayList<CategoryRealmModel> categories);

        void responseWSNearbyError();
    }

    public WSNearby(Context context, double lat, double lng, int offset, int count, WSNearbyRespones listener) {
        // The path puts longitude before latitude, e.g. lat 48.2, lng 16.3, offset 20, count 10
        // gives nearby_entities/dream/16.3,48.2/20/10.
        super(context, "nearby_entities/dream/" + lng + "," + lat + "/" + offset + "/" + count, getCompanion());
        this.listener = listener;
        this.lat = lat;
        this.lon= lng;

        this.offset = offset;
        this.count = count;
    }

    public WSNearby(Context context, double lat, double lng, WSNearbyRespones listener) {
        // Adds a where_go_next flag after the companion parameters; this variant does not store
        // lat or lon.
        super(context, "nearby_entities/dream/" + lng + "," + lat, getCompanion() + "&where_go_next");
        this.listener = listener;
    }

    public WSNearby(Context context, double lat, double lng, WSNearbyRespones listener, int status) {
        super(context, "nearby_entities/dream/" + lng + "," + lat, getCompanion() + "&status=" + status );
        this.lat = lat;
        this.lon= lng;
        this.status = status;

        this.listener = listener;
    }
    public WSNearby(Context context, double lat, double lng, String categoryIDs, List<Integer> catidarr, WSNearbyRespones listener) {
        // The category ids go in front of the companion parameters, joined by "&"; catidarr keeps
        // the same ids as a list.
        super(context, "nearby_entities/dream/" + lng + "," + lat, "category_ids=" + categoryIDs + "&" + getCompanion());
        this.lat = lat;
        this.catidarr=catidarr;
        this.lon= lng;

        this.listener = listener;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<DreamEntity> arr = new ArrayList<DreamEntity>();
        ArrayList<CategoryRealmModel> catarr = new ArrayList<>();
        corArr = new ArrayList<>();
        locArr = new ArrayList<>();
        pinArr = new ArrayList<>();

        // A failing entity is logged and skipped, so one bad entry does not drop the others.
        if (jsonResponse.has("entities")) {
            JSONArray jarray = jsonResponse.optJSONArray("entities");
            if(jarray != null) {
                for (int i = 0; i < jarray.length(); i++) {
                    try {
                        JSONObject jo = jarray.getJSONObject(i);
                        // The constructor appends the entity's related rows to the three side
                        // lists, which is why they are recreated above for every response.
                        DreamEntity entity = new DreamEntity(jo, mContext, corArr, locArr, pinArr);
                        arr.add(entity);
                    } catch (JSONException e) {
                        LLog.INSTANCE.e("ig",e.toString());
                    }
                }
            }
        }
        if (jsonResponse.has("categories")) {
            JSONArray jarray = jsonResponse.optJSONArray("categories");
LLog.INSTANCE.e("catab",String.valueOf(jarray));
            if (jarray != null) {
                try {
                    for (int i = 0; i < jarray.length(); i++) {
                        // One try surrounds the whole loop, so a failure ends category parsing at
                        // that entry but keeps the categories already added.
                        CategoryRealmModel mapItem = new CategoryRealmModel(jarray.optJSONObject(i), Config.wsCompanion);
                        catarr.add(mapItem);
                    }
                }
                catch(Exception e){
                    LLog.INSTANCE.e("catexc",e.toString());
                }

            }
        }
        // Logs at most the first 10 dream ids; the bounds check covers replies with fewer
        // entities.
        int c=10;
        for(int i=0;i<c;i++) {
            if(i<arr.size())
                LLog.INSTANCE.e("dreamIdOn",""+arr.get(i).getId());
        }
        LLog.INSTANCE.e("category",""+catarr.size());
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            // Dreams, coordinates, locations, pins and categories are written in one transaction;
            // if it throws, the error is logged and the listener still gets the parsed lists.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(arr);
                    realm.insertOrUpdate(corArr);
                    realm.insertOrUpdate(locArr);
                    realm.insertOrUpdate(pinArr);
                    realm.insertOrUpdate(catarr);
                }
            });
        } catch (Exception e) {
            LLog.INSTANCE.e("crashonsave", e.toString());
        } finally {
            // Closing in finally releases the Realm instance even when getInstance or the
            // transaction fails.
            if (realm != null) realm.close();
        }
        if(listener!=null)
            listener.responseWSNearby(arr, offset, catarr);
    }


    @Override
    protected void deserializeError() {
        if(listener!=null)
            listener.responseWSNearbyError();
    }
}
