/*
 * Posts a caller-built JSON object to the v2 offline/update_dream_status endpoint and only logs
 * the reply; no listener hears of success or failure.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.utils.LLog;

import org.json.JSONObject;

public class WSUpdateOfflineStatus extends WSBaseNew {

    public WSUpdateOfflineStatus(Context context, JSONObject object) {
        super(context, "offline/update_dream_status", "api", "v2");
        postJson = object;
    }

    @Override
    protected void deserializeResponse() {
        LLog.INSTANCE.e("response",jsonResponse.toString());
    }

    @Override
    protected void deserializeError() {
    }
}
