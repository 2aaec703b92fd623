/*
 * Represents one row in a list of dreams: an id, display order, action label, name, distance text
 * and image URL, plus visit state decoded from a bit mask. Special ids mark rows that are not
 * dreams: -1 for a header and DESCRIPTION_ID for a description. It also implements
 * TranslateDescriptionObject, using the name as the text to translate, with the selected language
 * taken from the device locale at creation, plus a per-item translated flag and cached translated
 * text.
 */
package com.melrorel.entities;

import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;

import java.util.Locale;

public class DreamsAdapterItem implements TranslateDescriptionObject {
    public static final int DESCRIPTION_ID = -2;

    /**
     * Bit flags combined into one int; for example VISITED | CURRENTLY_VISITED is 8 + 4 = 12.
     */
    public static final int HIDE_LAST = 1;
    public static final int HIDE_FIRST = 1 << 1;
    public static final int CURRENTLY_VISITED = 1 << 2;
    public static final int VISITED = 1 << 3;
    public static final int BLUR_IMAGE = 1 << 4;


    private int order;
    private String actionName = "";
    private String name = "";
    private String distance = "";
    private String imageUrl = "";
    private int dream_id;
    private boolean visited;
    private boolean currentlyVisit;

    private LANGUAGE_TO_TRANSLATE selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());

    private boolean showFullDescription;
    private boolean isTranslatedDesc;
    private String translatedDesc;

    public DreamsAdapterItem(int id, int order, String actionName, String name, String distance, String imageUrl, int visitControll) {
        this.dream_id = id;
        this.actionName = actionName;
        this.name = name;
        this.distance = distance;
        this.imageUrl = imageUrl;
        this.order = order;
        // Each flag is tested with its own mask, so visitControll 12 sets both visited and
        // currentlyVisit, 8 sets only visited, and 0 sets neither.
        this.visited = (visitControll & VISITED) == VISITED;
        this.currentlyVisit = (visitControll & CURRENTLY_VISITED) == CURRENTLY_VISITED;

        // Starts true when the default locale maps to English and false otherwise;
        // setTranslatedDesc(boolean) can change it later.
        isTranslatedDesc = (this.selectedLanguage == LANGUAGE_TO_TRANSLATE.English);
    }

    public int getDream_id() {
        return dream_id;
    }

    public String getActionName() {
        return actionName;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isVisited() {
        return visited;
    }

    public boolean isCurrentlyVisit() {
        return currentlyVisit;
    }

    public boolean isDescription() {
        return dream_id == DESCRIPTION_ID;
    }

    public boolean isHeader() {
        return dream_id == -1;
    }

    public int getOrder() {
        return order;
    }

    public boolean showFullDescription() {
        return showFullDescription;
    }

    public void setShowFullDescription(boolean showFullDescription) {
        this.showFullDescription = showFullDescription;
    }

    @Override
    public boolean equals(Object obj) {
        // Two items are equal when dream_id, name and actionName all match, with a null name or
        // action equal only to null; order, distance, image and visit state are not compared.
        return obj instanceof DreamsAdapterItem
                && ((DreamsAdapterItem) obj).dream_id == this.dream_id
                && (name == null ? ((DreamsAdapterItem) obj).name == null : name.equals(((DreamsAdapterItem) obj).name))
                && (actionName == null ? ((DreamsAdapterItem) obj).actionName == null : actionName.equals(((DreamsAdapterItem) obj).actionName));
    }

    @Override
    public boolean isTranslatedDesc() {
        return isTranslatedDesc;
    }

    @Override
    public void setTranslatedDesc(boolean translatedDesc) {
        isTranslatedDesc = translatedDesc;
    }

    @Override
    public String getTranslatedDesc() {
        // For English, a null or empty translation falls back to the name and is cached in
        // translatedDesc; for other languages the method returns whatever was set, which may be
        // null.
        if (selectedLanguage == LANGUAGE_TO_TRANSLATE.English) {
            if (translatedDesc == null || translatedDesc.length() == 0) {
                translatedDesc = name;
            }
        }
        return translatedDesc;
    }

    @Override
    public void setTranslatedDesc(String translatedDesc) {
        this.translatedDesc = translatedDesc;
    }

    @Override
    public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
        return selectedLanguage;
    }

    @Override
    public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    @Override
    public String getDescription() {
        return name;
    }

    @Override
    public String getTrailDesc() {
        return null;
    }

    @Override
    public String getTranslatedTrailDesc() {
        return null;
    }
}
