/*
 * Declares Realm's accessor pairs for the CountDownEntity model, which CompanionDetailRealm
 * reaches through its countDownEntity link. The fields are Strings, an int id, a long datetime,
 * two booleans and an EventRealmModel link.
 */
package io.realm;

import com.melrorel.entities.realm.EventRealmModel;

public interface com_melrorel_entities_CountDownEntityRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$countdown_image_on_page();
    public void realmSet$countdown_image_on_page(String value);
    public String realmGet$countdown_image_on_home();
    public void realmSet$countdown_image_on_home(String value);
    public EventRealmModel realmGet$countdownToEvent();
    public void realmSet$countdownToEvent(EventRealmModel value);
    public String realmGet$countdown_to_activity();
    public void realmSet$countdown_to_activity(String value);
    /**
     * countdown_datetime is a long, so it can hold values beyond the 2,147,483,647 int limit.
     */
    public long realmGet$countdown_datetime();
    public void realmSet$countdown_datetime(long value);
    public String realmGet$countdown_short_desc();
    public void realmSet$countdown_short_desc(String value);
    public String realmGet$countdown_desc();
    public void realmSet$countdown_desc(String value);
    public boolean realmGet$countdown_on_home();
    public void realmSet$countdown_on_home(boolean value);
    /**
     * ui_type_on_home is a boolean here but an int in CompanionDetailRealm.
     */
    public boolean realmGet$ui_type_on_home();
    public void realmSet$ui_type_on_home(boolean value);
}
