/*
 * Requests categories for a comma-joined list of continent ids, expecting a JSON array, and passes
 * every parsable item to the WSCategoriesFull listener interface; errors go to its error callback.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.CategoryRealmModel;

import java.util.ArrayList;

import org.json.JSONException;

public class WSCategoriesByContinent extends WSBaseNew {

	WSCategoriesFull.WSCategoriesListRespones listener = null;

	public WSCategoriesByContinent(final Context mContext,
								   final ArrayList<Integer> array,
								   final WSCategoriesFull.WSCategoriesListRespones listener) {
		super(mContext, "categories_by_continent/" + parseIdList(array), getCompainAndGroup());
		this.listener = listener;
		isResponseArray = true;
	}

	/**
	 * Joins the ids with commas: [3, 7] first builds "3,7," and the trailing comma is then removed
	 * to give "3,7". A null or empty list gives "", so the path ends in a bare slash.
	 */
	private static String parseIdList(ArrayList<Integer> array) {
		StringBuilder sb = new StringBuilder();
		if (array != null && array.size() > 0) {
			for (int i : array) {
				sb.append(i).append(",");
			}
			sb.deleteCharAt(sb.length()-1);//discard the last comma
		}
		return sb.toString();
	}

	@Override
	protected void deserializeResponse() {
		final ArrayList<CategoryRealmModel> categoryEntities = new ArrayList<>();
		for (int i = 0; i < jsonArrayResponse.length(); i++) {
			try {
				// Items that fail with JSONException are skipped silently, so the delivered list
				// can be shorter than the array.
				CategoryRealmModel entity = new CategoryRealmModel(jsonArrayResponse.getJSONObject(i));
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
		if(listener != null)
			listener.responseWSCategoriesListError();
	}
}
