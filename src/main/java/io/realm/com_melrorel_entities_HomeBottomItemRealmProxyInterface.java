/*
 * Pairs a realmGet$ reader with a realmSet$ writer for each stored field of a home bottom item,
 * which has five strings and three boolean flags.
 */
package io.realm;

public interface com_melrorel_entities_HomeBottomItemRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$mediumIcon();
    public void realmSet$mediumIcon(String value);
    public String realmGet$smallIcon();
    public void realmSet$smallIcon(String value);
    public String realmGet$largeIcon();
    public void realmSet$largeIcon(String value);
    public String realmGet$deep_link();
    public void realmSet$deep_link(String value);
    /**
     * These flags are primitive booleans, so their readers never return null, unlike the string
     * readers above.
     */
    public boolean realmGet$disabled_on_tb_features_hidden();
    public void realmSet$disabled_on_tb_features_hidden(boolean value);
    public boolean realmGet$disabled_offline();
    public void realmSet$disabled_offline(boolean value);
    public boolean realmGet$disabled_white_logged_off();
    public void realmSet$disabled_white_logged_off(boolean value);
}
