/*
 * Holds two fixed string constants, both prefixed with this app's package name.
 */
package com.melrorel.activity;

public class BeaconsBase {

    public final String foundedDreamFromBeacon = "com.melrorel.FoundedDreamFromBeacon";
    public final String foundedCampanion = "com.melrorel.FoundedCampanion";

}
