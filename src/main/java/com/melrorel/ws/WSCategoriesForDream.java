/*
 * Loads the categories attached to one dream from "dream_categories/<id>" through WSBase with
 * array response parsing; the parsed categories, or an error, reach this class's own two-method
 * listener.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.CategoryRealmModel;

import java.util.ArrayList;

import org.json.JSONException;

public class WSCategoriesForDream extends WSBase{

	WSCategoriesForDreamRespones listener = null;

	public WSCategoriesForDream(Context mContext, int id, WSCategoriesForDreamRespones listener){
		super(mContext, "dream_categories/" + id, getCompainAndGroup());
		this.listener = listener;
		isResponseArray = true;
	}


	public interface WSCategoriesForDreamRespones{
		void responseWSCategoriesForDream(ArrayList<CategoryRealmModel> categoryEntities);
		void responseWSCategoriesForDreamError();
	}

	@Override
	protected void deserializeResponse() {
		ArrayList<CategoryRealmModel> categoryEntities = new ArrayList<>();
		for (int i = 0; i < jsonArrayResponse.length(); i++) {
			try {
				// Items that throw JSONException are left out, so an array of four with one bad
				// item delivers three categories.
				CategoryRealmModel entity = new CategoryRealmModel(jsonArrayResponse.getJSONObject(i));
				categoryEntities.add(entity);
			} catch (JSONException e) {
			}
		}

		if (listener != null){
			listener.responseWSCategoriesForDream(categoryEntities);
		}
	}

	@Override
	protected void deserializeError() {
		if (listener != null){
			listener.responseWSCategoriesForDreamError();
		}
	}

}
