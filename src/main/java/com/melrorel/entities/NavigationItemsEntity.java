/*
 * Realm-stored navigation configuration for one companion, built from a JSON object holding two
 * arrays of menu entries. The package-private constructor turns each array element into a
 * NavigationMenuItemEntity tagged with the same title. getImagesToDownload gathers the icon
 * references from both lists.
 */
package com.melrorel.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONObject;

public class NavigationItemsEntity extends RealmObject {
    /**
     * The primary key is the title passed to the constructor, so one row exists per title.
     */
    @PrimaryKey
    private String companion;
    private RealmList<NavigationMenuItemEntity> moreItems;
    private RealmList<NavigationMenuItemEntity> menuItems;

    public NavigationItemsEntity() {}

    NavigationItemsEntity(String title, JSONObject jays) {
        companion = title;

        // Each list is created only when its key is present and non-null, so either getter can
        // return null. A null JSON object leaves both lists null.
        if (jays != null && !jays.isNull("more_items")) {
            JSONArray array = jays.optJSONArray("more_items");
            moreItems = new RealmList<>();
            for (int i = 0; i < array.length(); i++) {
                moreItems.add(new NavigationMenuItemEntity(title, array.optJSONObject(i)));
            }
        }

        if (jays != null && !jays.isNull("menu_items")) {
            JSONArray array = jays.optJSONArray("menu_items");
            menuItems = new RealmList<>();
            for (int i = 0; i < array.length(); i++) {
                menuItems.add(new NavigationMenuItemEntity(title, array.optJSONObject(i)));
            }
        }
    }

    public RealmList<NavigationMenuItemEntity> getMoreItems() {
        return moreItems;
    }

    public RealmList<NavigationMenuItemEntity> getMenuItems() {
        return menuItems;
    }

    @Override
    public String toString() {
        return "NavigationItemsEntity{" +
                "companion='" + companion + '\'' +
                ", moreItems=" + moreItems +
                ", menuItems=" + menuItems +
                '}';
    }

    /**
     * Never returns null. Icons from more items come first, then those from menu items, and null
     * or empty icons are skipped. Duplicates are kept, so the same icon may appear twice.
     */
    @Nonnull
    public List<String> getImagesToDownload(){
        List<String> list = new ArrayList<>();
        if(getMoreItems()!=null){
            for (NavigationMenuItemEntity item :
                    getMoreItems()) {
                if(item.getIcon()!=null&&item.getIcon().length()>0){
                    list.add(item.getIcon());
                }
            }
        }
        if(getMenuItems()!=null){
            for (NavigationMenuItemEntity item :
                    getMenuItems()) {
                if(item.getIcon()!=null&&item.getIcon().length()>0){
                    list.add(item.getIcon());
                }
            }
        }
        return list;
    }
}
