/*
 * Stores a Realm-backed section layout: an id, a name and an ordered list of DreamSectionSetting
 * entries, built from a JSON payload. The JSON constructor reads id and name from a nested
 * "dream_type" object and turns each element of the "sections" array into a DreamSectionSetting,
 * which parses its own type and order. Public getters and setters go through the
 * realmGet$/realmSet$ accessors, so a managed proxy subclass can serve the values instead of the
 * plain fields.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_DreamSectionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONArray;
import org.json.JSONObject;

public class DreamSection extends RealmObject implements Parcelable,
        com_melrorel_entities_DreamSectionRealmProxyInterface {

    /**
     * Primary key taken from dream_type.id; optInt turns a missing or non-numeric id into 0.
     */
    @PrimaryKey
    private int id;
    private String name;
    private RealmList<DreamSectionSetting> sectionSettings;

    public DreamSection() {
        // Lets a Realm proxy subclass set up its database context before any field is touched; a
        // plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public DreamSection(JSONObject object) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (object == null) {
            return;
        }

        // When dream_type is absent or is not an object, id stays 0 and name stays null.
        JSONObject dream_type = object.optJSONObject("dream_type");

        if (dream_type != null) {
            setId(dream_type.optInt("id"));
            setName(dream_type.optString("name"));
        }

        JSONArray sections = object.optJSONArray("sections");

        // A missing or empty array leaves sectionSettings null rather than an empty list, so
        // callers of getSectionSettings must check for null.
        if (sections != null && sections.length() > 0) {
            setSectionSettings(new RealmList<DreamSectionSetting>());

            for (int i = 0; i < sections.length(); i++) {
                // optJSONObject returns null for a non-object element; the DreamSectionSetting
                // constructor then returns early, leaving type null and order 0.
                getSectionSettings().add(new DreamSectionSetting(sections
                        .optJSONObject(i)));
            }
        }

    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public RealmList<DreamSectionSetting> getSectionSettings() {
        return realmGet$sectionSettings();
    }

    public void setSectionSettings(RealmList<DreamSectionSetting> sectionSettings) {
        realmSet$sectionSettings(sectionSettings);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only id and name are written, so an object rebuilt by the Parcel constructor has null
        // sectionSettings; that constructor must read the values in this same order.
        dest.writeInt(this.realmGet$id());
        dest.writeString(this.realmGet$name());
    }

    protected DreamSection(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(in.readInt());
        this.realmSet$name(in.readString());
    }

    public static final Parcelable.Creator<DreamSection> CREATOR = new Parcelable.Creator<DreamSection>() {
        @Override
        public DreamSection createFromParcel(Parcel source) {
            return new DreamSection(source);
        }

        @Override
        public DreamSection[] newArray(int size) {
            return new DreamSection[size];
        }
    };

    @Override
    public String toString() {
        return "DreamSection{" +
                "id=" + realmGet$id() +
                ", name='" + realmGet$name() + '\'' +
                ", sectionSettings=" + realmGet$sectionSettings() +
                '}';
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList<DreamSectionSetting> realmGet$sectionSettings() {
        return sectionSettings;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$sectionSettings(RealmList<DreamSectionSetting> sectionSettings) {
        this.sectionSettings = sectionSettings;
    }
}
