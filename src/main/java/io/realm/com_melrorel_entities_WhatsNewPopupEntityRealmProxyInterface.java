/*
 * Accessor pairs Realm uses for a what's-new popup: id, title, message and url text, the
 * display_continue_button and redirect_to_main_app flags, an android_app_version string, and a
 * companion link to TBAppEntity, which reads null on a managed object while unset.
 */
package io.realm;

import com.melrorel.entities.TBAppEntity;

public interface com_melrorel_entities_WhatsNewPopupEntityRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$message();
    void realmSet$message(String value);
    String realmGet$url();
    void realmSet$url(String value);
    boolean realmGet$display_continue_button();
    void realmSet$display_continue_button(boolean value);
    boolean realmGet$redirect_to_main_app();
    void realmSet$redirect_to_main_app(boolean value);
    String realmGet$android_app_version();
    void realmSet$android_app_version(String value);
    TBAppEntity realmGet$companion();
    void realmSet$companion(TBAppEntity value);
}
