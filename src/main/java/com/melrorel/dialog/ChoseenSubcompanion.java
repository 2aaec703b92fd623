/*
 * Callback that receives a list of selected strings through chosenCompanionList.
 */
package com.melrorel.dialog;

import java.util.ArrayList;

public interface ChoseenSubcompanion {
    public void chosenCompanionList(ArrayList<String> selected);
}
