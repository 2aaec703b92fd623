/*
 * Stores one configurable menu entry as a Realm object that is also Serializable. It holds three
 * disabling flags, a deep-link string, a display name, and small, medium and large icon URLs. The
 * JSON constructor copies the flags, link and name, then passes the nested icon object to
 * parseImage, which picks icon URLs from whichever size keys are present. getDeepLink wraps the
 * stored string in a DeeplinkEntity, while getDeep_link returns the raw string.
 */
package com.melrorel.entities;

import com.melrorel.utils.LLog;

import io.realm.RealmObject;
import io.realm.com_melrorel_entities_HomeBottomItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

import javax.annotation.Nonnull;

import org.json.JSONObject;

public class HomeBottomItem extends RealmObject implements com_melrorel_entities_HomeBottomItemRealmProxyInterface, Serializable {

    private boolean disabled_offline;
    /**
     * Filled from the JSON key disabled_while_logged_off, whose spelling differs from this field's
     * name.
     */
    private boolean disabled_white_logged_off;
    private String deep_link;
    private boolean disabled_on_tb_features_hidden;
    private String name;
    private String smallIcon;
    private String mediumIcon;
    private String largeIcon;

    /**
     * When the instance is a RealmObjectProxy, its object context is injected first. Nothing else
     * is set here, so every field keeps its Java default.
     */
    public HomeBottomItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public HomeBottomItem(JSONObject info) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Missing flags become false and a missing deep_link becomes an empty string; name is
        // given an explicit empty-string default.
        realmSet$disabled_offline(info.optBoolean("disabled_offline"));
        realmSet$disabled_white_logged_off(info.optBoolean("disabled_while_logged_off"));
        realmSet$disabled_on_tb_features_hidden(info.optBoolean("disabled_on_tb_features_hidden"));
        realmSet$deep_link(info.optString("deep_link"));
        realmSet$name(info.optString("name", ""));

        // getJSONObject throws when icon is missing, null or not an object. The empty catch then
        // leaves all three icon URLs null.
        try {
            JSONObject icon = info.getJSONObject("icon");
            parseImage(icon);
        } catch (Exception ex) {
        }


    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public boolean isDisabled_offline() {
        return realmGet$disabled_offline();
    }

    public void setDisabled_offline(boolean disabled_offline) {
        realmSet$disabled_offline(disabled_offline);
    }

    public boolean isDisabled_white_logged_off() {
        return realmGet$disabled_white_logged_off();
    }

    public void setDisabled_white_logged_off(boolean disabled_white_logged_off) {
        realmSet$disabled_white_logged_off(disabled_white_logged_off);
    }

    /**
     * Builds a new DeeplinkEntity from the stored string on every call rather than keeping one.
     */
    @Nonnull
    public DeeplinkEntity getDeepLink() {
        return new DeeplinkEntity(realmGet$deep_link());
    }

    public String getDeep_link() {
        return realmGet$deep_link();
    }

    public void setDeep_link(String deep_link) {
        realmSet$deep_link(deep_link);
    }

    public boolean isDisabled_on_tb_features_hidden() {
        return realmGet$disabled_on_tb_features_hidden();
    }

    public void setDisabled_on_tb_features_hidden(boolean disabled_on_tb_features_hidden) {
        realmSet$disabled_on_tb_features_hidden(disabled_on_tb_features_hidden);
    }

    public String getSmallIcon() {
        return realmGet$smallIcon();
    }

    public void setSmallIcon(String smallIcon) {
        realmSet$smallIcon(smallIcon);
    }

    public String getMediumIcon() {
        return realmGet$mediumIcon();
    }

    public void setMediumIcon(String mediumIcon) {
        realmSet$mediumIcon(mediumIcon);
    }

    public String getLargeIcon() {
        return realmGet$largeIcon();
    }

    public void setLargeIcon(String largeIcon) {
        realmSet$largeIcon(largeIcon);
    }

    /**
     * Checks keys in a fixed order, and a later match overwrites an earlier one, so the last
     * present key wins for each size. That means large wins over url, which wins over retinaUrl;
     * medium wins over retinaThumbUrl; and small wins over thumbUrl. For example, an icon with url
     * "a" and large "b" leaves largeIcon "b", while one with only retinaUrl and url keeps the url
     * value. A size with no matching key is left unchanged.
     */
    private void parseImage(JSONObject info) {
        try {
            if (info.has("retinaUrl")) {
                realmSet$largeIcon(info.optString("retinaUrl"));
            }
            if (info.has("url")) {
                realmSet$largeIcon(info.optString("url"));
            }
            if (info.has("retinaThumbUrl")) {
                realmSet$mediumIcon(info.optString("retinaThumbUrl"));
            }
            if (info.has("thumbUrl")) {
                realmSet$smallIcon(info.optString("thumbUrl"));
            }
            if (info.has("small")) {
                realmSet$smallIcon(info.optString("small"));
            }
            if (info.has("large")) {
                realmSet$largeIcon(info.optString("large"));
            }
            if (info.has("medium")) {
                realmSet$mediumIcon(info.optString("medium"));
            }
        } catch (Exception ex) {

            // Any exception is logged under the tag exc instead of being rethrown, so icon URLs
            // set before the failure stay set and the constructor carries on.
            LLog.INSTANCE.e("exc",ex.toString());
        }
    }

    @Override
    public String realmGet$deep_link() {
        return deep_link;
    }

    @Override
    public boolean realmGet$disabled_offline() {
        return disabled_offline;
    }

    @Override
    public boolean realmGet$disabled_on_tb_features_hidden() {
        return disabled_on_tb_features_hidden;
    }

    @Override
    public boolean realmGet$disabled_white_logged_off() {
        return disabled_white_logged_off;
    }

    @Override
    public String realmGet$largeIcon() {
        return largeIcon;
    }

    @Override
    public String realmGet$mediumIcon() {
        return mediumIcon;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$smallIcon() {
        return smallIcon;
    }

    @Override
    public void realmSet$deep_link(String deep_link) {
        this.deep_link = deep_link;
    }

    @Override
    public void realmSet$disabled_offline(boolean disabled_offline) {
        this.disabled_offline = disabled_offline;
    }

    @Override
    public void realmSet$disabled_on_tb_features_hidden(boolean disabled_on_tb_features_hidden) {
        this.disabled_on_tb_features_hidden = disabled_on_tb_features_hidden;
    }

    @Override
    public void realmSet$disabled_white_logged_off(boolean disabled_white_logged_off) {
        this.disabled_white_logged_off = disabled_white_logged_off;
    }

    @Override
    public void realmSet$largeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }

    @Override
    public void realmSet$mediumIcon(String mediumIcon) {
        this.mediumIcon = mediumIcon;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$smallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }
}
