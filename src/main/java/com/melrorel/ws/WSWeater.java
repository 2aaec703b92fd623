package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.WeatherRealmModel;

/**
 * Client for weather at a point. It extends the older WSBase rather than WSBaseNew.
 */
public class WSWeater extends WSBase {
    /**
     * Interface for respond to Web Service
     */
    public interface WSWeaterResponse {

        /**
         * Send received weather data
         *
         * @param weatherData - received weather data
         */

        void responseWSWeater(WeatherRealmModel weatherData);

        void responseWSWeaterError();

    }

    WSWeaterResponse listener = null;

    /**
     * Constructor
     *
     * @param context          - context
     * @param latitude         - latitude of location for get info
     * @param longitude        - longitude of location for get info
     * @param listener         - listener for respond to Web Service
     */
    public WSWeater(Context context, double latitude, double longitude, WSWeaterResponse listener) {
        // Latitude comes first, then longitude. Java's default double text is used, for example
        // "weather/51.5,-0.12".
        super(context,"weather/"+latitude+","+longitude,getCompainAndGroup());
        this.listener = listener;
    }

    @Override
    protected void deserializeResponse() {
        // WeatherRealmModel gets jsonResponse as it is, even if it is null. This result is not
        // saved to Realm here.
        WeatherRealmModel weatherData = new WeatherRealmModel(jsonResponse);

        if (listener != null) {
            listener.responseWSWeater(weatherData);
        }

    }

    @Override
    protected void deserializeError() {
        if (listener != null) {
            listener.responseWSWeaterError();
        }
    }

}
