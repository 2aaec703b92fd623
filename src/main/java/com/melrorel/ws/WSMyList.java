/*
 * Fetches the "my_list" array, optionally paged as my_list/offset/count and filtered by status or
 * reviewed. The parsed DreamEntity list goes to one of three listener types, chosen by the
 * constructor used. Online parsing collects coordinate, location and pin side records and stores
 * them with the dreams in one Realm transaction. It then calls the want-to-do listener, else the
 * check-off listener, else the my-list listener. Offline, status 1 returns checked-off items and
 * status 5 returns want-to-do items from Realm. The constructors with a trailing boolean set
 * checkSize, which withholds the my-list callback when true; the four-argument one also sets
 * onlycheck, which skips parsing entirely.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.config.Config;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.OfflineSettingsFile.CompleteOfflineObjectIDS;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.WSCHeckOffResponse;
import com.melrorel.utils.WSWantToDoResponse;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;

public class WSMyList extends WSBaseNew {


    /**
     * Every constructor assigns just one of these three listeners; deserializeResponse checks them
     * in a fixed order.
     */
    private WSMyListResponse myListResponseListener = null;
    private WSWantToDoResponse wsWantToDoResponse = null;
    private WSCHeckOffResponse wscHeckOffResponse = null;
    private int offset = 0;
    private int status = 0;
    /**
     * Starts at -1 and gets a real value only from the constructor that adds reviewed to the
     * query.
     */
    private int reviewed = -1;
    private int count = 0;
    private boolean checkSize = false;
    private boolean onlycheck = false;

    public WSMyList(Context mContext, int offset, int count, int status, WSMyListResponse interfaceWS) {
        // Only this constructor remaps status: 3 is sent as 5, so both request the same items, and
        // any other value passes through unchanged.
        super(mContext, "my_list/" + offset + "/" + count, getCompainAndGroup() + "&status="+(status==3?5:status));
        this.offset = offset;
        this.count = count;
        this.status = status;
        this.myListResponseListener = interfaceWS;
        this.isResponseArray = true;
        this.onlycheck = false;
    }

    public WSMyList(Context mContext, int offset, int count, WSMyListResponse interfaceWS) {
        super(mContext, "my_list/" + offset + "/" + count, getCompainAndGroup());
        this.offset = offset;
        this.count = count;
        this.myListResponseListener = interfaceWS;
        this.isResponseArray = true;
        this.onlycheck = false;
    }

    //Want To Do
    public WSMyList(Context context, int offset, int count, int status, WSWantToDoResponse listener) {
        // Here status goes into the extra query without remapping; Locale.ENGLISH keeps the digits
        // ASCII whatever the device locale.
        super(context, "my_list/" + offset + "/" + count, getCompainAndGroup(String.format(Locale.ENGLISH,"status=%d",status)));
        this.status = status;
        this.wsWantToDoResponse = listener;
        this.reviewed = reviewed;
        this.isResponseArray = true;
        this.onlycheck = false;
    }

    public WSMyList(Context Context, WSMyListResponse interfaceWS, boolean sort) {
        super(Context, "my_list", getCompainAndGroup());
        this.myListResponseListener = interfaceWS;
        this.checkSize = sort;
        this.isResponseArray = true;
    }

    public WSMyList(Context Context, WSMyListResponse interfaceWS, boolean sort, boolean ss) {
        super(Context, "my_list", getCompainAndGroup());
        this.myListResponseListener = interfaceWS;
        this.checkSize = sort;
        this.isResponseArray = true;
        this.onlycheck = true;
    }

    //Check Off

    public WSMyList(Context mContext, int offset, int count, int status, WSCHeckOffResponse interfaceWS) {
        super(mContext, "my_list/" + offset + "/" + count, getCompainAndGroup(String.format(Locale.ENGLISH,"status=%d",status)));
        this.status = status;
        this.wscHeckOffResponse = interfaceWS;
        this.reviewed = reviewed;
        this.isResponseArray = true;
        this.onlycheck = false;
    }

    public WSMyList(Context mContext, int status, WSCHeckOffResponse interfaceWS) {
        super(mContext, "my_list", getCompainAndGroup(String.format(Locale.ENGLISH,"status=%d",status)));
        this.status = status;
        this.wscHeckOffResponse = interfaceWS;
        this.reviewed = reviewed;
        this.isResponseArray = true;
        this.onlycheck = false;
    }

    //Want To Do
    public WSMyList(Context Context, int status, WSWantToDoResponse listener) {
        super(Context, "my_list", getCompainAndGroup(String.format(Locale.ENGLISH,"status=%d",status)));
        this.status = status;
        this.wsWantToDoResponse = listener;
        this.reviewed = reviewed;
        this.isResponseArray = true;
        this.onlycheck = false;
    }

    public WSMyList(Context context, int status, WSMyListResponse listener, int reviewed) {
        // For example, status 2 and reviewed 1 give the extra query status=2&reviewed=1.
        super(context, "my_list", getCompainAndGroup(String.format(Locale.ENGLISH,"status=%d&reviewed=%d",status,reviewed)));
        this.status = status;
        this.myListResponseListener = listener;
        this.reviewed = reviewed;
        this.isResponseArray = true;
        this.onlycheck = false;
    }

    @Override
    protected void getDataFromRealmForOffline() {

        // Only statuses 1 and 5 have an offline answer; any other status produces no callback.
        if(status == 1){
            //Check Off offline
            try {
                // Requires a CompleteOfflineObjectIDS record for Config.wsCompanion; any exception
                // in this block is only logged, and the check-off listener then gets no list.
                CompleteOfflineObjectIDS completeOfflineObjectIDS = RealmManager.<CompleteOfflineObjectIDS>getSingleObjectForOffline("code",Config.wsCompanion,CompleteOfflineObjectIDS.class);
                completeOfflineObjectIDS.getCompletedList();
                if(wscHeckOffResponse != null){
                    ArrayList<DreamEntity> checkedOffList = RealmManager.getCheckedOffDreamItemsForOffline();
                    wscHeckOffResponse.checkOffResponse(checkedOffList);
                }
            }catch (Exception e){
                LLog.INSTANCE.e("completeOfflineObjectIDS", e.toString());;
            }

        } else if( status == 5) {
            //Want to Do offline
            try {
                if(wsWantToDoResponse != null){
                    // Want-to-do items come straight from RealmManager, with no id record lookup.
                    ArrayList<DreamEntity> wantToDoList = RealmManager.getAllWantToDoDreamItemsForOffline();
                    wsWantToDoResponse.wsWantToDoListener(wantToDoList);
                }
            }catch (Exception e){
                LLog.INSTANCE.e("wantToDoOfflineObjectIDS", e.toString());;
            }
        }
    }

    /**
     * These lists are recreated on each parse and are read by the transaction lambda.
     */
    ArrayList<DreamEntity> dreams;
    ArrayList<CoordinateExtraRealmModel> corArr;
    ArrayList<LocationRealmModel> locArr;

    ArrayList<PinRealmModel> pinarr;

    @Override
    protected void deserializeResponse() {
        // When onlycheck is set, nothing is parsed, saved or delivered.
        if (onlycheck) {

        } else {
            if (jsonArrayResponse != null) {
                dreams = new ArrayList<>();

                corArr = new ArrayList<>();
                locArr = new ArrayList<>();
                pinarr = new ArrayList<>();

                for (int i = 0; i < jsonArrayResponse.length(); i++) {
                    try {
                        // Only JSONException is caught per entry, so any other exception from the
                        // constructor leaves both the loop and the method.
                        DreamEntity de = new DreamEntity(jsonArrayResponse.getJSONObject(i), mContext, corArr, locArr, pinarr);
                        dreams.add(de);
                        LLog.INSTANCE.e("Pinarr", pinarr.size() + " " + de.getPinListReadyForMapID().size());
                    } catch (JSONException e) {
                        LLog.INSTANCE.e("e", e.toString());
                        e.printStackTrace();
                    }
                }

                Realm realm = null;
                try {
                    realm = Realm.getInstance(RealmManager.getOnlineConfig());
                    // The dreams and their side records are saved in one transaction; a failure is
                    // logged, finally closes Realm, and the listeners are still called.
                    realm.executeTransaction(realmz -> {
                        realmz.insertOrUpdate(dreams);
                        realmz.insertOrUpdate(corArr);
                        realmz.insertOrUpdate(locArr);
                        realmz.insertOrUpdate(pinarr);
                    });
                }catch (Exception e){
                    LLog.INSTANCE.e("crashonsave",e.toString());
                }finally {
                    if(realm!=null)realm.close();
                }

                // Want-to-do takes precedence over check-off, which takes precedence over my-list;
                // the my-list listener is skipped when checkSize is true.
                if (wsWantToDoResponse != null) {
                    wsWantToDoResponse.wsWantToDoListener(dreams);
                } else if (wscHeckOffResponse != null) {
                    wscHeckOffResponse.checkOffResponse(dreams);
                } else if (myListResponseListener != null && !checkSize) {
                    myListResponseListener.myListResponse(dreams, offset);
                }
            } else {
                // A null array is sent to deserializeError, which only reaches the my-list
                // listener.
                deserializeError();
            }
        }

    }

    @Override
    protected void deserializeError() {
        LLog.INSTANCE.e("wsmylist","error");
        if (myListResponseListener != null) {
            myListResponseListener.myListError();
        }
    }

    public interface WSMyListResponse {
        void myListResponse(ArrayList<DreamEntity> list, int offset);

        void myListError();
    }

}
