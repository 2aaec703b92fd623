package com.melrorel.config;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed values of the app.
 */
public class Const {

    // Despite the name, the deep links of the screens that do not work offline (isDisabledWhileOffline
    // reads this list): all the app knows but those shown from the offline download (home, more, the
    // maps, categories, popular, trails, apps, offline) and those that need no server (the parked
    // car, the language and the preferences). My list needs the server: the home's bottom menu
    // leaves it out while offline too.
    public static final List<String> offlineDeepLinkAvailableObject = Arrays.asList(
            "melrorel://newslist", "melrorel://ticketing", "melrorel://search", "melrorel://nearme",
            "melrorel://account", "melrorel://vrarmap", "melrorel://feedback", "melrorel://privacy",
            "melrorel://tos", "melrorel://info", "melrorel://information", "melrorel://newest",
            "melrorel://events", "melrorel://facilitycategories", "melrorel://foodanddrinks",
            "melrorel://happyhours", "melrorel://lodging", "melrorel://adddream", "melrorel://articles",
            "melrorel://packages", "melrorel://weather", "melrorel://faq", "melrorel://trips",
            "melrorel://activities", "melrorel://videos", "melrorel://service", "melrorel://about",
            "melrorel://auth", "melrorel://mylist", "melrorel://topapps", "melrorel://scavengerhunt",
            "melrorel://trivia", "melrorel://donate");
}
