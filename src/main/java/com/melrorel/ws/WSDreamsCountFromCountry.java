/*
 * Fetches dream counts per country as a JSON array and builds a WorldCountryEntity from each
 * object element. Each entity is tagged "country", the list is sorted by name ignoring case, and
 * it is passed to the listener. deserializeError does nothing.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.WorldCountryEntity;

import java.util.ArrayList;
import java.util.Collections;

public class WSDreamsCountFromCountry extends WSBaseNew {

    public interface DreamCountFromCountry {
        void dreamCountFromCountryResponse(ArrayList<WorldCountryEntity> arr);
    }

    private DreamCountFromCountry listener;

    public WSDreamsCountFromCountry(Context ctx, DreamCountFromCountry listener) {
        super(ctx, "count_dreams_by_country", getCompanion());
        this.listener = listener;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<WorldCountryEntity> arr = new ArrayList<>();
        // A failing entity ends the loop and its stack trace is printed. The entities built before
        // it are still typed, sorted and delivered.
        try {
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                if (jsonArrayResponse.optJSONObject(i) != null) {
                    arr.add(new WorldCountryEntity(jsonArrayResponse.optJSONObject(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < arr.size(); i++)
            arr.get(i).setType("country");

        Collections.sort(arr, (lhs, rhs) -> lhs.getName().compareToIgnoreCase(rhs.getName()));
        if (listener != null) {
            listener.dreamCountFromCountryResponse(arr);
        }
    }

    @Override
    protected void deserializeError() {

    }
}
