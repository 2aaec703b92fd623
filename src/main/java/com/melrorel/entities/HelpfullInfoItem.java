/*
 * Represents one entry of a help-info list as a Realm object. It holds text fields, a link, an
 * integer type and order, a down-arrow flag, and optional icon and image URLs together with the
 * image's pixel size. The JSON constructor reads the plain keys first, then reads the icon and the
 * image, each in its own try block, so a bad icon does not stop the image from being read.
 * Accessors forward to the realmGet$ and realmSet$ methods, which a Realm proxy subclass can
 * override.
 */
package com.melrorel.entities;

import io.realm.RealmObject;
import io.realm.com_melrorel_entities_HelpfullInfoItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

public class HelpfullInfoItem extends RealmObject implements com_melrorel_entities_HelpfullInfoItemRealmProxyInterface {
    private int id;
    private String description;
    private String title;
    private String link;
    private int type;
    private int order;
    private boolean use_down_arrow;
    private String iconUrl;
    private String imageUrl;
    /**
     * -1 here means that no image size was read from JSON; width follows the same rule.
     */
    private int height;
    private int width;

    /**
     * Both constructors set height and width to -1 right after context injection, so an item that
     * never receives image data reports -1 rather than 0.
     */
    public HelpfullInfoItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setHeight(-1);
        setWidth(-1);
    }

    public HelpfullInfoItem(JSONObject info) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        setHeight(-1);
        setWidth(-1);

        // Missing integer keys become 0 and missing strings become empty strings; use_down_arrow
        // is given an explicit default of false.
        setId(info.optInt("id"));
        setDescription(info.optString("description"));
        setTitle(info.optString("title"));
        setUse_down_arrow(info.optBoolean("use_down_arrow", false));
        setLink(info.optString("link"));
        setType(info.optInt("type"));
        setOrder(info.optInt("order"));

        // Any exception here is swallowed, for example when the icon has no feature part, and
        // iconUrl is left null.
        try {
            ImageEntity icon = new ImageEntity(info.optJSONObject("icon"));
            setIconUrl(icon.getFeature().getUrl());
        } catch (Exception e) {

        }
        // These steps run in order, and an exception skips the rest. If reading the URL fails,
        // imageUrl stays null and height and width keep -1. If the URL is read but the image
        // object lacks a size key, optInt gives 0 for it; for example, an image with a feature
        // URL, height 300 and no width ends with height 300 and width 0.
        try {
            ImageEntity image = new ImageEntity(info.optJSONObject("image"));
            setImageUrl(image.getFeature().getUrl());
            setHeight(info.optJSONObject("image").optInt("height"));
            setWidth(info.optJSONObject("image").optInt("width"));
        } catch (Exception e) {

        }
    }

    public int getHeight() {
        return realmGet$height();
    }

    public void setHeight(int height) {
        realmSet$height(height);
    }

    public int getWidth() {
        return realmGet$width();
    }

    public void setWidth(int width) {
        realmSet$width(width);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public boolean isUse_down_arrow() {
        return realmGet$use_down_arrow();
    }

    public void setUse_down_arrow(boolean use_down_arrow) {
        realmSet$use_down_arrow(use_down_arrow);
    }

    public String getLink() {
        return realmGet$link();
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    public void setIconUrl(String iconUrl) {
        realmSet$iconUrl(iconUrl);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public boolean realmGet$use_down_arrow() {
        return use_down_arrow;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public void realmSet$iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$use_down_arrow(boolean use_down_arrow) {
        this.use_down_arrow = use_down_arrow;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }
}
