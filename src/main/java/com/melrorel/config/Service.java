/*
 * Holds the backend address settings and builds endpoint URLs of the form
 * base/group/version/action, with an optional query string appended. It also lazily creates one
 * shared OkHttpClient with a disk cache in the app's cache directory and one-minute connect and
 * read timeouts, and every later call reuses it.
 */
package com.melrorel.config;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class Service {

    public static final String TAG = "DmfService";

    public final static String wsVersion = "1.0";

    /** The backend's address; the system property melrorel.server (e.g. https://127.0.0.1:8443) replaces all three hosts. */
    private final static String server = System.getProperty("melrorel.server");

    /**
     * Falls back to the fixed host when the property is unset, and both buildURL overloads prefix
     * every path with this value.
     */
    public final static String wsBase = server != null ? server : "https://" + "www.journeylist.example";

    /** The host whose lookup tells MainActivity.isInternetAvailable() that the network is up. */
    public static String probeHost = server != null ? java.net.URI.create(server).getHost() : "www.travel-app.example";

    /** The offline map tiles tarball; the companion code follows. */
    public final static String mapTilesUrl = (server != null ? server : "https://backend.example") + "/api/v2/offline/map_tiles/?companion=";

    public static String buildURL(String action, String group, String version) {
        return wsBase + "/" + group + "/" + version + "/" + action;
    }

    /**
     * Example: action "list", query "a=1", group "api", version "v1" gives
     * wsBase/api/v1/list/?a=1, while a null or empty query drops the "/?" part by delegating to
     * the three-argument form.
     */
    public static String buildURL(String action, String query, String group, String version) {
        String url;
        if (query != null && query.length() != 0) {
            url = wsBase + "/" + group + "/" + version + "/" + action + "/?" + query;
        } else {
            url = buildURL(action, group, version);
        }
        return url;
    }

    public static OkHttpClient instance;
    private static int callCount = 0;

    public static OkHttpClient getOkHttpClinet(Context context) {
        // Only the first call's Context supplies the cache directory, and later calls ignore their
        // argument and return the same client.
        if (instance == null) {
            // 10 * 1024 * 1024 = 10,485,760 bytes of HTTP response cache.
            int cacheSize = 10 * 1024 * 1024;
            Cache cache = new Cache(context.getCacheDir(), cacheSize);
            instance =  new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .build();
        }
        return instance;
    }
}
