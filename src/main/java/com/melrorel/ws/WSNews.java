/*
 * Loads a page of news, or a search result, stores each item in Realm and returns the list to the
 * listener. When a positive viewID is given, the ids of the loaded news are also appended to a
 * NewsListIDSEntity for that view. That record is created and saved first if it is missing, and
 * saved again after the items. The listener receives hasMore as false in every case.
 */
package com.melrorel.ws;

import android.content.Context;
import android.net.Uri;

import com.melrorel.config.Config;
import com.melrorel.entities.OfflineSettingsFile.NewsListIDSEntity;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class WSNews extends WSBaseNew {
    private WSNewsRespones listener = null;
    private ArrayList<NewsRealmModel> res;
    /**
     * Used only to build the path; the search constructor leaves both at 0.
     */
    private int count, offset;
    /**
     * 0, the default, means no id list is kept for this request.
     */
    private int viewID;
    private NewsListIDSEntity newsListIDSEntity;

    public interface WSNewsRespones {
        void responseWSNews(List<NewsRealmModel> news, boolean hasMore);
        void responseWSNewsError();
    }

    public WSNews(Context context, int count, int offset, WSNewsRespones listener) {
        super(context, "news/" + offset + "/" + count, getCompainAndGroup());
        this.listener = listener;
        this.count = count;
        this.offset = offset;
    }

    public WSNews(Context context, int count, int offset, WSNewsRespones listener, int viewID) {
        super(context, "news/" + offset + "/" + count, getCompainAndGroup());
        this.listener = listener;
        this.count = count;
        this.offset = offset;
        this.viewID=viewID;
    }

    public WSNews(Context context, String query, WSNewsRespones listener) {
        super(context, "news", "q=" + Uri.encode(query) + getCompainAndGroup());
        this.listener = listener;
    }

    @Override
    protected void deserializeResponse() {
        res = new ArrayList<>();
        if (viewID > 0) {
            newsListIDSEntity = RealmManager.getSingleObject(viewID, NewsListIDSEntity.class);
            if (newsListIDSEntity == null) {
                newsListIDSEntity = new NewsListIDSEntity();
                newsListIDSEntity.setId(viewID);
                newsListIDSEntity.setCode(Config.wsCompanion);
                RealmManager.insertRecordinRealm(newsListIDSEntity);

                // Reads the record back after inserting it and uses that returned object from here
                // on.
                newsListIDSEntity= RealmManager.getSingleObject(viewID,NewsListIDSEntity.class);

            }
        }

        if (jsonResponse.optJSONArray("news") != null) {
            JSONArray jarray = jsonResponse.optJSONArray("news");

            if (jarray != null) {
                for (int i = 0; i < jarray.length(); i++) {
                    // Null entries are not turned into models.
                    if (jarray.optJSONObject(i) != null) {
                        NewsRealmModel mapItem = new NewsRealmModel(jarray.optJSONObject(i), mContext,true);
                        res.add(mapItem);
                    }

                    // Ids are appended in reply order, so the stored list follows the page order.
                    if (newsListIDSEntity != null)
                        newsListIDSEntity.addObjectID(res.get(i).getId());
                }
            }

            // Items are saved before the id list, and both are saved only when the reply has a
            // "news" array.
            RealmManager.insertRecordinRealm(res);
            RealmManager.insertRecordinRealm(newsListIDSEntity);

        }

        if(listener!=null)
            listener.responseWSNews(res , false);
    }

    @Override
    protected void deserializeError() {
        if (listener != null)
            listener.responseWSNewsError();
    }
}
