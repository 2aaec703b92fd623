/*
 * Translates deeplink keywords into resource ids from R.id, returning 0 when there is no match.
 */
package com.melrorel.utils;

import com.melrorel.mobile.R;

/**
 * Holds no state; its single static method can be called from any thread.
 */
public class DeeplinkTranslator {

    /**
     * Matching is exact and case-sensitive, because a String switch compares with equals, so
     * "Home" or " home" returns 0. Null and empty input also return 0. 0 is never a valid Android
     * resource id, so callers can treat it as "not found".
     */
    public static int getIdForDeeplink(String deeplink) {
        // This guard keeps null out of the switch, where it would throw a NullPointerException.
        if (deeplink != null && !deeplink.isEmpty()) {

            // Several keywords differ from the names of their ids, for example "vrarmap" returns
            // app_ar, "auth" returns app_sign_up and "findonmap" returns app_find_my_car. Search
            // by keyword, not by id name.
            switch (deeplink) {
                case "home":
                    return R.id.app_home_screen;
                case "newslist":
                    return R.id.app_latest_news;
                case "mainmap":
                    return R.id.app_map_of_tb;
                case "ticketing":
                    return R.id.app_ticketing;
                case "search":
                    return R.id.app_search;
                case "category":
                    return R.id.app_category;
                case "categories":
                    return R.id.app_find_by_category;
                case "nearme":
                    return R.id.app_whats_nearby;
                case "popular":
                    return R.id.app_popular_dream;
                case "account":
                    return R.id.app_my_account;
                case "trails":
                    return R.id.app_trails;
                case "vrarmap":
                    return R.id.app_ar;
                case "feedback":
                    return R.id.app_feedback;
                case "language":
                    return R.id.app_language;
                case "preferences":
                    return R.id.app_preferences;
                case "privacy":
                    return R.id.app_privacy_policy;
                case "tos":
                    return R.id.app_terms_of_service;
                // Both "info" and "information" fall through to the same id.
                case "info":
                case "information":
                    return R.id.app_helpful_info;
                case "more":
                    return R.id.app_more;
                case "newest":
                    return R.id.app_newest_dream;
                case "events":
                    return R.id.app_events;
                case "facilitycategories":
                    return R.id.app_find_facilities;
                case "foodanddrinks":
                    return R.id.app_food_and_drinks;
                case "happyhours":
                    return R.id.app_happy_hours;
                case "lodging":
                    return R.id.app_lodging;
                case "adddream":
                    return R.id.app_add_dream;
                case "articles":
                    return R.id.app_last_articles;
                case "packages":
                    return R.id.app_tour_packages;
                case "findonmap":
                    return R.id.app_find_my_car;
                case "weather":
                    return R.id.app_current_weather;
                case "faq":
                    return R.id.app_faq;
                case "trips":
                    return R.id.app_my_trip;
                case "apps":
                    return R.id.app_tb_apps;
                case "activities":
                    return R.id.app_friends_activity;
                case "offline":
                    return R.id.app_offline_manager;
                case "videos":
                    return R.id.app_video_list;
                case "service":
                    return R.id.app_services;
                case "about":
                    return R.id.about_page;
                case "auth":
                    return R.id.app_sign_up;
                case "mylist":
                    return R.id.app_on_my_list;
                case "topapps":
                    return R.id.top_apps;
                case "scavengerhunt":
                    return R.id.app_scavenger_hunt;
                case "trivia":
                    return R.id.app_trivia;
                case "donate":
                    return R.id.app_donate;
                // Any keyword not listed above, including those with different case or spacing,
                // returns 0.
                default:
                    return 0;

            }

        } else return 0;

    }

}
