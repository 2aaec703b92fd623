package com.melrorel.component.translate;

import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;

/**
 * A text that TranslateButton can translate, holding the translation and the language picked.
 */
public interface TranslateDescriptionObject {
    boolean isTranslatedDesc();

    void setTranslatedDesc(boolean translatedDesc);

    void setTranslatedDesc(String translatedDesc);

    String getTranslatedDesc();

    void setSelectedLanguage(LANGUAGE_TO_TRANSLATE selectedLanguage);

    LANGUAGE_TO_TRANSLATE getSelectedLanguage();

    String getDescription();

    String getTrailDesc();

    String getTranslatedTrailDesc();
}
