/*
 * Caches in two static fields whether the full version is unlocked, loading the flag from a
 * private SharedPreferences file on the first isFullVersion call. setFullVersion rewrites both the
 * file and the cache.
 */
package com.melrorel.config;

import android.content.Context;
import android.content.SharedPreferences;

public class UpgradeHelper {

    private static boolean loaded = false;

    private static boolean purchased;

    public static boolean isFullVersion(Context context){
        if (loaded){
            return purchased;
        }

        SharedPreferences preferences = context.getSharedPreferences("com.melrorel.config.UpgradeHelper", Context.MODE_PRIVATE);
        // With no stored flag the result defaults to true, so an install with no saved value
        // counts as full until setFullVersion writes one.
        if(preferences.contains("purchased")) {
            purchased = preferences.getBoolean("purchased", false);

            loaded = true;

        } else {
            loaded = true;
            purchased = true;
        }
        return purchased;
    }

    public static void setFullVersion(Context context, boolean purchased){
        SharedPreferences preferences = context.getSharedPreferences("com.melrorel.config.UpgradeHelper", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("purchased");
        editor.putBoolean("purchased", purchased);
        // commit writes synchronously, so the value is on disk before the static cache is updated.
        editor.commit();

        loaded = true;
        UpgradeHelper.purchased = purchased;

    }
}
