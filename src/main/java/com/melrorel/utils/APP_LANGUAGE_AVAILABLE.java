/*
 * Maps language codes to the languages the app supports, and each constant holds a two-letter
 * code. Lookups compare case-insensitively and fall back to English for null or unknown input.
 */
package com.melrorel.utils;

import java.util.Locale;

public enum APP_LANGUAGE_AVAILABLE {

    English("en"),
    Spanish("es"),
    Japan("ja"),
    Italy("it"),
    German("de"),
    French("fr"),
    Chinese("zh");


    private String code = "en";

    APP_LANGUAGE_AVAILABLE(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static APP_LANGUAGE_AVAILABLE fromLocale(Locale locale) {
        if (locale == null)
            return English;

        return check(locale.getLanguage());
    }

    /**
     * Scans the constants in declaration order, so "FR" returns French, while "pt" or null returns
     * English.
     */
    private static APP_LANGUAGE_AVAILABLE check(String check) {
        if (check != null) {
            for (APP_LANGUAGE_AVAILABLE lang : APP_LANGUAGE_AVAILABLE.values()) {
                if (check.equalsIgnoreCase(lang.getCode())) return lang;
            }
        }
        return English;
    }


    /**
     * Uses the same case-insensitive match but returns false instead of defaulting, so "pt" gives
     * false.
     */
    public static boolean checkIsOnList(String check) {
        boolean result = false;
        if (check != null) {
            for (APP_LANGUAGE_AVAILABLE lang : APP_LANGUAGE_AVAILABLE.values()) {
                if (check.equalsIgnoreCase(lang.getCode())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }


}
