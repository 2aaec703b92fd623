/*
 * A Realm record, keyed by objectId, that stores whether a path of a trail has been started. It
 * also holds the current stop number, which the constructor does not take. That number stays 0
 * until setCurrentStopNumber is called, and it is the only field with a setter.
 */
package com.melrorel.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TrailsPathStart extends RealmObject {
    /**
     * Two records with the same objectId refer to the same stored row in Realm.
     */
    @PrimaryKey
    private long objectId;
    private int trailId;
    private long pathId;
    private boolean isStarted;
    private int currentStopNumber;

    public TrailsPathStart() {
    }

    public TrailsPathStart(long objectId, int trailId, long pathId, boolean isStarted) {
        this.objectId = objectId;
        this.trailId = trailId;
        this.pathId = pathId;
        this.isStarted = isStarted;
    }

    public void setCurrentStopNumber(int currentStopNumber) {
        this.currentStopNumber = currentStopNumber;
    }

    public int getCurrentStopNumber() {
        return currentStopNumber;
    }

    public int getTrailId() {
        return trailId;
    }

    public long getPathId() {
        return pathId;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public long getObjectId() {
        return objectId;
    }

    @Override
    public String toString() {
        return "TrailsPathStart{" +
                "trailId=" + trailId +
                ", pathId=" + pathId +
                ", isStarted=" + isStarted +
                ", objectId=" + objectId +
                ", currentStopNumber=" + currentStopNumber +
                '}';
    }
}
