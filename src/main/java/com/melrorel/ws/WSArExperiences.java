/*
 * Requests AR experiences for the current companion and group, builds Vuforia target models from
 * the "experiences" array and dream entities from the "dreams" array, and passes both lists to the
 * listener. Each array is parsed in its own try block, so a failure in one does not stop the
 * other, and a failure partway keeps the items already built. deserializeError does nothing, so a
 * failed request never reaches the listener.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

import org.json.JSONArray;

public class WSArExperiences extends WSBaseNew {

    private WSArExperiencesInterface listener;

    public interface WSArExperiencesInterface{
        void wsARExperiences(ArrayList<VuforiaTargetsRealmModel> list, ArrayList<DreamEntity> dreams);
    }

    public WSArExperiences(Context app, WSArExperiencesInterface listener) {
        super(app, "ar_experiences",getCompainAndGroup());
        this.listener = listener;
    }

    @Override
    protected void deserializeError() {

    }

    @Override
    protected void deserializeResponse() {

        ArrayList<VuforiaTargetsRealmModel> list = new ArrayList<>();
        ArrayList<DreamEntity> dreamList = new ArrayList<>();
        try{
            LLog.INSTANCE.e("jsonres", jsonResponse.toString());
        }catch (Exception e){}


        // isNull is true both for a missing key and for a JSON null, and either case leaves the
        // list empty.
        if(!jsonResponse.isNull("experiences")){
            try{
                JSONArray extJson = jsonResponse.getJSONArray("experiences");
                for(int i = 0; i < extJson.length(); i++){

                    list.add(new VuforiaTargetsRealmModel(extJson.getJSONObject(i),0,getContext()));
                }
            }catch (Exception e){}

        }


        try{
            LLog.INSTANCE.e("jsonres",jsonResponse.getJSONArray("dreams").toString());
        }catch (Exception e){
            LLog.INSTANCE.e("jsonres",e.toString());
        }

        // The same rules apply as for experiences: a missing or null "dreams" key gives an empty
        // dream list.
        if(!jsonResponse.isNull("dreams")){
            try{
                JSONArray dreamsJson = jsonResponse.getJSONArray("dreams");

                for(int i = 0; i < dreamsJson.length(); i++){
                    LLog.INSTANCE.e("dreamcount", i + "");
                    DreamEntity dream = new DreamEntity(dreamsJson.getJSONObject(i), getContext());
                    dreamList.add(dream);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }


        // The listener is called even when both lists are empty.
        if(listener != null){
            listener.wsARExperiences(list, dreamList);
        }


    }
}
