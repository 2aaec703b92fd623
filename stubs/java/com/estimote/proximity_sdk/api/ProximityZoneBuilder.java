/*
 * Stand-in for the Estimote SDK (a Bluetooth beacon device and its cloud; not served by any
 * registry). Builds a zone.
 */
package com.estimote.proximity_sdk.api;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ProximityZoneBuilder {

    private String tag;
    private double range;
    private Function1<Set<ProximityZoneContext>, Unit> onContextChange;

    public ProximityZoneBuilder forTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ProximityZoneBuilder inCustomRange(double range) {
        this.range = range;
        return this;
    }

    public ProximityZoneBuilder onContextChange(Function1<Set<ProximityZoneContext>, Unit> onContextChange) {
        this.onContextChange = onContextChange;
        return this;
    }

    public ProximityZone build() {
        return new ProximityZone(tag, range, onContextChange);
    }
}
