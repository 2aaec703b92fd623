package com.melrorel.entities;

/**
 * A beacon of a companion as listed by the beacons call: its id and its major/minor numbers.
 */
public class BeaconSmallEntity {
    private int id;
    private int minor;
    private int major;
    private String companion;

    public void setId(int id) {
        this.id = id;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setCompanion(String companion) {
        this.companion = companion;
    }
}
