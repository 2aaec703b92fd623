/*
 * Holds a user profile that is built from a server JSON object, stored in Realm and passed between
 * Android components by Parcel or Java serialization. The JSON constructor fills fields through
 * their setters; the two dream-count setters also send the new value to the stored Realm copy
 * through RealmUpdateManager before changing this instance. The location is kept as a numeric id
 * plus a cached LocationRealmModel that getLocation loads on demand. Equality, hashing and the
 * primary-key accessors all rest on the id alone.
 */
package com.melrorel.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import com.melrorel.utils.UpdatableRealmObject;
import com.melrorel.ws.WSBase;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import org.json.JSONObject;

public class UserEntity extends RealmObject implements Serializable, Parcelable, UpdatableRealmObject {

    /**
     * Fixed so that Java serialization can still read previously serialized instances; changing it
     * makes them fail to deserialize.
     */
    private static final long serialVersionUID = -2695342243183435261L;

    /**
     * Realm primary key; equals, hashCode and getPrimaryKeyValue all depend on this one field.
     */
    @PrimaryKey
    private long id;
    /**
     * Zero means no location; getLocation only queries Realm when this is positive.
     */
    private int locationId;
    private String game_user_nick;
    private String firstName, lastName, email, gender, aboutme, fullName;
    private boolean autoAddDreamToList, autoCheckOffDream, friend, invitationSent;
    private int dreamsOnListCount;
    private int dreamsCheckedOffCount;
    private ResourceEntity photo;
    private long birthdate;
    private ResourceEntity avatar;
    /**
     * Transient, so Java serialization skips it and writeToParcel does not write it either; only
     * locationId travels, and getLocation rebuilds the object from it.
     */
    private transient LocationRealmModel location;

    /**
     * No-argument constructor for Realm; names and email start as empty strings while gender,
     * aboutme, fullName and the nick stay null.
     */
    public UserEntity() {

        firstName = "";
        lastName = "";
        email = "";
        autoAddDreamToList = false;
        autoCheckOffDream = false;
        avatar = null;
        photo = null;
    }

