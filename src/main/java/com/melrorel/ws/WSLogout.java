/*
 * Posts an empty body of the inherited JSON media type to the logout endpoint. It reads success
 * and message from the JSON reply and passes them to logoutResponse; on error it passes false and
 * null.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.fragment.FragmentHelper;

import okhttp3.RequestBody;

public class WSLogout extends WSBaseNew {
    WSLogoutResponse listener = null;
    String sessionid = null;

    public interface WSLogoutResponse {
        public void logoutResponse(boolean logged, String response);
    }
    public WSLogout(Context context, String sessionid, WSLogoutResponse listener) {
        super(context, "logout", getCompanion());
        this.listener = listener;
        this.sessionid = sessionid;

        FragmentHelper.analytic(context, "logout", "authorization", " ");

        formBody = RequestBody.create(JSON, "");
    }

    protected void deserializeResponse() {
        if (jsonResponse != null) {
            String message = null;
            // logged starts true and stays true when the reply has no success key. Only a success
            // of 0, or a non-numeric value that optInt reads as 0, makes it false.
            boolean logged = true;
            if (jsonResponse.has("message")) {
                message = jsonResponse.optString("message");
            }
            if (jsonResponse.has("success")) {
                logged = jsonResponse.optInt("success") == 0 ? false : true;
            }
            if (listener != null) {

                listener.logoutResponse(logged, message);
            }
        } else {
            deserializeError();
        }
    }

    protected void deserializeError() {
        if (listener != null) {
            listener.logoutResponse(false, null);
        }
    }

}
