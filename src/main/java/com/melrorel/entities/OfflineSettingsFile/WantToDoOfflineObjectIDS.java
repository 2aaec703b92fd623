/*
 * Captures the "want_to_do" array of a JSON object as a Realm list of RealmIntObject ids, keyed by
 * a caller-supplied code. Both fields are set only when "want_to_do" is present and not JSON null.
 * Entries keep their JSON order.
 */
package com.melrorel.entities.OfflineSettingsFile;

import com.melrorel.entities.realm.RealmIntObject;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class WantToDoOfflineObjectIDS extends RealmObject {


    @PrimaryKey
    private String code;

    private RealmList<RealmIntObject> wantToDoList;

    public WantToDoOfflineObjectIDS() {

    }

    public WantToDoOfflineObjectIDS(JSONObject homeJsonObject, String code) {


        // When "want_to_do" is missing or JSON null, code (the primary key) and wantToDoList both
        // remain null.
        if(!homeJsonObject.isNull("want_to_do")) {

            this.code=code;

            JSONArray most_popular = homeJsonObject.optJSONArray("want_to_do");

            setWantToDoList(new RealmList<RealmIntObject>());

            for (int i = 0; i < most_popular.length(); i++) {
                // optInt turns a non-numeric entry into 0, so [7,"a"] stores 7 and 0.
                getWantToDoList().add(new RealmIntObject(most_popular.optInt(i)));
            }
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public RealmList<RealmIntObject> getWantToDoList() {
        return wantToDoList;
    }

    public void setWantToDoList(RealmList<RealmIntObject> wantToDoList) {
        this.wantToDoList = wantToDoList;
    }
}
