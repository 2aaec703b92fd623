package com.melrorel.entities.realm_online;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A stored image resource of ImageRealmObject (feature or thumbs), keyed by its url like
 * ResourceEntity.
 */
public class ResourceRealmObject extends RealmObject {
    @PrimaryKey
    private String url;

    public ResourceRealmObject() {
    }
}
