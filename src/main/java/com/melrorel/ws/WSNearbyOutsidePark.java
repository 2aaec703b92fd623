/*
 * Requests a page of dreams outside the companion and passes them to the listener with the page
 * offset. Only dreams flagged as main park are kept, unless the app is the full version. Nothing
 * is stored, and errors produce no callback.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.config.UpgradeHelper;
import com.melrorel.entities.DreamEntity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WSNearbyOutsidePark extends WSBase {
    private WSNearbyOutsideRespones listener = null;
    private int offset;

    public interface WSNearbyOutsideRespones {
        void responseWSNearbyOutside(ArrayList<DreamEntity> response, int ParrentOffset);
        void responseWSNearbyErrorOutside();
    }
    public WSNearbyOutsidePark(Context context, int offset, int count, WSNearbyOutsideRespones listener) {
        super(context, "nearby_dreams_outside_companion/" + offset + "/" + count, getCompanion());

        this.listener = listener;
        // The reply is a JSON array, which deserializeResponse reads from jsonArrayResponse.
        isResponseArray = true;

        this.offset = offset;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<DreamEntity> arr = new ArrayList<>();
        if (jsonArrayResponse != null) {
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    JSONObject jo = jsonArrayResponse.getJSONObject(i);
                    DreamEntity entity = new DreamEntity(jo, mContext);
                    // On the full version every parsed dream passes; otherwise only main-park
                    // dreams do, so a page can come back shorter than count or empty.
                    if(entity.isMain_park() || UpgradeHelper.isFullVersion(mContext)) {
                        arr.add(entity);
                    }
                } catch (JSONException e) {
                }
            }
        }
        if(listener!=null)
            listener.responseWSNearbyOutside(arr, offset);
    }
    @Override
    protected void deserializeError() {
    }
}
