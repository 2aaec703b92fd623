/*
 * Requests weather, either for the current company and group or for one dream. It hands the
 * listener a list of WeatherRealmModel built from the reply's "locations" array.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.WeatherRealmModel;

import java.util.ArrayList;

import org.json.JSONArray;

public class WSCurrentWeather extends WSBaseNew {

	public interface wsCurrentWeather {
		void wsCurrentWeatherResp(ArrayList<WeatherRealmModel> locations);

	}

	private wsCurrentWeather responseListener;

	public WSCurrentWeather(Context context, wsCurrentWeather responseListener) {
		super(context, "weather", getCompainAndGroup());
		this.responseListener = responseListener;
	}

	public WSCurrentWeather(Context context, int dream_id, wsCurrentWeather responseListener) {
		// Queries by dream instead of company and group; for example, dream_id=7.
		super(context, "weather", "dream_id="+dream_id);
		this.responseListener = responseListener;
	}

	@Override
	protected void deserializeResponse() {

		ArrayList<WeatherRealmModel> locations = new ArrayList<>();
		// A missing or non-array "locations" gives null, and the listener then receives an empty
		// list. Entries that fail to parse are dropped.
		JSONArray arr = jsonResponse.optJSONArray("locations");
		if (arr!=null){
			for (int i=0; i<arr.length(); i++){
				try{
					locations.add(new WeatherRealmModel(arr.getJSONObject(i)));
				}catch (Exception e){}
			}
		}


		if (responseListener != null) {
			responseListener.wsCurrentWeatherResp(locations);
		}
	}

	@Override
	protected void deserializeError() {

	}

}
