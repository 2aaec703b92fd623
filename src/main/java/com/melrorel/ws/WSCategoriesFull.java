/*
 * Requests the full category list as a JSON array. Online responses are parsed, saved to Realm,
 * recorded as the main categories and then delivered to the listener; errors go to its error
 * callback. getDataFromRealmForOffline answers instead from stored categories filtered by the
 * current companion.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.config.Config;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.ItemsOrderRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

import org.json.JSONException;

public class WSCategoriesFull extends WSBaseNew{

    WSCategoriesListRespones listener = null;

    public WSCategoriesFull(Context mContext,WSCategoriesListRespones listener){
        super(mContext, "categories_list_full", getCompainAndGroup());

        this.listener = listener;
        isResponseArray = true;

    }

    public interface WSCategoriesListRespones{
        void responseWSCategoriesList(ArrayList<CategoryRealmModel> categoryEntities);
        void responseWSCategoriesListError();
    }


    @Override
    protected void getDataFromRealmForOffline() {
        try {
             if (listener != null){
                listener.responseWSCategoriesList(new ArrayList<>(RealmManager.getRealmListOfflineObject(CategoryRealmModel.class,
                        "companion", Config.wsCompanion)));
            }
        }
        catch (Exception e){
            LLog.INSTANCE.e("mostpopular",e.toString());
        }
    }

    @Override
    protected void deserializeResponse() {
        // When offline, a response reaching this method is ignored entirely: nothing is stored and
        // the listener is not called.
        if (!OfflineUtils.isOffline(mContext)) {
            ArrayList<CategoryRealmModel> categoryEntities = new ArrayList<>();
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    CategoryRealmModel entity = new CategoryRealmModel(jsonArrayResponse.getJSONObject(i), false);
                    categoryEntities.add(entity);
                } catch (JSONException e) {
                }
            }

            // The categories are stored first, then recorded as the main categories, and only then
            // passed to the listener.
            RealmManager.insertRecordinRealm(categoryEntities);
            ItemsOrderRealmModel.getInstance().setMainCategories(categoryEntities, mContext);


            if (listener != null) {
                listener.responseWSCategoriesList(categoryEntities);
            }
        }
    }

    @Override
    protected void deserializeError() {
        if(listener != null)
        listener.responseWSCategoriesListError();

    }
}
