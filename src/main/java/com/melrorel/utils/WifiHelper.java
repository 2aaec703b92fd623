/*
 * Finds the companion's Wi-Fi network in scan results and tells the listener. init() must come
 * first: it fetches the WifiManager, and until then onResume() does nothing. onResume() registers
 * the scan receiver, checks the current results and starts a scan. Each later scan broadcast runs
 * the same check. onPause() unregisters the receiver.
 */
package com.melrorel.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Watches the Wi-Fi scans for the companion's network. When it is in range and the device is not
 * on it, the listener is told once; then the offer waits OFFER_INTERVAL before it is made again.
 */
public class WifiHelper {

    public interface WiFiListener {
        void wifiFoundSSID();
    }

    // One day between two offers of the network.
    private static final long OFFER_INTERVAL = 24 * 60 * 60 * 1000L;
    /**
     * Static, so it is shared by every WifiHelper in the process; 0 means no offer was made yet.
     */
    private static long lastOffer = 0;

    private final Activity activity;
    private final WiFiListener listener;
    private final String ssid;
    private WifiManager wifiManager;
    /**
     * Keeps registerReceiver and unregisterReceiver paired, since a second register or an
     * unregister of an unregistered receiver must not happen.
     */
    private boolean registered = false;

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkScanResults();
        }
    };

    public WifiHelper(Activity activity, WiFiListener listener, String ssid) {
        this.activity = activity;
        this.listener = listener;
        this.ssid = ssid;
    }

    public static boolean checkTimeCondition() {
        // For example, an offer at 10:00 allows the next one only after 10:00 plus one day and one
        // millisecond.
        return lastOffer == 0 || System.currentTimeMillis() - lastOffer > OFFER_INTERVAL;
    }

    public void init() {
        // The application context is used, so the service is not tied to this activity.
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        onResume();
    }

    public void onResume() {
        if (wifiManager == null || registered) {
            return;
        }
        activity.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        registered = true;
        // The results already held are checked at once, without waiting for the new scan to
        // finish.
        checkScanResults();
        try {
            // Without the needed permission the call may throw; the helper then only logs it, and
            // no offer follows from this scan.
            wifiManager.startScan();
        } catch (SecurityException e) {
            LLog.INSTANCE.e("WifiHelper", e.toString());
        }
    }

    public void onPause() {
        if (registered) {
            activity.unregisterReceiver(scanReceiver);
            registered = false;
        }
    }

    private void checkScanResults() {
        if (wifiManager == null || ssid == null || !checkTimeCondition()) {
            return;
        }
        List<ScanResult> results;
        try {
            results = wifiManager.getScanResults();
        } catch (SecurityException e) {
            return;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        // When the device is already on the network, nothing is offered and lastOffer stays
        // unchanged, so an offer can still come later.
        if (info != null && ssid.equals(unquote(info.getSSID()))) {
            return;
        }
        if (results != null) {
            for (ScanResult result : results) {
                if (ssid.equals(unquote(result.SSID))) {
                    // The time is recorded before the listener runs, so a scan that arrives during
                    // the callback finds the interval not yet passed.
                    lastOffer = System.currentTimeMillis();
                    listener.wifiFoundSSID();
                    return;
                }
            }
        }
    }

    // The system quotes an SSID that is text.
    private static String unquote(String s) {
        // For example, "\"Home\"" becomes "Home"; a lone quote character is longer than 0 but not
        // than 1, so it is returned as it is.
        if (s != null && s.length() > 1 && s.startsWith("\"") && s.endsWith("\"")) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }
}
