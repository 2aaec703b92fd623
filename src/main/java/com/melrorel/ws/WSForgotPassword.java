/*
 * Posts an email address to the password reset endpoint and reports a success flag plus an
 * optional server message. A missing body is handled like an error.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.fragment.FragmentHelper;

import okhttp3.FormBody;

public class WSForgotPassword extends WSBaseNew {
    public interface WSForgotPasswordResponse {
        void forgotPasswordResponse(boolean success, String message);
    }

    WSForgotPasswordResponse listener = null;
    String email = null;

    public WSForgotPassword(Context con, String mail, WSForgotPasswordResponse cb) {
        super(con, "forgot_password", getCompanion());
        listener = cb;
        email = mail;
        FragmentHelper.analytic(con, "forgot.password", "authorization", " ");
        // The email travels as a form field named email, not in the query.
        formBody = new FormBody.Builder().add("email", mail).build();
    }

    @Override
    protected void deserializeResponse() {
        if (jsonResponse != null) {
            String message = null;
            if (jsonResponse.has("message")) {
                message = jsonResponse.optString("message");
            }

            // Only a numeric nonzero success counts: {"success":1} is true, while a missing key or
            // "success":"yes" (optInt gives 0) is false.
            boolean success = jsonResponse.has("success") && jsonResponse.optInt("success") != 0;

            if (listener != null) {
                listener.forgotPasswordResponse(success, message);
            }
        } else {
            // Routing through deserializeError gives the listener the same (false, null) as a
            // failed request.
            deserializeError();
        }
    }

    @Override
    protected void deserializeError() {
        if (listener != null) {
            listener.forgotPasswordResponse(false, null);
        }
    }
}
