/*
 * Declares one callback, onInvite, that receives a single boolean result.
 */
package com.melrorel.utils;

public interface FacebookInviteListener {

    void onInvite(boolean b);
}
