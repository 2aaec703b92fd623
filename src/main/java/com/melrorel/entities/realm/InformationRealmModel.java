/*
 * Realm row pairing an integer id with a description. id is a plain field, not a @PrimaryKey, so
 * rows with the same id can coexist.
 */
package com.melrorel.entities.realm;

import io.realm.RealmObject;

public class InformationRealmModel extends RealmObject {
    private int id;
    private String description;

    public InformationRealmModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
