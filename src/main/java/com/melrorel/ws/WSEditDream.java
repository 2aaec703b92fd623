/*
 * Posts a dream's new status, privacy and completion time to the edit endpoint, then reports
 * success and the server message to the listener.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.utils.TBSession;

import okhttp3.FormBody;

public class WSEditDream extends WSBase {

    public interface WSEditDreamResponse {
        void editDreamResponse(boolean dreamEdited, String msg);
    }

    WSEditDreamResponse editListener = null;

    String sessionid = null;

    int dreamId = 0;
    int status = 0;
    int privacy = -1;
    long date = 0;

    public WSEditDream(Context _ctx, int dreamId, int status, int privacy, long date, WSEditDreamResponse editListener) {
        super(_ctx, "edit_dream/" + dreamId, getCompanion());
        this.editListener = editListener;
        this.dreamId = dreamId;
        this.status = status;
        this.privacy = privacy;
        this.date = date;
        // The form uses the adjusted local date, not the field. Status 1 with date 0 takes the
        // current time in seconds, and status 1 with a date keeps that date. Any other status
        // clears it, so status 2 with date 500 sends no completed_date.
        if (date==0 && status == 1)
            date = System.currentTimeMillis()/1000;
        else if (status != 1)
            date = 0;

        sessionid = TBSession.getInstance(_ctx).getSessionId();
        FormBody.Builder fBuilder = new FormBody.Builder();
        fBuilder.add("dream_id", "" + dreamId);
        fBuilder.add("status", "" + status);
        // A negative privacy, such as the -1 default, leaves privacy_settings out of the form.
        if (privacy>=0)
            fBuilder.add("privacy_settings", "" + privacy);
        if (date>0)
            fBuilder.add("completed_date", "" + date);

        postBody = fBuilder.build();
    }

    @Override
    protected void deserializeResponse() {
        if (jsonResponse != null) {
            String message = null;
            if (jsonResponse.has("message"))
                message = jsonResponse.optString("message");
            // A missing success key counts as success. A present key means failure only when its
            // value is 0.
            boolean success = true;
            if (jsonResponse.has("success"))
                success = jsonResponse.optInt("success") != 0;
            if (editListener != null)
                editListener.editDreamResponse(success, message);
        } else {
            deserializeError();
        }
    }

    @Override
    protected void deserializeError() {
        if (editListener!=null)
            editListener.editDreamResponse(false, null);
    }
}
