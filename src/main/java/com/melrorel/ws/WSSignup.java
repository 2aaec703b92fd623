/*
 * Registers a new account by posting name, email, password and a ppc value as a form to signup. It
 * reports the server's success flag and message to the listener. The constructor logs an analytics
 * event and builds formBody through setData right away, before any request is sent.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.config.Config;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.utils.LLog;

import okhttp3.FormBody;

public class WSSignup extends WSBaseNew {

    WSSignupResponse listener = null;
    String firstName = null;
    String lastName = null;
    String email = null;
    String password = null;

    public WSSignup(Context ctx, String firstName, String lastName,
                    String email, String password, WSSignupResponse listener) {

        super(ctx, "signup", Config.wsCompanion);
        this.listener = listener;
        FragmentHelper.analytic(ctx, "register", "authorization", " ");
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        try {
            setData();
        } catch (Exception e) {
            LLog.INSTANCE.e("signup", e.toString());
        }
    }

    private void setData() throws Exception {
        String ppc = String.format("%s%s", Config.wsCompanion, "MobileAndroid");

        formBody = new FormBody.Builder().add("first_name", firstName)
                .add("last_name", lastName).add("email", email)
                .add("password", password).add("ppc", ppc)
                .build();

    }

    @Override
    protected void deserializeResponse() {
        // A missing success key counts as failure, and any non-zero value counts as success. The
        // message is passed on either way and is null when absent.
        if (jsonResponse != null) {
            String message = null;
            if (jsonResponse.has("message"))
                message = jsonResponse.optString("message");

            boolean success = false;
            if (jsonResponse.has("success"))
                success = jsonResponse.optInt("success") != 0;

            if (listener != null)
                listener.signupResponse(success, message);
        } else
            deserializeError();
    }

    @Override
    protected void deserializeError() {
        // Reports failure with a null message, so the error argument is not guaranteed to describe
        // what went wrong.
        if (listener != null)
            listener.signupResponse(false, null);
    }

    public interface WSSignupResponse {
        public void signupResponse(boolean status, String error);
    }

}
