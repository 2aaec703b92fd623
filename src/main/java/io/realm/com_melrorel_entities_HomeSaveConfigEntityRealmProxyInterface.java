/*
 * Holds the accessors for a saved home configuration, which has a code string, a long data value
 * and one list per home section. Every section list except events holds RealmIntObject entries.
 * events holds RealmStrObject entries, so code that loops over all sections cannot treat them the
 * same way. Each list reader returns the stored list, and each list writer replaces it.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;

public interface com_melrorel_entities_HomeSaveConfigEntityRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    /**
     * data is a primitive long, so its reader never returns null.
     */
    public long realmGet$data();
    public void realmSet$data(long value);
    public RealmList<RealmIntObject> realmGet$fad();
    public void realmSet$fad(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$newestdreams();
    public void realmSet$newestdreams(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$deals();
    public void realmSet$deals(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$dreams();
    public void realmSet$dreams(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$lodging();
    public void realmSet$lodging(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$news();
    public void realmSet$news(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$nearbyapps();
    public void realmSet$nearbyapps(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$topapps();
    public void realmSet$topapps(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$ticketing();
    public void realmSet$ticketing(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$trip();
    public void realmSet$trip(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$mylist();
    public void realmSet$mylist(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$trails();
    public void realmSet$trails(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$categorys();
    public void realmSet$categorys(RealmList<RealmIntObject> value);
    /**
     * events is the only list typed with RealmStrObject, so code written for the RealmIntObject
     * lists will not compile against it.
     */
    public RealmList<RealmStrObject> realmGet$events();
    public void realmSet$events(RealmList<RealmStrObject> value);
    /**
     * categoryForId is stored apart from categorys, although both hold RealmIntObject entries, and
     * nothing here keeps their contents related.
     */
    public RealmList<RealmIntObject> realmGet$categoryForId();
    public void realmSet$categoryForId(RealmList<RealmIntObject> value);
}
