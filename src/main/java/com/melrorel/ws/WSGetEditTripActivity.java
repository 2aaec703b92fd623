/*
 * Loads one trip activity for editing and builds a new TripActivityEditEntity from its ids, name,
 * comma-separated days and any locations, then hands it to the listener.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamLocationEntity;
import com.melrorel.entities.TripActivityEditEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class WSGetEditTripActivity extends WSBaseNew {
    public interface WSGetEditTripActivityResponse {
        void responseWSetEditTripActivity(TripActivityEditEntity entity);

        void responseWSetEditTripActivityError();
    }

    private WSGetEditTripActivityResponse listener = null;

    public WSGetEditTripActivity(Context con, int activityId, WSGetEditTripActivityResponse cb) {
        // Activity id 12 requests edit_trip_activity/12.
        super(con, String.format("%s/%d", "edit_trip_activity", activityId), getCompanion());
        listener = cb;
    }

    @Override
    protected void deserializeResponse() {
        TripActivityEditEntity entity = new TripActivityEditEntity();
        entity.setDreamId(jsonResponse.optInt("dream_id"));
        entity.setActivityId(jsonResponse.optInt("id"));
        entity.setName(jsonResponse.optString("name"));
        String daysS = jsonResponse.optString("days");

        // Days arrive 1-based; stored 0-based
        String[] dayNumbers = daysS.split("\\,");
        // A fresh list replaces any days, so "2,5" yields [1, 4]. An empty days value yields an
        // empty list, because split gives one empty piece that the isEmpty check skips.
        entity.setDays(new ArrayList<>());
        for (String dayNumber : dayNumbers) {
            if (!dayNumber.isEmpty())
                entity.getDays().add(Integer.parseInt(dayNumber) - 1);
        }

        // Non-object elements are skipped; a locations value that is not an array throws and
        // leaves locations unset.
        if (jsonResponse.has("locations")) {
            try {
                JSONArray array = jsonResponse.getJSONArray("locations");
                ArrayList<DreamLocationEntity> arr = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    if (array.optJSONObject(i) != null)
                        arr.add(new DreamLocationEntity(array.optJSONObject(i)));
                }
                entity.setLocations(arr);
            } catch (JSONException e) {

            }
        }

        // The entity reaches the listener even when locations failed to parse.
        if (listener != null) {
            listener.responseWSetEditTripActivity(entity);
        }

    }

    @Override
    protected void deserializeError() {
        if (listener != null) {
            listener.responseWSetEditTripActivityError();
        }
    }
}
