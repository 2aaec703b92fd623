/*
 * Sends every editable field of a TripEditEntity as a form post to the trip edit endpoint and
 * reports the outcome to the listener. A missing response body is treated as a failure.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.TripEditEntity;

import okhttp3.FormBody;

public class WSEditTrip extends WSBaseNew {

    public interface WSEditTripResponse {
        void editTripResponse(boolean tripEdited, String msg);
    }

    private WSEditTripResponse editListener = null;

    private String sessionid = null;

    private TripEditEntity entity;


    /**
     * @param context - context of the calling activity
     * @param editTripEntity - reference to the entity we're editing.
     * @param sessionId - session id of the current user
     * @param wsEditTripResponseListener - callbacks go to this fellow.
     */

    public WSEditTrip(Context context, TripEditEntity editTripEntity, String sessionId,
                      WSEditTripResponse wsEditTripResponseListener) {
        super(context, "edit_trip/" + editTripEntity.getId(), getCompanion());
        editListener = wsEditTripResponseListener;

        entity = editTripEntity;
        sessionid = sessionId;

        // Start and end dates are divided by 1000, so millisecond values go out as whole seconds:
        // 90500 becomes "90". The two confirmed flags go out as 1 or 0.
        FormBody.Builder fBuilder = new FormBody.Builder()
                .add("trip_id", Integer.toString(editTripEntity.getId()))
                .add("name", editTripEntity.getName())
                .add("privacy_settings", Integer.toString(editTripEntity.getPrivacySettings()))
                .add("location", Integer.toString(editTripEntity.getDestinationId()))
                .add("start_date", Long.toString(editTripEntity.getStartDate()/1000))
                .add("end_date", Long.toString(editTripEntity.getEndDate()/1000))
                .add("duration", Integer.toString(editTripEntity.getDuration()))
                .add("default_photo", Integer.toString(editTripEntity.getDefaultPhotoId()))
                .add("confirm_start_date", Integer.toString(editTripEntity.isConfirmedStartDate() ? 1: 0))
                .add("confirm_end_date",   Integer.toString(editTripEntity.isConfirmedEndDate() ? 1: 0));
        // overview is sent only when it is neither null nor empty, so an empty overview omits the
        // field rather than sending it blank.
        if(editTripEntity.getOverview()!=null && !editTripEntity.getOverview().equals(""))
            fBuilder.add("overview", editTripEntity.getOverview());
        formBody = fBuilder.build();
    }

    @Override
    protected void deserializeResponse() {
        if (jsonResponse != null) {
            String message = null;
            if (jsonResponse.has("message"))
                message = jsonResponse.optString("message");
            // When the success key is absent, success defaults to true, and message stays null
            // when its key is absent. The listener can therefore receive true with a null message.
            boolean success = true;
            if (jsonResponse.has("success"))
                success = jsonResponse.optInt("success") != 0;
            if (editListener != null)
                editListener.editTripResponse(success, message);
        } else {
            // A null jsonResponse goes to deserializeError, which reports false with no message.
            deserializeError();
        }
    }

    @Override
    protected void deserializeError() {
        if (editListener!=null)
            editListener.editTripResponse(false, null);
    }
}
