/*
 * Accessor contract for Realm's proxy of a dream section: a stored int id, a String name, and a
 * list of DreamSectionSetting links.
 */
package io.realm;

import com.melrorel.entities.DreamSectionSetting;

public interface com_melrorel_entities_DreamSectionRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<DreamSectionSetting> realmGet$sectionSettings();
    public void realmSet$sectionSettings(RealmList<DreamSectionSetting> value);
}
