/*
 * Fetches facility attributes from "facility_attributes" and gives them to one callback as
 * FacilityRealmModelNew objects built with the single-argument constructor, or calls its error
 * method on failure.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.FacilityRealmModelNew;

import java.util.ArrayList;

public class WSFacilitiesCategory extends WSBaseNew {
    private WSFacilitiesCategoryResponse categoryResponse;

    public WSFacilitiesCategory(Context context, WSFacilitiesCategoryResponse categoryResponse){
        super(context,"facility_attributes",getCompanion());
        this.categoryResponse = categoryResponse;
        isResponseArray = true;

    }

    public interface WSFacilitiesCategoryResponse{
        void responseWSFacilitiesCategory(ArrayList<FacilityRealmModelNew> facilitiesCategories);
        void responseWSFacilitiesCategoryError();
    }

    @Override
    protected void deserializeResponse() {
        // With no callback set, the reply is not parsed at all.
        if (categoryResponse !=null){
            ArrayList<FacilityRealmModelNew> facilitiesCat = new ArrayList<>();

            // A missing array still leads to a callback, carrying an empty list; entries that
            // throw while parsing are skipped.
            if (jsonArrayResponse!=null){
                for (int i=0;i<jsonArrayResponse.length();i++){
                    try {
                        FacilityRealmModelNew fCat = new FacilityRealmModelNew(jsonArrayResponse.getJSONObject(i));
                        facilitiesCat.add(fCat);
                    }catch (Exception e){}
                }
            }

            categoryResponse.responseWSFacilitiesCategory(facilitiesCat);
        }
    }

    @Override
    protected void deserializeError() {
        if (categoryResponse !=null){
            categoryResponse.responseWSFacilitiesCategoryError();
        }

    }
}
