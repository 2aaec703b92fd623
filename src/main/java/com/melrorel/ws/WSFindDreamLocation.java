/*
 * Looks up dream locations on the "add_trip" endpoint, by text query or by a nearby point, and
 * returns them as TripDreamLocationEntity objects. deserializeResponse walks the reply array and
 * hands each object to parseTripDreamLocationEntity, which fills the id, name, optional partial
 * name parts and nested dream locations.
 */
package com.melrorel.ws;

import android.content.Context;
import android.net.Uri;

import com.melrorel.entities.DreamLocationEntity;
import com.melrorel.entities.TripDreamLocationEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WSFindDreamLocation extends WSBaseNew {
    WSFindDreamLocationRespones listener = null;

    public WSFindDreamLocation(Context context,String query, WSFindDreamLocationRespones listener) {
        // The query is URI-encoded after "search_dream&q=", so "old town" becomes "q=old%20town".
        super(context,"add_trip",getCompainAndGroup("search_dream&q="+Uri.encode(query)));

        this.listener = listener;
        isResponseArray = true;
    }

    public WSFindDreamLocation(Context context, double lat, double lon, WSFindDreamLocationRespones listener) {
        // The coordinates are joined as plain doubles, e.g. 48.5 and 2.25 give
        // "nearby_dreams&point=48.5,2.25".
        super(context,"add_trip",getCompainAndGroup("nearby_dreams&point="+lat+","+lon));
        this.listener = listener;
        isResponseArray = true;
    }

    public interface WSFindDreamLocationRespones{
        void responseWSFindDreamLocation(ArrayList<TripDreamLocationEntity> dreamLocations);
        void responseWSFindDreamLocationError();
    }


    @Override
    protected void deserializeResponse() {
        ArrayList<TripDreamLocationEntity> locations = new ArrayList<>();
        // An entry that is not an object, or whose nested DreamLocationEntity constructor throws
        // anything other than JSONException, is dropped whole.
        for (int i=0;i<jsonArrayResponse.length();i++){
            try{
                TripDreamLocationEntity location = parseTripDreamLocationEntity(jsonArrayResponse.getJSONObject(i));
                locations.add(location);
            }catch (Exception e){}
        }
        if (listener!=null) listener.responseWSFindDreamLocation(locations);
    }

    @Override
    protected void deserializeError() {
        if (listener!=null) listener.responseWSFindDreamLocationError();
    }

    private TripDreamLocationEntity parseTripDreamLocationEntity(JSONObject jsonObject){
        TripDreamLocationEntity entity = new TripDreamLocationEntity();
        // A missing id or name falls back to optInt's 0 and optString's empty string.
        entity.setId(jsonObject.optInt("id"));
        entity.setName(jsonObject.optString("name"));
        // The if guards the try block; a partial_name that is not a JSON object throws
        // JSONException, leaving all three name parts unset while the rest still parses.
        if (jsonObject.has("partial_name"))
        try{
            JSONObject pN = jsonObject.getJSONObject("partial_name");
            entity.setShortName(pN.optString("short_name"));
            entity.setMainLocName(pN.optString("main_loc_name"));
            entity.setActionVerb(pN.optString("action_verb"));
        }catch (JSONException e){}

        // A dream_locations value that is not an array is skipped the same way; inside a valid
        // array, entries that are not objects are left out.
        if (jsonObject.has("dream_locations")) try {
            JSONArray array = jsonObject.getJSONArray("dream_locations");
            ArrayList<DreamLocationEntity> dreamLocations = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                if (array.optJSONObject(i)!=null){
                    dreamLocations.add(new DreamLocationEntity(array.optJSONObject(i)));
                }
            }
            entity.setDreamLocations(dreamLocations);
        } catch (JSONException e) {}
        return entity;
    };
}
