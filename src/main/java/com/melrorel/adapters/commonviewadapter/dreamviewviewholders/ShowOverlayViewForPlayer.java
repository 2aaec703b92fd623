/*
 * Callback that tells an implementer to show or hide an overlay.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

public interface ShowOverlayViewForPlayer {
    void showOverlay(boolean needShow);
}
