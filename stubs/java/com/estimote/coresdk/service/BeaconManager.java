/*
 * Stand-in for the Estimote SDK (a Bluetooth beacon device and its cloud; not served by any
 * registry). This device has no beacon in range: the service is ready
 * at once, ranging starts and stops as asked, and no beacon is ever discovered.
 */
package com.estimote.coresdk.service;

import android.content.Context;

import com.estimote.coresdk.observation.region.beacon.BeaconRegion;
import com.estimote.coresdk.recognition.packets.Beacon;

import java.util.List;

public class BeaconManager {

    public interface ServiceReadyCallback {
        void onServiceReady();
    }

    public interface ScanStatusListener {
        void onScanStart();

        void onScanStop();
    }

    public interface BeaconRangingListener {
        void onBeaconsDiscovered(BeaconRegion region, List<Beacon> beacons);
    }

    private ScanStatusListener scanStatusListener;
    private boolean ranging;

    public BeaconManager(Context context) {
    }

    public void connect(ServiceReadyCallback callback) {
        callback.onServiceReady();
    }

    public void disconnect() {
        if (ranging) {
            ranging = false;
            if (scanStatusListener != null) {
                scanStatusListener.onScanStop();
            }
        }
    }

    public void setBackgroundScanPeriod(long scanPeriodMillis, long waitTimeMillis) {
    }

    public void setRangingListener(BeaconRangingListener listener) {
    }

    public void setScanStatusListener(ScanStatusListener listener) {
        this.scanStatusListener = listener;
    }

    public void startRanging(BeaconRegion region) {
        if (!ranging) {
            ranging = true;
            if (scanStatusListener != null) {
                scanStatusListener.onScanStart();
            }
        }
    }
}
