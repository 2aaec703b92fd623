/*
 * Accessors for an image record: three ResourceEntity references (normal, thumbs and feature), a
 * source string and an isPlaceholder flag.
 */
package io.realm;

import com.melrorel.entities.ResourceEntity;

public interface com_melrorel_entities_ImageEntityRealmProxyInterface {
    public ResourceEntity realmGet$normal();
    public void realmSet$normal(ResourceEntity value);
    public ResourceEntity realmGet$thumbs();
    public void realmSet$thumbs(ResourceEntity value);
    public ResourceEntity realmGet$feature();
    public void realmSet$feature(ResourceEntity value);
    public String realmGet$source();
    public void realmSet$source(String value);
    /**
     * isPlaceholder is a primitive boolean, so it never reads as null.
     */
    public boolean realmGet$isPlaceholder();
    public void realmSet$isPlaceholder(boolean value);
}
