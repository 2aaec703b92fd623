/*
 * Single-method callback that receives a tapped row position; the trail dialog implements it and
 * passes itself to its list adapter.
 */
package com.melrorel.dialog.trail_option;

public interface TrailOptionClickListener {
    void onPositionClick(int position);
}
