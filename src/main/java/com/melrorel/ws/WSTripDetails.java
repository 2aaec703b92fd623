/*
 * Builds a TripDetailsEntity from the trip object of the answer and then sets the extra fields on
 * it one by one. The optional fields have defaults, and a missing itinerary gives an empty list. A
 * failed request goes to responseWSTripDetailsError.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.TripDetailsEntity;
import com.melrorel.entities.TripItineraryItemEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One trip with its itinerary: the trip fields TripEntity reads, plus privacy, the user's role,
 * the destination's position and one entry per day.
 */
public class WSTripDetails extends WSBaseNew {

    public interface WSTripDetailsResponse {
        void responseWSTripDetails(TripDetailsEntity entity);

        void responseWSTripDetailsError();
    }

    private WSTripDetailsResponse listener;

    public WSTripDetails(Context context, int tripId, WSTripDetailsResponse listener) {
        super(context, "trip_details/" + tripId, getCompanion());
        this.listener = listener;
    }

    @Override
    protected void deserializeResponse() {
        TripDetailsEntity entity = new TripDetailsEntity(jsonResponse);
        // A missing privacy_settings reads as 0, and a missing role flag reads as false.
        entity.setPrivacySettings(jsonResponse.optInt("privacy_settings"));
        entity.setUserIsTripOwner(jsonResponse.optBoolean("user_is_trip_owner"));
        entity.setUserIsTripTraveler(jsonResponse.optBoolean("user_is_trip_traveler"));
        JSONObject destination = jsonResponse.optJSONObject("destination");
        // Without a destination object the coordinates are not set, so they keep whatever the
        // entity already holds.
        if (destination != null) {
            entity.setDestinationLat(destination.optDouble("lat", 0));
            entity.setDestinationLon(destination.optDouble("lon", 0));
        }
        ArrayList<TripItineraryItemEntity> itinerary = new ArrayList<>();
        JSONArray days = jsonResponse.optJSONArray("itinerary");
        // A missing or non-array itinerary leaves the loop at once, so an empty list is set, never
        // null.
        for (int i = 0; days != null && i < days.length(); i++) {
            // Days that are not JSON objects are skipped, so the positions in the list can differ
            // from those in the answer.
            if (days.optJSONObject(i) != null)
                itinerary.add(new TripItineraryItemEntity(days.optJSONObject(i)));
        }
        entity.setTripItinerary(itinerary);
        if (listener != null)
            listener.responseWSTripDetails(entity);
    }

    @Override
    protected void deserializeError() {
        if (listener != null)
            listener.responseWSTripDetailsError();
    }
}
