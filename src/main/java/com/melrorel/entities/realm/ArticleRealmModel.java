/*
 * Holds one article parsed from JSON and can store it in the online Realm. It also carries
 * translation state for the description that is not persisted. The JSON constructors first pick
 * the translation language from the device locale. They then let parseObject fill the stored
 * fields. Unless skipSave is true, parseObject upserts the article by id in a Realm that it opens
 * and closes itself. Translation state lives in @Ignore fields, so Realm never writes it, and it
 * is read and changed only through the TranslateDescriptionObject methods.
 */
package com.melrorel.entities.realm;

import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

import org.json.JSONObject;

public class ArticleRealmModel extends RealmObject implements TranslateDescriptionObject {
    /**
     * Not stored by Realm; holds the translated description text set through
     * setTranslatedDesc(String).
     */
    @Ignore
    private String translatedDesc;
    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;
    @Ignore
    private boolean isTranslatedDesc;

    /**
     * Primary key that copyToRealmOrUpdate matches on; a JSON object without an id parses as 0 and
     * is stored under id 0.
     */
    @PrimaryKey
    @Index
    private int id;
    private String name;
    private String description;
    private long date;
    private int rating;
    private String url;
    private int author_id;
    private String author_name;
    private String author_avatar;
    private String getSearchableString;

    public ArticleRealmModel() {
        // English counts as already translated, so isTranslatedDesc starts true only when the
        // device locale maps to English.
        selectedLanguage  = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
    }

    public ArticleRealmModel(JSONObject object) {
        selectedLanguage  = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        // A null object leaves every stored field at its Java default and writes nothing to Realm.
        if (object == null) {
            return;
        }
        parseObject(object, false);
    }

    /**
     * Passing skipSave as true builds a detached article without touching Realm; the
     * single-argument constructor always saves.
     */
    public ArticleRealmModel(JSONObject object, boolean skipSave) {
        selectedLanguage  = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (object == null) {
            return;
        }
        parseObject(object, skipSave);
    }

    private void parseObject(JSONObject object, boolean skipSave) {
        this.id = object.optInt("id");
        // isNull is true for both a missing key and JSON null, so either becomes an empty string,
        // whereas optString alone would return the text "null" for a JSON null.
        this.name = object.isNull("name") ? "" : object.optString("name");
        this.description = object.isNull("description") ? "" : object.optString("description");
        // The JSON date is multiplied by 1000, so 1700 becomes 1700000; a missing date stays 0.
        this.date = object.optLong("date") * 1000;
        this.rating = object.optInt("rating");
        this.url = object.isNull("url") ? "" : object.optString("url");
        this.author_id = object.optInt("author_id");
        this.author_name = object.isNull("author_name") ? "" : object.optString("author_name");
        this.author_avatar = object.isNull("author_avatar") ? "" : object.optString("author_avatar");

        if (!skipSave) {
            Realm realm = null;
            try {
                // Each save opens its own Realm from the online configuration, and the finally
                // block closes it even when the transaction throws.
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
                realm.executeTransaction(openRealm -> {
                    // Upsert keyed on id: an article already stored with the same id is
                    // overwritten with these parsed values.
                    ArticleRealmModel instance = openRealm.copyToRealmOrUpdate(this);
                });
            } catch (Exception e) {
                // saving is best-effort; the parsed object stays usable
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }

    /**
     * The searchable string is the current name, read without writing the field, so a managed
     * article can be searched outside a write transaction.
     */
    public String getGetSearchableString() {
        return getName();
    }

    public void setGetSearchableString(String getSearchableString) {
        this.getSearchableString = getSearchableString;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public long getDate() {
        return date;
    }

    public int getRating() {
        return rating;
    }

    public String getUrl() {
        return url;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getAuthor_avatar() {
        return author_avatar;
    }

    @Override
    public boolean isTranslatedDesc() {
        return isTranslatedDesc;
    }

    @Override
    public void setTranslatedDesc(boolean b) {
        this.isTranslatedDesc = true;
    }

    @Override
    public void setTranslatedDesc(String s) {
        this.translatedDesc = s;
    }

    @Override
    public String getTranslatedDesc() {
        // For English, an unset or empty translation falls back to the original description and is
        // cached in translatedDesc. For other languages, whatever setTranslatedDesc(String) stored
        // is returned, which may be null.
        if (selectedLanguage == LANGUAGE_TO_TRANSLATE.English) {
            if (translatedDesc == null || translatedDesc.length() == 0) {
                translatedDesc = description;
            }
        }
        return translatedDesc;
    }

    @Override
    public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE language) {
        this.selectedLanguage = language;
    }

    @Override
    public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
        return selectedLanguage;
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
