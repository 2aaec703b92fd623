/*
 * Requests facility locations from the "companion_facility_locations" endpoint and turns the JSON
 * array reply into FacilityRealmModelNew objects. Each constructor builds one query (the main-map
 * facility flags, a caller's parameter string, an attribute id, a point with optional distance
 * sort, or just "facility=1") and stores one of two callback types. deserializeResponse hands the
 * parsed list to RealmManager and then to whichever callback is set, while deserializeError
 * reports failure to the same callbacks.
 */
package com.melrorel.ws;

import android.content.Context;
import android.location.Location;

import com.melrorel.config.Companions;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class WSFacilities extends WSBaseNew{
    WSFacilitiesResponse listener = null;
    WSFacilitiesFilteredResponse filteredResponse;
    /**
     * Stays -1 unless the attribute constructor sets it, and is passed into every parsed model.
     */
    private int typeId = -1;


    public WSFacilities(Context context, WSFacilitiesResponse listener){
        super(context,"companion_facility_locations",getCompanion("facility=1&displayable_on_main_map=1"));
        this.listener = listener;
        isResponseArray = true;

    }

    public WSFacilities(Context context,String param, WSFacilitiesFilteredResponse filteredResponse){
        super(context,"companion_facility_locations",getCompanion(param));
        this.filteredResponse = filteredResponse;
        isResponseArray = true;
    }

    public WSFacilities(Context context,int attributes, WSFacilitiesFilteredResponse filteredResponse) {
        // The attribute id goes both into the query and into typeId, e.g. 5 gives "attributes=5"
        // and models built with type 5.
        super(context,"companion_facility_locations",getCompanion("attributes=" + attributes));
        this.filteredResponse = filteredResponse;
        isResponseArray = true;
        this.typeId = attributes;
    }

    public WSFacilities(Context context,Location location,boolean setDistanceSort, WSFacilitiesResponse listener){
        // A null location falls back to the companion's stored coordinates, so the point is always
        // present; latitude 40.1, longitude -3.7 with sorting on gives
        // "point=40.1,-3.7&sort=distance".
        super(context,"companion_facility_locations",getCompainAndGroup(
                "point="+(location!=null ? location.getLatitude(): Companions.getCompanion().getLat())
                +","+ (location!=null ? location.getLongitude(): Companions.getCompanion().getLon())
                + (setDistanceSort?"&sort=distance":"")));
        this.listener = listener;
        isResponseArray = true;
    }

    public WSFacilities(WSFacilitiesResponse listener, Context context){
        super(context,"companion_facility_locations",getCompanion("facility=1"));
        this.listener = listener;
        isResponseArray = true;
    }

    public interface WSFacilitiesResponse{
        void responseWSFacilities(ArrayList<FacilityRealmModelNew> facilities);
        void responseWSFacilitiesError();
    }

    public interface WSFacilitiesFilteredResponse{
        void responseWSFacilitiesFiletered(ArrayList<FacilityRealmModelNew> facilities);
        void responseWSFacilitiesError();
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<FacilityRealmModelNew> facilities = new ArrayList<>();
        // Entries whose JSON object or model constructor throws are dropped silently, so the list
        // can be shorter than the reply.
        for (int i=0; i<jsonArrayResponse.length();i++){
            try{
                FacilityRealmModelNew facilityRealmModel =
                new FacilityRealmModelNew(jsonArrayResponse.getJSONObject(i),typeId,getContext());
                facilities.add(facilityRealmModel);
            }catch (Exception e){}
        }
        // Records reach RealmManager before either callback runs, and both callbacks receive the
        // same list when both are set.
        RealmManager.insertRecordinRealm(facilities);
        if (listener!=null) listener.responseWSFacilities(facilities);
        if (filteredResponse!=null) filteredResponse.responseWSFacilitiesFiletered(facilities);
    }

    @Override
    protected void deserializeError() {
        if (listener!=null) listener.responseWSFacilitiesError();
        if (filteredResponse!=null) filteredResponse.responseWSFacilitiesError();
    }
}
