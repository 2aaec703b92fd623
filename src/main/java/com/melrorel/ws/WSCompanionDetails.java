/*
 * Fetches a companion's details and builds a CompanionDetailRealm from the reply. It makes that
 * object the current companion through Companions.setCompanion, then hands it to the listener.
 * When the reply lists subcompanion ids, each object under "subcompanions" is also constructed,
 * with the exceptions given in the comment inside deserializeResponse. Constructors differ in the
 * query (current company and group, or a named companion, with or without "no_subapps"), in
 * whether tbversion is set, and in whether mContinueEvenIfOffline is turned on.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

import org.json.JSONArray;

public class WSCompanionDetails extends WSBaseNew {

	public interface WSCompanionDetailsRespones {
		void responseWSCompanionDetails(CompanionDetailRealm object);

		void responseWSCOmapnioenDetailsArray(ArrayList<CompanionDetailRealm> objects);

		void responseWSCompanionDetailsError();
	}

	WSCompanionDetailsRespones listener = null;

	private String companion;
	private boolean parseOnlyNameFromSubCom =false;
	
	public WSCompanionDetails(Context context, long tbversion, WSCompanionDetailsRespones listener, String condition) {
		super(context, "companion_details", getCompainAndGroup());
		this.tbversion = tbversion;
		this.listener = listener;
		// The condition argument is only written to the log, as in the other constructors that
		// take it.
		LLog.INSTANCE.e("companion1",condition+"a");
		mContinueEvenIfOffline=true;
	}

	/**
	 * This is the only constructor that sets parseOnlyNameFromSubCom; elsewhere it stays false,
	 * and subcompanions are parsed when present.
	 */
	public WSCompanionDetails(Context context, String companion, WSCompanionDetailsRespones listener, boolean parseOnlyNameFromSubCom) {
		super(context, "companion_details", "companion=" + companion);
		this.listener = listener;
		this.parseOnlyNameFromSubCom = parseOnlyNameFromSubCom;

	}
	public WSCompanionDetails(Context context, String companion, WSCompanionDetailsRespones listener, String condition) {
		super(context, "companion_details", "companion=" + companion);
		this.listener = listener;
		LLog.INSTANCE.e("companion3",condition+"a");

	}
	public WSCompanionDetails(Context context, WSCompanionDetailsRespones listener) {
		super(context, "companion_details", getCompainAndGroup("no_subapps"));
		this.tbversion = 0;
		this.listener = listener;
		mContinueEvenIfOffline=true;;
	}

	public WSCompanionDetails(Context context,String companion, WSCompanionDetailsRespones listener) {
		super(context, "companion_details", "companion=" + companion+"&no_subapps");
		this.tbversion = 0;
		this.listener = listener;
		mContinueEvenIfOffline=true;;

	}
	public WSCompanionDetails(Context context,long tbversion, String companion, WSCompanionDetailsRespones listener,String condition) {
		super(context, "companion_details", "companion=" + companion+"&no_subapps");
		this.tbversion = tbversion;
		LLog.INSTANCE.e("companion2",condition+"a");
		this.listener = listener;
		// This is the only constructor that stores the companion code in the field.
		this.companion = companion;

	}

	@Override
	protected void deserializeResponse() {
		// tbversion is whatever the constructor set, or the base value when the constructor did
		// not set it.
		CompanionDetailRealm companionDetailEntity = new CompanionDetailRealm(jsonResponse, tbversion, mContext, true);
		// Subcompanions are parsed only when ids exist, parsing is not limited to names, and the
		// code is not "melrorel" in any case.
		if (companionDetailEntity.getSubcompanionIdArray() != null && companionDetailEntity.getSubcompanionIdArray().size()>0 && !parseOnlyNameFromSubCom && !companionDetailEntity.getCode().equalsIgnoreCase("melrorel") ){
			JSONArray arr = jsonResponse.optJSONArray("subcompanions");
			if (arr!=null){
				for (int i=0;i<arr.length();i++){
					try{
						// The object created here is neither kept nor passed to the listener. A
						// failing entry is printed, and the loop moves on to the next one.
						new CompanionDetailRealm(arr.getJSONObject(i),tbversion,mContext);

					}catch (Exception e){
						e.printStackTrace();
					}
				}

			}
		}
		// The current companion is set before the listener is called.
		Companions.setCompanion(mContext, companionDetailEntity);

		if (listener != null) {
			listener.responseWSCompanionDetails(companionDetailEntity);
		}
	}

	@Override
	protected void deserializeError() {
		if (listener != null) {
			listener.responseWSCompanionDetailsError();
		}
	}



}
