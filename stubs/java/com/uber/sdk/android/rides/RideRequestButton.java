/*
 * Stand-in for the Uber Rides SDK (a ride service; not served by any registry). The ride request button: a plain button that shows its
 * label and keeps the ride it was given; it opens nothing.
 */
package com.uber.sdk.android.rides;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class RideRequestButton extends Button {

    private RideParameters rideParameters;

    public RideRequestButton(Context context) {
        this(context, null);
    }

    public RideRequestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ride with Uber");
    }

    public void setRideParameters(RideParameters rideParameters) {
        this.rideParameters = rideParameters;
    }
}
