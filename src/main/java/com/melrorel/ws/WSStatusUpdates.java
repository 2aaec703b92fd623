/*
 * Loads the status updates for one id from status_updates. It passes them to the listener as a
 * list of StatusEntity objects, built field by field from each array element.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.StatusEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class WSStatusUpdates extends WSBase {

    WSStatusRespones listener = null;

    public WSStatusUpdates(Context ctx, int id, WSStatusRespones listener) {
        super(ctx, "status_updates/" + id, WSBase.getCompainAndGroup());
        this.isResponseArray = true;
        this.listener = listener;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<StatusEntity> res = new ArrayList<StatusEntity>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                res.add(parseStatusEntity(jsonArrayResponse
                        .getJSONObject(i)));
            } catch (Exception ex) {
            }
        }

        if (listener != null)
            listener.responseWSStatus(res);
    }

    private StatusEntity parseStatusEntity(JSONObject obj){
        StatusEntity ent = new StatusEntity();
        ent.setId(obj.optInt("id"));
        // The server sends seconds, and multiplying by 1000L gives milliseconds: 90 becomes
        // 90,000. Missing keys fall back to the opt defaults, 0 or an empty string.
        ent.setDate(obj.optLong("date") * 1000L);
        ent.setStatus(obj.optString("status"));
        ent.setAuthor_id(obj.optInt("author_id"));
        // The avatar is read through the base class's getResource helper instead of a plain
        // optString.
        ent.setAuthor_avatar(getResource(obj, "author_avatar"));
        ent.setAuthor_name(obj.optString("author_name"));

        return ent;
    }

    @Override
    protected void deserializeError() {

    }

    public interface WSStatusRespones {
        public void responseWSStatus(ArrayList<StatusEntity> arr);

        public void responseWSStatusError();
    }
}
