/*
 * Maps zero-based trip days to a time of day in milliseconds, formats times and dates for display,
 * and encodes the map as JSON for the server. EMPTY_HOUR marks a day with no time set; getHour
 * returns it for unknown days too, and remove writes it rather than deleting the entry.
 */
package com.melrorel.entities;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TripHoursEntity implements Serializable {
    /**
     * Negative sentinel; the JSON encoder turns any negative value, this one included, into a null
     * time.
     */
    public static final int EMPTY_HOUR = -2;
    HashMap<Integer, Long> hours;
    private long startDate;

    public TripHoursEntity(){
        this.hours = new HashMap<>();
        startDate = 0L;
    }

    public TripHoursEntity(int day, long hour, long startDate){
        this.hours = new HashMap<>();
        this.hours.put(day, hour);

        this.startDate = startDate;
    }

    public long getHour(int day){
        // Returns EMPTY_HOUR for an unknown day, so callers never unbox a null.
        return hours != null && hours.containsKey(day) ? hours.get(day) : EMPTY_HOUR;
    }


    public void addHour(int day, long hour){
        hours.put(day, hour);
    }

    public void remove(int day){
        hours.put(day, (long) EMPTY_HOUR);
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * Times are formatted in UTC so a stored offset reads as clock time: 32400000 gives "09:00
     * AM".
     */
    public String hourToString(int day) {
        if (!hours.containsKey(day) || day < 0 || hours.get(day) == EMPTY_HOUR) {
            return "N/A";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf.format(hours.get(day));
        }
    }

    /**
     * Adds day calendar days to startDate in the device time zone. With day 2 the label reads "Day
     * 3 (...)".
     */
    public String dayToString(int day) {

        if (day < 0 || startDate <= 0) {
            return "";
        } else {

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM", Locale.ENGLISH);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(startDate);
            c.add(Calendar.DAY_OF_YEAR, day);
            return String.format(Locale.ENGLISH, "Day %d (%s)", day + 1, dateFormat.format(c.getTimeInMillis()));
        }
    }

    /**
     * Emits days one-based, in HashMap iteration order. Times go out in seconds, so 32400000
     * becomes 32400, and dream_id is included only when it is positive.
     */
    public String hoursToWSAsJson(long dream_id) {
        Set<Integer> keys = hours.keySet();
        JSONArray result = new JSONArray();
        for (Integer key : keys) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("day", key + 1);
                if (hours.get(key) < 0)
                    obj.put("time", JSONObject.NULL);
                else
                    obj.put("time", (hours.get(key) / 1000));
                if (dream_id > 0) {
                    obj.put("dream_id", dream_id);
                }
                result.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result.toString();
    }
}
