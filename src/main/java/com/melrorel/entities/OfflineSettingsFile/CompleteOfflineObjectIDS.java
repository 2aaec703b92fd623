/*
 * Captures the "complete" array of a JSON object as a Realm list of RealmIntObject ids, keyed by a
 * caller-supplied code. Both fields are set only when the JSON carries a non-null "complete"
 * value. The list is filled in array order.
 */
package com.melrorel.entities.OfflineSettingsFile;

import com.melrorel.entities.realm.RealmIntObject;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompleteOfflineObjectIDS  extends RealmObject{


    @PrimaryKey
    private String code;

    private RealmList<RealmIntObject> complatetList;

    public CompleteOfflineObjectIDS() {

    }

    public CompleteOfflineObjectIDS(JSONObject homeJsonObject,String code) {


        // isNull is true for a missing key or JSON null; in that case neither code (the primary
        // key) nor the list is set, and both stay null.
        if(!homeJsonObject.isNull("complete")) {

            this.code=code;

            JSONArray most_popular = homeJsonObject.optJSONArray("complete");

            // setMostpopular is this class's setter for complatetList; it is not the
            // OfflineObjectIDS field of the same name.
            setMostpopular(new RealmList<RealmIntObject>());

            for (int i = 0; i < most_popular.length(); i++) {
                // Non-numeric entries become 0 through optInt, and order and duplicates are kept
                // as in the JSON array.
                getCompletedList().add(new RealmIntObject(most_popular.optInt(i)));
            }
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public RealmList<RealmIntObject> getCompletedList() {
        return complatetList;
    }

    public void setMostpopular(RealmList<RealmIntObject> mostpopular) {
        this.complatetList = mostpopular;
    }
}
