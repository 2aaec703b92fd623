/*
 * Accessor pairs Realm uses for a ticket record: id, name, url, photoUrl and photoThumbUrl
 * strings, and two RealmIntObject lists, packages and dreamEntities. Setters on a managed ticket
 * must run inside a write transaction.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;

public interface com_melrorel_entities_TicketEntityRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$name();
    void realmSet$name(String value);
    RealmList<RealmIntObject> realmGet$packages();
    void realmSet$packages(RealmList<RealmIntObject> value);
    String realmGet$photoUrl();
    void realmSet$photoUrl(String value);
    String realmGet$photoThumbUrl();
    void realmSet$photoThumbUrl(String value);
    RealmList<RealmIntObject> realmGet$dreamEntities();
    void realmSet$dreamEntities(RealmList<RealmIntObject> value);
    String realmGet$url();
    void realmSet$url(String value);
}
