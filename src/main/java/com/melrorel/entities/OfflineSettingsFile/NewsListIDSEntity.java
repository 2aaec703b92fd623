/*
 * Holds a Realm list of integer ids with a code, keyed by an int id. addObjectID grows the list
 * one id at a time, creating it on first use and skipping ids already present.
 */
package com.melrorel.entities.OfflineSettingsFile;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NewsListIDSEntity extends RealmObject {
    @PrimaryKey
    private int id;
    private String code;
    private RealmList<Integer> idsList;

    public NewsListIDSEntity() {

    }


    /**
     * The given RealmList is stored by reference, not copied, so the caller and this object share
     * one list.
     */
    public NewsListIDSEntity(int id, RealmList<Integer> ids,String code) {

        this.id=id;

        idsList=ids;

        this.code=code;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RealmList<Integer> getIdsList() {
        return idsList;
    }

    public void setIdsList(RealmList<Integer> idsList) {
        this.idsList = idsList;
    }


    /**
     * For example, on [3,5], adding 5 leaves the list unchanged and adding 7 gives [3,5,7];
     * contains scans the whole list.
     */
    public void addObjectID(int ids){
        if(this.idsList==null)
            idsList=new RealmList<>();

        if(!idsList.contains(ids))
        idsList.add(ids);
    }

}
