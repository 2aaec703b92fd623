/*
 * Builds, sends and decodes HTTP calls to the app's web service, and leaves what to do with the
 * result to subclasses. A subclass picks the endpoint and query through a constructor, may set a
 * body field, then calls async. That checks offline mode and connectivity, builds a request with
 * device, language, session and optional location headers, and enqueues it with this object as the
 * OkHttp callback. onResponse reads the body, broadcasts list counters from headers, parses JSON
 * and calls deserializeResponse on a 2xx reply, while failures and other replies go to
 * deserializeError. All instances share the static session fields and a call counter.
 */
package com.melrorel.ws;

import android.content.Context;
import android.view.View;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.melrorel.activity.BaseActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.config.Config;
import com.melrorel.config.Service;
import com.melrorel.dialog.NoInternetDialog;
import com.melrorel.mobile.R;
import com.melrorel.services.OfflineDownloadStatusInterface;
import com.melrorel.utils.BroadcastHelper;
import com.melrorel.utils.DeviceUuidFactory;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.ProgressView;
import com.melrorel.utils.TBSession;

import java.io.IOException;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WSBaseNew implements Callback, View.OnClickListener {
    /**
     * Interface definition for a callback to be invoked when timeout exception occured
     */
    public interface WSTimeoutException {

        void timeoutException();

    }

    /**
     * Content type for the postJson and patchJson bodies built in createRequest.
     */
    protected static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Counter shared by every instance; createRequest increments it to give each request the id
     * shown in its log lines.
     */
    private static int callCount = 0;
    protected static String session_login = null;
    /**
     * When non-empty, createRequest sends it as the SESSIONID header on every request from any
     * instance.
     */
    protected static String session_id = null;
    protected static String langval = null;
    protected static String uniqueID = null;

    protected int asyncCallId;
    protected long asyncStart;
    protected String responseString;
    protected int responseCode;
    protected OfflineDownloadStatusInterface offlineDownloadStatusInterface;
    protected JSONObject jsonResponse;
    protected JSONArray jsonArrayResponse;
    protected Context mContext = null;
    protected String mKey;
    protected String mParams;
    protected String mType = "museum";
    protected String mVKey;
    protected String mVersion;
    /**
     * When true, onResponse skips JSON parsing and calls deserializeError, with the raw body left
     * in responseString.
     */
    protected boolean isResponseStringOnly = false;
    /**
     * Set by onResponse when the body text starts with [ and ends with ]; it then parses into
     * jsonArrayResponse instead of jsonResponse.
     */
    protected boolean isResponseArray = false;
    /**
     * While true, async asks needUpdate before sending and does nothing when it returns false;
     * setForceRefresh clears it.
     */
    protected boolean isCheckUpdate = true;
    protected boolean isDeleteRequest = false;
    /**
     * Lets async go on with the network call even when OfflineUtils reports offline mode.
     */
    protected boolean mContinueEvenIfOffline = false;

    protected ProgressView progress = null;
    protected WSTimeoutException timeoutListener = null;

    /**
     * Request bodies; createRequest uses only the first non-null one in the order postJson,
     * patchJson, multipartBody, formBody, and falls back to a GET when all are null.
     */
    protected JSONObject postJson = null;
    protected JSONObject patchJson = null;
    protected RequestBody formBody = null;
    protected MultipartBody multipartBody = null;

    protected boolean forceUpdate = true;
    /**
     * TB-Version header of the last response, stored by onResponse; it is -1 when the header was
     * missing or not a number.
     */
    protected long tbversion = 0;
    protected boolean checkVersion = true;

    /**
     * Targets the compapi service at version 1.0 with no query parameters; the key names both the
     * endpoint and mVKey.
     */
    WSBaseNew(Context mContext, String key) {
        this.mContext = mContext;
        mVKey=key;
        mKey=key;
        mParams=null;
        mType="compapi";
        mVersion="1.0";
    }

    WSBaseNew(Context mContext, String key, String param) {

        this.mContext = mContext;
        mVKey=key;
        mKey=key;
        mParams=param;
        mType="compapi";
        mVersion="1.0";
    }

    /**
     * Leaves mVKey and mParams at null, so getUrl passes null parameters to Service.buildURL.
     */
    WSBaseNew(Context mContext, String key, String type, String version) {

        mType =type;
        mVersion=version;
        this.mContext = mContext;

        mKey=key;

    }

    WSBaseNew(Context mContext, String key, String param, String type, String version) {

        this.mContext = mContext;
        mVKey=key;
        mKey=key;
        mParams=param;
        mType =type;
        mVersion=version;

    }

    /**
     * Like the key-and-param constructor, but also stores forceUpdate.
     */
    WSBaseNew(Context mContext, String key, String param, boolean forceUpdate) {

        this.mContext = mContext;
        mVKey=key;
        mKey=key;
        mParams=param;
        this.forceUpdate=forceUpdate;
        mType="compapi";
        mVersion="1.0";
    }

    /**
     * Sets mVKey to an empty string rather than to the key.
     */
    WSBaseNew(Context mContext, String key, boolean forceUpdate) {

        this.mContext = mContext;
        mKey=key;
        mVKey="";
        mParams=null;
        this.forceUpdate=forceUpdate;
        mType="compapi";
        mVersion="1.0";
    }

    /**
     * Makes async skip the needUpdate check; returns this so it can be chained before async.
     */
    public WSBaseNew setForceRefresh() {
        isCheckUpdate = false;
        return this;
    }

    /**
     * The listener is only called from exception, for the timeout exceptions passed to it.
     */
    public WSBaseNew addTimeout(WSTimeoutException listener) {
        timeoutListener = listener;
        return this;
    }

    public static String getCompainAndGroup() {
        return getCompainAndGroup(null);
    }

    public static String getCompanion() {
        return getCompainAndGroup(null);
    }

    public static String getCompanion(String addParam) {
        return getCompainAndGroup(addParam);
    }

    /**
     * Builds the companion part of a query string from Config, joining addParam with & when given.
     * For example, companion abc, group g and addParam id=5 give id=5&companion=abc&compgroup=g;
     * with no group the same call gives id=5&companion=abc.
     */
    public static String getCompainAndGroup(String addParam) {
        String p = "";
        // The "melrorel" companion sends no companion or group parameters, only addParam, or an
        // empty string.
        if(Config.wsCompanion.equalsIgnoreCase("melrorel")){
            if(addParam!=null&&addParam.length()>0) p=addParam;
            return p;
        } else {
            // This test checks that a companion is set; the group is added only when it is
            // non-empty.
            if (Config.wsCompanion != null && Config.wsCompanion.length() > 0) {
                if (Config.wsCompGroup != null && Config.wsCompGroup.length() > 0) {
                    String comp = "";
                    if (addParam != null && addParam.length() > 0)
                        comp = addParam + "&";
                    p = comp + "companion=" + Config.wsCompanion + "&compgroup=" + Config.wsCompGroup;
                } else {
                    if (addParam != null && addParam.length() > 0)
                        p = addParam + "&";
                    p = p + "companion=" + Config.wsCompanion;
                }
            } else if (Config.wsCompGroup != null && Config.wsCompGroup.length() > 0) {
                if (addParam != null && addParam.length() > 0)
                    p = addParam + "&";
                p = p + "compgroup=" + Config.wsCompGroup;
            } else {
                p = "";
                if (addParam != null && addParam.length() > 0)
                    p = addParam;
            }
        }
        return p;
    }
    /**
     * Builds the beacon query: the companion comes from BaseActivity.mainCompanion when set, else
     * from Config.wsCompanion, and no compgroup is ever added. With neither companion set and no
     * addParam, the result is a single slash.
     */
    public static String getCompanionForBeacon(String addParam) {
            String p = "";

            if (BaseActivity.mainCompanion != null && BaseActivity.mainCompanion.length() > 0) {
                String comp = "";
                if (addParam != null && addParam.length() > 0) {
                    comp = addParam + "&";
                }
                p = comp + "companion=" + BaseActivity.mainCompanion;
            } else {
                if (Config.wsCompanion != null && Config.wsCompanion.length() > 0) {
                    String comp = "";
                    if (addParam != null && addParam.length() > 0) {
                        comp = addParam + "&";
                    }
                    p = comp + "companion=" + Config.wsCompanion;
                } else {
                    p = "";
                    if (addParam != null && addParam.length() > 0)
                        p = addParam;
                    else p = "/";
                }
            }
        return p;
    }
    /**
     * Construct an HttpClient whose SSL socket factory checks server certificates
     * against the platform's default trust manager.
     */
    private OkHttpClient createClient(boolean debug) {
        // Both branches use the same dispatcher limit and five-minute connect, read and write
        // timeouts; the debug branch also installs a socket factory from an SSL context
        // initialised with the platform's default X509 trust manager.
        if (debug) {
            try {

                final SSLContext sslContext = SSLContext.getInstance("SSL");

                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                // The default factory must yield exactly one X509 trust manager, since OkHttp
                // needs it alongside the socket factory; otherwise this throws and the catch below
                // reports it.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                }
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                Dispatcher melrorelAPIDispatcher = new Dispatcher();
                // Each call to createClient builds a fresh dispatcher, so this cap of ten
                // concurrent requests applies per client, not across the app.
                melrorelAPIDispatcher.setMaxRequests(10);
                return new OkHttpClient.Builder().dispatcher(melrorelAPIDispatcher)
                        .sslSocketFactory(sslSocketFactory, trustManager).connectTimeout(5, TimeUnit.MINUTES)
                        .readTimeout(5, TimeUnit.MINUTES)
                        .writeTimeout(5, TimeUnit.MINUTES)
                        .build();
            } catch (Exception e) {
                // The subclass error callback runs first, then the failure is rethrown unchecked
                // to the caller's catch.
                deserializeError();
                throw new RuntimeException(e);
            }
        } else {
            Dispatcher melrorelAPIDispatcher = new Dispatcher();
            melrorelAPIDispatcher.setMaxRequests(10);
            return new OkHttpClient.Builder().dispatcher(melrorelAPIDispatcher).connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .build();
        }
    }

    /**
     * Subclasses can override this to supply a URL not built from the key, params, type and
     * version.
     */
    protected String getUrl() {
        return Service.buildURL(mKey, mParams, mType, mVersion);

    }

    Request createRequest() {

        String tmpUrl = getUrl();

        // Pre-increment means the first request of the process gets id 1.
        asyncCallId = ++callCount;
        asyncStart = System.currentTimeMillis();
        LLog.INSTANCE.e("address url",this.getClass().getSimpleName() + "Fetching data from URL (" + asyncCallId + ") " + tmpUrl);

        Request.Builder builder=new Request.Builder();
        // A delete ignores any body field set on the object.
        if (isDeleteRequest) {
            LLog.INSTANCE.e(this.getClass().getSimpleName(), "del : " + tmpUrl);
            builder.url(tmpUrl).delete();
        } else if (postJson != null) {
            LLog.INSTANCE.e(this.getClass().getSimpleName(), "post : " + tmpUrl);
            LLog.INSTANCE.e(this.getClass().getSimpleName(), "json : " + postJson.toString());
            RequestBody body = RequestBody.create(JSON, postJson.toString());
            builder.url(tmpUrl).post(body);
        } else if (patchJson != null) {
            LLog.INSTANCE.e(this.getClass().getSimpleName(), "patch : " + tmpUrl);
            LLog.INSTANCE.e(this.getClass().getSimpleName(), "json : " + patchJson.toString());
            RequestBody body = RequestBody.create(JSON, patchJson.toString());
            builder.url(tmpUrl).patch(body);
        } else if (multipartBody != null) {
            LLog.INSTANCE.e(this.getClass().getSimpleName(), "multipart : " + tmpUrl);
            LLog.INSTANCE.e(this.getClass().getSimpleName(), "multipart : " + multipartBody.toString());
            builder.url(tmpUrl).post(multipartBody);
        } else if (formBody != null) {
            builder.url(tmpUrl).post(formBody);
        } else {
            LLog.INSTANCE.e(this.getClass().getSimpleName(), tmpUrl);
            builder.url(tmpUrl);
        }

        // These headers go on every request, whatever its method.
        builder.addHeader("User-Agent", Config.userAgent);
        builder.addHeader("UUID", DeviceUuidFactory.getDeviceUuid(mContext));
        builder.addHeader("DEVICE_TYPE", "2");
        // Location headers are added only when the context is a MainActivity whose wsbase
        // permission check passes and whose location has nonzero latitude and longitude; any
        // exception, such as a failed cast, just leaves them out.
        try {
            if (((MainActivity) getContext()).checkPermission("wsbase") && ((MainActivity) getContext()).getlocation() != null && ((MainActivity) getContext()).getlocation().getLatitude() != 0 && ((MainActivity) getContext()).getlocation().getLongitude() != 0) {
                builder.addHeader("LONGITUDE", String.valueOf(((MainActivity) getContext()).getlocation().getLongitude()));
                builder.addHeader("LATITUDE", String.valueOf(((MainActivity) getContext()).getlocation().getLatitude()));
            }
        } catch (Exception ignored) {
        }
        builder.addHeader("LANGUAGE", TBSession.getInstance(mContext).getTbAppLanguage());
        builder.addHeader("WS_VERSION", "5");
        String authKey = TBSession.getInstance(mContext).getSessionId();
        // The TBSession id is sent as a cookie; for example, the value x7 becomes Cookie:
        // sessionid=x7.
        if (authKey != null) {
            builder.addHeader("Cookie", String.format(Locale.ENGLISH, "sessionid=%s", authKey));
        }
        if(session_id!=null&&session_id.length()>0) builder.addHeader("SESSIONID", session_id);

        return builder.build();
    }

    protected abstract void deserializeResponse();


    protected abstract void deserializeError();

    /**
     * Subclasses override this to skip a call; returning false makes async return 0 without
     * sending anything.
     */
    protected boolean needUpdate() {

        return true;
    }

    public int async() {
        return async(null);
    }

    /**
     * Returns 0 when the offline path or needUpdate stops the call; otherwise it returns 1,
     * including when the no-internet dialog was shown instead of sending.
     */
    public int async(ProgressView iprogress) {
        // In offline mode the subclass answers from local data through getDataFromRealmForOffline.
        if ((OfflineUtils.isOffline(mContext) && !mContinueEvenIfOffline)) {
            getDataFromRealmForOffline();
            return 0;
        }
        progress = iprogress;

        // Without internet, this object is registered on the shared dialog so its retry button can
        // call async again on every waiting request.
        if (!MainActivity.isInternetAvailable()) {
            if (BaseActivity.dialog == null) {
                try {
                    BaseActivity.dialog = new NoInternetDialog(mContext, this);
                    BaseActivity.dialog.addinterface(this);
                    if(!BaseActivity.dialog.isShowing()) {
                        BaseActivity.dialog.show();
                    }
                } catch (Exception e) {
                    LLog.INSTANCE.e("dialog", e.toString());
                }
            } else
                BaseActivity.dialog.addinterface(this);
        } else {
            // Connectivity is back, so a leftover no-internet dialog is closed before sending.
            if (BaseActivity.dialog != null && BaseActivity.dialog.isShowing())
                BaseActivity.dialog.dismiss();
            if (isCheckUpdate) {
                if (needUpdate()) {
                } else {
                    return 0;
                }
            }
            try {
                if (progress != null) {
                    progress.show();
                }
                asyncStart = System.currentTimeMillis();
                Request request = createRequest();

                // async always asks for the client with the default-trust socket factory.
                Call call = createClient(true).newCall(request);
                // Enqueues the call without blocking; the outcome arrives later in onResponse or
                // onFailure on this object.
                FirebasePerfOkHttpClient.enqueue(call, this);
            } catch (Exception e) {
                if (progress != null) {
                    progress.hide();
                }
                // Failures while building the request or the client go straight to the error
                // callback.
                deserializeError();
                LLog.INSTANCE.e("async", e.toString());
            }
        }

        return 1;
    }

    /**
     * Variant that stores a download status listener and skips both the connectivity dialog and
     * the needUpdate check.
     */
    public int async(OfflineDownloadStatusInterface offlineDownloadStatusInterface, ProgressView iprogress) {
        if ((OfflineUtils.isOffline(mContext) && !mContinueEvenIfOffline)) {
            getDataFromRealmForOffline();
            return 0;
        }
        try {
            this.offlineDownloadStatusInterface = offlineDownloadStatusInterface;
            progress = iprogress;
            if (progress != null) {
                progress.show();
            }
            asyncStart = System.currentTimeMillis();
            Request request = createRequest();

            Call call = createClient(true).newCall(request);
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            if (progress != null) {
                progress.hide();
            }
            deserializeError();
            LLog.INSTANCE.e("async", e.toString());
        }
        return 1;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Hides progress and reports the transport failure through deserializeError.
        if (progress != null) {
            progress.hide();
        }
        e.printStackTrace();
        deserializeError();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Reads the whole body, decompressing gzip when the response header says so.
            responseString = WSBaseNew.this.readResponse(response);
            long TBversion = -1;
            try {
                // A missing or non-numeric TB-Version header leaves -1, since the parse exception
                // is ignored.
                TBversion = Long.parseLong(response.headers().get("TB-Version"));
                LLog.INSTANCE.e("TB-version", response.headers().get("TB-Version") + " " + TBversion);
            } catch (Exception ignored) {
            }
            // Each counter header defaults to -1 when absent or malformed.
            int onMyListCount = -1;
            try {
                onMyListCount = Integer.parseInt(response.header("On-List-Count"));
            } catch (Exception ignored) {
            }
            int onMyCheckCount = -1;
            try {
                onMyCheckCount = Integer.parseInt(response.header("Check-Off-Count"));
            } catch (Exception ignored) {
            }
            int tripsCount = -1;
            try {
                tripsCount = Integer.parseInt(response.header("Trips-Count"));
            } catch (Exception ignored) {
            }

            // Broadcast only when both the list and check-off counts arrived; tripsCount may still
            // be -1.
            if (onMyListCount >= 0 && onMyCheckCount >= 0) {
                BroadcastHelper.sendCheckAndOnMyListAction(mContext, onMyCheckCount, onMyListCount, tripsCount);
            }

            if (!OfflineUtils.isOffline(mContext) && TBversion == this.tbversion) {
                // unchanged version: the response is still processed below
            }
            this.tbversion = TBversion;
            // Array detection looks only at the first and last characters; for example, [1,2]
            // counts as an array, but the same text with leading whitespace does not.
            if (responseString.startsWith("[") && responseString.endsWith("]")) {
                isResponseArray = true;
            }
            long asyncDuration = System.currentTimeMillis() - asyncStart;
            responseCode = response.code();

            LLog.INSTANCE.e(this.getClass().getSimpleName(), mKey + " ... (" + asyncCallId + ") response code " + responseCode + " received " + (responseString.length()) + " bytes in " + asyncDuration + "ms");
            // Short bodies are logged in full.
            if (responseString.length() < 100) {
                LLog.INSTANCE.e(this.getClass().getSimpleName(), " ... response : " + responseString);
            }

            // JSON is parsed and deserializeResponse called only for a non-empty body with a 2xx
            // code while isResponseStringOnly is false; a 404 or an empty 200 goes to
            // deserializeError.
            if ((responseString != null) && (responseString.length() > 0) && (!isResponseStringOnly) && (responseCode >= 200 && responseCode < 300)) {

                if (isResponseArray)
                    try {
                        jsonArrayResponse = new JSONArray(responseString);
                    } catch (Exception e) {
                        // The parse failure is rethrown with a message so the outer catch routes
                        // it to deserializeError.
                        throw new Exception("Error: the json array response is null. Cannot continue the deserialization process");
                    }
                else
                    try {
                        jsonResponse = new JSONObject(responseString);
                    } catch (Exception e) {
                        throw new Exception("Error: the json response is null. Cannot continue the deserialization process");
                    }
                deserializeResponse();
            } else {
                deserializeError();
            }
        } catch (Exception e) {
            // Any exception here, including one thrown by deserializeResponse itself, ends in
            // deserializeError.
            deserializeError();
            LLog.INSTANCE.e("onResponse", e.toString());
        }

        // Progress is hidden only after the subclass callbacks have run.
        if (progress != null) {
            progress.hide();
        }

    }

    protected String readResponse(final okhttp3.Response response) throws Exception {
        // The default empty string makes a missing Content-Encoding header take the plain path.
        if ("gzip".contentEquals(response.header("Content-Encoding", ""))) {
            GZIPInputStream zipStream = new GZIPInputStream(response.body().byteStream());
            InputStreamReader reader = new InputStreamReader(zipStream, "UTF-8");
            char[] buffer = new char[1024];
            int read;
            StringBuilder sb = new StringBuilder();
            // Reads up to 1024 chars at a time until the reader reports end of stream.
            while ((read = reader.read(buffer)) > 0) {
                sb.append(new String(buffer, 0, read));
            }
            reader.close();
            return sb.toString();
        }
        // OkHttp's string() reads the whole body and closes it.
        return response.body().string();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Subclasses call this with a caught exception; for TimeoutException or SocketTimeoutException
     * it notifies timeoutListener and returns true, and for anything else, including null, it
     * returns false.
     */
    protected boolean exception(Exception e) {
        if (e != null && e instanceof java.util.concurrent.TimeoutException) {
            if (timeoutListener != null) {
                timeoutListener.timeoutException();
            }
            return true;
        } else if (e != null && e instanceof java.net.SocketTimeoutException) {
            if (timeoutListener != null) {
                timeoutListener.timeoutException();
            }
            return true;
        }
        return false;
    }

    /**
     * The default offline behaviour just reports an error; subclasses with stored data override
     * it.
     */
    protected void getDataFromRealmForOffline() {
        deserializeError();
    }

    @Override
    public void onClick(View view) {

        // Retry runs only for a view tagged with the retry id, while the shared dialog holds a
        // list and internet is available.
        if (view.getTag() != null && view.getTag() instanceof Integer && ((Integer) view.getTag()) == R.id.retry_id_btn && BaseActivity.dialog != null &&
                BaseActivity.dialog.getListOfInterface() != null && MainActivity.isInternetAvailable()) {
            // Each registered request is resent with the progress view it had.
            for (int i = 0; i < BaseActivity.dialog.getListOfInterface().size(); i++) {
                BaseActivity.dialog.getListOfInterface().get(i)
                        .async(BaseActivity.dialog.getListOfInterface().get(i).progress);
            }
            // Clearing the shared dialog lets the next offline call create a new one.
            BaseActivity.dialog = null;
        }
    }

}
