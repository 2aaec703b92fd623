/*
 * Bundles an int type, a name, an optional list of items, two display flags and an optional
 * deeplink, promo entity and category id, and carries them between Android components as a
 * Parcelable. The list-taking constructors copy the caller's list into a new ArrayList, so later
 * changes to the caller's list do not reach this object, while setList keeps the reference it is
 * given. writeToParcel and the Parcel constructor handle the same fields in the same order, which
 * the round trip depends on.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.mobile.R;

import java.util.ArrayList;

public class HomeConteinerEntity implements Parcelable {

    private int type;
    private String name;
    private ArrayList<Object> list;
    /**
     * Starts true; among the constructors, only the one taking a boolean before the list sets it.
     */
    private boolean showDesc = true;
    private DeeplinkEntity deeplinkEntity;
    private PromoContentEntity pro;

    public PromoContentEntity getPro() {
        return pro;
    }

    public void setPro(PromoContentEntity pro) {
        this.pro = pro;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    private int category_id;

    public DeeplinkEntity getDeeplinkEntity() {
        return deeplinkEntity;
    }

    public void setDeeplinkEntity(DeeplinkEntity deeplinkEntity) {
        this.deeplinkEntity = deeplinkEntity;
    }

    /**
     * Starts true, but the three-argument constructor sets it false in both branches, so it stays
     * true only through the promo constructor, the showDesc constructor, or setShowProgress.
     */
    private boolean showProgress=true;

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public HomeConteinerEntity(int type, String name, ArrayList<Object> list) {
        this.type = type;
        this.name = name;
        // A null or empty list both leave list null, so an empty list passed here makes getList()
        // return null rather than an empty list.
        if (list != null && list.size() > 0) {
            this.list = new ArrayList<>(list);
            this.showProgress=false;
        } else {
            this.showProgress=false;
            this.list = null;
        }
    }
    public HomeConteinerEntity(int type, String name, ArrayList<Object> list, boolean showProgress) {
        this.type = type;
        this.name = name;
        this.showProgress=showProgress;
        // Unlike the three-argument constructor, a non-null empty list is kept as an empty copy,
        // and showProgress comes from the caller.
        if (list != null ) {
            this.list = new ArrayList<>(list);
        } else {
            this.list = null;
        }
    }

    public HomeConteinerEntity(int type, String name, ArrayList<Object> list, boolean showProgress,DeeplinkEntity deeplinkEntity) {
        this.type = type;
        this.name = name;
        this.showProgress=showProgress;
        this.deeplinkEntity = deeplinkEntity;
        if (list != null ) {
            this.list = new ArrayList<>(list);
        } else {
            this.list = null;
        }
    }

    public HomeConteinerEntity(int type, String name, ArrayList<Object> list, boolean showProgress,DeeplinkEntity deeplinkEntity,int id) {
        this.type = type;
        this.name = name;
        this.showProgress=showProgress;
        this.deeplinkEntity = deeplinkEntity;
        this.category_id = id;
        if (list != null ) {
            this.list = new ArrayList<>(list);
        } else {
            this.list = null;
        }
    }

    public HomeConteinerEntity(int type, String name,boolean show, ArrayList<Object> list) {
        this.type = type;
        this.name = name;
        this.showDesc = show;
        // list must not be null, because it goes straight to the ArrayList copy constructor with
        // no check.
        this.list = new ArrayList<>(list);
    }

    /**
     * Fields are read back in the exact order writeToParcel writes them; changing one side without
     * the other misaligns every later read.
     */
    protected HomeConteinerEntity(Parcel in) {
        type = in.readInt();
        name = in.readString();
        // Because a fresh ArrayList is always filled here, list is never null after unparceling,
        // even when the constructors left it null.
        list = new ArrayList<>();
        // The class loader passed here is used to rebuild any Parcelable elements stored in the
        // list.
        in.readList(list, HomeConteinerEntity.class.getClassLoader());
        showDesc = in.readByte() != 0;
        showProgress = in.readByte()!=0;
        deeplinkEntity = in.readParcelable(DeeplinkEntity.class.getClassLoader());
        pro = in.readParcelable(PromoContentEntity.class.getClassLoader());
        category_id = in.readInt();
    }

    public static final Creator<HomeConteinerEntity> CREATOR = new Creator<HomeConteinerEntity>() {
        @Override
        public HomeConteinerEntity createFromParcel(Parcel in) {
            return new HomeConteinerEntity(in);
        }

        @Override
        public HomeConteinerEntity[] newArray(int size) {
            return new HomeConteinerEntity[size];
        }
    };



    public HomeConteinerEntity(PromoContentEntity promoContentEntity) {
        // Only type and pro are set, so name and list stay null and category_id stays 0.
        this.type = R.id.banner;
        this.pro = promoContentEntity;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Object> getList() {
        return list;
    }

    public void setList(ArrayList<Object> list) {
        // Stores the given reference without copying, unlike the constructors.
        this.list = list;
    }

    public boolean isShowDesc() {
        return showDesc;
    }

    public void setShowDesc(boolean showDesc) {
        this.showDesc = showDesc;
    }

    public void clearList() {
        // Empties the list in place, so any caller still holding the instance from getList sees it
        // emptied; a null list stays null.
        if(list!=null)
            list.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field: type, name, list,
        // showDesc, showProgress, deeplink, promo, category_id.
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeList(list);
        dest.writeByte((byte) (showDesc ? 1 : 0));
        dest.writeByte((byte) (showProgress ? 1 : 0));
        dest.writeParcelable(deeplinkEntity, flags);
        dest.writeParcelable(pro, flags);
        dest.writeInt(category_id);
    }
}
