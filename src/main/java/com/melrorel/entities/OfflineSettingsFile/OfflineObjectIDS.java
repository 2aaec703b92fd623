/*
 * Captures the "most_popular" array of a JSON object as a Realm list of RealmIntObject ids, keyed
 * by a caller-supplied code. Both fields are set only when "most_popular" is present and not JSON
 * null. Entries are added in array order.
 */
package com.melrorel.entities.OfflineSettingsFile;

import com.melrorel.entities.realm.RealmIntObject;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineObjectIDS extends RealmObject{

    @PrimaryKey
    private String code;

    private RealmList<RealmIntObject> mostpopular;

    public OfflineObjectIDS() {

    }

    public OfflineObjectIDS(JSONObject homeJsonObject,String code) {


        // A missing or null "most_popular" leaves code (the primary key) and the list both null.
        if(!homeJsonObject.isNull("most_popular")) {

            this.code=code;

            JSONArray most_popular = homeJsonObject.optJSONArray("most_popular");

            setMostpopular(new RealmList<RealmIntObject>());

            for (int i = 0; i < most_popular.length(); i++) {
                // optInt maps non-numeric entries to 0; duplicates in the JSON are kept.
                getMostpopular().add(new RealmIntObject(most_popular.optInt(i)));
            }
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public RealmList<RealmIntObject> getMostpopular() {
        return mostpopular;
    }

    public void setMostpopular(RealmList<RealmIntObject> mostpopular) {
        this.mostpopular = mostpopular;
    }
}
