/*
 * Stand-in for the YouTube Android Player API (a renderer that needs the YouTube app; never
 * published on a registry). Why a player could not be made.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
