/*
 * Searches food and drink places, optionally around a coordinate, and turns each array element
 * into a DreamEntity. The list is saved through ItemsOrderRealmModel and then handed to the
 * callback. Both constructors pass the screen and search text to FragmentHelper.analytic.
 */
package com.melrorel.ws;

import android.content.Context;
import android.net.Uri;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.ItemsOrderRealmModel;
import com.melrorel.fragment.FragmentHelper;

import java.util.ArrayList;

import org.json.JSONException;

public class WSFindFoodDrinks extends WSBaseNew {

    public interface WSFindFoodDrinksResponse {
        void findFoodDrinksResponse(ArrayList<DreamEntity> res);
    }

    private WSFindFoodDrinksResponse listener;

    /**
     * Puts latitude and longitude into the path, as the lodging search does.
     */
    public WSFindFoodDrinks(Context con, double lat, double longit,
                            String subindex, WSFindFoodDrinksResponse cb, String screen) {
        // With lat 40.5 and longit -3.7 the path is find_dreams/0/40.5/-3.7. The query is
        // q=<encoded text>&food=1, prefixed by getCompanion() and an ampersand only when that is
        // not null.
        super(con, "find_dreams/0/"+lat+"/"+longit,
                (getCompanion() != null ? getCompanion() + "&" : "") + "q=" + Uri.encode(subindex) + "&food=1");
        FragmentHelper.analytic(con, screen, "search", subindex);
        listener = cb;
        isResponseArray = true;
    }

    /**
     * Without coordinates the path stops at find_dreams/0.
     */
    public WSFindFoodDrinks(Context con, String subindex, WSFindFoodDrinksResponse cb, String screen) {
        super(con, "find_dreams/0",
                (getCompanion() != null ? getCompanion() + "&" : "") + "q=" + Uri.encode(subindex) + "&food=1");
        FragmentHelper.analytic(con, screen, "search", subindex);
        listener = cb;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<DreamEntity> resT = new ArrayList<>();
        // An element that throws JSONException is skipped, so the list can be shorter than the
        // array.
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                resT.add(new DreamEntity(jsonArrayResponse.getJSONObject(i),mContext));
            } catch (JSONException e) {
            }
        }
        // The list is stored before the listener runs, so a listener reading ItemsOrderRealmModel
        // sees these results.
        ItemsOrderRealmModel.getInstance().setFoodList(resT,mContext);
        if (listener != null) {
            listener.findFoodDrinksResponse(resT);
        }
    }

    @Override
    protected void deserializeError() {

    }
}
