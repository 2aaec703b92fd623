/*
 * Requests the continent list as a JSON array and passes ContinentRealmModel objects to the
 * listener; deserializeError calls the error callback instead.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.ContinentRealmModel;

import java.util.ArrayList;

public class WSContinents extends WSBaseNew {

	public interface WSContinentsResponse {
		void responseWSContinents(ArrayList<ContinentRealmModel> continents);

		void responseWSContinentsError();
	}

	WSContinentsResponse listener = null;

	
	public WSContinents(Context context, WSContinentsResponse listener) {
		super(context, "continents", getCompainAndGroup());
		this.listener = listener;
		
		isResponseArray = true;
	}

	@Override
	protected void deserializeResponse() {

		ArrayList<ContinentRealmModel> continents = new ArrayList<>();
		for (int i = 0; i < jsonArrayResponse.length(); i++) {
			try {
				// The array index is passed as the first argument. A failing entry is skipped, so
				// indices can have gaps: if entry 1 throws, the list holds the models built with 0
				// and 2.
				continents.add(new ContinentRealmModel(i, jsonArrayResponse.getJSONObject(i), null, true));
			} catch (Exception e) {}
		}

		if (listener != null) {
			listener.responseWSContinents(continents);
		}
	}

	@Override
	protected void deserializeError() {
		if (listener != null) {
			listener.responseWSContinentsError();
		}
	}

}
