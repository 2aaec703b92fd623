/*
 * Requests the "ars/" endpoint with the shared companion query and sets isResponseArray so the
 * reply is read from jsonArrayResponse. Each entry becomes a DreamEntity, and the list or an error
 * signal goes to the WSMapOfArResponse listener when one is set.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamEntity;

import java.util.ArrayList;

import org.json.JSONException;

public class WSMapOfAr extends WSBaseNew {
    WSMapOfArResponse listener = null;


    public WSMapOfAr(Context mContext, double lat, double lon,WSMapOfArResponse interfaceWS) {
        super(mContext,  "ars/", WSBaseNew.getCompanion());
        listener = interfaceWS;
        isResponseArray = true;
    }


    @Override
    protected void deserializeResponse() {
        ArrayList<DreamEntity> res = new ArrayList<>();
        // Entries that throw JSONException are skipped, so the list delivered can be shorter than
        // the array or empty.
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                DreamEntity d = new DreamEntity(jsonArrayResponse.getJSONObject(i),mContext);
                res.add(d);
            } catch (JSONException e) {

            }
        }
        if(listener!=null) listener.responseWSMapOfAr(res);
    }
    @Override
    protected void deserializeError() {
        if(listener!=null) listener.responseWSMapOfArError();
    }


    public interface WSMapOfArResponse{
        void responseWSMapOfAr(ArrayList<DreamEntity> list);
        void responseWSMapOfArError();
    }
}
