/*
 * Declares the accessor contract for a stored category record. Each persisted field appears as a
 * realmGet$ getter paired with a realmSet$ setter, which Realm's proxy for CategoryRealmModel
 * implements, so reads and writes go through the managed object. Scalar fields are int, boolean or
 * String. The list fields are RealmList values, holding either RealmIntObject or
 * CategoryRealmModel elements.
 */
package io.realm;

import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.RealmIntObject;

/**
 * The field name after the $ in each method must match a field of the model class, so renaming or
 * removing a pair must be matched there.
 */
public interface com_melrorel_entities_realm_CategoryRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$parent();
    public void realmSet$parent(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public RealmList<RealmIntObject> realmGet$subcategories();
    public void realmSet$subcategories(RealmList<RealmIntObject> value);
    /**
     * Unlike subcategories, which holds RealmIntObject elements, this list holds
     * CategoryRealmModel objects, so a category can link to others of its own type.
     */
    public RealmList<CategoryRealmModel> realmGet$subcategoryObjects();
    public void realmSet$subcategoryObjects(RealmList<CategoryRealmModel> value);
    /**
     * countries and appRegions both use the same RealmIntObject element type as subcategories.
     */
    public RealmList<RealmIntObject> realmGet$countries();
    public void realmSet$countries(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$appRegions();
    public void realmSet$appRegions(RealmList<RealmIntObject> value);
    public boolean realmGet$is_home_parent();
    public void realmSet$is_home_parent(boolean value);
    public int realmGet$dreams_checkoff_count();
    public void realmSet$dreams_checkoff_count(int value);
    public int realmGet$dreams_on_list_count();
    public void realmSet$dreams_on_list_count(int value);
    public int realmGet$to_do_count();
    public void realmSet$to_do_count(int value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public int realmGet$main_parks_count();
    public void realmSet$main_parks_count(int value);
    public String realmGet$companion();
    public void realmSet$companion(String value);
    public String realmGet$idMultiCompanion();
    public void realmSet$idMultiCompanion(String value);
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
}
