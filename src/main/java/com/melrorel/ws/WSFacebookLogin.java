/*
 * Logs a user in on the server with a Facebook user id and access token. The constructor builds
 * the form, and async posts it on its own OkHttpClient with this object as the callback.
 * onResponse reads the session id from the cookies and then parses the JSON body.
 * deserializeResponse reports success, message, session id and server user id to the listener.
 * Every failure path reports false with a null message, a null session and user id -1.
 */
package com.melrorel.ws;

import android.content.Context;

import com.facebook.GraphResponse;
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

import org.json.JSONObject;

public class WSFacebookLogin extends WSBaseNew {

    public interface WSFacebookLoginResponse {
        void fbLoginResponse(GraphResponse userSocial, boolean res, String msg, String sessionId, long user_id);
    }

    WSFacebookLoginResponse loginListener = null;

    GraphResponse user = null;
    String accessToken = null;
    /**
     * Set in onResponse only when the cookies hold tbauth equal to 1 together with a sessionid.
     * Otherwise it stays null.
     */
    String sessionid = null;

    /**
     * Config.wsCompanion followed by "MobileAndroid", sent as the ppc form field.
     */
    String ppc;

    public WSFacebookLogin(Context _ctx, GraphResponse userSocial, String accessToken, WSFacebookLoginResponse loginListener) {
        super(_ctx, "facebook_login", getCompanion());
        this.loginListener = loginListener;
        user = userSocial;
        this.accessToken = accessToken;
        LLog.INSTANCE.e("wsFacebook", "ws");
        FragmentHelper.analytic(_ctx, "facebook", "authorization", " ");
        ppc = String.format("%s%s", Config.wsCompanion, "MobileAndroid");
        LLog.INSTANCE.e("uid", userSocial.getJSONObject().optString("id"));
        formBody = new FormBody.Builder()
                .add("user_id", userSocial.getJSONObject().optString("id"))
                .add("access_token", accessToken)
                .add("ppc", ppc)
                .build();
    }

    @Override
    public int async(ProgressView progressBar) {
        // The URL is built from the key and params with the compapi segment and version 1.0, plus
        // a trailing slash.
        String url = Service.buildURL(mKey, mParams, "compapi", "1.0") + "/";
        OkHttpClient client = new OkHttpClient();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.addHeader("Accept-Encoding", "gzip");
        builder.addHeader("User-Agent", Config.userAgent);
        // When formBody is null, it is rebuilt from the stored user and token, so the post always
        // carries the same three fields.
        if (this.formBody != null) {
            builder.post(formBody);
        } else {
            formBody = new FormBody.Builder()
                    .add("user_id", user.getJSONObject().optString("id"))
                    .add("access_token", accessToken)
                    .add("ppc", ppc)
                    .build();
            builder.post(formBody);
        }
        Call call = client.newCall(builder.build());
        // Enqueuing runs the call off the calling thread, and the result comes back through this
        // object's onResponse. The method returns 1 at once.
        FirebasePerfOkHttpClient.enqueue(call, this);
        return 1;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response != null) {
            LLog.INSTANCE.e("WSFacebookLogin", "update: " + response.toString());
        }
        List<String> cookies = response.headers("Set-Cookie");
        Map<String, String> cook = new HashMap<String, String>();
        if (cookies != null) {
            for (String cookie : cookies) {
                // Each cookie is split at the first "=" and cut at the first ";", e.g.
                // "sessionid=abc; Path=/" gives sessionid -> abc. A cookie without ";" keeps the rest.
                cook.put(cookie.substring(0, cookie.indexOf("=")), cookie.substring(cookie.indexOf("=") + 1, cookie.indexOf(";") < 0 ? cookie.length() : cookie.indexOf(";")));
            }
        }
        // A tbauth value that is not an integer is ignored, which leaves sessionid null.
        if (cook.containsKey("tbauth") && cook.containsKey("sessionid"))
            try {
                if (Integer.parseInt(cook.get("tbauth")) == 1) {
                    sessionid = cook.get("sessionid");
                }
            } catch (Exception e) {

            }
        // Only status codes 200 to 209 are parsed. An exception while reading the body, or inside
        // deserializeResponse including the listener, goes to deserializeError.
        if (response.code() >= 200 && response.code() < 210)
            try {
                jsonResponse = new JSONObject(response.body().string());
                deserializeResponse();
            } catch (Exception e) {
                deserializeError();
            }
        else deserializeError();
    }



    @Override
    protected void deserializeResponse() {
        if (jsonResponse != null) {
            JSONObject extra_data = jsonResponse.optJSONObject("extra_data");
            String message = null;
            if (jsonResponse.has("message"))
                message = jsonResponse.optString("message");
            // Unlike the edit requests, a missing success key counts as failure here.
            boolean success = false;
            if (jsonResponse.has("success"))
                success = jsonResponse.optInt("success") != 0;
            // user_id stays -1 unless extra_data holds a non-null user_id. A non-numeric value
            // reads as 0 through optLong.
            long user_id = -1;
            if (extra_data != null)
                if (!extra_data.isNull("user_id"))
                    user_id = extra_data.optLong("user_id");
            LLog.INSTANCE.e("odp", jsonResponse.toString());
            if (loginListener != null)
                loginListener.fbLoginResponse(user, success, message, sessionid, user_id);
        } else {
            deserializeError();
        }
    }

    @Override
    protected void deserializeError() {
        LLog.INSTANCE.e("WSFacebookLogin", "error");
        if (loginListener != null)
            loginListener.fbLoginResponse(user, false, null, null, -1);
    }
}
