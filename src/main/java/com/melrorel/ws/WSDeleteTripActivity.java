/*
 * Posts an activity id for deletion from a trip and reports success and an optional message
 * through one callback. A null JSON reply becomes a failure report with no message.
 */
package com.melrorel.ws;

import android.content.Context;

import okhttp3.FormBody;

public class WSDeleteTripActivity extends WSBaseNew {

  public interface WSDeleteTripActivityResponse {
    void deleteTripActivityResponse(boolean success, String message);
  }

  private WSDeleteTripActivityResponse responseListener = null;
  private int activityId = 0;
  private String sessionid = null;

  public WSDeleteTripActivity(Context context, int activityId, String sessionid, WSDeleteTripActivityResponse responseListener) {
    super(context, "delete_trip_activity", getCompanion());
    this.responseListener = responseListener;
    this.activityId = activityId;
    this.sessionid = sessionid;
    // The id goes into the form as a string: activityId 8 is sent as activity_id=8.
    formBody = new FormBody.Builder().add("activity_id", "" + activityId).build();
  }

  @Override
  protected void deserializeResponse() {
    if (jsonResponse != null) {
      String message = null;
      if (jsonResponse.has("message")) {
        message = jsonResponse.optString("message");
      }
      // Starts at true, so a reply that omits "success" is reported as successful. Only a value of
      // 0 turns it false; any other integer, such as 1, keeps it true.
      boolean success = true;
      if (jsonResponse.has("success")) {
        success = jsonResponse.optInt("success") == 0 ? false : true;
      }
      if (responseListener != null) {
        responseListener.deleteTripActivityResponse(success, message);
      }
    } else {
      deserializeError();
    }
  }

  @Override
  protected void deserializeError() {
    if (responseListener != null) {
      responseListener.deleteTripActivityResponse(false, null);
    }
  }
}
