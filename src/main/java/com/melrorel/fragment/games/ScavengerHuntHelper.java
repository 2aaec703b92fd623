/*
 * Static helpers for scavenger hunts: a coarse time-difference text, plus per-hunt state kept in
 * one private SharedPreferences file. Keys are built as a prefix plus the hunt id: "pass_",
 * "trivia_pass_", "uuid_", "start_date_", and "skipped_step" with no underscore. startHunt writes
 * the uuid and start date once, and generateInfo reads them back together with the stored
 * "user_name" to fill a ResultInfo for the results web service.
 */
package com.melrorel.fragment.games;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrorel.activity.MyApplication;
import com.melrorel.entities.UserEntity;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSScavengerHuntsResult;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class ScavengerHuntHelper {
    private static final String PREFS_NAME = "ScavengerHuntHelper";

    /**
     * Each unit is truncated from the one below. A month counts as 30 days and a year as 365, and
     * the largest unit that is at least 1 wins. For example, 45 days gives weeks 6 and months 1,
     * so the result is "1 month", and 10 days gives "1 week". Negative input fails every test and
     * returns "0 seconds". The unit words are fixed English, and the locale affects only the
     * digits.
     */
    public static String diffMsToTimeText(long msDiff) {
        long tm = msDiff / 1000L;

        int minutes = (int) (tm / 60);
        int hours = minutes / 60;
        int days = hours / 24;
        int weeks = days / 7;
        int months = days / 30;
        int years = days / 365;

        if (years > 1) {
            return String.format(Locale.getDefault(), "%d years", years);
        } else if (years == 1) {
            return "1 year";
        } else if (months > 1) {
            return String.format(Locale.getDefault(), "%d months", months);
        } else if (months == 1) {
            return "1 month";
        } else if (weeks > 1) {
            return String.format(Locale.getDefault(), "%d weeks", weeks);
        } else if (weeks == 1) {
            return "1 week";
        } else if (days > 1) {
            return String.format(Locale.getDefault(), "%d days", days);
        } else if (days == 1) {
            return "1 day";
        } else if (hours > 1) {
            return String.format(Locale.getDefault(), "%d hours", hours);
        } else if (hours == 1) {
            return "1 hour";
        } else if (minutes > 1) {
            return String.format(Locale.getDefault(), "%d minutes", minutes);
        } else if (minutes == 1) {
            return "1 minute";
        } else if (tm > 1) {
            return String.format(Locale.getDefault(), "%d seconds", tm);
        } else if (tm == 1) {
            return "1 second";
        } else {
            return "0 seconds";
        }
    }

    public static String diffMsToText(long msDiff, String message) {
        String tmTxt = diffMsToTimeText(msDiff);

        // For example, two hours and "Start" give "2 hours till start".
        return String.format(Locale.getDefault(), "%s till %s", tmTxt, message.toLowerCase());
    }

    public static SharedPreferences getPrefs() {
        // The file name is the package name and "ScavengerHuntHelper" joined with no separator.
        return MyApplication.getAppContext().getSharedPreferences(MyApplication.getAppContext().getPackageName() + PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setUserName(String str) {
        SharedPreferences.Editor ed = getPrefs().edit();
        ed.putString("user_name", str);
        ed.apply();
    }

    /**
     * The name returned here comes from the stored UserEntity, not from the "user_name" preference
     * written by setUserName. A missing user or an empty nickname returns "".
     */
    public static String getUserName(Context context) {
        UserEntity user = RealmManager.getSingleObject(TBSession.getInstance(context).getUserId(), UserEntity.class);

        if (user != null && user.getGame_user_nick() != null && user.getGame_user_nick().length() > 0) {
            return user.getGame_user_nick();
        } else {
             return "";
        }
    }
    public static String getPassword(int scavenger_hunt_id) {
        return getPrefs().getString("pass_" + scavenger_hunt_id, null);
    }

    public static void setPassword(int scavenger_hunt_id, String password) {
        getPrefs().edit().putString("pass_" + scavenger_hunt_id, password).apply();
    }

    public static String getTriviaPassword(int scavenger_hunt_id) {
        return getPrefs().getString("trivia_pass_" + scavenger_hunt_id, null);
    }

    public static void setTriviaPassword(int scavenger_hunt_id, String password) {
        getPrefs().edit().putString("trivia_pass_" + scavenger_hunt_id, password).apply();
    }

    public static void startHunt(int scavenger_hunt_id) {
        SharedPreferences prefs = getPrefs();
        // Only the first call for a hunt records its uuid and start time, so calling this again
        // does not restart the clock. The uuid key's presence is also what isHuntStarted checks.
        if (!prefs.contains("uuid_" + scavenger_hunt_id)) {
            SharedPreferences.Editor ed = prefs.edit();
            ed.putString("uuid_" + scavenger_hunt_id, UUID.randomUUID().toString());
            ed.putLong("start_date_" + scavenger_hunt_id, Calendar.getInstance().getTimeInMillis());
            ed.apply();
        }
    }

    public static boolean isHuntStarted(int scavenger_hunt_id) {
        return getPrefs().contains("uuid_" + scavenger_hunt_id);
    }

    public static int getSkippedHunt(int scavenger_hunt_id) {
        return getPrefs().getInt("skipped_step" + scavenger_hunt_id, 0);
    }

    public static void setSkippedHunt(int scavenger_hunt_id, int step) {
        getPrefs().edit().putInt("skipped_step" + scavenger_hunt_id, step).apply();
    }

    public static String getUUID(int scavenger_hunt_id) {
        return getPrefs().getString("uuid_" + scavenger_hunt_id, null);
    }

    public static WSScavengerHuntsResult.ResultInfo generateInfo(int scavenger_hunt) {
        SharedPreferences prefs = getPrefs();

        WSScavengerHuntsResult.ResultInfo res = new WSScavengerHuntsResult.ResultInfo();
        // Values that are missing fall back to "" and 0L, so an unstarted hunt produces an empty
        // uuid and a zero start date.
        res.username = prefs.getString("user_name", "");
        res.uuid = prefs.getString("uuid_" + scavenger_hunt, "");
        res.scavenger_hunt_start_date = prefs.getLong("start_date_" + scavenger_hunt, 0L);
        res.scavenger_hunt_id = scavenger_hunt;

        return res;
    }
}
