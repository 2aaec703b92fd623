/*
 * Stand-in for the Estimote SDK (a Bluetooth beacon device and its cloud; not served by any
 * registry). Observes zones; this device has no beacon in range, so
 * no zone's context ever changes.
 */
package com.estimote.proximity_sdk.api;

public class ProximityObserver {

    public interface Handler {
        void stop();
    }

    ProximityObserver() {
    }

    public Handler startObserving(ProximityZone zone) {
        return () -> {
        };
    }
}
