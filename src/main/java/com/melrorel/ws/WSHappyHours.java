/*
 * Fetches happy hours either with the getCompainAndGroup query or near a coordinate. Each array
 * element is parsed into a HappyHourEntity and reported through the callback interface chosen by
 * the constructor.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.HappyHourEntity;

import java.util.ArrayList;

public class WSHappyHours extends WSBaseNew {
    public interface HappyHoursResponse {
        void responseHappyHours(ArrayList<HappyHourEntity> res);

        void responseError();
    }
    public interface NearbyHappyHoursResponse {
        void responseNearbyHappyHours(ArrayList<HappyHourEntity> res);

        void responseError();
    }

    /**
     * Each constructor sets exactly one of these two fields, so only one callback fires per
     * request.
     */
    private HappyHoursResponse happyHoursResponse;
    private NearbyHappyHoursResponse nearbyHappyHoursResponse;

    public WSHappyHours(Context context, HappyHoursResponse cb) {
        super(context, "happy_hours", getCompainAndGroup());
        happyHoursResponse = cb;
        isResponseArray = true;
    }
    public WSHappyHours(Context context,double latitude,double longitude, NearbyHappyHoursResponse cb) {
        // The coordinate sits in one path segment joined by a comma, as in happy_hours/40.5,-3.7,
        // unlike the slash-separated find_dreams paths.
        super(context, "happy_hours/"+latitude+","+longitude, getCompainAndGroup());
        nearbyHappyHoursResponse = cb;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<HappyHourEntity> entities = new ArrayList<>();
        // Elements that are not JSON objects are skipped rather than failing the whole list.
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            if (jsonArrayResponse.optJSONObject(i) != null)
                entities.add(new HappyHourEntity(jsonArrayResponse.optJSONObject(i)));
        }

        if (happyHoursResponse != null)
            happyHoursResponse.responseHappyHours(entities);

        if (nearbyHappyHoursResponse != null)
            nearbyHappyHoursResponse.responseNearbyHappyHours(entities);
    }

    @Override
    protected void deserializeError() {
        // The error goes to whichever listener this instance was built with.
        if (happyHoursResponse != null)
            happyHoursResponse.responseError();

        if (nearbyHappyHoursResponse != null)
            nearbyHappyHoursResponse.responseError();

    }
}
