/*
 * Requests categories for a comma-joined list of state ids, parses the JSON array response into
 * CategoryRealmModel objects and reports them, or the error, through the WSCategoriesFull listener
 * interface.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.CategoryRealmModel;

import java.util.ArrayList;

import org.json.JSONException;

public class WSCategoriesByState extends WSBaseNew {
    private WSCategoriesFull.WSCategoriesListRespones listener;

    public WSCategoriesByState(final Context mContext, final ArrayList<Integer> array,
                               final WSCategoriesFull.WSCategoriesListRespones listener) {
        super(mContext, "categories_by_state/" + parseIdList(array), getCompainAndGroup());
        this.listener = listener;
        isResponseArray = true;
    }

    /**
     * Builds "id,id,...": [1, 2, 5] becomes "1,2,5," and then "1,2,5" after the last comma is
     * removed; null or empty input yields "".
     */
    private static String parseIdList(final ArrayList<Integer> array) {
        StringBuilder ids = new StringBuilder();
        if (array != null && array.size() > 0) {
            for (int i : array) {
                ids.append(i).append(",");
            }

            ids.deleteCharAt(ids.length() - 1);//discard the last comma
        }

        return ids.toString();
    }

    @Override
    protected void deserializeResponse() {
        final ArrayList<CategoryRealmModel> categoryEntities = new ArrayList<>();
        // A null array response still produces a callback, carrying an empty list.
        if (jsonArrayResponse != null) {
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    // A JSONException for one item drops only that item; the loop continues with
                    // the next index.
                    final CategoryRealmModel entity = new CategoryRealmModel(jsonArrayResponse.getJSONObject(i));
                    categoryEntities.add(entity);
                } catch (JSONException ignore) {

                }
            }
        }

        if (listener != null){
            listener.responseWSCategoriesList(categoryEntities);
        }

    }

    @Override
    protected void deserializeError() {
        if(listener != null){
            listener.responseWSCategoriesListError();
        }
    }
}
