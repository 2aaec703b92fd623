/*
 * Requests category lists, either the main categories, the children of one category, a
 * caller-chosen endpoint or the home-parent variant, and delivers them through the
 * WSCategoriesFull listener interface. loadFromRealm can answer from Realm first: children of
 * categoryID when offline, or the stored main categories for the main-list request. A main-list
 * response from the network replaces the stored main categories.
 */
package com.melrorel.ws;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.ItemsOrderRealmModel;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

import org.json.JSONException;

public class WSCategoriesList extends WSBase{

	WSCategoriesFull.WSCategoriesListRespones listener = null;
	/**
	 * Stays 0 unless the child-category constructor is used; the offline lookup asks Realm for
	 * children of this parent.
	 */
	private int categoryID = 0;
	/** True only for the plain main-category request, whose result is cached as main categories. */
	private boolean isMainList = false;

	public WSCategoriesList(Context mContext,WSCategoriesFull.WSCategoriesListRespones listener){ //all main categories
		super(mContext, "categories_list", getCompainAndGroup());
		this.listener = listener;
		isMainList = true;
		isResponseArray = true;
	}

	/**
	 * Loads the children of categoryID from "categories_list_full/<id>"; isMainList stays false,
	 * so the main-category cache is neither read nor overwritten.
	 */
	public WSCategoriesList(Context mContext,WSCategoriesFull.WSCategoriesListRespones listener,int categoryID){
		super(mContext, "categories_list_full/"+categoryID, getCompainAndGroup());
		this.listener = listener;
		this.categoryID=categoryID;
		isResponseArray = true;
	}

	/**
	 * Uses a caller-supplied endpoint; categoryID stays 0, but the main-category cache in
	 * loadFromRealm does not apply to it.
	 */
	public WSCategoriesList(Context mContext, String endPoint,
			WSCategoriesFull.WSCategoriesListRespones listener) {
		super(mContext, endPoint, getCompainAndGroup());
		this.listener = listener;
		isResponseArray = true;
	}
	/**
	 * homeParent is not read; this form always adds "&home_parent_category=1" to the query string.
	 */
	public WSCategoriesList(Context mContext, boolean homeParent, WSCategoriesFull.WSCategoriesListRespones listener){
        super(mContext, "categories_list", getCompainAndGroup() + "&home_parent_category=1");
        this.listener = listener;
        isResponseArray = true;
    }


	@Override
	protected boolean loadFromRealm() {
        // Offline, a Realm lookup of the children of categoryID is posted to the main looper and
        // true is returned at once; when that lookup finds nothing, no callback is made at all.
        if (OfflineUtils.isOffline(mContext)) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                      ArrayList<CategoryRealmModel> childCategory= RealmManager.getCategoriesFromRealmByParent(categoryID);
                      if (childCategory!=null && childCategory.size()>0&& listener != null)
                          listener.responseWSCategoriesList(childCategory);
                    }
                });
       return true;
        }

		// Online, only the main-list request with stored main categories is answered from Realm;
		// that lookup is posted to the main looper and the method returns true, and every other
		// case returns false.
		if (isMainList && categoryID ==0 && ItemsOrderRealmModel.getInstance().getMainCategories() !=null && ItemsOrderRealmModel.getInstance().getMainCategories().size()!=0){
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					// Fetches the categories whose ids are stored as main categories; an empty
					// result means the listener is not called.
					ArrayList<CategoryRealmModel> categoryEntities = new ArrayList<>(RealmManager.getRealmListObject(CategoryRealmModel.class,ItemsOrderRealmModel.getInstance().getMainCategories()));
					if (categoryEntities.size()>0 && listener != null) {
						listener.responseWSCategoriesList(categoryEntities);
					}
				}
			});
			return ItemsOrderRealmModel.getInstance().getMainCategories().size() > 0;
		}
		return false;
	}


		@Override
	protected void deserializeResponse() {
		ArrayList<CategoryRealmModel> categoryEntities = new ArrayList<>();
		for (int i = 0; i < jsonArrayResponse.length(); i++) {
			try {
				// A JSONException on one item skips it without a log.
				CategoryRealmModel entity = new CategoryRealmModel(jsonArrayResponse.getJSONObject(i));
				categoryEntities.add(entity);
			} catch (JSONException e) {
			}
		}
			// Only a successful main-category response replaces the stored main categories.
			if (isMainList) {
				ItemsOrderRealmModel.getInstance().setMainCategories(categoryEntities,mContext);
			}
			if (listener != null) {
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
