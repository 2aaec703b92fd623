/*
 * Posts a trip id for deletion and reports success and an optional message through one callback. A
 * reply with no JSON object is reported as failure through deserializeError.
 */
package com.melrorel.ws;

import android.content.Context;

import okhttp3.FormBody;

public class WSDeleteTrip extends WSBaseNew {

  public interface WSDeleteTripResponse {
    void deleteTripResponse(boolean success, String message);
  }

  WSDeleteTripResponse responseListener = null;
  String sessionid = null;
  int tripId = 0;

  public WSDeleteTrip(Context context, String sessionid, int tripId, WSDeleteTripResponse responseListener) {
    super(context, "delete_trip", getCompanion());
    this.responseListener = responseListener;
    this.sessionid = sessionid;
    this.tripId = tripId;
    // The id is sent as a string form field: tripId 15 becomes trip_id=15.
    formBody = new FormBody.Builder().add("trip_id", "" + tripId).build();
  }

  @Override
  protected void deserializeResponse() {
    if (jsonResponse != null) {
      String message = null;
      if (jsonResponse.has("message")) {
        message = jsonResponse.optString("message");
      }
      // A reply without "success" counts as success here; only an explicit 0 gives false. For
      // example, {"success":0} gives false and {} gives true.
      boolean success = true;
      if (jsonResponse.has("success")) {
        success = jsonResponse.optInt("success") == 0 ? false : true;
      }
      if (responseListener != null) {
        responseListener.deleteTripResponse(success, message);
      }
    } else {
      deserializeError();
    }
  }

  @Override
  protected void deserializeError() {
    if (responseListener != null) {
      responseListener.deleteTripResponse(false, null);
    }
  }
}
