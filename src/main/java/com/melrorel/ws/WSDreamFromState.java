/*
 * Requests the states of one country as a JSON array. Each object element becomes a
 * WorldCountryEntity tagged "state", and the list is sorted by name ignoring case before it goes
 * to the listener. The constructor sets isResponseArray, so deserializeResponse reads
 * jsonArrayResponse.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.WorldCountryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WSDreamFromState extends WSBaseNew {

    public interface DreamCountFromState {
        void dreamCountFromStateResponse(ArrayList<WorldCountryEntity> arr);
    }

    private DreamCountFromState listener;

    public WSDreamFromState(Context ctx, String state, DreamCountFromState listener) {
        super(ctx, "states_by_country/" + state, getCompanion());
        this.listener = listener;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<WorldCountryEntity> arr = new ArrayList<>();
        // Elements that are not JSON objects are skipped. If building an entity throws, parsing
        // stops at that element, but the entries already added are still typed, sorted and
        // delivered.
        try {
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                if (jsonArrayResponse.optJSONObject(i) != null) {
                    arr.add(new WorldCountryEntity(jsonArrayResponse.optJSONObject(i)));
                }
            }
        } catch (Exception e) {

        }

        for (int i = 0; i < arr.size(); i++)
            arr.get(i).setType("state");

        // The sort ignores case, so "alabama" comes before "Alaska" because 'b' is less than 's'
        // at the fourth letter. Every name must be non-null, or compareToIgnoreCase throws.
        Collections.sort(arr, new Comparator<WorldCountryEntity>() {
            @Override
            public int compare(WorldCountryEntity o1, WorldCountryEntity o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
        if (listener != null) {
            listener.dreamCountFromStateResponse(arr);
        }
    }

    @Override
    protected void deserializeError() {

    }
}
