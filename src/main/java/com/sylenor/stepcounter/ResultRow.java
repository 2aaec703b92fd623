package com.sylenor.stepcounter;

/**
 * Steps and metres walked in one window of the history; both stay 0 when it holds no rows.
 */
public class ResultRow {
    private int steps;
    private float distance;

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
