/*
 * Stand-in for the Estimote SDK (a Bluetooth beacon device and its cloud; not served by any
 * registry). A zone to observe: the beacons with a tag, within a range,
 * and what to call when the set of beacons inside it changes.
 */
package com.estimote.proximity_sdk.api;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ProximityZone {

    final String tag;
    final double range;
    final Function1<Set<ProximityZoneContext>, Unit> onContextChange;

    ProximityZone(String tag, double range, Function1<Set<ProximityZoneContext>, Unit> onContextChange) {
        this.tag = tag;
        this.range = range;
        this.onContextChange = onContextChange;
    }
}
