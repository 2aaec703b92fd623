/*
 * Accessor pairs Realm uses for a user record: a long id, name and profile text, photo and avatar
 * links to ResourceEntity, a long birthdate, preference flags and two counters. Setters on a
 * managed user need a write transaction, or Realm throws IllegalStateException.
 */
package io.realm;

import com.melrorel.entities.ResourceEntity;

public interface com_melrorel_entities_UserEntityRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long value);
    String realmGet$firstName();
    void realmSet$firstName(String value);
    String realmGet$lastName();
    void realmSet$lastName(String value);
    String realmGet$game_user_nick();
    void realmSet$game_user_nick(String value);
    /**
     * fullName is stored separately from firstName and lastName and is not recomputed when they
     * change.
     */
    String realmGet$fullName();
    void realmSet$fullName(String value);
    String realmGet$email();
    void realmSet$email(String value);
    String realmGet$aboutme();
    void realmSet$aboutme(String value);
    String realmGet$gender();
    void realmSet$gender(String value);
    ResourceEntity realmGet$photo();
    void realmSet$photo(ResourceEntity value);
    ResourceEntity realmGet$avatar();
    void realmSet$avatar(ResourceEntity value);
    long realmGet$birthdate();
    void realmSet$birthdate(long value);
    int realmGet$locationId();
    void realmSet$locationId(int value);
    boolean realmGet$autoAddDreamToList();
    void realmSet$autoAddDreamToList(boolean value);
    boolean realmGet$autoCheckOffDream();
    void realmSet$autoCheckOffDream(boolean value);
    /**
     * Both counters are stored numbers rather than sizes of a list, so they change only when set.
     */
    int realmGet$dreamsOnListCount();
    void realmSet$dreamsOnListCount(int value);
    int realmGet$dreamsCheckedOffCount();
    void realmSet$dreamsCheckedOffCount(int value);
    boolean realmGet$friend();
    void realmSet$friend(boolean value);
    boolean realmGet$invitationSent();
    void realmSet$invitationSent(boolean value);
}
