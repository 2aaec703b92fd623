package com.sylenor.stepcounter;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Counts the user's steps with the device's step counter sensor and keeps their history.
 * The sensor gives the steps since the device started; the latest total is kept in
 * StepCounterStorage, and saveToHistory() writes it to the history through DBHelper, which stores
 * what was walked since the previous save, from the first count seen (the day's start) on. The
 * history is saved when the counting starts and every midnight (StepMidnightReceiver); each day's
 * steps go to the daily history.
 */
public class StepCounter {

    // The code of the permission request; TrailStepCounterMapFragment answers it.
    public static final int REQUEST_PERMISSIONS_CODE = 12393;
    // A step's length in metres when the user's height is unknown; else 0.415 of the height.
    private static final float DEFAULT_STEP_LENGTH = 0.762f;

    private static Context context;
    private static boolean listening = false;

    private static final SensorEventListener stepListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            counted((int) event.values[0]);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    // The sensor's count: the first one seen is the day's start, from which the history counts.
    static void counted(int steps) {
        if (DBHelper.getParameter(context, DBHelper.LAST_STEPS) == null) {
            DBHelper.setParameter(context, DBHelper.LAST_STEPS, String.valueOf(steps));
            DBHelper.setParameter(context, DBHelper.LAST_DISTANCE, String.valueOf(steps * stepLength()));
            StepCounterStorage.setHistory(context, day(System.currentTimeMillis()), 0);
        }
        StepCounterStorage.setLastSteps(context, steps);
    }

    public static void init(Context c) {
        if (c != null) {
            context = c.getApplicationContext();
        }
    }

    public static boolean hasPermision() {
        return context != null && checkPermissions(context);
    }

    public static boolean checkPermissions(Context c) {
        return StepCounterPreferences.checkLocationPermissions(c);
    }

    public static void requestPermissions(Fragment f) {
        ArrayList<String> req = new ArrayList<>();
        req.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            req.add(Manifest.permission.ACTIVITY_RECOGNITION);
        }
        f.requestPermissions(req.toArray(new String[0]), REQUEST_PERMISSIONS_CODE);
    }

    // Starts counting, when the device has a step counter.
    public static void startFitness(Fragment f) {
        init(f.getContext());
        if (context == null || listening) {
            return;
        }
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) : null;
        if (sensor != null) {
            listening = sensorManager.registerListener(stepListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    // Saves the steps so far and sets the daily save at midnight.
    public static void runHistoryJobs() {
        if (context == null) {
            return;
        }
        saveToHistory();
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(startOfDay(System.currentTimeMillis()));
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(context, StepMidnightReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, midnight.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
        }
    }

    // Saves what was counted since the last save, and the day's steps to the daily history. A day's
    // first save (at midnight) closes the day before: what was counted since is that day's.
    public static void saveToHistory() {
        if (context == null || DBHelper.getParameter(context, DBHelper.LAST_STEPS) == null) {
            return;
        }
        int steps = StepCounterStorage.getLastSteps(context);
        long now = System.currentTimeMillis();
        boolean dayStarts = !StepCounterStorage.prefs(context).contains("h_" + day(now));
        long time = dayStarts ? startOfDay(now) - 1 : now;
        DBHelper.saveHistory(context, time, steps, steps * stepLength());
        StepCounterStorage.setHistory(context, day(time),
                DBHelper.readHistory(new DBSQLiteHelper(context).getWritableDatabase(), startOfDay(time), time).getSteps());
        if (dayStarts) {
            StepCounterStorage.setHistory(context, day(now), 0);
        }
    }

    private static float stepLength() {
        float height = StepCounterStorage.getHeight(context);
        return height > 0 ? height * 0.415f : DEFAULT_STEP_LENGTH;
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    private static long startOfDay(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    public static StatisticPackage readHistoryStatistic() {
        return DBHelper.readHistoryStatistic(context);
    }

    // The sensor needs no sign-in, so no activity result is waited for.
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
