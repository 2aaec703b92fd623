/*
 * Requests the country list as a JSON array and passes CountryRealmModel objects to the listener;
 * deserializeError calls the error callback instead.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.CountryRealmModel;

import java.util.ArrayList;

public class WSCountries extends WSBaseNew {

	public interface WSCountriesResponse {
		void responseWSCountries(ArrayList<CountryRealmModel> allCountries);

		void responseWSCountriesError();
	}

	WSCountriesResponse listener = null;

	
	public WSCountries(Context context, WSCountriesResponse listener) {
		super(context, "countries", getCompainAndGroup());
		this.listener = listener;
		
		isResponseArray = true;
	}

	@Override
	protected void deserializeResponse() {

		ArrayList<CountryRealmModel> countries = new ArrayList<>();
		for (int i = 0; i < jsonArrayResponse.length(); i++) {
			try {
				// The array index is the first argument, and entries that throw are skipped. With
				// three entries where the middle one fails, the list holds two models built with 0
				// and 2.
				countries.add(new CountryRealmModel(i, jsonArrayResponse.getJSONObject(i),null));
			} catch (Exception e) {}
		}

		if (listener != null) {
			listener.responseWSCountries(countries);
		}
	}

	@Override
	protected void deserializeError() {
		if (listener != null) {
			listener.responseWSCountriesError();
		}
	}

}
