/*
 * Requests categories for a comma-joined list of country ids as a JSON array, builds a
 * CategoryRealmModel for each readable item and reports the list, or the error, through the
 * WSCategoriesFull listener interface.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.CategoryRealmModel;

import java.util.ArrayList;

import org.json.JSONException;

public class WSCategoriesByCountry extends WSBaseNew {


	WSCategoriesFull.WSCategoriesListRespones listener = null;
	
	public WSCategoriesByCountry(Context mContext, final ArrayList<Integer> array, WSCategoriesFull.WSCategoriesListRespones listener){
		super(mContext, "categories_by_country/" + parseIdList(array), getCompainAndGroup());
		this.listener = listener;
		isResponseArray = true;
	}

	/**
	 * A single id such as [12] builds "12," and loses the final comma to give "12"; null or empty
	 * input returns "" and the request path ends with a slash.
	 */
	private static String parseIdList(final ArrayList<Integer> array){
		final StringBuilder ids = new StringBuilder();
		if(array != null && array.size() > 0){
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
		for (int i = 0; i < jsonArrayResponse.length(); i++) {
			try {
				// An item that cannot be read as an object is skipped without a log.
				final CategoryRealmModel entity = new CategoryRealmModel(jsonArrayResponse.getJSONObject(i));
				categoryEntities.add(entity);
			} catch (JSONException e) {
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
