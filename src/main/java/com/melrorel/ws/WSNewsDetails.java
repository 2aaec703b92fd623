/*
 * Fetches the details of one news item by id, builds a NewsRealmModel from the reply, stores it in
 * Realm and passes it to the listener. Errors produce no callback.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.utils.RealmManager;

public class WSNewsDetails extends WSBaseNew {
    WSNewsDetailsResponse listener = null;
    private int id;

    public interface WSNewsDetailsResponse {
        void responseWSNewsDetails(NewsRealmModel response);
        void responseWSNewsDetailsError();
    }
    public WSNewsDetails(Context context, WSNewsDetailsResponse listener, int id) {
        // The news id is the last path segment, e.g. id 42 gives news_details/42.
        super(context, "news_details/" + id, getCompainAndGroup());
        this.id = id;
        this.listener = listener;
    }
    @Override
    protected void deserializeResponse() {
        NewsRealmModel res = new NewsRealmModel(jsonResponse, mContext);
        RealmManager.insertRecordinRealm(res);

        if(listener!=null)
            listener.responseWSNewsDetails(res);
    }
    @Override
    protected void deserializeError() {
    }
}
