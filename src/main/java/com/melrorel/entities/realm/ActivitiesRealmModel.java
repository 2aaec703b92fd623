/*
 * Realm record for a comment with rating, author, type, timestamp and photo list, built from a
 * JSON object. parseObject copies the fields, turns submit_date into milliseconds and runs each
 * photo entry through PhotoOrVideoRealmModel to keep its feature URL and id. Unless skip_save is
 * set, it then upserts itself into the online Realm. Translation state (a per-language map, the
 * current translated text and the selected language code) is changed through
 * RealmUpdateManager.updateItem transactions, while getTranslation(lan) reads the in-memory map.
 * The translations map and isTranslated are @Ignore, so Realm does not store them.
 */
package com.melrorel.entities.realm;

import android.content.Context;

import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivitiesRealmModel extends RealmObject {

    private String comment;
    private int rating;
    private String author;
    private long submit_date;
    /**
     * Primary key, so copyToRealmOrUpdate replaces any stored row with the same id. JSON without
     * "id" yields 0 through optInt.
     */
    @PrimaryKey
    @Index
    private int id;
    private long user_id;
    private String type;
    private RealmList<RealmIntObject> photos;
    /**
     * Not stored by Realm, so the value set by setTranslated lasts only as long as the object it
     * was set on.
     */
    @Ignore
    private boolean isTranslated;
    private String translatedText;
    @Ignore
    private Map<LANGUAGE_TO_TRANSLATE, String> translations;
    /**
     * Stored as a plain language code string, for example "en" from
     * Locale.getDefault().getLanguage(), and mapped to LANGUAGE_TO_TRANSLATE when read.
     */
    private String selectedLanguage;
    private String author_photo;
    /**
     * Feature URLs kept in the same order as the ids in photos, because parseObject fills both
     * lists in one loop.
     */
    private RealmList<String> photossObjects;

    /**
     * Realm builds instances through this public no-argument constructor. It still sets up the map
     * and language so the ignored state can be used.
     */
    public ActivitiesRealmModel() {
        translations = new HashMap<>();
        selectedLanguage = Locale.getDefault().getLanguage();
    }

    /**
     * Same as the two-argument form with skip_save false, so building the object also writes it to
     * the online Realm.
     */
    public ActivitiesRealmModel(JSONObject object) {
        translations = new HashMap<>();
        selectedLanguage = Locale.getDefault().getLanguage();

        parseObject(object, false);
    }

    public ActivitiesRealmModel(JSONObject object, boolean skip_save) {
        translations = new HashMap<>();
        selectedLanguage = Locale.getDefault().getLanguage();

        parseObject(object, skip_save);
    }

    private void parseObject(JSONObject object, boolean skip_save) {
        // isNull is true for both a missing key and JSON null, and both become an empty string.
        comment = object.isNull("comment") ? "" : object.optString("comment");
        rating = object.optInt("rating");
        type = object.isNull("type") ? "" : object.optString("type");
        author = object.isNull("author") ? "" : object.optString("author");
        // For example, 1700000000 seconds becomes 1700000000000 milliseconds. A missing key gives
        // 0, which stays 0.
        submit_date = object.optLong("submit_date");
        // server sends seconds
        submit_date *= 1000;
        user_id = object.optLong("user_id");
        id = object.optInt("id");
        // Both lists are created only when "photos" is a JSON array. Otherwise they stay null, and
        // getPhotossObjects then returns an empty list.
        if (!object.isNull("photos")) {
            JSONArray photos = object.optJSONArray("photos");
            if (photos != null) {
                photossObjects = new RealmList<>();
                this.photos = new RealmList<>();
                for (int i = 0; i < photos.length(); i++) {
                    // If the PhotoOrVideoRealmModel constructor throws, neither add runs, so that
                    // entry is skipped in both lists and they stay aligned.
                    try {
                        PhotoOrVideoRealmModel photoOrVideoRealmModel = new PhotoOrVideoRealmModel(photos.optJSONObject(i));
                        photossObjects.add(photoOrVideoRealmModel.getFeatureUrl());
                        this.photos.add(new RealmIntObject(photoOrVideoRealmModel.getId()));
                    } catch (Exception ignored) {

                    }
                }
            }
        }
        author_photo = object.optString("author_photo");
        // Saves on a freshly opened online Realm in its own transaction, and the finally block
        // closes that instance even if the transaction throws. Errors are swallowed, so the object
        // is still built, only unsaved. This instance stays unmanaged, because Realm stores a
        // copy.
        if (!skip_save) {
            Realm realm = null;
            try {
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(ActivitiesRealmModel.this);
                    }
                });
            } catch (Exception ignored) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }

    }

    public RealmList<RealmIntObject> getPhotos() {
        return photos;
    }

    public void setPhotos(RealmList<RealmIntObject> photos) {
        this.photos = photos;
    }

    public ArrayList<String> getPhotossObjects() {
        // Returns a fresh copy; this is empty if no photos were ever parsed, because photossObjects
        // is then null.
        return photossObjects == null ? new ArrayList<String>() : new ArrayList<String>(photossObjects);
    }

    public void setPhotossObjects(RealmList<String> photossObjects) {
        this.photossObjects = photossObjects;
    }

    public String getAuthor_photo() {
        return author_photo;
    }

    public void setAuthor_photo(String author_photo) {
        this.author_photo = author_photo;
    }

    /**
     * Returns submit_date, already converted to milliseconds in parseObject.
     */
    public long getData() {
        return submit_date;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public String getAuthor() {
        return author;
    }

    public String getComment() {
        return comment;
    }

    public int getRating() {
        return rating;
    }

    public boolean isTranslated() {
        return isTranslated;
    }

    public void setTranslated(final boolean translated, Context context) {
        // The flag is set on the object handed to the transaction. Because the field is @Ignore,
        // the change is not written to Realm.
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ActivitiesRealmModel>() {
            @Override
            public void execute(Realm realm, ActivitiesRealmModel object) {
                object.isTranslated = translated;
            }

            @Override
            public String toString() {
                return "DreamEntity - updating icons";
            }
        });
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public void addTranslations(String translatedText, Context context) {
        // Uses the stored selectedLanguage code, mapped through LANGUAGE_TO_TRANSLATE.check, as
        // the map key.
        LANGUAGE_TO_TRANSLATE lan = LANGUAGE_TO_TRANSLATE.check(selectedLanguage);
        addTranslations(lan, translatedText, context);
    }

    public void addTranslations(final LANGUAGE_TO_TRANSLATE lan, final String translatedText, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ActivitiesRealmModel>() {
            @Override
            public void execute(Realm realm, ActivitiesRealmModel object) {
                if (object.translations == null) {
                    object.translations = new HashMap<LANGUAGE_TO_TRANSLATE, String>();
                }
                // With a null language, the text still becomes translatedText, but no entry is
                // added to the map.
                if (lan != null)
                    object.translations.put(lan, translatedText);
                object.translatedText = translatedText;
            }

            @Override
            public String toString() {
                return "DreamEntity - updating icons";
            }
        });
    }

    public String getTranslation() {
        return translatedText;
    }

    /**
     * A hit also overwrites translatedText with the cached text, so a later getTranslation()
     * returns it. A miss returns null and leaves translatedText unchanged.
     */
    public String getTranslation(LANGUAGE_TO_TRANSLATE lan) {
        if (lan != null && translations != null && translations.containsKey(lan)) {
            translatedText = translations.get(lan);
            return translatedText;
        }
        return null;
    }

    public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
        // A null stored code falls back to the device locale through fromLocale instead of check.
        if (selectedLanguage == null)
            return LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        return LANGUAGE_TO_TRANSLATE.check(selectedLanguage);
    }

    public void setSelectedLanguage(final LANGUAGE_TO_TRANSLATE selectedLanguage, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ActivitiesRealmModel>() {
            @Override
            public void execute(Realm realm, ActivitiesRealmModel object) {
                // selectedLanguage must not be null, because getCode() is called on it inside the
                // transaction.
                object.selectedLanguage = selectedLanguage.getCode();
            }

            @Override
            public String toString() {
                return "DreamEntity - updating icons";
            }
        });
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "ActivitiesRealmModel{" +
                "comment='" + comment + '\'' +
                ", rating=" + rating +
                ", author='" + author + '\'' +
                ", submit_date=" + submit_date +
                ", id=" + id +
                ", user_id=" + user_id +
                ", type='" + type + '\'' +
                ", isTranslated=" + isTranslated +
                ", translatedText='" + translatedText + '\'' +
                ", author_photo='" + author_photo + '\'' +
                ", translations=" + translations +
                ", selectedLanguage='" + selectedLanguage + '\'' +
                ", photossObjects=" + photossObjects +
                '}';
    }
}