    /**
     * Missing keys fall back to the optX defaults: false for flags, 0 for counts and id, and an
     * empty string for text except the nick, whose explicit fallback is null.
     */
    public UserEntity(JSONObject jsonObject, Context context) {

        setAutoAddDreamToList(jsonObject.optBoolean("auto_add_dream_to_list"));
        setAutoCheckOffDream(jsonObject.optBoolean("auto_check_off_dream"));
        ResourceEntity avatar = WSBase.getResource(jsonObject, "avatar");
        setAvatar(avatar);
        setPhoto(WSBase.getResource(jsonObject, "photo"));
        setDreamsCheckedOffCount(context, jsonObject.optInt("dreams_checked_off_count"));
        setDreamsOnListCount(context, jsonObject.optInt("dreams_on_list_count"));
        setEmail(jsonObject.optString("email"));
        setFirstName(jsonObject.optString("first_name", ""));
        setLastName(jsonObject.optString("last_name", ""));
        setGender(jsonObject.optString("gender"));
        // the server sends seconds, stored as milliseconds
        setBirthdate(jsonObject.optLong("birthdate") * 1000);
        setAboutme(jsonObject.optString("about_me"));
        // isNull is true both for a missing key and for a JSON null, so in either case location
        // stays null and locationId stays 0.
        if (!jsonObject.isNull("location")) {
            // setLocation also copies the model's id into locationId, which is what later
            // parcelling keeps.
            setLocation(new LocationRealmModel(0, jsonObject.optJSONObject("location"), 0, context));
        }
        setId(jsonObject.optLong("id"));

        setFullName(jsonObject.optString("full_name"));
        setFriend(jsonObject.optBoolean("is_friend"));
        setInvitationSent(jsonObject.optBoolean("invitation_sent"));
        setGame_user_nick(jsonObject.optString("game_user_nick", null));
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so any field added on one side
     * must be added at the same position on the other; the defaults set first are all overwritten
     * below.
     */
    protected UserEntity(Parcel in) {
        firstName = "";
        lastName = "";
        email = "";
        autoAddDreamToList = false;
        autoCheckOffDream = false;
        avatar = null;
        photo = null;

        firstName = in.readString();
        lastName = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        autoAddDreamToList = in.readByte() != 0;
        dreamsOnListCount = in.readInt();
        dreamsCheckedOffCount = in.readInt();
        // writeToParcel stores the avatar through writeSerializable, so ResourceEntity has to be
        // Serializable for both sides to work.
        avatar = (ResourceEntity) in.readSerializable();
        email = in.readString();
        autoCheckOffDream = in.readByte() != 0;
        gender = in.readString();
        birthdate = in.readLong();
        aboutme = in.readString();
        // Only the id is restored; location stays null until getLocation loads it.
        locationId = in.readInt();
        photo = (ResourceEntity) in.readSerializable();
        fullName = in.readString();
        id = in.readLong();
        friend = in.readByte() != 0;
        invitationSent = in.readByte() != 0;
        game_user_nick = in.readString();
    }

    /**
     * Factory the Parcelable framework uses to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel in) {
            return new UserEntity(in);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    public String getGame_user_nick() {
        return game_user_nick;
    }

    public void setGame_user_nick(String game_user_nick) {
        this.game_user_nick = game_user_nick;
    }

    public ResourceEntity getPhoto() {
        return photo;
    }

    public void setPhoto(ResourceEntity photo) {
        this.photo = photo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public long getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(long birthdate) {
        this.birthdate = birthdate;
    }

    public String getAboutme() {
        return aboutme;
    }

    public void setAboutme(String aboutme) {
        this.aboutme = aboutme;
    }

    public LocationRealmModel getLocation() {
        // Caches the loaded model in the transient field; if the lookup returns null, the next
        // call tries again.
        if (location == null && locationId > 0) {
            location = RealmManager.getSingleObject(locationId, LocationRealmModel.class);
        }
        return location;
    }

    public void setLocation(LocationRealmModel location) {
        this.location = location;
        // Clearing the location with null resets locationId to 0, which stops getLocation from
        // querying.
        this.locationId = location == null ? 0 : location.getId();
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isAutoAddDreamToList() {
        return autoAddDreamToList;
    }

    public void setAutoAddDreamToList(boolean autoAddDreamToList) {
        this.autoAddDreamToList = autoAddDreamToList;
    }

    public int getDreamsOnListCount() {
        return dreamsOnListCount;
    }

    /**
     * The transaction assigns the count on the Realm-managed copy passed to execute, and the plain
     * field on this instance is updated afterwards, so both copies end up with the same value.
     */
    public void setDreamsOnListCount(Context context, final int dreamsOnListCount) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<UserEntity>() {
            @Override
            public void execute(Realm realm, UserEntity realmModel) {
                realmModel.dreamsOnListCount = dreamsOnListCount;
            }

            @Override
            public String toString() {
                return "UserEntity - updating checkoff";
            }
        });
        this.dreamsOnListCount = dreamsOnListCount;
    }

    public int getDreamsCheckedOffCount() {
        return dreamsCheckedOffCount;
    }

    /**
     * Same two-step pattern as setDreamsOnListCount, applied to the checked-off count.
     */
    public void setDreamsCheckedOffCount(Context context, final int dreamsCheckedOffCount) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<UserEntity>() {
            @Override
            public void execute(Realm realm, UserEntity realmModel) {
                realmModel.dreamsCheckedOffCount = dreamsCheckedOffCount;
            }

            @Override
            public String toString() {
                return "UserEntity - updating checkoff";
            }
        });
        this.dreamsCheckedOffCount = dreamsCheckedOffCount;
    }

    public ResourceEntity getAvatar() {
        return avatar;
    }

    public void setAvatar(ResourceEntity avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isAutoCheckOffDream() {
        return autoCheckOffDream;
    }

    public void setAutoCheckOffDream(boolean autoCheckOffDream) {
        this.autoCheckOffDream = autoCheckOffDream;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isInvitationSent() {
        return invitationSent;
    }

    public void setInvitationSent(boolean invitationSent) {
        this.invitationSent = invitationSent;
    }

    @Override
    public String toString() {
        // Prints the cached location, which stays null until getLocation has been called.
        return "UserEntity{" +
            "firstName='" + firstName + '\'' +
            ", lastName='" + lastName + '\'' +
            ", autoAddDreamToList=" + autoAddDreamToList +
            ", dreamsOnListCount=" + dreamsOnListCount +
            ", dreamsCheckedOffCount=" + dreamsCheckedOffCount +
            ", avatar=" + avatar +
            ", email='" + email + '\'' +
            ", autoCheckOffDream=" + autoCheckOffDream +
            ", gender='" + gender + '\'' +
            ", birthdate=" + birthdate +
            ", aboutme='" + aboutme + '\'' +
            ", location=" + location +
            ", fullName" + fullName +
            ", id=" + id +
            '}';
    }


    /**
     * Must name the field annotated with PrimaryKey, which here is id.
     */
    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public Object getPrimaryKeyValue() {
        // The long id is autoboxed to a Long.
        return getId();
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof and returns false; two users with the same id are equal
        // even if every other field differs.
        if (!(o instanceof UserEntity)) {
            return false;
        }
        return id == ((UserEntity) o).getId();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits, matching equals; for example id 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeByte((byte) (autoAddDreamToList ? 1 : 0));
        dest.writeInt(dreamsOnListCount);
        dest.writeInt(dreamsCheckedOffCount);
        dest.writeSerializable(avatar);
        dest.writeString(email);
        dest.writeByte((byte) (autoCheckOffDream ? 1 : 0));
        dest.writeString(gender);
        dest.writeLong(birthdate);
        dest.writeString(aboutme);
        dest.writeInt(locationId);
        dest.writeSerializable(photo);
        dest.writeString(fullName);
        dest.writeLong(id);
        dest.writeByte((byte) (friend ? 1 : 0));
        dest.writeByte((byte) (invitationSent ? 1 : 0));
        dest.writeString(game_user_nick);
    }
}
