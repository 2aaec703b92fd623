/*
 * Requests the details of one category and extracts its "app_regions" array as AppRegionRealmModel
 * objects. The parsed regions are handed to the listener and, on the main thread, attached to the
 * category loaded from Realm at construction. Errors reach the listener as a null list.
 */
package com.melrorel.ws;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melrorel.entities.realm.AppRegionRealmModel;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class WSCategoryDetails extends WSBaseNew{

	private WSCategoryDetailsResp listener;
	private CategoryRealmModel category;
	private int categoryId;

	public WSCategoryDetails(Context mContext, int id, WSCategoryDetailsResp listener){
		super(mContext, "category_details/"+id, getCompainAndGroup());
		this.listener = listener;
		this.categoryId = id;
		// Looked up once at construction; if the category is not stored this is null and the
		// regions are not attached to anything.
		category = RealmManager.getSingleObject(categoryId, CategoryRealmModel.class);
	}

	public interface WSCategoryDetailsResp{
		void responseWSCategoryDetails(final ArrayList<AppRegionRealmModel> arrayList);
	}

	@Override
	protected void deserializeResponse() {
		try {
			final ArrayList<AppRegionRealmModel> res = new ArrayList<>();
			// getJSONArray throws when "app_regions" is missing; the outer catch logs it and the
			// listener gets no callback.
			final JSONArray array = jsonResponse.getJSONArray("app_regions");


			for (int i = 0; i < array.length(); i++) {
				try {
					res.add(new AppRegionRealmModel(array.getJSONObject(i)));
				} catch (JSONException e) {

				}
			}
			final Handler handler=new Handler(Looper.getMainLooper());
			// setAppRegions runs later on the main looper, while the listener is called right
			// after posting, so it may receive the regions before they are attached.
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (category != null){
						category.setAppRegions(res,mContext);
					}
				}
			});
			if (listener != null) {
				listener.responseWSCategoryDetails(res);
			}
		}
		catch (Exception ex) {
			LLog.INSTANCE.e("catDetail",ex.toString());
		}
	}

	@Override
	protected void deserializeError() {
		if (listener != null){
			// Errors are reported as a null list, so the listener must handle null.
			listener.responseWSCategoryDetails(null);
		}
	}

}
