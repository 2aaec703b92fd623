/*
 * Runs the same find_dreams search as the food search but with hotel=1. It parses each array
 * element into a DreamEntity and passes the list to the callback without storing it.
 */
package com.melrorel.ws;

import android.content.Context;
import android.net.Uri;

import com.melrorel.entities.DreamEntity;
import com.melrorel.fragment.FragmentHelper;

import java.util.ArrayList;

import org.json.JSONException;

public class WSFindLodging extends WSBaseNew {

    public interface WSFindLodgingResponse {
        void findLodgingResponse(ArrayList<DreamEntity> res);
    }

    private WSFindLodgingResponse listener;

    public WSFindLodging(Context con, double lat, double longit,
                         String subindex, WSFindLodgingResponse cb, String screen) {
        // Encoding keeps spaces and ampersands in the text from splitting the query: "sea view"
        // becomes q=sea%20view, followed by &hotel=1.
        super(con, "find_dreams/0/"+lat+"/"+longit,
                (getCompanion() != null ? getCompanion() + "&" : "") + "q=" + Uri.encode(subindex) + "&hotel=1");
        FragmentHelper.analytic(con, screen, "search", subindex);
        listener = cb;
        isResponseArray = true;
    }

    /**
     * Without coordinates the path is just find_dreams/0; the query and analytic call match the
     * other constructor.
     */
    public WSFindLodging(Context con, String subindex, WSFindLodgingResponse cb, String screen) {
        super(con, "find_dreams/0",
                (getCompanion() != null ? getCompanion() + "&" : "") + "q=" + Uri.encode(subindex) + "&hotel=1");
        FragmentHelper.analytic(con, screen, "search", subindex);
        listener = cb;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<DreamEntity> resT = new ArrayList<>();
        // Elements that throw JSONException are dropped; an empty array still delivers an empty
        // list.
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                resT.add(new DreamEntity(jsonArrayResponse.getJSONObject(i),mContext));
            } catch (JSONException e) {
            }
        }

        if (listener != null) {
            listener.findLodgingResponse(resT);
        }
    }

    @Override
    protected void deserializeError() {

    }
}
