/*
 * Loads one dream's details, stores the resulting DreamEntity in Realm, and passes it to the
 * listener. getDataFromRealmForOffline answers from the stored copy by id instead. The query adds
 * trail_map_flag=1 to the company and group parameters, and requestNew is passed through to the
 * base.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamEntity;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

public class WSDreamDetails  extends WSBaseNew {

	public interface WSDreamDetailsResponse {
		void responseWSDreamDetails(DreamEntity object);
		void responseWSDreamDetailsError();
	}

	WSDreamDetailsResponse listener = null;
	
	public WSDreamDetails(Context context, int id, long tbversion, WSDreamDetailsResponse listener,boolean requestNew) {
		super(context, "dream_details/" + id, getCompainAndGroup()+"&trail_map_flag=1", requestNew);
		this.tbversion = tbversion;
		this.id = id;
		this.listener = listener;
	}

	public WSDreamDetails(Context context, int id, WSDreamDetailsResponse listener,boolean requestNew) {
		// Unlike the first constructor, this one leaves tbversion as the base holds it.
		super(context, "dream_details/" + id, getCompainAndGroup()+"&trail_map_flag=1", requestNew);

		this.id = id;
		this.listener = listener;
	}

	/**
	 * Declared after the constructors, but its initializer runs before any constructor body, so
	 * the id assigned there is kept.
	 */
	private int id = 0;

	@Override
	protected void getDataFromRealmForOffline(){
		try {
			if (listener != null) {
				// Exceptions, for example while reading the stored object, are logged and the
				// listener gets no call.
				listener.responseWSDreamDetails(RealmManager.getSingleOfflineObject(id, DreamEntity.class));
			}
		}catch (Exception e){
			LLog.INSTANCE.e("mostpopular",e.toString());
		}

	}
	@Override
	protected void deserializeResponse() {
		try {
			DreamEntity dream = new DreamEntity(jsonResponse, tbversion, mContext, true);
			// The record is inserted before the listener is called. An exception anywhere in this
			// block is only logged, and neither callback runs.
			RealmManager.insertRecordinRealm(dream);
			LLog.INSTANCE.e("dreamPHO",dream.get360Photos().size()+" "+dream.getPhotos360().size());

			if (listener != null) {
				listener.responseWSDreamDetails(dream);
			}
		}catch (Exception e){
			LLog.INSTANCE.e("wsdreamdetail",e.toString());
		}

	}

	@Override
	protected void deserializeError() {
		if (listener != null) {
			listener.responseWSDreamDetailsError();
		}
	}

}
