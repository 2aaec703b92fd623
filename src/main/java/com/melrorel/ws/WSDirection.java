/*
 * Handles a directions request by overriding onResponse to parse the raw HTTP body itself. It
 * hands one callback a DirectionEntity, or null on failure.
 */
package com.melrorel.ws;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.melrorel.entities.DirectionEntity;
import com.melrorel.entities.UniLatLng;
import com.melrorel.utils.ProgressView;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class WSDirection extends WSBaseNew {

  public interface GetDirectionResponse {
    void responseDirection(DirectionEntity directionList);
  }

  private String params = null;
  private GetDirectionResponse response = null;

  public WSDirection(Context context, UniLatLng latLng, LatLng destination, GetDirectionResponse response) {
    super(context, "");
    this.response = response;
  }

  @Override
  public void onResponse(Call call, Response res) {
    try {
      // The body is read once into a string and parsed only for status 200 with non-empty text. A
      // 404, or an empty 200, goes to deserializeError.
      String result = res.body().string();
      if (res.code() == 200 && result != null && result.length() > 0) {
        jsonResponse = new JSONObject(result);
        deserializeResponse();
      } else {
        deserializeError();
      }
    } catch (Exception e) {
      // Any exception, such as a null body or malformed JSON, ends in deserializeError, so the
      // listener receives null instead of the exception.
      deserializeError();
    }
  }

  @Override
  protected void deserializeResponse() {
    if (response != null) {
      response.responseDirection(new DirectionEntity(jsonResponse));
    }
  }

  @Override
  protected void deserializeError() {
    if (response != null) {
      // Null is the failure signal for responseDirection.
      response.responseDirection(null);
    }
  }

  @Override
  public int async(ProgressView progressView) {
    // Returns 1 directly; the progress view is not used in this method.
    return 1;
  }
}
