/*
 * An address with optional coordinates, a name, a description and a set of photo ids, passed
 * between Android components as a Parcelable. The public constructor takes the address parts and
 * the coordinates; name, desc and photosIDs are set afterwards through setters. prepareAddress
 * joins the non-empty parts into one display line. writeToParcel and the Parcel constructor define
 * the wire order, which must match field for field.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import java.util.Locale;

public class DreamLocation implements Parcelable {

    private String city;
    private String street;
    private String zipCode;
    private String state;
    private String country;
    private UniLatLng latLng;

    /**
     * Not set by the constructor, so it stays null until setPhotosIDs is called. It is the last
     * value written to the Parcel.
     */
    private SparseIntArrayParcelable photosIDs;

    private String name;
    private String desc;

    public DreamLocation(String street, String city, String state, String zipCode, String country, UniLatLng coord) {
        this.street = street;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.country = country;
        this.latLng = coord;
    }

    /**
     * Street, city, state and zip are each followed by ", " when non-empty; country gets no
     * separator. For example, street "Main St", city "Springfield", empty state, zip "12345" and
     * null country give "Main St, Springfield, 12345, ". With every part empty the result is an
     * empty string.
     */
    public String prepareAddress() {
        return String.format(Locale.US, "%s%s%s%s%s"
                , (street != null && street.length() > 0) ? street + ", " : ""
                , (city != null && city.length() > 0) ? city + ", " : ""
                , (state != null && state.length() > 0) ? state + ", " : ""
                , (zipCode != null && zipCode.length() > 0) ? zipCode + ", " : ""
                , (country != null && country.length() > 0) ? country : "");
    }

    public SparseIntArrayParcelable getPhotosIDs() {
        return photosIDs;
    }

    public void setPhotosIDs(SparseIntArrayParcelable photosIDs) {
        this.photosIDs = photosIDs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public UniLatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(UniLatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    public String toString() {
        // photosIDs is left out of this text.
        final StringBuilder sb = new StringBuilder("DreamLocation{");
        sb.append("city='").append(city).append('\'');
        sb.append(", street='").append(street).append('\'');
        sb.append(", zipCode='").append(zipCode).append('\'');
        sb.append(", state='").append(state).append('\'');
        sb.append(", country='").append(country).append('\'');
        sb.append(", latLng=").append(latLng);
        sb.append(", name='").append(name).append('\'');
        sb.append(", desc='").append(desc).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is city, street, zipCode, state, country, latLng, name, desc, photosIDs,
        // which differs from the public constructor's argument order. The Parcel constructor reads
        // in exactly this order, so adding or reordering a field means changing both methods.
        dest.writeString(this.city);
        dest.writeString(this.street);
        dest.writeString(this.zipCode);
        dest.writeString(this.state);
        dest.writeString(this.country);
        dest.writeParcelable(this.latLng, flags);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeParcelable(this.photosIDs, flags);
    }

    /**
     * Used by CREATOR to rebuild an instance. Each read must mirror the matching write in
     * writeToParcel.
     */
    protected DreamLocation(Parcel in) {
        this.city = in.readString();
        this.street = in.readString();
        this.zipCode = in.readString();
        this.state = in.readString();
        this.country = in.readString();
        // Each nested Parcelable is read with its own class's loader so that the system can create
        // the right type.
        this.latLng = in.readParcelable(UniLatLng.class.getClassLoader());
        this.name = in.readString();
        this.desc = in.readString();
        // photosIDs is read with the SparseIntArrayParcelable class loader, matching the field
        // type.
        this.photosIDs = in.readParcelable(SparseIntArrayParcelable.class.getClassLoader());
    }

    /**
     * Static factory that Parcelable requires. createFromParcel delegates to the protected
     * constructor, and newArray supplies typed arrays when a Parcel holds arrays of locations.
     */
    public static final Creator<DreamLocation> CREATOR = new Creator<DreamLocation>() {
        @Override
        public DreamLocation createFromParcel(Parcel source) {
            return new DreamLocation(source);
        }

        @Override
        public DreamLocation[] newArray(int size) {
            return new DreamLocation[size];
        }
    };
}
