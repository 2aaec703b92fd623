/*
 * Accessors for a map group: an int id, a name, and a map_drawings list of RealmIntObject entries
 * rather than drawing objects.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;

public interface com_melrorel_entities_MapGroupRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<RealmIntObject> realmGet$map_drawings();
    public void realmSet$map_drawings(RealmList<RealmIntObject> value);
}
