package com.melrorel.config;

/**
 * The settings the app changes while it runs. wsCompanion is the code of the current companion
 * (destination): "melrorel", the main one, sends no companion with its requests.
 */
public class Config {

    public static String wsCompanion = "melrorel";

    // Sent as "compgroup=" with the companion when not empty; empty, the companion is sent alone.
    public static String wsCompGroup = "";

    // Sent as the User-Agent header; BaseActivity sets it from the app's version and the device.
    public static String userAgent = "";

    // Set by BaseActivity when the screen is wider than 500 px: retina images are then used.
    public static boolean retina = false;
}
