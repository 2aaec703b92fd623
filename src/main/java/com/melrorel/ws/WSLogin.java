/*
 * Signs a user in by posting username and password as a form to the login endpoint. It has its own
 * async(), which builds the OkHttp request, and its own onResponse(), which collects cookies. The
 * session id is kept only when the tbauth cookie parses to 1, and deserializeResponse passes it to
 * the listener with the success flag, message and user id from the JSON body. Error paths end in
 * deserializeError, which reports logged=false, null strings and user id -1.
 */
package com.melrorel.ws;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.melrorel.config.Config;
import com.melrorel.config.Service;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.ProgressView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSLogin extends WSBaseNew {
    WSLoginResponse listener = null;
    String username = null;
    String password = null;
    String sessionid = null;

    public interface WSLoginResponse {
        public void loginResponse(boolean logged, String response, String sessionid, long user_id);
    }


    public WSLogin(Context context, String username, String password, WSLoginResponse listener) {
        super(context, "login", getCompanion() + "/");
        this.listener = listener;
        // The analytics event is sent when the object is built, before any request is made.
        FragmentHelper.analytic(context, "login", "authorization", " ");

        this.username = username;
        this.password = password;

        formBody = new FormBody.Builder()
                .add("username", username)
                .add("password", password)
                .build();

    }

    /**
     * Shows the progress view, builds the URL with Service.buildURL using compapi and 1.0, adds
     * gzip and user-agent headers, and posts formBody when it is set. The call is enqueued through
     * FirebasePerfOkHttpClient with this object as the callback, so onResponse receives the reply;
     * the method always returns 1.
     */
    public int async(ProgressView progress) {
        this.progress = progress;
        if (this.progress != null) {
            this.progress.show();
        }


        String url = Service.buildURL(mKey, mParams, "compapi", "1.0");

        // A new client is created for every login, so it shares no connection pool or settings
        // with other clients.
        OkHttpClient client = new OkHttpClient();


        Request.Builder request = new Request.Builder();

        request.url(url);

        request.addHeader("Accept-Encoding", "gzip");
        request.addHeader("User-Agent", Config.userAgent);

        if (formBody != null) {
            request.post(formBody);
        }

        Call c = client.newCall(request.build());
        FirebasePerfOkHttpClient.enqueue(c, this);
        return 1;
    }

    /*
     * Reads the session cookies from the response, then parses the body and deserializes it.
     * A non-2xx status code calls deserializeError(); any exception while reading also calls it.
     */
    @Override
    public void onResponse(Call call, Response r) {
        try {


            List<String> cookies_set = r.headers("Set-Cookie");

            Map<String, String> cookies = new HashMap<String, String>();

            // The body is read before the cookies are split, so a read failure goes straight to
            // the outer catch without touching sessionid.
            responseString = readResponse(r);

            if (cookies_set != null) {

                for (String header : cookies_set) {

                    // Each header must contain "="; a header without it throws, which aborts the
                    // whole response handling and reports an error. A header without ";" keeps the rest.
                    cookies.put(header.substring(0, header.indexOf("=")), header.substring(header.indexOf("=") + 1, header.indexOf(";") < 0 ? header.length() : header.indexOf(";")));

                }

            }

            LLog.INSTANCE.e("mapa", cookies.keySet().toString() + "a");

            // Both cookies must be present. A tbauth other than 1 leaves sessionid null, and a
            // non-numeric tbauth calls deserializeError, while the status check below still runs.
            if (cookies.containsKey("tbauth") && cookies.containsKey("sessionid")) {
                try {
                    int auth = Integer.parseInt(cookies.get("tbauth"));
                    if (auth == 1) {

                        sessionid = cookies.get("sessionid");

                    }

                } catch (Exception e) {
                    this.exception(e);
                    deserializeError();
                    e.printStackTrace();
                }

            }


            // Success means status 200 through 209: a 204 passes, while 210 or 302 takes the error
            // branch.
            if (r.code() >= 200 && r.code() < 210) {

                // An empty body with a success status calls neither deserializeResponse nor
                // deserializeError, so the listener gets no call.
                if (responseString != null && responseString.length() > 0) {
                    // With isResponseStringOnly, and in the array branch, which only fills
                    // jsonArrayResponse, nothing is delivered to the listener.
                    if (!this.isResponseStringOnly) {

                        if (this.isResponseArray) {
                            try {
                                jsonArrayResponse = new JSONArray(responseString);
                            } catch (Exception e) {
                                throw new Exception("Error: the json array response is null. Cannot continue the deserialization process");
                            }
                        } else {
                            try {
                                jsonResponse = new JSONObject(responseString);
                                deserializeResponse();
                            } catch (Exception e) {
                                // Any exception thrown from deserializeResponse or the listener
                                // also ends up here, and the outer catch reports it as an
                                // error.
                                throw new Exception("Error: the json response is null. Cannot continue the deserialization process");
                            }
                        }
                    }
                }
            } else {
                LLog.INSTANCE.e("logerr", "" + r.code());
                deserializeError();
            }

            if (progress != null) {
                progress.hide();
            }
        } catch (Exception extra) {
            extra.printStackTrace();
            if (progress != null) {
                progress.hide();
            }
            deserializeError();


        }

    }

    /**
     * logged is true for any non-zero success value, and false when success is 0, missing or
     * non-numeric (optInt reads that as 0). userId stays -1 when extra_data or its user_id is
     * absent or null.
     */
    protected void deserializeResponse() {
        if (jsonResponse != null) {
            LLog.INSTANCE.e("res", jsonResponse.toString());
            JSONObject extra_data_json = jsonResponse.optJSONObject("extra_data");
            String message = null;
            long userId = -1;
            boolean logged = false;
            if (jsonResponse.has("message")) {
                message = jsonResponse.optString("message");
            }
            if (extra_data_json != null && !extra_data_json.isNull("user_id")) {
                userId = extra_data_json.optLong("user_id");
            }
            if (jsonResponse.has("success")) {
                logged = jsonResponse.optInt("success") == 0 ? false : true;
            }

            if (listener != null) {
                listener.loginResponse(logged, message, sessionid, userId);
            }
        } else {
            deserializeError();
        }
    }

    protected void deserializeError() {
        if (listener != null) {
            listener.loginResponse(false, null, null, -1);
        }
    }

}
