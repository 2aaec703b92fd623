/*
 * Stand-in for the Uber Rides SDK (a ride service; not served by any registry). Keeps the session configuration.
 */
package com.uber.sdk.android.core;

import com.uber.sdk.rides.client.SessionConfiguration;

public final class UberSdk {

    private static SessionConfiguration configuration;

    private UberSdk() {
    }

    public static synchronized void initialize(SessionConfiguration sessionConfiguration) {
        configuration = sessionConfiguration;
    }
}
