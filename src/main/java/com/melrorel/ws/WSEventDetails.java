/*
 * Fetches one event's details by id and turns the JSON response into an EventRealmModel for the
 * listener. When the request fails, it calls the listener's error method instead.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.EventRealmModel;

public class WSEventDetails extends WSBaseNew {
    public interface WSEventDetailsResponse {
        void eventDetailsResponse(EventRealmModel event);
        void eventDetailsResponseError();
    }
    WSEventDetailsResponse detailsListener = null;

    private int eventId = 0;

    public WSEventDetails(Context context, int eventId, WSEventDetailsResponse listener) {
        super(context, "event_details/" + eventId, getCompanion());
        detailsListener = listener;
        this.eventId = eventId;
    }


    @Override
    protected void deserializeResponse() {
        // The whole response object and the context are passed to the EventRealmModel constructor.
        // The model is handed to the listener without being stored here.
        EventRealmModel event = new EventRealmModel(jsonResponse, mContext);
        if (detailsListener!=null){
            detailsListener.eventDetailsResponse(event);
        }
    }

    @Override
    protected void deserializeError() {
        if (detailsListener!=null){
            detailsListener.eventDetailsResponseError();
        }
    }
}
