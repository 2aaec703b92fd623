package com.melrorel.utils;

import java.util.Locale;

/**
 * The languages a text can be translated into. Each constant's code is the language code sent
 * with the translate request and stored with a translation; an unknown code resolves to English.
 * Parcels store the ordinal, so new constants go at the end.
 */
public enum LANGUAGE_TO_TRANSLATE {

    English("en"),
    Spanish("es"),
    French("fr"),
    German("de"),
    Italian("it"),
    Portuguese("pt"),
    Dutch("nl"),
    Russian("ru"),
    Japanese("ja"),
    Chinese("zh"),
    Korean("ko"),
    Arabic("ar");

    private final String code;

    LANGUAGE_TO_TRANSLATE(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static LANGUAGE_TO_TRANSLATE fromLocale(Locale locale) {
        if (locale == null)
            return English;

        return check(locale.getLanguage());
    }

    public static LANGUAGE_TO_TRANSLATE check(String check) {
        if (check != null) {
            for (LANGUAGE_TO_TRANSLATE lang : LANGUAGE_TO_TRANSLATE.values()) {
                if (check.equalsIgnoreCase(lang.getCode())) return lang;
            }
        }
        return English;
    }
}
