/*
 * Stand-in for the Estimote SDK (a Bluetooth beacon device and its cloud; not served by any
 * registry). Builds an observer.
 */
package com.estimote.proximity_sdk.api;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ProximityObserverBuilder {

    private Function1<Throwable, Unit> onError;

    public ProximityObserverBuilder(Context context, EstimoteCloudCredentials credentials) {
    }

    public ProximityObserverBuilder onError(Function1<Throwable, Unit> onError) {
        this.onError = onError;
        return this;
    }

    public ProximityObserverBuilder withBalancedPowerMode() {
        return this;
    }

    public ProximityObserver build() {
        return new ProximityObserver();
    }
}
