/*
 * Stand-in for the Uber Rides SDK (a ride service; not served by any registry). Where a ride goes: pickup at the rider's location and a
 * drop-off point.
 */
package com.uber.sdk.android.rides;

public class RideParameters {

    final double dropoffLatitude;
    final double dropoffLongitude;
    final String dropoffAddress;

    private RideParameters(Builder builder) {
        dropoffLatitude = builder.dropoffLatitude;
        dropoffLongitude = builder.dropoffLongitude;
        dropoffAddress = builder.dropoffAddress;
    }

    public static class Builder {
        private double dropoffLatitude;
        private double dropoffLongitude;
        private String dropoffAddress;

        public Builder setPickupToMyLocation() {
            return this;
        }

        public Builder setDropoffLocation(double latitude, double longitude, String nickname, String address) {
            dropoffLatitude = latitude;
            dropoffLongitude = longitude;
            dropoffAddress = address;
            return this;
        }

        public RideParameters build() {
            return new RideParameters(this);
        }
    }
}
