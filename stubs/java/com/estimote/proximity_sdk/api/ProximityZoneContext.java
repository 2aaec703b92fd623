/*
 * Stand-in for the Estimote SDK (a Bluetooth beacon device and its cloud; not served by any
 * registry). One beacon inside a zone.
 */
package com.estimote.proximity_sdk.api;

public class ProximityZoneContext {

    private final String deviceId;

    public ProximityZoneContext(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
