/*
 * Builds a Realm record from one category JSON object, keyed by its numeric "id". It keeps the
 * caller's code and the integers from the "dreams" array, each wrapped in a RealmIntObject. An
 * empty-argument constructor exists alongside for Realm.
 */
package com.melrorel.entities.OfflineSettingsFile;

import com.melrorel.entities.realm.RealmIntObject;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryOfflineObjectIDS extends RealmObject {

    @PrimaryKey
    private int id;
    private String code;
    private RealmList<RealmIntObject> dreamsIds;

    public CategoryOfflineObjectIDS() {

    }

    public CategoryOfflineObjectIDS(JSONObject categoryItem,String code) {

        // optInt returns 0 when "id" is missing or not numeric, so such categories all share
        // primary key 0.
        setId(categoryItem.optInt("id"));

        JSONArray dreamsIds=categoryItem.optJSONArray("dreams");

        setCode(code);
        // When "dreams" is absent, not an array or empty, dreamsIds stays null rather than an
        // empty list, so readers must null-check it.
        if(dreamsIds!=null&&dreamsIds.length()>0){
            setDreamsIds(new RealmList<RealmIntObject>());
            // optInt(i) turns a non-numeric entry into 0, so ["4","x",9] stores 4, 0, 9.
            for(int i=0;i<dreamsIds.length();i++)
                getDreamsIds().add(new RealmIntObject(dreamsIds.optInt(i)));
        }

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public RealmList<RealmIntObject> getDreamsIds() {
        return dreamsIds;
    }

    public void setDreamsIds(RealmList<RealmIntObject> dreamsIds) {
        this.dreamsIds = dreamsIds;
    }
}
