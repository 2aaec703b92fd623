package com.melrorel.utils;

/**
 * A trail page whose list the stop adapter can scroll back to the top.
 */
public interface TrailScrollTopHelperInterface {

    void scrollToTpp();
}
