/*
 * Stores one Realm record per mCompanion value with three integer lists, named all, fad and
 * lodging. The list-taking constructor copies caller ArrayLists into fresh RealmLists. The getters
 * hand back those lists without copying.
 */
package com.melrorel.entities.OfflineSettingsFile;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class AllDreamsSettings extends RealmObject {

    public String getmCompanion() {
        return mCompanion;
    }

    public RealmList<Integer> getAllDreamArray() {
        return allDreamArray;
    }

    public RealmList<Integer> getFadDreamArray() {
        return fadDreamArray;
    }

    public RealmList<Integer> getLodgingDreamArray() {
        return lodgingDreamArray;
    }

    /**
     * Realm primary key, so each mCompanion value identifies at most one stored record.
     */
    @PrimaryKey
    private String mCompanion;
    private RealmList<Integer> allDreamArray;
    private RealmList<Integer> fadDreamArray;
    private RealmList<Integer> lodgingDreamArray;

    public  AllDreamsSettings(){

    }

    /**
     * Each RealmList is newly created and filled with addAll, so later changes to the caller's
     * ArrayLists do not reach these fields.
     */
    public AllDreamsSettings(String company,ArrayList<Integer>allDreamArrays,ArrayList<Integer>fadDreamArrays,ArrayList<Integer>lodgingDreamArrays){
        mCompanion=company;

        allDreamArray=new RealmList<>();
        allDreamArray.addAll(allDreamArrays);

        fadDreamArray=new RealmList<>();
        fadDreamArray.addAll(fadDreamArrays);

        lodgingDreamArray=new RealmList<>();
        lodgingDreamArray.addAll(lodgingDreamArrays);
    }
}
