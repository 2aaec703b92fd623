/*
 * Stores a boolean per code string as a Realm object whose primary key is that code. The
 * two-argument constructor fills the fields and at once writes the object into the online Realm
 * with copyToRealmOrUpdate, so creating one with a code that is already stored overwrites its
 * flag. The no-argument constructor writes nothing.
 */
package com.melrorel.entities;

import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SettingsForRealm extends RealmObject {

    @PrimaryKey
    private String mCode;

    private boolean mWasDownloadedDreamForMap;

    /**
     * Realm needs this constructor to build instances when it reads them, and it persists nothing.
     */
    public SettingsForRealm(){

    }

    public SettingsForRealm(String code, boolean wasDownloadedDreamForMap){
        setmWasDownloadedDreamForMap(wasDownloadedDreamForMap);
        // Both fields, including the primary key, must be set before the write below so that the
        // stored copy carries them.
        setmCode(code);

        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            final SettingsForRealm settingsForRealm = this;
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Inserts the object, or replaces the row that has the same mCode. This object
                    // itself stays unmanaged.
                    realm.copyToRealmOrUpdate(settingsForRealm);
                }
            });

        } catch (Exception e) {
        } finally {
            // realm stays null if getInstance threw; otherwise the instance is closed even when
            // the transaction fails.
            if (realm != null) {
                realm.close();
            }
        }
    }

    public String getmCode() {
        return mCode;
    }

    public void setmCode(String mCode) {
        this.mCode = mCode;
    }

    public boolean ismWasDownloadedDreamForMap() {
        return mWasDownloadedDreamForMap;
    }

    public void setmWasDownloadedDreamForMap(boolean mWasDownloadedDreamForMap) {
        this.mWasDownloadedDreamForMap = mWasDownloadedDreamForMap;
    }

    @Override
    public String toString() {
        return "SettingsForRealm{" +
                "mCode='" + mCode + '\'' +
                ", mWasDownloadedDreamForMap=" + mWasDownloadedDreamForMap +
                '}';
    }
}
