/*
 * Realm row holding an id and a name that can also be passed through a Parcel. The JSON
 * constructor reads both fields and immediately upserts the object into the online Realm, logging
 * instead of throwing on failure. The Parcel constructor only restores the fields and does not
 * save.
 */
package com.melrorel.entities.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class AlcoholRealmModel extends RealmObject implements Parcelable {
    @PrimaryKey
    private int id;
    private String name;

    public AlcoholRealmModel() {
    }

    public AlcoholRealmModel(JSONObject object) {
        id = object.optInt("id");
        // A missing key or JSON null becomes an empty string rather than null.
        name = object.isNull("name") ? "" : object.optString("name");
        Realm realm = null;
        // Opens its own online Realm instance for this one write. The finally block closes it even
        // when the transaction throws.
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Realm stores a copy, so this instance itself stays unmanaged after the
                    // upsert.
                    realm.copyToRealmOrUpdate(AlcoholRealmModel.this);
                }
            });
        } catch (Exception e) {
            LLog.INSTANCE.e("HomeEx", e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id before name. The Parcel constructor must read them in that same order.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }


    protected AlcoholRealmModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<AlcoholRealmModel> CREATOR = new Parcelable.Creator<AlcoholRealmModel>() {
        @Override
        public AlcoholRealmModel createFromParcel(Parcel source) {
            return new AlcoholRealmModel(source);
        }

        @Override
        public AlcoholRealmModel[] newArray(int size) {
            return new AlcoholRealmModel[size];
        }
    };
}
