/*
 * Fetches the user's trips as an array and turns each JSON object into a TripEntity for the
 * listener. The error callback carries no detail.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.TripEntity;

import java.util.ArrayList;

/**
 * The logged-in user's trips.
 */
public class WSTrips extends WSBaseNew {

    public interface WSTripsResponse {
        void responseWSTrips(ArrayList<TripEntity> trips);

        void responseWSTripsError();
    }

    private WSTripsResponse listener;

    public WSTrips(Context context, WSTripsResponse listener) {
        super(context, "trips", getCompanion());
        this.listener = listener;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<TripEntity> trips = new ArrayList<>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            // An entry that is not a JSON object is skipped.
            if (jsonArrayResponse.optJSONObject(i) != null)
                trips.add(new TripEntity(jsonArrayResponse.optJSONObject(i)));
        }
        if (listener != null)
            listener.responseWSTrips(trips);
    }

    @Override
    protected void deserializeError() {
        // Any failed request ends here, and the listener gets no reason.
        if (listener != null)
            listener.responseWSTripsError();
    }
}
