/*
 * Downloads the full category list and returns it as CategoryRealmModel objects. One constructor
 * limits it to a single parent category id; the other fetches the complete list. Both add
 * home_parent_category=1 to the query and expect an array response.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.CategoryRealmModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WSSubCategoriesList extends WSBase {
    WSSubCategoriesListRespones listener = null;

    public WSSubCategoriesList(Context ctx, int category_id,
                               WSSubCategoriesListRespones listener) {
        super(ctx, "categories_list_full/" + category_id, WSBase
                .getCompainAndGroup() + "&home_parent_category=1");
        this.listener = listener;
        // Must be set so that jsonArrayResponse, which deserializeResponse reads, is filled.
        this.isResponseArray = true;
    }

    public WSSubCategoriesList(Context ctx,
                               WSSubCategoriesListRespones listener) {
        super(ctx, "categories_list_full", WSBase.getCompainAndGroup() + "&home_parent_category=1");
        this.listener = listener;

        this.isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        // Only a JSONException skips an element; any other exception from the model constructor
        // propagates out of this method.
        ArrayList<CategoryRealmModel> res = new ArrayList<>();

        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                JSONObject jsonObject = jsonArrayResponse.getJSONObject(i);
                res.add(new CategoryRealmModel(jsonObject));
            } catch (JSONException e) {
            }
        }

        if (listener != null)
            listener.responseWSSubCategoriesList(res);
    }

    @Override
    protected void deserializeError() {
        // A successful response with no rows yields an empty list, while a failed request uses
        // this separate error callback.
        if (listener != null) {
            listener.responseWSSubCategoriesListError();
        }
    }

    public interface WSSubCategoriesListRespones {
        public void responseWSSubCategoriesList(ArrayList<CategoryRealmModel> data);

        public void responseWSSubCategoriesListError();
    }
}
