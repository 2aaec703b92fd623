/*
 * Searches trip destinations by text on the "add_trip" endpoint and returns the matches as
 * TripDestinationEntity objects, or signals an error to the listener.
 */
package com.melrorel.ws;

import android.content.Context;
import android.net.Uri;

import com.melrorel.entities.TripDestinationEntity;

import java.util.ArrayList;

public class WSFindDestination extends WSBaseNew {
    WSFindDestinationRespones listener = null;

    public WSFindDestination(Context context, String search, WSFindDestinationRespones listener) {
        // Without companion and group parameters the query starts with a bare ampersand.
        super(context,"add_trip",getCompainAndGroup()!=null
                ?getCompainAndGroup()+"&search_destination&q="+Uri.encode(search)
                :"&search_destination&q="+Uri.encode(search));
        this.listener = listener;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<TripDestinationEntity> destinations = new ArrayList<>();
        for (int i = 0; i< jsonArrayResponse.length(); i++){
            try{
                // optJSONObject returns null for entries that are not objects, so those are
                // skipped, as are entries whose constructor throws; the listener gets the
                // remaining list.
                if (jsonArrayResponse.optJSONObject(i)!=null){
                    destinations.add(new TripDestinationEntity(jsonArrayResponse.optJSONObject(i)));
                }
            }catch (Exception e){}
        }
        if (listener!=null) listener.responseWSFindDestination(destinations);
    }

    @Override
    protected void deserializeError() {
        if (listener!=null) listener.responseWSFindDestinationError();
    }

    public interface WSFindDestinationRespones{
        void responseWSFindDestination(ArrayList<TripDestinationEntity> destination);
        void responseWSFindDestinationError();
    }
}
