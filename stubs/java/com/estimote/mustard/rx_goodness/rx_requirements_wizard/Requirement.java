/*
 * Stand-in for the Estimote SDK (a Bluetooth beacon device and its cloud; not served by any
 * registry). A requirement for scanning that is not met (Bluetooth,
 * location permission...); on this device every requirement is met, so none is ever reported.
 */
package com.estimote.mustard.rx_goodness.rx_requirements_wizard;

public enum Requirement {
}
