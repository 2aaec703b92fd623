package com.melrorel.utils;

/**
 * Receives the text translated into the chosen language.
 */
public interface TranslateListener {

    void onTranslate(LANGUAGE_TO_TRANSLATE language, String resultTranslate);
}
