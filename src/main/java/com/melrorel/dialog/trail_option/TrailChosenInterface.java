/*
 * Callback contract that hands a list of chosen trail integers back to whoever opened the trail
 * dialog.
 */
package com.melrorel.dialog.trail_option;

import java.util.ArrayList;

public interface TrailChosenInterface {
    void chosenTrailArray(ArrayList<Integer> chosenTralIdArray);
}
