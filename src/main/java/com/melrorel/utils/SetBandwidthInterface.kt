/*
 * One method taking a bandwidth string; its empty default body makes overriding optional.
 */
package com.melrorel.utils

interface SetBandwidthInterface {
    fun setBandwidth(bandwidth: String) {}
}
