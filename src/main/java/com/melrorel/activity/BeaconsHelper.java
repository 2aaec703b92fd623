/*
 * Ranges beacons in one fixed region, passes each scan result to a single listener and then to a
 * list of listeners, keeps a copy of the latest result, and looks up the first beacon of a scan
 * through a web-service call. Lookups are throttled by a 20-second pause, which a null or failed
 * response clears early. When the service reports the beacon active, a per-beacon timestamp in the
 * ".BEACONS" preferences decides by the beacon's frequency code whether to send a broadcast
 * carrying the beacon info. Ranging is configured inside the connect callback, so it only starts
 * once the manager is connected.
 */
package com.melrorel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.estimote.coresdk.observation.region.beacon.BeaconRegion;
import com.estimote.coresdk.recognition.packets.Beacon;
import com.estimote.coresdk.service.BeaconManager;
import com.melrorel.entities.BeaconInfoEntity;
import com.melrorel.utils.LLog;
import com.melrorel.ws.WSBeacon;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class BeaconsHelper extends BeaconsBase implements BeaconManager.ScanStatusListener, BeaconManager.BeaconRangingListener, WSBeacon.WSBeaconResponse {

    private static final String TAG = "BeaconsHelper";
    private static final boolean DEBUG = false;

    private Context context;
    /**
     * When true, listeners are still notified and last_beacons still updates, but no web-service
     * lookup starts.
     */
    public boolean blockBeacons = false;

    private BeaconManager beaconManager;
    private BeaconRegion beaconRegion;
    /**
     * Kept apart from listeners; both are notified on each scan, this one first.
     */
    private BeaconsListener listener = null;
    private ArrayList<BeaconsListener> listeners = new ArrayList<>();
    /**
     * Refilled on every scan, and getLastBeacons returns this same list, so a caller's reference
     * changes contents on the next scan.
     */
    private ArrayList<Beacon> last_beacons = new ArrayList<>();

    /**
     * Epoch millis before which new scans skip the lookup; 0 means no pause.
     */
    private long pauseToTimeForBeacon = 0;

    /**
     * 24 hours in milliseconds (24 * 60 * 60 * 1000), the fixed window used by the timestamp
     * checks below.
     */
    private static final long INTERVAL = 86400000;

    public interface BeaconsListener {
        void onDiscovered (List<Beacon> beacons);
    }

    public BeaconsHelper(Context context) {
        this.context = context;
        UUID uuid = UUID.fromString("B9407F30-F5F8-466E-AFF9-25556B57FE6D");
        // Null major and minor make the region match any beacon with this UUID; "city" is the
        // region identifier.
        beaconRegion = new BeaconRegion("city", uuid, null, null);
        // The manager gets the application context, so it does not hold on to the context passed
        // in here.
        beaconManager = new BeaconManager(context.getApplicationContext());
    }

    /**
     * Replaces the context used for lookups and broadcasts, starts ranging and returns this for
     * chaining.
     */
    public BeaconsHelper init(Context context) {
        this.context = context;
        start();
        start();
        return this;
    }

    /**
     * Only swaps the context; unlike init it does not start ranging.
     */
    public BeaconsHelper getInstance(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Ends the manager connection; listeners and last_beacons are left as they are.
     */
    public void destroy() {
        beaconManager.disconnect();
    }

    public void setBeaconsListener(BeaconsListener l) {
        this.listener = l;
    }

    public void addBeaconsListener(BeaconsListener l) {
        // A listener already present by equals is not added again, so it is notified once per
        // scan.
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeBeaconsListener(BeaconsListener l) {
        listeners.remove(l);
    }

    public List<Beacon> getLastBeacons() {
        return last_beacons;
    }

    /**
     * Does nothing when the manager is null.
     */
    private void start() {
        if (beaconManager != null) {
            beaconManager.connect(() -> {
                // Background scans last 1000 ms with 0 ms wait between them.
                beaconManager.setBackgroundScanPeriod(TimeUnit.SECONDS.toMillis(1), 0);
                beaconManager.setRangingListener(this);
                beaconManager.setScanStatusListener(this);
                try {
                    // A failure to start ranging is swallowed, leaving the manager connected but
                    // reporting nothing.
                    beaconManager.startRanging(beaconRegion);
                } catch (Exception ignored) {
                }
            });
        }
    }


    @Override
    public void onScanStart() {

    }

    @Override
    public void onScanStop() {

    }

    @Override
    public void onBeaconsDiscovered(BeaconRegion beaconRegion, final List<Beacon> beaconList) {
        // Each listener call is wrapped so that one throwing listener does not stop the others or
        // the lookup below.
        try {
            if (listener != null) {
                listener.onDiscovered(beaconList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listeners.size() > 0) {
            for (BeaconsListener l : listeners) {
                try {
                    l.onDiscovered(beaconList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Copied after the listeners run, so during onDiscovered getLastBeacons still returns the
        // previous scan.
        last_beacons.clear();
        last_beacons.addAll(beaconList);

        if (!blockBeacons) {
            if (beaconList != null && beaconList.size() != 0) {
                // Example: a lookup at t=1000 sets the pause to 21000; a scan at t=5000 returns
                // here, and a scan at t=22000 proceeds, or earlier if a response reset the pause
                // to 0.
                if (pauseToTimeForBeacon > System.currentTimeMillis()) {
                    return;
                }
                // only the first beacon is looked up; further ones wait for the pause to end
                for (Beacon beacon : beaconList) {
                    LLog.INSTANCE.d(TAG, "BonBeaconsDiscovered, found beacon: " + beacon.toString());
                    pauseToTimeForBeacon = System.currentTimeMillis() + 20000;
                    new WSBeacon(context, beacon, this).async();
                    return;
                }
            }
        }
    }

    @Override
    public void beaconResponse(Beacon beacon, BeaconInfoEntity info) {
        // Clearing the pause lets the very next scan start a new lookup instead of waiting 20
        // seconds.
        if (info == null) {
            pauseToTimeForBeacon = 0;
            return;
        }

        // An inactive beacon leaves the pause running, so the next lookup waits the full 20
        // seconds.
        if (info.isActive_beacon()) {
            // The check also records the current time when it returns true, which restarts the
            // beacon's window.
            if (updateBeaconInterval(info)) {
                Intent i = new Intent("com.melrorel.FoundedDreamFromBeacon");
                i.putExtra("beacon", info);
                context.sendBroadcast(i);
            }
        }
    }

    @Override
    public void beaconResponseError(Beacon beacon) {
        pauseToTimeForBeacon = 0;
    }

    /**
     * Stores the current time only when the stored time is missing (0) or more than INTERVAL old;
     * it returns nothing.
     */
    private void updateBeaconInterval(Beacon beacon) {
        if (beacon == null || context == null) {
            return;
        }
        SharedPreferences defbeacons = context.getSharedPreferences(".BEACONS", Context.MODE_PRIVATE);
        // Minor comes first in the key: minor 7 and major 3 give "7:3".
        String key = String.format(Locale.US, "%d:%d", beacon.getMinor(), beacon.getMajor());

        long time = defbeacons.getLong(key, 0);
        if (time + INTERVAL < System.currentTimeMillis()) {
            defbeacons.edit().putLong(key, System.currentTimeMillis()).apply();
        }

    }

    // frequency: 1 = once, 2 = hourly, 3 = daily, 4 = weekly, 5 = monthly
    private boolean updateBeaconInterval(BeaconInfoEntity beacon) {
        // Returns true and stores the current time when the beacon is due under its frequency
        // code; a first sighting (stored 0) is due for codes 1 to 5, and any other code returns
        // false without writing.
        if (beacon == null || context == null) {
            return false;
        }
        SharedPreferences defbeacons = context.getSharedPreferences(".BEACONS", Context.MODE_PRIVATE);
        String key = String.format(Locale.US, "%d:%d", beacon.getMinor(), beacon.getMajor());
        long time = defbeacons.getLong(key, 0);

        switch (beacon.getFrequency()) {
            case 1: {
                // With code 1, once a time is stored this never returns true again while the
                // preference holds it.
                if (defbeacons.getLong(key, 0) == 0) {
                    defbeacons.edit().putLong(key, System.currentTimeMillis()).apply();
                    return true;
                }
                return false;
            }
            case 2: {
                if (time == 0) {
                    defbeacons.edit().putLong(key, System.currentTimeMillis()).apply();
                    return true;
                }
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis());
                // Example: stored 14:50, now 15:05 gives different hours, so true after 15
                // minutes; stored 14:05, now 14:55 is the same hour and under an hour, so false.
                int nowHour = now.get(Calendar.HOUR_OF_DAY);

                Calendar beaconC = Calendar.getInstance();
                beaconC.setTimeInMillis(time);
                int beaconHour = beaconC.get(Calendar.HOUR_OF_DAY);

                // Fires when the hour of day differs or at least one hour has passed.
                if (nowHour != beaconHour || System.currentTimeMillis() - time >= TimeUnit.HOURS.toMillis(1)) {
                    defbeacons.edit().putLong(key, System.currentTimeMillis()).apply();
                    return true;
                }
                return false;
            }
            case 3: {
                if (time == 0) {
                    defbeacons.edit().putLong(key, System.currentTimeMillis()).apply();
                    return true;
                }
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis());
                // Days are compared in the default time zone: stored on day 40, now day 41 at
                // 00:01 gives true.
                int nowHour = now.get(Calendar.DAY_OF_YEAR);

                Calendar beaconC = Calendar.getInstance();
                beaconC.setTimeInMillis(time);
                int beaconHour = beaconC.get(Calendar.DAY_OF_YEAR);
                LLog.INSTANCE.e(TAG, nowHour + " " + beaconHour);
                if (nowHour != beaconHour) {
                    defbeacons.edit().putLong(key, System.currentTimeMillis()).apply();
                    return true;
                }

                return false;
            }
            case 4: {
                if (time == 0) {
                    defbeacons.edit().putLong(key, System.currentTimeMillis()).apply();
                    return true;
                }
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis());
                // Week numbering follows the default locale's first day of week and minimal days
                // in the first week.
                int nowHour = now.get(Calendar.WEEK_OF_YEAR);

                Calendar beaconC = Calendar.getInstance();
                beaconC.setTimeInMillis(time);
                int beaconHour = beaconC.get(Calendar.WEEK_OF_YEAR);

                if (nowHour != beaconHour) {
                    defbeacons.edit().putLong(key, System.currentTimeMillis()).apply();
                    return true;
                }

                return false;
            }
            case 5: {
                if (time == 0) {
                    defbeacons.edit().putLong(key, System.currentTimeMillis()).apply();
                    return true;
                }
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis());
                // Calendar.MONTH runs 0 to 11 and is compared without the year.
                int nowHour = now.get(Calendar.MONTH);

                Calendar beaconC = Calendar.getInstance();
                beaconC.setTimeInMillis(time);
                int beaconHour = beaconC.get(Calendar.MONTH);
                LLog.INSTANCE.e(TAG, nowHour + " " + beaconHour);
                if (nowHour != beaconHour) {
                    defbeacons.edit().putLong(key, System.currentTimeMillis()).apply();
                    return true;
                }

                return false;
            }
        }
        return false;
    }

    private boolean shouldHandleBeacon(Beacon beacon) {
        // Unlike updateBeaconInterval it writes nothing; with nothing stored the time is 0, so 0 +
        // INTERVAL is below the current time and the result is true.
        if (beacon == null || context == null) {
            return false;
        }

        SharedPreferences defbeacons = context.getSharedPreferences(".BEACONS", Context.MODE_PRIVATE);
        String key = String.format(Locale.US, "%d:%d", beacon.getMinor(), beacon.getMajor());
        long time = defbeacons.getLong(key, 0);
        return time + INTERVAL < System.currentTimeMillis();
    }

}
