/*
 * Asks the companions endpoint for one companion's promoted apps. Every JSON object in the answer
 * array becomes a TBAppEntity.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.TBAppEntity;

import java.util.ArrayList;

/**
 * The apps a companion promotes ("top apps") on its home screen.
 */
public class WSTopApps extends WSBaseNew {

    public interface wsTopApps {
        void wsTopAppsResponse(ArrayList<TBAppEntity> apps);
    }

    private wsTopApps listener;

    public WSTopApps(Context context, String companion, wsTopApps listener) {
        // The companion code is put into the query as it is given, not through getCompanion, so it
        // is not encoded.
        super(context, "companions", "companion=" + companion + "&topapps");
        this.listener = listener;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<TBAppEntity> apps = new ArrayList<>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            // An entry that is not a JSON object is skipped.
            if (jsonArrayResponse.optJSONObject(i) != null)
                apps.add(new TBAppEntity(jsonArrayResponse.optJSONObject(i)));
        }
        if (listener != null)
            listener.wsTopAppsResponse(apps);
    }

    @Override
    protected void deserializeError() {
    }
}
