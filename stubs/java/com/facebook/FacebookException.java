/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): its error type.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
