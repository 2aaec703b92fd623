/*
 * Callback that receives an event whose dream status should change.
 */
package com.melrorel.utils;

import com.melrorel.entities.realm.EventRealmModel;

public interface ChangeDreamStatusInEventInterface {
    void changeStatus(EventRealmModel event);
}
