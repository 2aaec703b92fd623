package com.melrorel.config;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed values of the app.
 */
public class Const {

    // Deep links of the screens that work offline: those shown from the offline download (the
    // dreams, their categories and lists, the maps, the trails, the cached apps) and those that need
    // no server (the parked car, the language and the preferences). My list needs the server: the
    // home's bottom menu leaves it out while offline too.
    public static final List<String> offlineDeepLinkAvailableObject = Arrays.asList(
            "melrorel://home",
            "melrorel://more",
            "melrorel://mainmap",
            "melrorel://categories",
            "melrorel://category",
            "melrorel://popular",
            "melrorel://trails",
            "melrorel://apps",
            "melrorel://offline",
            "melrorel://findonmap",
            "melrorel://language",
            "melrorel://preferences");
}
