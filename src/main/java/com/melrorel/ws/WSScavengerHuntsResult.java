/*
 * Submits one answer attempt at a scavenger hunt stop as a multipart form. It reports whether the
 * server accepted the attempt, judged it correct and marked the hunt finished. The constructor
 * builds the whole body up front: a JSON data part with ids, session and timestamps, plus an
 * optional JPEG photo part, stored in multipartBody for the base class to send. The callback's
 * first flag separates a failed request or non-2xx status from an answer that was merely wrong.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.utils.TBSession;

import java.io.File;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class WSScavengerHuntsResult extends WSBaseNew {

    /**
     * Filled by the caller: the two dates are in milliseconds, and each of the three nullable
     * proofs is sent only when set.
     */
    public static class ResultInfo {
        public String username;
        public long scavenger_hunt_start_date;
        public long scavenger_hunt_end_date;
        public int scavenger_hunt_id;
        public int scavenger_hunt_stop_id;
        public int scavenger_hunt_hint_id;
        public File photo_proof = null;
        public String text_proof = null;
        public Boolean location_proof = null;
        public String uuid;
    }

    public interface WSScavengerHuntsResultResponse {
        void scavengerHuntsResultResponse(boolean status, boolean correct, boolean is_finished);
    }

    private WSScavengerHuntsResultResponse listener;

    public WSScavengerHuntsResult(Context ctx, ResultInfo info, WSScavengerHuntsResultResponse listener) {
        super(ctx, "scavenger_hunts/results/" , getCompainAndGroup(), "api", "v2");

        this.listener = listener;

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        try {
            JSONObject data = new JSONObject();
            data.put("username", info.username);
            data.put("uuid", info.uuid);
            data.put("session_id", TBSession.getInstance(ctx).getSessionId());
            // Dates go out in whole seconds, because integer division drops the remainder: a start
            // of 90,500 ms is sent as 90.
            data.put("scavenger_hunt_start_date", info.scavenger_hunt_start_date/1000);
            // A zero or negative end date is treated as unset and the key is left out of the JSON.
            if (info.scavenger_hunt_end_date > 0) {
                data.put("scavenger_hunt_end_date", info.scavenger_hunt_end_date/1000);
            }
            data.put("date", System.currentTimeMillis()/1000);
            data.put("scavenger_hunt_id", info.scavenger_hunt_id);
            data.put("scavenger_hunt_stop_id", info.scavenger_hunt_stop_id);
            data.put("scavenger_hunt_hint_id", info.scavenger_hunt_hint_id);

            if (info.text_proof != null) {
                data.put("text_proof", info.text_proof);
            }

            if (info.location_proof != null) {
                data.put("location_proof", info.location_proof.booleanValue());
            }

            builder.addFormDataPart("data", data.toString());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        // The photo is attached only if the file still exists on disk; the random UUID in the file
        // name gives each upload its own part name.
        if (info.photo_proof != null && info.photo_proof.exists()) {
            builder.addFormDataPart("photo_proof", "file_" + UUID.randomUUID() + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), info.photo_proof));
        }

        multipartBody = builder.build();

    }

    @Override
    protected void deserializeResponse() {
        // Only a 2xx status counts as accepted; missing correct or is_finished keys read as false
        // through optBoolean.
        if (responseCode >= 200 && responseCode < 300) {
            try {
                boolean is_correct = jsonResponse.optBoolean("correct");
                boolean is_finished = jsonResponse.optBoolean("is_finished");

                if (listener != null) {
                    listener.scavengerHuntsResultResponse(true, is_correct, is_finished);
                }
            }
            catch (Exception ex) {
                if (listener != null) {
                    listener.scavengerHuntsResultResponse(false, false, false);
                }
            }
        } else {
            if (listener != null) {
                listener.scavengerHuntsResultResponse(false, false, false);
            }
        }
    }

    @Override
    protected void deserializeError() {

        if (listener != null) {
            listener.scavengerHuntsResultResponse(false, false, false);
        }
    }


}
