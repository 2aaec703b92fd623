/*
 * Sends a password change as a form post and reports the outcome through one callback. The
 * constructor fills the form body with both passwords. deserializeResponse turns the JSON reply
 * into a success flag and an optional message. When there is no JSON object, it falls through to
 * deserializeError, which reports failure with no message.
 */
package com.melrorel.ws;

import android.content.Context;

import okhttp3.FormBody;

public class WSChangePassword  extends WSBase {

  public interface WSChangePasswordResponse {
    void changePasswordResponse(boolean success, String message);
  }

  WSChangePasswordResponse responseListener = null;
  String oldPassword = null;
  String newPassword = null;
  String sessionid = null;

  public WSChangePassword(Context context, String oldPassword, String newPassword, String sessionid, WSChangePasswordResponse responseListener) {
    super(context, "change_password", getCompanion());
    this.responseListener = responseListener;
    this.oldPassword = oldPassword;
    this.newPassword = newPassword;
    this.sessionid = sessionid;
    // The form fields are new_password and old_password. The body is built once here, so later
    // changes to the stored fields do not alter what is posted.
    FormBody.Builder builder = new FormBody.Builder().add("new_password", newPassword)
            .add("old_password", oldPassword);
    postBody = builder.build();
  }

  @Override
  protected void deserializeResponse() {
    if (jsonResponse != null) {
      String message = null;
      if (jsonResponse.has("message")) {
        message = jsonResponse.optString("message");
      }
      // A reply lacking "success" counts as failure. Any nonzero code counts as success: 1 or 2
      // give true, and 0 gives false.
      boolean success = false;
      if (jsonResponse.has("success")) {
        int successCode = jsonResponse.optInt("success");
        success = successCode != 0 ? true : false;
      }
      if (responseListener != null) {
        responseListener.changePasswordResponse(success, message);
      }
    } else {
      deserializeError();
    }
  }

  @Override
  protected void deserializeError() {
    if (responseListener != null) {
      responseListener.changePasswordResponse(false, null);
    }
  }
}
