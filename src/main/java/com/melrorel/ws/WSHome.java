/*
 * Fetches the home endpoint and wraps the JSON object reply in a HomeEntity, built from the
 * tbversion field and the context, then passes it to the listener. The constructors differ in
 * their query: the first uses getCompainAndGroup(), the others send companion=<group>. Only the
 * version-taking constructor sets tbversion, and only the group-taking constructors with a
 * listener store companion.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.HomeEntity;

public class WSHome extends WSBaseNew {
    private wsHome listener;
    private String companion;

    public interface wsHome {
        void wsHomeResponse(HomeEntity response);
    }

    public WSHome(Context context, wsHome listener) {
        super(context, "home", getCompainAndGroup());
        this.listener = listener;
    }

    public WSHome(Context context, long version, String group, wsHome listener) {
        super(context, "home", "companion=" + group);
        tbversion = version;
        this.listener = listener;
        this.companion = group;
    }

    public WSHome(Context context, String group, wsHome listener) {
        super(context, "home", "companion=" + group);
        this.listener = listener;
        this.companion = group;
    }


    /**
     * No listener is set here, so deserializeResponse still builds the HomeEntity but delivers it
     * to nobody.
     */
    public WSHome(Context context, String group){
        super(context, "home", "companion=" + group);
    }

    @Override
    protected void deserializeResponse() {
        HomeEntity resultPackage = new HomeEntity(jsonResponse, tbversion, mContext);

        if (listener != null) {
            listener.wsHomeResponse(resultPackage);
        }
    }

    @Override
    protected void deserializeError() {
    }


}
