/*
 * Stand-in for the Estimote SDK (a Bluetooth beacon device and its cloud; not served by any
 * registry). The app's Estimote Cloud id and token; no cloud is reached.
 */
package com.estimote.proximity_sdk.api;

public class EstimoteCloudCredentials {

    final String appId;
    final String appToken;

    public EstimoteCloudCredentials(String appId, String appToken) {
        this.appId = appId;
        this.appToken = appToken;
    }
}
