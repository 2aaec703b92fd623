/*
 * Builds the add_trip form from a destination, dates, duration and a per-dream schedule, then
 * reports the reply to a listener. The dream list is serialized into a JSON array string. Any
 * exception while building is caught and logged, and this constructor then leaves formBody
 * unassigned. The reply handling treats a missing success key as success.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamLocationEntity;
import com.melrorel.entities.TripDestinationEntity;
import com.melrorel.entities.TripDreamLocationEntity;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSAddTrip extends WSBaseNew {

	//return
	
	private WSAddTripResponse tripListener = null;
	public interface WSAddTripResponse{
		public abstract void addTripResponse(boolean success, String message);
	}
	
	//parameter
	private String sessionid = null;
	
	private TripDestinationEntity destination = null;
	private String name = null;
	private int privacy_settings;
	/**
	 * Both dates are in milliseconds and are sent in seconds after integer division; for example,
	 * 86400123 becomes 86400.
	 */
	private long start_date;
	private long end_date;
	private int duration;
	private ArrayList<TripDreamLocationEntity> dreams = null;
	private String description = null;
	
	public WSAddTrip(Context context,
            TripDestinationEntity destination,
            String name,
            int privacy_settings,
            long start_date,
            long end_date,
            int duration,
            ArrayList<TripDreamLocationEntity> dreams,
            String description,
            String sessionid,
            WSAddTripResponse listener){
		super(context,"add_trip",getCompanion());
		this.tripListener = listener;
		this.sessionid = sessionid;
		this.destination = destination;
		this.name = name;
		this.privacy_settings = privacy_settings;
		this.start_date = start_date;
		this.end_date = end_date;
		this.duration = duration;
		this.dreams = dreams;
		this.description = description;
		
		try {
			FormBody.Builder formBuilder = new FormBody.Builder()
					.add("destination", Integer.toString(destination.getId()))
					.add("name", name)
					.add("privacy_settings", Integer.toString(privacy_settings))
					.add("start_date", Long.toString(start_date/1000))
					.add("end_date", Long.toString(end_date/1000))
					.add("duration", Integer.toString(duration));
		
			if(description != null && !description.equals(""))
				formBuilder.add("overview", description);
			
			JSONArray dreamsArray = new JSONArray();
			
			if(dreams != null){	
				// Each entry is {dream_id, days, dream_locations:[ids], start_time}; a null location
				// list gives an empty array.
				for(TripDreamLocationEntity dream : dreams){
					JSONObject dreamObject = new JSONObject();
					dreamObject.put("dream_id", dream.getId());
					// days is sent as the string from daysToString, not as a JSON array.
					dreamObject.put("days", dream.daysToString());
					
					JSONArray locationsArray = new JSONArray();
					
					if(dream.getDreamLocations() != null){
						for(DreamLocationEntity location : dream.getDreamLocations()){
							// Only location ids are sent, not the full location objects.
							locationsArray.put(location.getId());
						}
					}
					
					dreamObject.put("dream_locations", locationsArray);
					dreamObject.put("start_time", dream.getHoursEntity().hoursToWSAsJson(0L));
					
					dreamsArray.put(dreamObject);
				}
			}
			
			// A null or empty dream list leaves the dreams field out of the form.
			if(dreamsArray.length() > 0)
				formBuilder.add("dreams", dreamsArray.toString());
			
			formBody = formBuilder.build();
		
		
		} catch (Exception e) {
			// Only the exception text is logged; the caller gets no signal that building failed.
			LLog.INSTANCE.e("addTripExc", e.toString());
		}
	}

	@Override
    protected void deserializeResponse(){
        if(jsonResponse != null){
            String message = null;
            if(jsonResponse.has("message"))
                message = jsonResponse.optString("message");
            boolean success = true;
            if(jsonResponse.has("success"))
                success = !(jsonResponse.optInt("success") == 0);

            if(tripListener != null)
                tripListener.addTripResponse(success,  message);
        }
        else{
            deserializeError();
        }
	}
	
	@Override
    protected void deserializeError(){
		// Failure always reaches the listener with a null message.
		if(tripListener != null)
			tripListener.addTripResponse(false,  null);
	}

}
