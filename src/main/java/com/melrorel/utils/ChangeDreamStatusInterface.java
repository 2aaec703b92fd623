/*
 * Callback notified with a dream entity after that dream changes.
 */
package com.melrorel.utils;

import com.melrorel.entities.DreamEntity;

public interface ChangeDreamStatusInterface {

    public void onDreamChange(DreamEntity dream);
}
