/*
 * Loads home page content for a companion id, builds a NewHomeEntity from the reply, saves it to
 * Realm and then passes it to the listener. Errors produce no callback.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.NewHomeEntity;
import com.melrorel.utils.RealmManager;

public class WSNewHomePage extends WSBaseNew {
    WSNewHomePageResponse listener = null;
    private String id;

    public interface WSNewHomePageResponse {
        void responseWSNewHomePage(NewHomeEntity response);

        void responseWSNewHomePageError();
    }

    public WSNewHomePage(Context context, WSNewHomePageResponse listener, String id) {
        // The id goes into the query part of the path string itself.
        super(context, "new_home/?companion=" + id);
        this.id = id;
        this.listener = listener;
    }

    @Override
    protected void deserializeResponse() {

        NewHomeEntity newHomeEntity = new NewHomeEntity(jsonResponse, id, mContext);
        RealmManager.insertRecordinRealm(newHomeEntity);

        if(listener!=null)
            listener.responseWSNewHomePage(newHomeEntity);
    }

    @Override
    protected void deserializeError() {
    }

}
