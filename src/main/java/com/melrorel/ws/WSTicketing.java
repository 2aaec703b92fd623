/*
 * Fetches the companion's tickets as an array and turns each JSON object in it into a
 * TicketEntity. The list goes to the listener, and a failed request passes the response text to
 * the error callback.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.TicketEntity;

import java.util.ArrayList;

/**
 * The companion's ticket offers. Each ticket is stored in Realm as it is parsed.
 */
public class WSTicketing extends WSBaseNew {

    public interface WSTicketingListResponse {
        void responseTicketList(ArrayList<TicketEntity> tickets);

        void responseError(String error);
    }

    private WSTicketingListResponse listener;

    public WSTicketing(Context context, WSTicketingListResponse listener) {
        super(context, "ticketing", getCompanion());
        this.listener = listener;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<TicketEntity> tickets = new ArrayList<>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            // An entry that is not a JSON object is skipped without a log.
            if (jsonArrayResponse.optJSONObject(i) != null)
                tickets.add(new TicketEntity(jsonArrayResponse.optJSONObject(i), mContext));
        }
        if (listener != null)
            listener.responseTicketList(tickets);
    }

    @Override
    protected void deserializeError() {
        // The raw response text is passed on, and it may be null or not JSON.
        if (listener != null)
            listener.responseError(responseString);
    }
}
