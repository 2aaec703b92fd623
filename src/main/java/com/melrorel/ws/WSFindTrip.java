/*
 * Searches trips by text and delivers the parsed TripEntity list to the callback.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.TripEntity;

import java.util.ArrayList;

public class WSFindTrip extends WSBaseNew {

    public interface WSFindTripResponse {
        void findTripResponse(ArrayList<TripEntity> res);
    }

    WSFindTripResponse listener;

    public WSFindTrip(Context con, String q, WSFindTripResponse cb) {
        // The text goes into q= as given, with no companion prefix, unlike the place searches.
        super(con, "find_trips", "q=" + q);
        listener = cb;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<TripEntity> resT = new ArrayList<>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                // Non-object elements are skipped, and an exception from TripEntity drops only
                // that element.
                if (jsonArrayResponse.optJSONObject(i) != null)
                    resT.add(new TripEntity(jsonArrayResponse.optJSONObject(i)));
            } catch (Exception e) {
            }
        }

        if (listener != null) {
            listener.findTripResponse(resT);
        }
    }

    @Override
    protected void deserializeError() {

    }
}
