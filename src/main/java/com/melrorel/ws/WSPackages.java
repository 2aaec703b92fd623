/*
 * Requests dream packages and delivers them to whichever listener its constructor was given. The
 * constructors choose the request: the plain list, a text search, a single package by id, or a
 * paged list with or without a location. Each constructor stores one listener. deserializeResponse
 * gives the whole response to the detail listener as a single package when one is set; otherwise
 * it parses "dream_packages" and passes the list to the list and search listeners.
 */
package com.melrorel.ws;

import android.content.Context;
import android.net.Uri;

import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

import org.json.JSONArray;

public class WSPackages extends WSBaseNew {

    /**
     * Echoed back to the list listener so it can tell which page arrived. It stays 0 for the
     * constructors without paging.
     */
    int offset = 0;
    WSPackagesRespones listener = null;
    private WSPackagesSearchResponse searchResponse;
    WSPackagesDetailResponse packagesDetailResponse;

    public WSPackages(Context context, WSPackagesRespones l) {


        super(context, "packages", getCompanion());
        listener = l;

    }

    public WSPackages(Context context, String query, WSPackagesSearchResponse listener) {
        // The query is URI-encoded before it is added, so "big sky" becomes "q=big%20sky".
        super(context, "packages", getCompanion("q=" + Uri.encode(query)));
        searchResponse = listener;

    }

    public WSPackages(Context context, int packageId, WSPackagesDetailResponse listener) {

        super(context, "packages", getCompanion("package_id=" + packageId));
        packagesDetailResponse = listener;
    }

    public WSPackages(Context context, double lat, double lng, int offset, int limit, WSPackagesRespones l) {


        // Longitude comes before latitude in the path: lat 40.1, lng -105.2, offset 0 and limit 20
        // give "packages/-105.2,40.1/0/20".
        super(context, "packages" + "/" + lng + "," + lat + "/" + offset + "/" + limit, getCompanion());
        listener = l;
        this.offset = offset;
    }


    public WSPackages(Context context, int offset, int limit, WSPackagesRespones l) {

        super(context, "packages" + "/" + offset + "/" + limit, getCompanion());
        listener = l;
        this.offset = offset;
    }


    public interface WSPackagesRespones {
        public void responseWSPackages(ArrayList<DreamPackageRealmModel> packages, int offset);

        public void responseWSPackagesError();
    }

    public interface WSPackagesSearchResponse {
        public void responseWSSearchPackages(ArrayList<DreamPackageRealmModel> packages);

        public void responseWSPackagesError();
    }

    public interface WSPackagesDetailResponse {
        public void responsePackageDetail(DreamPackageRealmModel packages);

        public void responseError(String error);

    }


    @Override
    protected void deserializeResponse() {

        if (packagesDetailResponse != null) {
            packagesDetailResponse.responsePackageDetail(new DreamPackageRealmModel(jsonResponse, mContext));
        } else {

            ArrayList<DreamPackageRealmModel> packages = new ArrayList<DreamPackageRealmModel>();
            // Without "dream_packages", or when it is not an array, the list stays empty and the
            // listeners still receive it. Entries that fail to parse are logged and dropped.
            if (jsonResponse.has("dream_packages")) {
                JSONArray dp = jsonResponse.optJSONArray("dream_packages");
                if (dp != null) {

                    for (int i = 0; i < dp.length(); i++) {

                        try {

                            packages.add(new DreamPackageRealmModel(dp.getJSONObject(i), mContext));
                        } catch (Exception e) {


                            LLog.INSTANCE.e("packagesExc", e.toString());
                        }
                    }
                }
            }


            if (listener != null)
                listener.responseWSPackages(packages, offset);

            if (searchResponse != null)
                searchResponse.responseWSSearchPackages(packages);
        }
    }


    /**
     * The list, search and detail listeners that are set are all told of errors.
     */
    @Override
    protected void deserializeError() {
        // The detail listener is given an empty message.
        if (packagesDetailResponse != null)
            packagesDetailResponse.responseError("");

        if (listener != null)
            listener.responseWSPackagesError();

        if (searchResponse != null)
            searchResponse.responseWSPackagesError();
    }

}
