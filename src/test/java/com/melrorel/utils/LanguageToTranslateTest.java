package com.melrorel.utils;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class LanguageToTranslateTest {

    @Test
    public void aStoredOrDeviceLanguageMapsToItsConstantAndAnUnknownOneToEnglish() {
        assertEquals(LANGUAGE_TO_TRANSLATE.French, LANGUAGE_TO_TRANSLATE.check(LANGUAGE_TO_TRANSLATE.French.getCode()));
        assertEquals(LANGUAGE_TO_TRANSLATE.German, LANGUAGE_TO_TRANSLATE.fromLocale(Locale.GERMANY));
        assertEquals(LANGUAGE_TO_TRANSLATE.English, LANGUAGE_TO_TRANSLATE.check("xx"));
        assertEquals(LANGUAGE_TO_TRANSLATE.English, LANGUAGE_TO_TRANSLATE.fromLocale(null));
    }
}
