/*
 * Represents a category as a Realm row that can also be passed in a Parcel and shown as a filter
 * option. The JSON constructors read the category fields and build child categories recursively
 * from a nested "subcategories" array. They then write the row into the online or offline Realm
 * with copyToRealmOrUpdate, keyed on idMultiCompanion, which joins the numeric id with a companion
 * string. Related regions, countries and subcategories are stored as lists of integer ids and
 * resolved lazily into object lists through RealmManager. The region and country object lists are
 * cached in fields Realm does not persist. setAppRegions and setParent route their changes through
 * RealmUpdateManager transactions.
 */
package com.melrorel.entities.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.ImageEntity;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import com.melrorel.utils.UpdatableRealmObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryRealmModel extends RealmObject implements UpdatableRealmObject, Parcelable, FilterOption
{
    @Ignore
    private boolean isCheck;

    /**
     * Combined with id to form the primary key, so the same category id can have a separate row
     * for each companion.
     */
    private String companion;
    /**
     * Built as the id followed by the companion, e.g. id 12 with companion "x" gives "12x";
     * copyToRealmOrUpdate replaces any existing row with the same value.
     */
    @PrimaryKey
    private String idMultiCompanion;

    private int id;
    private int parent;
    private String name;
    private int to_do_count;
    private String imageUrl;
    private int main_parks_count;
    private int order;
    /**
     * Ids of related regions; getAppRegions resolves them into region objects.
     */
    private RealmList<RealmIntObject> appRegions;
    private RealmList<RealmIntObject> subcategories;
    /**
     * Lazily filled cache of resolved regions that is not stored in Realm; null means the next
     * getAppRegions call reloads it.
     */
    @Ignore
    private ArrayList<AppRegionRealmModel> appRegionObjects;

    @Ignore
    private ArrayList<CountryRealmModel> countryObjects;

    /**
     * Child categories stored as linked Realm objects, kept alongside the id list in
     * subcategories.
     */
    private RealmList<CategoryRealmModel> subcategoryObjects;
    private RealmList<RealmIntObject> countries;
    private int dreams_on_list_count;
    private int dreams_checkoff_count;
    private boolean checked;
    private boolean is_home_parent;

    public CategoryRealmModel() {}

    public CategoryRealmModel(JSONObject object) {
        // Delegates with save true, no id arrays, parent 0, an empty companion and the online
        // store.
        this(object, null, null, null, 0, true, "", false);
    }

    public CategoryRealmModel(JSONObject object, boolean save) {
        // Same as the one-argument form, except that the caller chooses whether the row is
        // persisted.
        this(object, null, null, null, 0, save, "", false);
    }

    /**
     * Sets only the id; no key is built and nothing is written to Realm.
     */
    public CategoryRealmModel(int id) {
        this.id = id;
    }

    public CategoryRealmModel(JSONObject object, String companion) {
        // Sets only companion, name and id, so idMultiCompanion stays null and nothing is
        // persisted.
        this.companion = companion;

        this.name = object.optString("name");
        this.id = object.optInt("id");
    }

    public CategoryRealmModel(JSONObject object, boolean preSave, boolean toOffline) {
        // Delegates with the same arguments as the one-argument constructor.
        this(object, null, null, null, 0, true, "", false);
    }

    /**
     * Always writes to the offline Realm; save only chooses the image URL source and is handed
     * down to child categories.
     */
    public CategoryRealmModel(JSONObject object, Context context, String companion, boolean save) {
        this.companion = companion;
        try {
            if (!object.isNull("subcategories")) {
                this.subcategories = new RealmList<>();
                subcategoryObjects = new RealmList<>();
                JSONArray subcategories = object.optJSONArray("subcategories");

                // Each child is built and saved by this same constructor before its id is
                // recorded; a child that throws is skipped.
                for (int i = 0; i < subcategories.length(); i++) {
                    try {
                        subcategoryObjects.add(new CategoryRealmModel(subcategories.getJSONObject(i), context, companion, save));
                        this.subcategories.add(new RealmIntObject(subcategoryObjects.get(i).getId()));
                    } catch (Exception e) {

                    }
                }
            }
            this.to_do_count = object.optInt("dreams_count", 0);
            this.name = object.isNull("name") ? "" : object.optString("name");
            this.main_parks_count = object.optInt("main_parks_count");
            this.order = object.optInt("order");
            this.isCheck = object.optBoolean("is_checked");
            this.dreams_on_list_count = object.optInt("dreams_on_list_count");
            this.dreams_checkoff_count = object.optInt("dreams_checkoff_count");
            if (!object.isNull("image_url")) {
                imageUrl = object.optString("image_url");
            } else if ((!object.isNull("image"))) {
                // Reached only when "image_url" is null or missing.
                ImageEntity imageEntity = new ImageEntity(object.optJSONObject("image"), save);

                // With save set and a feature image present, the feature URL is used; otherwise
                // the thumbs URL is used.
                if(save && (imageEntity != null && imageEntity.getFeature() != null) ) {
                    imageUrl = imageEntity.getFeature().getUrl();
                }else{
                    imageUrl = imageEntity.getThumbs().getUrl();
                }

            }
            is_home_parent = object.optBoolean("is_home_parent");
            id = object.optInt("id");
            // A null companion makes the concatenation produce the id followed by "null".
            idMultiCompanion = id + companion;

            Realm realm = null;
            try {
                realm = Realm.getInstance(RealmManager.getOfflineConfig());

                // Inserts or replaces the row by idMultiCompanion; the copy follows the
                // subcategoryObjects links as well.
                realm.executeTransaction(realm1 -> {
                    CategoryRealmModel model = realm1.copyToRealmOrUpdate(CategoryRealmModel.this);
                });
            } catch (Exception e) {
                // A failed write is only logged, and the instance stays unmanaged but populated.
                LLog.INSTANCE.e("categoryrlm", e.toString());
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        } catch (Exception e) {
            // Any parsing error ends construction early, leaving the fields not yet read at their
            // defaults.
            LLog.INSTANCE.e("CategoryRealmModel", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Explicit id arrays from the caller take precedence over nested JSON, parent is supplied
     * rather than read, and toOffline selects which Realm receives the row when save is true.
     */
    public CategoryRealmModel(JSONObject object, JSONArray appregionIds, JSONArray subcategoryId, JSONArray countryIds, int parent, boolean save, String companion, boolean toOffline) {
        this.companion = companion;

        try {

            // A null array leaves appRegions null, so getAppRegionIds then returns null.
            if(appregionIds != null) {
                this.appRegions = new RealmList<>();
                for(int i = 0; i < appregionIds.length(); i++) {
                    getAppRegionIds().add(new RealmIntObject(appregionIds.optInt(i)));
                }
            }
            // When explicit subcategory ids are given, only the ids are stored; subcategoryObjects
            // stays null until getSubcategories resolves it.
            if(subcategoryId != null) {
                this.subcategories = new RealmList<>();
                for(int i = 0; i < subcategoryId.length(); i++) {
                    this.subcategories.add(new RealmIntObject(subcategoryId.optInt(i)));
                }
            } else {
                if (!object.isNull("subcategories")) {
                    this.subcategories = new RealmList<>();
                    subcategoryObjects = new RealmList<>();

                    JSONArray subcategories = object.optJSONArray("subcategories");

                    for (int i = 0; i < subcategories.length(); i++) {
                        try {
                            // Nested children are built with the same save, companion and toOffline
                            // as this parent.
                            subcategoryObjects.add(new CategoryRealmModel(subcategories.getJSONObject(i), null, null, null, 0, save, companion, toOffline));

                            // get(i) pairs each id with the child just added at the same index.
                            this.subcategories.add(new RealmIntObject(subcategoryObjects.get(i).getId()));
                        } catch (Exception e) {

                        }
                    }
                }
            }
            this.to_do_count = object.optInt("dreams_count", 0);
            this.name = object.isNull("name") ? "" : object.optString("name");
            this.main_parks_count = object.optInt("main_parks_count");
            this.order = object.optInt("order");
            this.isCheck = object.optBoolean("is_checked");
            this.dreams_on_list_count = object.optInt("dreams_on_list_count");
            this.dreams_checkoff_count = object.optInt("dreams_checkoff_count");
            if (!object.isNull("image_url")) {
                imageUrl  = object.optString("image_url");
            } else if ((!object.isNull("image"))) {
                // Unlike the offline constructor, only the feature URL is used here; without a
                // feature image, imageUrl stays null.
                ImageEntity imageEntity = new ImageEntity(object.optJSONObject("image"));
                if (imageEntity.getFeature() != null) {
                    imageUrl = imageEntity.getFeature().getUrl();
                }
            }
            is_home_parent = object.optBoolean("is_home_parent");
            id = object.optInt("id");
            idMultiCompanion = id + companion;
            // Parent comes only from the argument; the JSON does not affect it.
            this.parent = parent;

            if(countryIds != null) {
                this.countries = new RealmList<>();
                for(int i = 0; i < countryIds.length(); i++) {
                    this.countries.add(new RealmIntObject(countryIds.optInt(i)));
                }
            }

            // With save false, the instance is only populated and remains unmanaged.
            if(save) {
                Realm realm = null;
                try {
                    if(!toOffline) {
                        realm = Realm.getInstance(RealmManager.getOnlineConfig());
                    } else {
                        realm = Realm.getInstance(RealmManager.getOfflineConfig());
                    }

                    realm.executeTransaction(realm1 -> {
                        CategoryRealmModel model = realm1.copyToRealmOrUpdate(CategoryRealmModel.this);
                    });
                } catch (Exception e) {
                    LLog.INSTANCE.e("categoryrlm", e.toString());
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            }
        } catch (Exception e){
            LLog.INSTANCE.e("CategoryRealmModel", e.toString());
            e.printStackTrace();
        }
    }

    public String getIdMultiCompanion() {
        return idMultiCompanion;
    }

    public void setIdMultiCompanion(String idMultiCompanion) {
        this.idMultiCompanion = idMultiCompanion;
    }

    public String getCompanion() {
        return companion;
    }

    public void setCompanion(String companion) {
        this.companion = companion;
    }

    public int getDreams_on_list_count() {
        return dreams_on_list_count;
    }

    public void setDreams_on_list_count(int dreams_on_list_count) {
        this.dreams_on_list_count = dreams_on_list_count;
    }

    public int getDreams_checkoff_count() {
        return dreams_checkoff_count;
    }

    public void setDreams_checkoff_count(int dreams_checkoff_count) {
        this.dreams_checkoff_count = dreams_checkoff_count;
    }

    @Override
    public Object getPrimaryKeyValue() {
        return getIdMultiCompanion();
    }

    @Override
    public String getPrimaryKeyName() {
        return "idMultiCompanion";
    }

    /**
     * Updates this category through RealmUpdateManager and modifies the object handed to execute.
     * A null list keeps the existing ids, but a null id list is still replaced by an empty one.
     */
    public void setAppRegions(final List<AppRegionRealmModel> appRegions, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<CategoryRealmModel>() {
            @Override
            public void execute(Realm realm, CategoryRealmModel object) {
                if(object.getAppRegionIds() == null) {
                    object.appRegions = new RealmList<>();
                }
                if(appRegions != null) {
                    // Replaces rather than appends, so a list of regions with ids 3 and 5 leaves
                    // exactly those two ids.
                    object.getAppRegionIds().clear();
                    for (AppRegionRealmModel appRegionObject : appRegions) {
                        object.getAppRegionIds().add(new RealmIntObject(appRegionObject.getId()));
                    }
                }
                // Drops the cached resolved regions so the next getAppRegions reloads them from
                // the new ids.
                object.appRegionObjects = null;
            }

            @Override
            public String toString() {
                return "CategoryRealmModel - updating app regions";
            }
        });
    }

    public void setParent(final int parent, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<CategoryRealmModel>() {
            @Override
            public void execute(Realm realm, CategoryRealmModel object) {
                object.parent = parent;
            }

            @Override
            public String toString() {
                return "CategoryRealmModel - updating parents";
            }
        });
    }

    /**
     * The first call resolves the ids and caches the result; later calls return that same list
     * until setAppRegions clears it.
     */
    public ArrayList<AppRegionRealmModel> getAppRegions() {
        if(appRegionObjects == null) {
            appRegionObjects = new ArrayList<>(RealmManager.getRealmListObject(AppRegionRealmModel.class, getAppRegionIds()));
        }
        return appRegionObjects;
    }

    public RealmList<RealmIntObject> getAppRegionIds() {
        return appRegions;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean is_home_parent() {
        return is_home_parent;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Backed by to_do_count, which is read from "dreams_count" with a default of 0.
     */
    public int getDreams_count() {
        return to_do_count;
    }

    public int getMain_parks_count() {
        return main_parks_count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Resolves the children from their ids on first use, then returns a new ArrayList copy on each
     * call, so changes to the result do not alter the stored list.
     */
    public ArrayList<CategoryRealmModel> getSubcategories() {
        if(subcategoryObjects == null) {
            subcategoryObjects = RealmManager.getRealmListObject(CategoryRealmModel.class, subcategories);
        }
        return new ArrayList<>(subcategoryObjects);
    }

    /**
     * Unlike getSubcategories, this returns the cached list itself rather than a copy.
     */
    public ArrayList<CountryRealmModel> getCountries() {
        if(countryObjects == null) {
            countryObjects = new ArrayList<>(RealmManager.getRealmListObject(CountryRealmModel.class, countries));
        }
        return countryObjects;
    }

    /**
     * Replaces the child objects without touching the subcategories id list.
     */
    public void setSubcategoryObjects(RealmList<CategoryRealmModel> subcategoryObjects) {
        this.subcategoryObjects = subcategoryObjects;
    }

    public int getParent() {
        return parent;
    }

    @Override
    public String displayName() {
        return name;
    }

    @Override
    public int itemType() {
        return 4;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Uses the plain id, so the same category under different companions gives the same item id.
     */
    @Override
    public String itemId() {
        return id + "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order exactly; any change here
        // needs the same change there.
        dest.writeInt(this.id);
        dest.writeString(this.idMultiCompanion);
        dest.writeString(this.companion);
        dest.writeInt(this.to_do_count);

        dest.writeString(this.name);

        dest.writeString(this.imageUrl);
        dest.writeInt(this.main_parks_count);

        dest.writeInt(this.order);
        dest.writeByte(this.is_home_parent ? (byte) 1 : (byte) 0);
        dest.writeInt(this.parent);
        dest.writeInt(this.dreams_on_list_count);
        dest.writeInt(this.dreams_checkoff_count);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);

        // The subcategory list comes before the region and country lists, so the Parcel
        // constructor reads it back in the same order.
        dest.writeTypedList(this.subcategoryObjects);

        // A null list is written as a null marker, and the Parcel constructor reads it back as an
        // empty list.
        dest.writeList(this.appRegionObjects);
        dest.writeList(this.countryObjects);
    }

    protected CategoryRealmModel(Parcel in) {
        this.id = in.readInt();
        this.idMultiCompanion = in.readString();
        this.companion = in.readString();
        this.to_do_count = in.readInt();

        this.name = in.readString();

        this.imageUrl = in.readString();
        this.main_parks_count = in.readInt();

        this.order = in.readInt();
        this.is_home_parent = in.readByte() != 0;
        this.parent = in.readInt();
        this.dreams_on_list_count = in.readInt();
        this.dreams_checkoff_count = in.readInt();
        this.isCheck = in.readByte() != 0;
        this.checked = in.readByte() != 0;

        // createTypedArrayList returns null when a null list was written, which leaves
        // subcategoryObjects null.
        ArrayList<CategoryRealmModel> subs = in.createTypedArrayList(CREATOR);
        if (subs != null) {
            subcategoryObjects = new RealmList<>();
            subcategoryObjects.addAll(subs);
        }

        // These lists are always non-null after unparceling, so getAppRegions and getCountries
        // return them instead of querying Realm.
        appRegionObjects = new ArrayList<>();
        in.readList(appRegionObjects, AppRegionRealmModel.class.getClassLoader());
        countryObjects = new ArrayList<>();
        in.readList(countryObjects, CountryRealmModel.class.getClassLoader());
    }

    /**
     * Recreates instances through the Parcel constructor; nested subcategories are read back with
     * this same creator.
     */
    public static final Parcelable.Creator<CategoryRealmModel> CREATOR = new Parcelable.Creator<CategoryRealmModel>() {
        @Override
        public CategoryRealmModel createFromParcel(Parcel source) {
            return new CategoryRealmModel(source);
        }

        @Override
        public CategoryRealmModel[] newArray(int size) {
            return new CategoryRealmModel[size];
        }
    };

}
