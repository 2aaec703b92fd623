/*
 * Persists step-counter values in a private SharedPreferences file named "StepCounterStorage". It
 * stores user height, last step count, per-date history counts and a newline-joined description
 * text. Every write uses commit, so it finishes synchronously before the setter returns.
 */
package com.sylenor.stepcounter;

import android.content.Context;
import android.content.SharedPreferences;

public class StepCounterStorage {

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("StepCounterStorage", Context.MODE_PRIVATE);
    }

    public static void setHeight(Context context, float height) {
        prefs(context).edit().putFloat("userHeight", height).commit();
    }

    public static float getHeight(Context context) {
        // Defaults to 0 when no height has been saved.
        return prefs(context).getFloat("userHeight", 0);
    }

    public static void setLastSteps(Context context, int steps) {
        prefs(context).edit().putInt("lastSteps", steps).commit();
    }

    public static int getLastSteps(Context context) {
        return prefs(context).getInt("lastSteps", 0);
    }

    public static void setHistory(Context context, String date, int count) {
        // Each date gets its own key, "h_" plus the given date string, so writing the same date
        // again overwrites that day's count.
        prefs(context).edit().putInt("h_" + date, count).commit();
    }

    /**
     * Appends one line. For example, "a" followed by adding "b" stores "a\nb", while an empty
     * stored value stores just "b". The read-then-write is not atomic across threads.
     */
    public static void addDescription(Context context, String description) {
        SharedPreferences sp = prefs(context);
        String s = sp.getString("description", "");
        if (s.length() > 0) {
            s += "\n" + description;
        } else {
            s = description;
        }
        sp.edit().putString("description", s).commit();
    }

    public static void setDescription(Context context, String s) {
        prefs(context).edit().putString("description", s).commit();
    }

    public static String getDescription(Context context) {
        return prefs(context).getString("description", "");
    }

}
