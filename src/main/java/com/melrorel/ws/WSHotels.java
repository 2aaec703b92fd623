/*
 * Loads the hotels for one tour package and region from hotels/<tourPackageId>/<regionId>. Each
 * array element becomes a HotelEntity, the list is sorted, and it is reported to the listener.
 * When the base class signals failure, the listener gets responseWSHotelsError instead.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.HotelEntity;

import java.util.ArrayList;
import java.util.Collections;

public class WSHotels extends WSBaseNew {
    WSHotelsRespones listener;

    public WSHotels(Context context, int tourPackageId, int regionId, WSHotelsRespones listener) {
        super(context, "hotels/" + tourPackageId + "/" + regionId, getCompainAndGroup());
        this.listener = listener;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<HotelEntity> resultPackages = new ArrayList<HotelEntity>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                // optJSONObject returns null for an element that is not an object, such as a JSON
                // null or a number, so such elements are skipped without throwing.
                if (jsonArrayResponse.optJSONObject(i) != null) {
                    HotelEntity resultPackage = new HotelEntity(jsonArrayResponse.optJSONObject(i));
                    resultPackages.add(resultPackage);
                }
            } catch (Exception e) {
            }
        }

        // Highest rating first, ties broken by descending id
        Collections.sort(resultPackages, (first, second) -> {
            if (first.getRating() != second.getRating()) {
                // Returning 1 when first rates lower moves it later: comparing ratings 3 and 4
                // gives 1, so the hotel rated 4 is listed first.
                return (first.getRating() < second.getRating()) ? 1 : -1;
            } else {
                // Equal ratings fall back to ids with larger first: ids 7 and 3 give -1, so 7
                // precedes 3; equal ids also return -1.
                if (first.getId() >= second.getId()) {
                    return -1;
                } else
                    return 1;
            }

        });

        if (listener != null) {
            listener.responseWSHotels(resultPackages);
        }
    }

    @Override
    protected void deserializeError() {
        if (listener != null) {
            listener.responseWSHotelsError();
        }
    }

    public interface WSHotelsRespones {
        public void responseWSHotels(ArrayList<HotelEntity> resultPackages);
        public void responseWSHotelsError();

    }

}
