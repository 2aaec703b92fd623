/*
 * A tag with an integer id, a name and a selection flag, stored in Realm and passed between
 * Android components as a Parcelable. The one-argument JSON constructor fills id and name and then
 * upserts the object into the online Realm at once. The two-argument JSON constructor fills the
 * same fields but writes nothing to Realm. Equality and hashing use the id alone, so two tags with
 * the same id and different names are equal.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import org.json.JSONObject;

public class TagEntity extends RealmObject implements Parcelable {


    /**
     * As the primary key, a second write with the same id replaces the stored row instead of
     * adding one.
     */
    @PrimaryKey
    @Index
    private int id;

    private String name;

    private boolean isSelected;

    public TagEntity() {
    }

    /**
     * optInt returns 0 when "id" is missing, so such tags all map to the row with key 0. Realm
     * errors are only logged, and the finally block closes the instance whether or not the write
     * succeeded.
     */
    public TagEntity(JSONObject object) {
        setId(object.optInt("id"));
        setName(object.optString("name"));

        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(TagEntity.this);
                }
            });
        } catch (Exception ex) {
            LLog.INSTANCE.e("tagent", ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Only id and name are set here; this object is not written to Realm.
     */
    public TagEntity(JSONObject object, boolean isSelected) {
        setId(object.optInt("id"));
        setName(object.optString("name"));
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TagEntity tagEntity = (TagEntity) o;
        return id == tagEntity.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, flag must match the read order in the Parcel constructor, or
        // fields come back shifted.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // The boolean goes out as one byte, 1 or 0, and is read back with != 0.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected TagEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TagEntity> CREATOR = new Parcelable.Creator<TagEntity>() {
        @Override
        public TagEntity createFromParcel(Parcel source) {
            return new TagEntity(source);
        }

        @Override
        public TagEntity[] newArray(int size) {
            return new TagEntity[size];
        }
    };
}
