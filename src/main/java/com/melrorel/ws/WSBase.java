/*
 * Base for web-service calls: a subclass chooses an endpoint key and optional query params, may
 * fill postJson or postBody, and implements deserializeResponse and deserializeError. update runs
 * the whole exchange on the calling thread: it may report cached data via loadFromRealm, stops
 * when offline, sends an OkHttp request with session, device and language headers, reads version
 * and count headers, and parses the body into jsonResponse or jsonArrayResponse before calling
 * deserializeResponse. A static map shared by all instances keeps the last TB-Version per mVKey so
 * unchanged data can skip parsing. Static helpers build the companion query string and parse
 * colors and resources from JSON.
 */
package com.melrorel.ws;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.melrorel.activity.BaseActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.config.Config;
import com.melrorel.config.Service;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.ImageEntity;
import com.melrorel.entities.ResourceEntity;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.utils.BroadcastHelper;
import com.melrorel.utils.DeviceUuidFactory;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WSBase {

    /**
     * Media type used for the request body when postJson is sent.
     */
    protected static final MediaType JSON;
    /**
     * Shared by every instance and keyed by mVKey; holds the last TB-Version header seen for that
     * key while checkVersion is on.
     */
    protected static HashMap<String, Long> version;
    protected JSONObject jsonResponse;
    protected JSONArray jsonArrayResponse;
    protected Context mContext = null;
    protected JSONObject postJson;
    protected RequestBody postBody;
    protected String mVKey;
    protected String mKey;
    protected String mParams;
    /**
     * When true, update still sends the request while offline instead of returning 0.
     */
    protected boolean mContinueEvenIfOffline = false;
    protected boolean forceUpdate = true;
    /**
     * Subclasses clear this to keep out of the shared version map and its skip check.
     */
    protected boolean checkVersion = true;
    protected boolean isResponseArray = false;
    /**
     * Last TB-Version seen by this instance: 0 until the first response, -1 after a response
     * without a parsable header.
     */
    protected long tbversion = 0;
    protected ArrayList<EventRealmModel> arr;
    protected int responseCode;

    static {
        JSON = MediaType.parse("application/json; charset=utf-8");
        version = new HashMap<>();
    }

    /**
     * Result of loadFromRealm for the current update; only when true can a matching shared version
     * skip parsing.
     */
    private boolean isLoadedFromRealm = false;
    private boolean mReturnedNonEmptyList = false;
    private int mTotalCount;
    private TotalCountListener mTotalCountListener;
    private String mType;
    private String mVersion;


    protected WSBase(Context context, String vkey) {
        super();

        this.mContext = context;
        this.mVKey = vkey;
        this.mKey = vkey;
        this.mParams = null;

        this.mType = "compapi";
        this.mVersion = "1.0";
    }

    protected WSBase(Context context, String vkey, String params) {
        super();

        this.mContext = context;
        this.mVKey = vkey;
        this.mKey = vkey;
        this.mParams = params;

        this.mType = "compapi";
        this.mVersion = "1.0";
    }

    /**
     * Unlike the other constructors this sets neither mVKey nor mParams, and the caller supplies
     * type and version instead of the defaults compapi and 1.0.
     */
    WSBase(Context context, String key, String type, String version) {
        super();
        this.mType = type;
        this.mVersion = version;
        this.mContext = context;
        this.mKey = key;
    }



    protected WSBase(Context context, String vkey, String params, boolean forceUpdate) {
        super();


        this.mContext = context;
        this.mVKey = vkey;
        this.mKey = vkey;
        this.mParams = params;
        this.forceUpdate = forceUpdate;

        this.mType = "compapi";
        this.mVersion = "1.0";

    }

    /**
     * The empty mVKey keeps this instance out of the shared version map, since update checks
     * mVKey.length() > 0 before reading or writing it.
     */
    protected WSBase(Context context, String key, boolean forceUpdate) {
        super();


        this.mContext = context;
        this.mKey = key;
        this.mVKey = "";
        this.mParams = null;
        this.forceUpdate = forceUpdate;

        this.mType = "compapi";
        this.mVersion = "1.0";

    }

    public static String getCompainAndGroup() {
        return getCompainAndGroup(null);
    }

    public Context getContext() {
        return this.mContext;
    }

    /**
     * Past the default-companion check, appends companion and compgroup from Config to params.
     * Example: params a=1, companion abc, group g gives a=1&companion=abc&compgroup=g; no params
     * with only group g gives compgroup=g; nothing set gives an empty string.
     */
    public static String getCompainAndGroup(String params) {
        // The default "melrorel" companion adds no companion or compgroup parameters; only the
        // caller's own params are returned.
        if (Config.wsCompanion.equalsIgnoreCase("melrorel")) {
            if (params != null && params.length() > 0)
                return params;
            return "";


        }

        if (Config.wsCompanion != null && Config.wsCompanion.length() > 0) {
            if (Config.wsCompGroup != null && Config.wsCompGroup.length() > 0) {
                params = ((params != null && params.length() > 0) ? (params + "&") : "") + "companion=" + Config.wsCompanion + "&compgroup=" + Config.wsCompGroup;
            } else {
                params = ((params != null && params.length() > 0) ? (params + "&") : "") + "companion=" + Config.wsCompanion;
            }
        } else if (Config.wsCompGroup != null && Config.wsCompGroup.length() > 0) {
            params = ((params != null && params.length() > 0) ? (params + "&") : "") + "compgroup=" + Config.wsCompGroup;
        } else if (params == null || params.length() <= 0)
            return "";

        return params;
    }

    public static String getCompanion() {

        return getCompanion(null);

    }

    public static String getCompanion(String params) {

        return getCompainAndGroup(params);

    }

    /**
     * Prefers BaseActivity.mainCompanion over Config.wsCompanion and never adds compgroup; with no
     * companion and no params it returns "/" rather than an empty string.
     */
    public static String getCompanionForBeacon(String params) {

        if (BaseActivity.mainCompanion != null && BaseActivity.mainCompanion.length() > 0) {
            params = ((params != null && params.length() > 0) ? (params + "&") : "") + "companion=" + BaseActivity.mainCompanion;
        } else if (Config.wsCompanion != null && Config.wsCompanion.length() > 0) {
            params = ((params != null && params.length() > 0) ? (params + "&") : "") + "companion=" + Config.wsCompanion;
        } else if (params == null || params.length() <= 0) {
            return "/";
        }

        return params;
    }

    public WSBase setTotalCountListener(TotalCountListener listner) {
        mTotalCountListener = listner;
        return this;
    }

    public boolean returnedNonEmptyList() {
        return mReturnedNonEmptyList;
    }


    /**
     * Service.buildURL combines the endpoint key, query params, API type and version into the
     * request URL.
     */
    protected String getUrl() {
        return Service.buildURL(mKey, mParams, mType, mVersion);
    }

    /**
     * Returns 1 after deserializeResponse has run, or 0 when it stopped early (offline, or an
     * unchanged version). A body that fails to parse is rethrown as a new Exception after the body
     * is closed; exceptions from executing the call propagate unchanged.
     */
    public int update(WSAsync async) throws Exception {
        long oldversion = -1;

        // oldversion stays -1 unless the shared map already has a version for this key, which
        // keeps the cache check further down from matching.
        if (this.checkVersion && this.mVKey.length() > 0 && version.containsKey(this.mVKey))
            oldversion = version.get(this.mVKey);

        isLoadedFromRealm = loadFromRealm();
        // With cached data loaded, onPostExecute runs now so the caller sees it before the network
        // result; it can run again later when the request is skipped.
        if (isLoadedFromRealm && async != null)
            async.onPostExecute(null);

        // Offline, nothing is sent and 0 is returned unless mContinueEvenIfOffline is set.
        if (OfflineUtils.isOffline(mContext) && !mContinueEvenIfOffline) {
            return 0;
        }

        String url = this.getUrl();
        LLog.INSTANCE.e("WS Address", "" + url);
        String sessionid = TBSession.getInstance(mContext).getSessionId();

        OkHttpClient okhttp = Service.getOkHttpClinet(this.mContext);

        Request.Builder requestBuilder = new Request.Builder();

        requestBuilder.url(url);

        requestBuilder.addHeader("User-Agent", Config.userAgent);
        requestBuilder.addHeader("UUID", DeviceUuidFactory.getDeviceUuid(mContext));
        requestBuilder.addHeader("DEVICE_TYPE", "2");

        // Location headers are added only when the context is a MainActivity with permission and a
        // non-zero fix; any exception here, including a failed cast, is swallowed so the request
        // goes ahead without them.
        try {
            if (((MainActivity) getContext()).checkPermission("wsbase") && ((MainActivity) getContext()).getlocation() != null && ((MainActivity) getContext()).getlocation().getLatitude() != 0 && ((MainActivity) getContext()).getlocation().getLongitude() != 0) {
                requestBuilder.addHeader("LONGITUDE", String.valueOf(((MainActivity) getContext()).getlocation().getLongitude()));
                requestBuilder.addHeader("LATITUDE", String.valueOf(((MainActivity) getContext()).getlocation().getLatitude()));
            }

        }catch (Exception e){}


        requestBuilder.addHeader("LANGUAGE", TBSession.getInstance(mContext).getTbAppLanguage());
        requestBuilder.addHeader("WS_VERSION", "4");

        if (sessionid != null) {
            requestBuilder.addHeader("Cookie", String.format(Locale.ENGLISH, "sessionid=%s", sessionid));
        }


        // postJson takes priority over postBody; with neither set the request stays a GET.
        if (postJson != null)
            requestBuilder.post(RequestBody.create(JSON, postJson.toString()));
        else if (postBody != null)
            requestBuilder.post(postBody);

        Request request = requestBuilder.build();
        Response response = FirebasePerfOkHttpClient.execute(okhttp.newCall(request));

        responseCode = response.code();
        String bodyString = response.body().string();
        // A missing or non-numeric TB-Version header leaves -1.
        long tbversion = -1;
        try {
            tbversion = Long.parseLong(response.headers().get("TB-Version"));
            LLog.INSTANCE.e("TB-version", response.headers().get("TB-Version") + " " + tbversion);

        } catch (Exception e) {
            tbversion = -1;
        }


        // Skips deserialization when this same instance already saw this TB-Version. Example: the
        // first update reads 5 while the field is 0, so it proceeds and stores 5; a second update
        // reading 5 calls onPostExecute and returns 0. URLs containing offline are always
        // processed.
        if (!OfflineUtils.isOffline(mContext) && tbversion == this.tbversion
                && this.tbversion != 0 && tbversion > -1 && !url.contains("offline")) {
            if (async != null)
                async.onPostExecute(null);
            return 0;
        } else {
            this.tbversion = tbversion;
        }

        try {
            // A missing or non-numeric Total-Count header gives 0.
            mTotalCount = Integer.parseInt(response.headers().get("Total-Count"));
        } catch (Exception e) {
            mTotalCount = 0;
        }
        LLog.INSTANCE.e("TB-Response", mKey + " " + response.code());
        // A 403 ends a logged-in session through TBSession.logout, but the rest of the response is
        // still processed.
        if (response.code() == 403 && TBSession.getInstance(getContext()).isLoggedIn()) {
            TBSession.getInstance(getContext()).logout();

        }
        // Each count stays -1 when its header is missing or bad; the broadcast needs both the list
        // and check-off counts, while trips may still be -1.
        int onlistcount = -1, checkoffcount = -1, totaltrips = -1;
        try {
            onlistcount = Integer.parseInt(response.header("On-List-Count"));
        } catch (Exception ignored) {
        }
        try {
            checkoffcount = Integer.parseInt(response.header("Check-Off-Count"));
        } catch (Exception ignored) {
        }

        try {
            totaltrips = Integer.parseInt(response.header("Trips-Count"));
        } catch (Exception ignored) {
        }

        if (onlistcount >= 0 && checkoffcount >= 0) {
            BroadcastHelper.sendCheckAndOnMyListAction(mContext, checkoffcount, onlistcount, totaltrips);
        }

        if (mTotalCountListener != null) {
            mTotalCountListener.onTotalCountCalculated(mTotalCount);
        }

        response.body().close();

        // Second skip, based on the shared map. Example: the map holds 7 for this key, the header
        // says 7 and loadFromRealm returned true, so the cached data stands and 0 is returned
        // without parsing.
        if (checkVersion && oldversion > 0 && oldversion == tbversion && isLoadedFromRealm) {
            if (async != null)
                async.onPostExecute(null);
            return 0;
        }

        try {
            // isResponseArray decides whether the body must be a JSON array or an object; a body
            // of the other shape throws and ends in the rethrown exception below.
            if (isResponseArray) {
                jsonArrayResponse = new JSONArray(bodyString);
                if (jsonArrayResponse == null)
                    throw new Exception("Error: the json array response is null. Cannot continue the deserialization process");

            } else {
                jsonResponse = new JSONObject(bodyString);
                if (jsonResponse == null)
                    throw new Exception("Error: the json response is null. Cannot continue the deserialization process");
            }

            // The version is recorded after a successful parse but before deserializeResponse, so
            // an exception thrown there still leaves the new version stored.
            if (checkVersion && oldversion != this.tbversion && this.mVKey.length() > 0)
                version.put(this.mVKey, this.tbversion);

            deserializeResponse();

        } catch (Exception e) {
            response.body().close();

            e.printStackTrace();
            throw new Exception("Error: the json array response is null. Cannot continue the deserialization process");
        }

        // True only for array responses that hold at least one element.
        mReturnedNonEmptyList = isResponseArray && jsonArrayResponse != null && jsonArrayResponse.length() > 0;

        return 1;
    }

    /**
     * True when no CompanionDetailRealm is stored for the main companion or it lists no
     * subcompanion ids.
     */
    protected boolean canLoadFromRealm() {
        CompanionDetailRealm realm = RealmManager.getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class);

        return realm == null || realm.getSubcompanionIdArray() == null || realm.getSubcompanionIdArray().size() <= 0;
    }

    protected void lastVersion() {

    }

    /**
     * Returns false, so by default there is no early onPostExecute and the shared-version skip
     * cannot apply; an override returning true enables both.
     */
    protected boolean loadFromRealm() {

        return false;
    }


    protected void exception(Exception e) {
        LLog.INSTANCE.e(this.getClass().getName(), e.getMessage());
    }


    protected abstract void deserializeResponse();

    protected abstract void deserializeError();

    public void setForceUpdate(boolean update) {
        forceUpdate = update;
    }


    /**
     * Reads a 6-digit hex RGB string and subtracts 0x1000000, which sets the top byte to FF for an
     * opaque color int. Example: FF0000 is 16711680, minus 16777216 gives -65536, that is
     * 0xFFFF0000. A missing key gives 0, and non-hex text makes parseInt throw.
     */
    protected static int getColor(JSONObject j, String key) {
        int color = 0;
        if (j.optString(key).length() > 0) {
            String colortxt = j.optString(key);
            color = Integer.parseInt(colortxt, 16);
            color -= 16777216;
        }

        return color;
    }

    /**
     * Returns null when the field is absent or JSON null, or when building the ResourceEntity
     * throws, which is logged.
     */
    public static ResourceEntity getResource(JSONObject json, String field) {
        if (json.has(field)) {
            ResourceEntity feature;
            if (!json.isNull(field)) {
                try {
                    feature = new ResourceEntity(json.getString(field));
                    return feature;
                } catch (Exception e) {
                    LLog.INSTANCE.e("getResource", e.toString());
                }
            }
        }
        return null;
    }

    /**
     * Always returns an ImageEntity; its feature is null when the field is absent or cannot be
     * read.
     */
    public static ImageEntity parseImageSingleURL(JSONObject j, String imagefield) {
        ImageEntity img = new ImageEntity();

        try {
            img.setFeature(getResource(j, imagefield));
        } catch (Exception ignored) {
        }

        return img;
    }

    public interface TotalCountListener {
        void onTotalCountCalculated(int count);
    }
}
