/*
 * Builds the form for editing a trip activity's days and start times and posts it to the activity
 * edit endpoint. The data comes either from a TripActivityEditEntity or from a bare activity id
 * with a list of day indexes. Both constructors store their inputs and then call setData, which
 * picks the source and fills formBody. The response reaches the listener as a success flag and a
 * message.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.TripActivityEditEntity;
import com.melrorel.entities.TripHoursEntity;

import java.util.ArrayList;

import okhttp3.FormBody;

public class WSEditTripActivity extends WSBaseNew {

    public interface WSEditTripResponse {
        void editTripResponse(boolean activityEdited, String msg);
    }

    private WSEditTripResponse editListener = null;

    private String sessionid = null;

    private TripActivityEditEntity entity = null;
    private TripHoursEntity hoursEntity;
    /**
     * The value -1 marks that no bare id was given. setData uses the id branch only when this is 0
     * or more.
     */
    private int activityId = -1;
    /**
     * Holds the comma-separated, 1-based days built by the second constructor. It stays empty for
     * the entity constructor.
     */
    private String str_days = "";

    /**
     * @param _ctx context ctx
     * @param tripActivityEditEntity - reference to the entity we're updating
     * @param hoursEntity - the hours of the schedule
     * @param sessionId session id
     * @param wsEditTripResponseListener the listener
     */

    public WSEditTripActivity(Context _ctx, TripActivityEditEntity tripActivityEditEntity,
                              TripHoursEntity hoursEntity,
                              String sessionId, WSEditTripResponse wsEditTripResponseListener) {
        super(_ctx, "edit_trip_activity/" + tripActivityEditEntity.getActivityId(), getCompanion());
        editListener = wsEditTripResponseListener;

        entity = tripActivityEditEntity;
        sessionid = sessionId;
        this.hoursEntity = hoursEntity;

        setData();
    }

    /**
     * @param _ctx context ctx
     * @param activity_id of the trip activity to be updated
     * @param days the list of days
     * @param hoursEntity the hours
     * @param sessionId session
     * @param wsEditTripResponseListener listener
     */
    public WSEditTripActivity(Context _ctx, int activity_id, ArrayList<Integer> days, TripHoursEntity hoursEntity,
                              String sessionId, WSEditTripResponse wsEditTripResponseListener) {
        super(_ctx, "edit_trip_activity/" + activity_id, getCompanion());
        editListener = wsEditTripResponseListener;
        activityId = activity_id;
        sessionid = sessionId;
        this.hoursEntity = hoursEntity;
        str_days = "";


        StringBuilder strBuilderDays = new StringBuilder();
        // Each day index is raised by one and joined with commas, then the trailing comma is
        // removed, so [0, 2, 5] becomes "1,3,6". A null or empty list sends an empty trip_days.
        if(days!=null && days.size()>0){
            for (int day : days) {
                strBuilderDays.append(day+1).append(",");
            }
            if(strBuilderDays.length()>0){
                strBuilderDays.deleteCharAt(strBuilderDays.length()-1);
                str_days = strBuilderDays.toString();
            }

        }

        setData();
    }

    private void setData(){
        FormBody.Builder fBuilder = new FormBody.Builder();
        // The entity is used whenever it is present. With no entity and a negative activityId, the
        // form is built empty.
        if(entity!=null) {
            fBuilder.add("activity_id", Integer.toString(entity.getActivityId()))
                    .add("trip_days", entity.daysToString())
                    ;

            // Add the times part of the request.

            if (hoursEntity!=null) {
                // The entity path builds the hours JSON from the entity's dream id, while the id
                // path below passes the activity id.
                String hours = hoursEntity.hoursToWSAsJson(entity.getDreamId());
                fBuilder.add("start_time", hours);
            }
        } else if(activityId>=0) {
            fBuilder.add("activity_id", Integer.toString(activityId));
            fBuilder.add("trip_days", str_days);

            // Add the times part of the request.

            if (hoursEntity!=null) {
                String hours = hoursEntity.hoursToWSAsJson(activityId);
                fBuilder.add("start_time", hours);
            }
        }
        formBody = fBuilder.build();
    }

    @Override
    protected void deserializeResponse() {
        if (jsonResponse != null) {
            String message = null;
            if (jsonResponse.has("message"))
                message = jsonResponse.optString("message");
            // A missing success key is read as success. A null response goes to deserializeError,
            // which reports false.
            boolean success = true;
            if (jsonResponse.has("success"))
                success = jsonResponse.optInt("success") != 0;
            if (editListener != null)
                editListener.editTripResponse(success, message);
        } else {
            deserializeError();
        }
    }

    @Override
    protected void deserializeError() {
        if (editListener!=null)
            editListener.editTripResponse(false, null);
    }
}
