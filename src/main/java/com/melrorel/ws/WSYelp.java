/*
 * Fetches restaurant entries either near a coordinate or for one item. Each array element is
 * parsed into a YelpEntity, and elements that fail to parse are skipped. Errors go to
 * responseWSYelpError.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.YelpEntity;

import java.util.ArrayList;

public class WSYelp extends WSBase {

    public interface WSYelpRespones {
        void responseWSYelp(ArrayList<YelpEntity> restaurantsList);

        void responseWSYelpError();
    }

    WSYelpRespones listener = null;

    public WSYelp(Context context, double latitude, double longitude, WSYelpRespones listener) {
        // The path puts longitude before latitude, the reverse of the parameter order; latitude
        // 41.1 and longitude 2.5 give "yelp/restaurants/2.5,41.1".
        super(context, "yelp/restaurants/" + longitude + "," + latitude, getCompainAndGroup());
        this.listener = listener;
        isResponseArray = true;
    }

    public WSYelp(Context context, int id, int item_id, WSYelpRespones listener) {
        // Here item_id goes in the path and id is sent as dream_id in the query.
        super(context, "yelp/restaurants/" + item_id, getCompainAndGroup("dream_id=" + id));
        this.listener = listener;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<YelpEntity> list = new ArrayList<>();
        YelpEntity model;

        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                model = new YelpEntity(jsonArrayResponse.getJSONObject(i));
                list.add(model);
            } catch (Exception ignored) {
            }
        }

        if (listener != null) {
            listener.responseWSYelp(list);
        }

    }

    @Override
    protected void deserializeError() {
        if (listener != null) {
            listener.responseWSYelpError();
        }
    }

}
