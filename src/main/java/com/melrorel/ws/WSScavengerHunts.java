/*
 * Fetches either the list of scavenger hunts or one hunt by id from the v2 "scavenger_hunts"
 * endpoint. The constructor used decides both the path and which listener is set.
 * deserializeResponse branches on id: it parses one ScavengerHuntsEntity from the whole response,
 * or one per entry of "objects". On error, each listener that is set receives null.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.ScavengerHuntsEntity;

import java.util.ArrayList;

import org.json.JSONException;

public class WSScavengerHunts extends WSBaseNew{

    public WSScavengerHunts(Context context, ScavengerHuntsListResponse listener) {
        super(context, "scavenger_hunts", getCompainAndGroup(), "api", "v2");
        this.listListener = listener;
        this.id = -1;
    }

    public WSScavengerHunts(Context context, int id, ScavengerHuntResponse listener) {
        super(context, "scavenger_hunts" + "/" + id , getCompainAndGroup(), "api", "v2");
        this.detailListener = listener;
        this.id = id;
    }

    private ScavengerHuntsListResponse listListener;
    private ScavengerHuntResponse detailListener;

    /**
     * -1 marks the list request. The detail constructor stores the given id, and only an id above
     * 0 takes the detail branch.
     */
    private int id;

    public interface ScavengerHuntsListResponse {
        void scavengerHuntsListResponse(ArrayList<ScavengerHuntsEntity> scavengerHuntsList);
    }

    public interface ScavengerHuntResponse {
        void scavengerHuntResponse(ScavengerHuntsEntity scavengerHuntsEntity);
    }


    @Override
    protected void deserializeResponse() {
        // A detail request with an id of 0 or below takes the list branch, where only listListener
        // is called, so its detailListener is never told.
        if(id > 0) {
            ScavengerHuntsEntity scavengerHuntsEntity = new ScavengerHuntsEntity(jsonResponse);

            if(detailListener != null)
                detailListener.scavengerHuntResponse(scavengerHuntsEntity);

        } else {

            ArrayList<ScavengerHuntsEntity> scavengerHunts = new ArrayList<>();
            if (jsonResponse.has("objects")) {
                try {
                    // The parsed array is kept in the inherited jsonArrayResponse field. If
                    // "objects" is not an array the list stays empty, and a single entry that
                    // fails is skipped.
                    jsonArrayResponse = jsonResponse.getJSONArray("objects");

                        for (int i = 0; i < jsonArrayResponse.length(); i++) {

                            try {

                                scavengerHunts.add(new ScavengerHuntsEntity(jsonArrayResponse.getJSONObject(i)));
                            } catch (Exception e) {
                            }
                        }
                } catch (JSONException e) {
                }
            }

            if (listListener != null)
                listListener.scavengerHuntsListResponse(scavengerHunts);

        }
    }

    @Override
    protected void deserializeError() {
        if (listListener != null)
            listListener.scavengerHuntsListResponse(null);

        if (detailListener != null)
            detailListener.scavengerHuntResponse(null);
    }
}
