/*
 * Sends the dreams picked for a trip to the add_dreams_to_trip/<tripId> endpoint as a form post
 * and reports the outcome through WSAddTripActivityResponse. The constructor turns each dream into
 * a JSON object and stores the finished form in the inherited formBody. The response handlers then
 * turn the parsed jsonResponse into a success flag and message for the listener.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamLocationEntity;
import com.melrorel.entities.TripDreamLocationEntity;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSAddTripActivity extends WSBaseNew
{
    private WSAddTripActivityResponse responseListener = null;
    private String sessionid = null;
    private ArrayList<TripDreamLocationEntity> dreams;
    private int tripId;
    public interface WSAddTripActivityResponse
    {
        void addTripActivityResponse(boolean success, String message);
    }

    public WSAddTripActivity(Context app, int tripId, ArrayList<TripDreamLocationEntity> dreams, String sessionid, WSAddTripActivityResponse listener)
    {
        // The path carries the trip id, so trip 42 gives "add_dreams_to_trip/42"; the same id is
        // also sent in the body as trip_id.
        super(app, "add_dreams_to_trip/" + tripId, WSBaseNew.getCompanion());

        this.responseListener = listener;
        this.sessionid = sessionid;
        this.dreams = dreams;
        this.tripId = tripId;

        try
        {
            FormBody.Builder builder = new FormBody.Builder();

            builder.add("trip_id", Integer.toString(tripId));

            JSONArray list = new JSONArray();

            // A null list sends no dreams. Each dream becomes {dream_id, days, dream_locations:
            // [location ids], start_time}, and a null location list gives an empty array.
            if(dreams != null)
                for(TripDreamLocationEntity dream : dreams)
                {
                    JSONObject jObject = new JSONObject();

                    jObject.put("dream_id", dream.getId());
                    jObject.put("days", dream.daysToString());

                    JSONArray locList = new JSONArray();

                    if(dream.getDreamLocations() != null)
                        for(DreamLocationEntity loc: dream.getDreamLocations())
                            locList.put(loc.getId());

                    jObject.put("dream_locations", locList);

                    jObject.put("start_time", dream.getHoursEntity().hoursToWSAsJson(0L));

                    list.put(jObject);
                }

            // An empty array is not sent, so a trip with zero dreams posts only trip_id.
            if(list.length() > 0)
                builder.add("dreams", list.toString());

            formBody = builder.build();
        }
        catch(Exception ex)
        {
            // A JSON or null failure while building is only logged, and formBody is then not
            // assigned here.
            LLog.INSTANCE.e("addTripActiEX", ex.toString());
        }
    }

    @Override
    protected void deserializeError()
    {
        if(responseListener != null)
            responseListener.addTripActivityResponse(false, null);
    }

    @Override
    protected void deserializeResponse()
    {
        // A null parsed response takes the error path, so the listener gets (false, null).
        if(jsonResponse != null)
        {
            String message = jsonResponse.has("message") ? jsonResponse.optString("message") : null;

            // A missing "success" key counts as success. When present, any non-zero integer is
            // true, so 1 gives true and 0 gives false; a value that is not a number reads as 0 and
            // gives false.
            boolean success = jsonResponse.has("success") ? jsonResponse.optInt("success") != 0 : true;

            if(responseListener != null)
                responseListener.addTripActivityResponse(success, message);
        }
        else
            deserializeError();
    }
}
