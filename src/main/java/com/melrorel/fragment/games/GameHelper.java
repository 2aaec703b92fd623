/*
 * Stores string settings in a private SharedPreferences file named by the app package name plus
 * PREFS_NAME, opened through the MyApplication context; every read and write reopens that file
 * through getPrefs.
 */
package com.melrorel.fragment.games;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrorel.activity.MyApplication;

public class GameHelper {
    public static final String SignalGameNextPage = "com.melrorel.Game.NextPage";
    public static final String PREFS_NAME = "Game_Helper_name";
    protected static String uniqueID = null;

    public static SharedPreferences getPrefs()
    {
        return MyApplication.getAppContext().getSharedPreferences(MyApplication.getAppContext().getPackageName()+ PREFS_NAME, Context.MODE_PRIVATE);
    }
    /**
     * The second argument is the default, returned when key has never been stored.
     */
    public static String getParametr(String key, String value)
    {
        return getPrefs().getString(key, value);
    }

    public static void setParametr(String key, String value)
    {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        // apply writes to disk in the background, but getParametr sees the new value at once.
        editor.apply();
    }
}
