/*
 * Wraps one String as a Realm object that can also be Java-serialized.
 */
package com.melrorel.entities.realm;

import io.realm.RealmObject;

import java.io.Serializable;

public class RealmStrObject extends RealmObject implements Serializable {
    private String obStr;

    public RealmStrObject() {
    }

    public RealmStrObject(String obStr) {
        this.obStr = obStr;

    }

    public String getObStr() {
        return obStr;
    }

    public void setObStr(String obStr) {
        this.obStr = obStr;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RealmStrObject) {
            // A null value here never matches, even another wrapper that also holds null; a
            // non-null value compared with a null one gives false through String.equals.
            if (getObStr() == null) {
                return false;
            }
            return getObStr().equals(((RealmStrObject) obj).getObStr());
        }
        return false;
    }
}
