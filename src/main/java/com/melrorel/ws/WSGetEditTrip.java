/*
 * Loads the editable state of one trip and writes it into the TripEditEntity given to the
 * constructor; that same object is what the listener receives. Scalar fields come from top-level
 * keys, the destination from a nested location object, and photos from a photos array through
 * parseTripPhotoEntity.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.ImageEntity;
import com.melrorel.entities.TripEditEntity;
import com.melrorel.entities.TripPhotoEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WSGetEditTrip extends WSBaseNew {
    public interface WSGetEditTripResponse {
        void responseWSetEditTrip(TripEditEntity tripEditEntity);

        void responseWSetEditTripError();
    }

    private TripEditEntity entity;

    private WSGetEditTripResponse listener = null;

    public WSGetEditTrip(Context con, TripEditEntity tripEentity, WSGetEditTripResponse cb) {
        // The entity's id forms the path, so it must already be set: id 7 gives edit_trip/7.
        super(con, String.format("%s/%d", "edit_trip", tripEentity.getId()), getCompanion());
        entity = tripEentity;
        listener = cb;
    }

    @Override
    protected void deserializeResponse() {
        // With no JSON object the entity is passed back unchanged.
        if (jsonResponse != null) {
            entity.setDefaultPhotoId(jsonResponse.optInt("default_photo"));
            entity.setId(jsonResponse.optInt("id"));
            entity.setPrivacySettings(jsonResponse.optInt("privacy_settings"));
            entity.setDuration(jsonResponse.optInt("duration"));
            entity.setConfirmedEndDate(jsonResponse.optBoolean("confirm_end_date"));
            entity.setConfirmedStartDate(jsonResponse.optBoolean("confirm_start_date"));
            // The server sends seconds, and multiplying by 1000 gives milliseconds: 1500000000
            // becomes 1500000000000. A missing key yields 0.
            entity.setEndDate(jsonResponse.optLong("end_date") * 1000);
            entity.setStartDate(jsonResponse.optLong("start_date") * 1000);
            entity.setOverview(jsonResponse.optString("overview"));
            entity.setName(jsonResponse.optString("name"));

            // A location value that is not an object throws here and leaves the destination fields
            // as they were.
            if (jsonResponse.has("location")) {
                try {
                    JSONObject location = jsonResponse.getJSONObject("location");
                    entity.setDestinationId(location.optInt("id"));
                    entity.setDestinationName(location.optString("name"));
                } catch (JSONException e) {

                }
            }
            if (jsonResponse.has("photos")) {
                try {
                    JSONArray array = jsonResponse.getJSONArray("photos");
                    ArrayList<TripPhotoEntity> arr = new ArrayList<>();
                    // One photo that is not an object throws out of the loop, so setPhotos is
                    // skipped and the entity keeps its earlier photos.
                    for (int i = 0; i < array.length(); i++) {
                        arr.add(parseTripPhotoEntity(array.getJSONObject(i)));
                    }
                    entity.setPhotos(arr);
                } catch (JSONException e) {

                }
            }
        }
        if (listener != null) {
            listener.responseWSetEditTrip(entity);
        }

    }

    @Override
    protected void deserializeError() {
        if (listener != null) {
            listener.responseWSetEditTripError();
        }
    }

    /**
     * The image comes from the url object; optJSONObject gives null when that key is missing or
     * not an object.
     */
    private TripPhotoEntity parseTripPhotoEntity(JSONObject obj) {
        TripPhotoEntity ret = new TripPhotoEntity();
        ret.setId(obj.optInt("id"));
        ret.setName(obj.optString("name"));
        ret.setImage(new ImageEntity(obj.optJSONObject("url")));
        return ret;
    }
}
