/*
 * Fetches ads of the requested size as a JSON array and hands the parsed list to the listener.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.AdsEntity;

import java.util.ArrayList;

public class WSAds extends WSBaseNew {

    public interface  wsAds{
        void wsAdsResponse(ArrayList<AdsEntity> ads);
    }

    private wsAds listener;

    public WSAds(Context app, String size, wsAds listener) {
        // When getCompanion() is null the query is just "size=<size>"; otherwise the size follows
        // the companion value after an ampersand.
        super(app, "ads", (getCompanion() != null ? getCompanion() + "&" : "") + "size=" + size);

        this.listener = listener;
        // Set because deserializeResponse reads from jsonArrayResponse.
        this.isResponseArray  = true;
    }

    @Override
    protected void deserializeError() {

    }

    @Override
    protected void deserializeResponse() {
        ArrayList<AdsEntity> ads = new ArrayList<>();
        // Entries that are not JSON objects, or that fail to parse, are skipped. The listener
        // still gets a list, which is empty if nothing parsed, and gets no call on error.
        for(int i = 0; i < jsonArrayResponse.length(); i++){

            try{
                if(jsonArrayResponse.optJSONObject(i) != null){
                    ads.add(new AdsEntity(jsonArrayResponse.optJSONObject(i)));
                    ads.get(i).setIndex(i);
                }
            }catch (Exception e){

            }


        }

        if(listener != null){
            listener.wsAdsResponse(ads);
        }

    }
}
