/*
 * Callback that receives a single position for a height change.
 */
package com.melrorel.utils;

public interface ChangeHeightPositionInterface {
    void changeHeightPosition(int position);
}
