/*
 * Fetches upcoming events and stores them: all events, events near the companion's location,
 * events for a calendar month, or events matching a search. Each constructor sets isResponseArray
 * so the reply is read from jsonArrayResponse. deserializeResponse turns each element into an
 * EventRealmModel and writes the batch to the online Realm in one transaction. It then hands the
 * batch to ItemsOrderRealmModel and passes it to the listener with save set to false.
 */
package com.melrorel.ws;

import android.content.Context;
import android.net.Uri;

import com.melrorel.config.Companions;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.ItemsOrderRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

import org.json.JSONException;

public class WSUpcomingEvents extends WSBaseNew {

    /**
     * Rebuilt on every response; the anonymous transaction below reads the batch from this field.
     */
    private ArrayList<EventRealmModel> events;

    private String link;
    private int month, year;

    public interface WSUpcomingEventsReponse {
        void upcomingEventsError(String error);

        void upcomingEventsResponse(ArrayList<EventRealmModel> events, boolean save);
    }

    WSUpcomingEventsReponse listener = null;

    public WSUpcomingEvents(Context context, WSUpcomingEventsReponse listener, boolean near) {

        // In near mode the path holds longitude first, then latitude, each formatted with
        // Locale.US "%f" so the decimal separator is a dot, then the zoom distance; lon 2.5 and
        // lat 41.1 give "upcoming_events/2.500000,41.100000/...".
        super(context, near ?
                        String.format("upcoming_events/%s,%s/%s", new Formatter(Locale.US).format("%f", Companions.getCompanion().getLon()), new Formatter(Locale.US).format("%f", Companions.getCompanion().getLat()), Companions.getCompanion().getZoom_distance())
                        : "upcoming_events",
                getCompanion());
        link = near ?
                String.format("upcoming_events/%s,%s/%s", new Formatter(Locale.US).format("%f", Companions.getCompanion().getLon()), new Formatter(Locale.US).format("%f", Companions.getCompanion().getLat()), Companions.getCompanion().getZoom_distance())
                : "upcoming_events";
        this.listener = listener;
        isResponseArray = true;
    }

    public WSUpcomingEvents(Context context, int year, int month, WSUpcomingEventsReponse listener, boolean near) {

        // The month form casts the zoom distance to int so it prints as a whole number, and adds
        // y, m and a bare calendar flag to the query; month 3 puts "m=3" between the year and
        // "&calendar".
        super(context, near ? String.format("upcoming_events/%s,%s/%s",
                new Formatter(Locale.US).format("%f", Companions.getCompanion().getLon()),
                new Formatter(Locale.US).format("%f", Companions.getCompanion().getLat()),
                (int) Companions.getCompanion().getZoom_distance()) : "upcoming_events",
                getCompanion("y=" + year + "&m=" + month + "&calendar"));
        this.link = near ? String.format("upcoming_events/%s,%s/%s",
                new Formatter(Locale.US).format("%f", Companions.getCompanion().getLon()),
                new Formatter(Locale.US).format("%f", Companions.getCompanion().getLat()),
                (int) Companions.getCompanion().getZoom_distance()) : "upcoming_events"
                + getCompanion("y=" + year + "&m=" + month + "&calendar");
        this.listener = listener;
        isResponseArray = true;
        this.year = year;
        this.month = month;

    }

    public WSUpcomingEvents(Context context, WSUpcomingEventsReponse listener, String searchQuery) {
        // Uri.encode escapes the search text, so spaces or ampersands in it stay inside the q
        // value.
        super(context, "upcoming_events", "q=" + Uri.encode(searchQuery) + getCompanion());
        this.listener = listener;
        isResponseArray = true;

    }

    @Override
    protected void deserializeResponse() {
        int length;
        events = new ArrayList<EventRealmModel>();

        // If there is no array, nothing is stored and the listener gets no callback.
        if (jsonArrayResponse != null) {
            length = jsonArrayResponse.length();

            for (int i = 0; i < length; i++) {
                try {
                    // Elements that fail to parse are dropped silently, so the stored and reported
                    // list can be shorter than the reply.
                    events.add(new EventRealmModel(jsonArrayResponse.getJSONObject(i), true, mContext));
                } catch (JSONException e) {
                }
            }
            Realm realm = null;
            try {
                // Saving is best effort: a Realm failure is only logged, and the list is still
                // registered and delivered below.
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        realm.insertOrUpdate(events);

                    }
                });
            } catch(Exception e) {
                LLog.INSTANCE.e("eventEx", e.toString());
            } finally {
                // Closing in finally releases the instance whether or not the transaction
                // succeeded.
                if (realm != null) {
                    realm.close();
                }
            }
            ItemsOrderRealmModel.getInstance().addEventList(events, mContext);
            if (listener != null) {
                listener.upcomingEventsResponse(events, false);
            }
        }
    }

    /**
     * Errors are not reported, so upcomingEventsError is never called from this class.
     */
    @Override
    protected void deserializeError() {

    }
}
