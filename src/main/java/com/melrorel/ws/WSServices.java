/*
 * Fetches the services list as a JSON array. The listener receives a ServiceEntity for each
 * element that is an object and parses without throwing.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.ServiceEntity;

import java.util.ArrayList;

public class WSServices extends WSBaseNew {


    public interface wsServices {
        public void wsServicesResponse(ArrayList<ServiceEntity> list);
    }
    private wsServices listener;
    public WSServices(Context ctx, String search_from, wsServices listener) {
        super(ctx, "services", getCompainAndGroup());
        this.listener = listener;
        // The array flag is what makes jsonArrayResponse available to the loop in
        // deserializeResponse.
        this.isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        // A response with no usable elements still reaches the listener, as an empty list.
        ArrayList<ServiceEntity> res = new ArrayList<>();

        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                if (jsonArrayResponse.optJSONObject(i) != null) {
                    res.add(new ServiceEntity(jsonArrayResponse.optJSONObject(i)));
                }
            } catch (Exception ex) {

            }
        }

        if (listener != null) {
            listener.wsServicesResponse(res);
        }
    }

    @Override
    protected void deserializeError() {

    }
}
