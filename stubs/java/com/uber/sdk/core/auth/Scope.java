/*
 * Stand-in for the Uber Rides SDK (a ride service; not served by any registry). What the app asks access to.
 */
package com.uber.sdk.core.auth;

public enum Scope {
    PROFILE,
    RIDE_WIDGETS
}
