/*
 * Loads companion apps and returns them through two listener callbacks: a list (all, nearby, by
 * companion or top apps) or one app by code. Each parsed app is marked installed or not by asking
 * the PackageManager for its bundle id. It is then written to the online Realm with insertOrUpdate
 * before the listener is called. The isResponseArray flag, set by most constructors, picks between
 * the list path and the single-object path in deserializeResponse.
 */
package com.melrorel.ws;

import android.content.Context;
import android.content.pm.PackageManager;

import com.melrorel.entities.TBAppEntity;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;

public class WSCompanionApps extends WSBaseNew {

	public interface wsCompanionApps {
		void wsCompanionAppsResponse(ArrayList<TBAppEntity> allCompanionApps);
		void wsCompanionSingleAppResponse(TBAppEntity singleCompanionApp);
	}


	private wsCompanionApps listener;

	public WSCompanionApps(Context context, wsCompanionApps listener) {
		super(context, "companions", getCompanion());

		this.listener = listener;
		isResponseArray=true;
	}
	public WSCompanionApps(Context context,String companion,String xx, wsCompanionApps listener) {
		super(context, "companions", "companion="+companion);
		this.listener = listener;
		isResponseArray=true;
	}

	public WSCompanionApps(Context context,String app_code, wsCompanionApps listener) {
		// This constructor does not set isResponseArray. When that flag is false,
		// deserializeResponse reads jsonResponse and calls wsCompanionSingleAppResponse.
		super(context, "companions/?code="+app_code);
		this.listener = listener;
	}

	public WSCompanionApps(Context context, double latitude ,double longitude,  wsCompanionApps listener) {
		// Coordinates go into the path longitude first: latitude 48.2 and longitude 16.4 give
		// "companions/16.4,48.2".
		super(context, "companions/"+longitude+","+latitude, getCompanion("nearby"));
		this.listener = listener;
		isResponseArray=true;
	}

	public WSCompanionApps(Context context, String companion, boolean topApps, wsCompanionApps listener) {
		// Sends "companion=<companion>&topapps"; the value of topApps does not change the query.
		super(context, "companions", "companion="+companion+"&topapps");
		this.listener=listener;
		isResponseArray=true;
	}


	@Override
	protected void deserializeResponse() {

		if (isResponseArray) {
			ArrayList<TBAppEntity> allApps = new ArrayList<TBAppEntity>();
			for (int i = 0; i < jsonArrayResponse.length(); i++) {
				try {
					// optJSONObject returns null for non-object entries, and those are skipped. An
					// exception from the entity constructor is logged, and only that entry is
					// lost.
					if (jsonArrayResponse.optJSONObject(i) != null) {
						TBAppEntity app = new TBAppEntity(jsonArrayResponse.optJSONObject(i));
						// third-party apps without a store link are left out
						if(app.isThirdApp() && app.getThirdPartApp()!=null
								&& (app.getThirdPartApp().getDroid_store_url()==null
								|| app.getThirdPartApp().getDroid_store_url().length()==0)){
							continue;
						}
						allApps.add(app);
					}
				} catch (Exception e) {
					LLog.INSTANCE.e("err",e.toString());
				}
			}

			PackageManager pm = mContext.getPackageManager();
			for (int i= 0; i<allApps.size();i++){
				try {
					// getPackageInfo throws NameNotFoundException when the bundle is not installed
					// on this device, which is how the flag becomes false.
					pm.getPackageInfo(allApps.get(i).getBundle(), PackageManager.GET_ACTIVITIES);
					allApps.get(i).setIsInstalled(true);
				} catch (PackageManager.NameNotFoundException e) {
					allApps.get(i).setIsInstalled(false);
				}
			}
			// A failed save is only logged; the listener still receives the list. The Realm
			// instance is closed in finally whether or not the transaction ran.
			Realm mRealm = null;
			try{
				mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
				mRealm.executeTransaction(realm -> {
					realm.insertOrUpdate(allApps);
				});
			}catch (Exception e){
				LLog.INSTANCE.e("crashonsave",e.toString());
			}finally {

				if (mRealm!=null)
					mRealm.close();
			}

			if (listener != null) {
				listener.wsCompanionAppsResponse(allApps);
			}
		} else {
			// The single-object path repeats the install check and the Realm save for one app,
			// then calls the single-app callback.
			TBAppEntity singleApp = new TBAppEntity(jsonResponse);
			PackageManager pm = mContext.getPackageManager();
			try{
				pm.getPackageInfo(singleApp.getBundle(), PackageManager.GET_ACTIVITIES);
				singleApp.setIsInstalled(true);
			}catch (PackageManager.NameNotFoundException e){
				singleApp.setIsInstalled(false);
			}
			Realm mRealm = null;
			try{
				mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
				mRealm.executeTransaction(realm -> {
					realm.insertOrUpdate(singleApp);
				});
			}catch (Exception e){
				LLog.INSTANCE.e("crashonsave",e.toString());
			}finally {

				if (mRealm!=null)
					mRealm.close();
			}

			if (listener != null) {
				listener.wsCompanionSingleAppResponse(singleApp);
			}

		}
	}
	@Override
	protected void deserializeError() {

	}

}
