/*
 * Accessor pairs Realm uses for one activity entry: id, submit_date and user_id numbers, comment,
 * type and author text, an int rating, a translatedText with its selectedLanguage, and two photo
 * lists.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;

public interface com_melrorel_entities_realm_ActivitiesRealmModelRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    long realmGet$submit_date();
    void realmSet$submit_date(long value);
    String realmGet$comment();
    void realmSet$comment(String value);
    String realmGet$type();
    void realmSet$type(String value);
    String realmGet$author();
    void realmSet$author(String value);
    String realmGet$author_photo();
    void realmSet$author_photo(String value);
    long realmGet$user_id();
    void realmSet$user_id(long value);
    int realmGet$rating();
    void realmSet$rating(int value);
    String realmGet$translatedText();
    void realmSet$translatedText(String value);
    String realmGet$selectedLanguage();
    void realmSet$selectedLanguage(String value);
    /**
     * photos holds RealmIntObject elements, while photossObjects is a RealmList of plain String
     * values; the two are separate stored lists.
     */
    RealmList<RealmIntObject> realmGet$photos();
    void realmSet$photos(RealmList<RealmIntObject> value);
    RealmList<String> realmGet$photossObjects();
    void realmSet$photossObjects(RealmList<String> value);
}
