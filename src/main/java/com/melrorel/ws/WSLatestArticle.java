/*
 * Downloads latest_articles as a JSON array and converts each element to an ArticleRealmModel;
 * elements that throw while parsing are left out. The list is stored through the
 * ItemsOrderRealmModel singleton and then reported to the listener with isOffline set to false. No
 * callback is made on error, and responseWSLatestArticleError is not called here.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.entities.realm.ItemsOrderRealmModel;

import java.util.ArrayList;

public class WSLatestArticle extends WSBaseNew {
    WSLatestArticleResponse listener = null;

    public WSLatestArticle(Context context,  WSLatestArticleResponse listener) {
        super(context, "latest_articles", getCompainAndGroup());
        this.listener = listener;
        isResponseArray = true;

    }

    @Override
    protected void deserializeResponse() {
        ArrayList<ArticleRealmModel> resultPackages = new ArrayList<ArticleRealmModel>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                ArticleRealmModel resultPackage = new ArticleRealmModel(jsonArrayResponse.getJSONObject(i));
                resultPackages.add(resultPackage);
            } catch (Exception e) {
            }
        }

        // Runs before the listener, and even when no listener is set, so the singleton already
        // holds this list when the callback fires.
        ItemsOrderRealmModel.getInstance().setArticleList(resultPackages, mContext);

        if (listener != null) {
            listener.responseWSLatestArticle(resultPackages, false);
        }
    }

    @Override
    protected void deserializeError() {
    }

    public interface WSLatestArticleResponse {
        public void responseWSLatestArticle(ArrayList<ArticleRealmModel> resultPackages, boolean isOffline);

        public void responseWSLatestArticleError();
    }
}
