/*
 * Two callbacks: one takes a ThingsToDo to remove, the other takes nothing.
 */
package com.melrorel.utils;

import com.melrorel.entities.ThingsToDo;

public interface RemoveThingsToDoFromList  {
    void removeDreamFromList(ThingsToDo thingsToDo);
    void updateWS();

}
