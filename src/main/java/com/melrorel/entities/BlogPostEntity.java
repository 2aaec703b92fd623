/*
 * Serializable blog post built from a JSON object: scalar fields come from opt reads, the photo is
 * wrapped in ImageEntity, and the categories and dreams arrays become CategoryRealmModel and
 * DreamEntity lists entry by entry. Each entry is parsed in its own try block, so a bad entry is
 * dropped without stopping the rest. The date is stored in milliseconds.
 */
package com.melrorel.entities;

import android.content.Context;

import com.melrorel.entities.realm.CategoryRealmModel;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlogPostEntity implements Serializable{

    /**
     * A fixed serialVersionUID keeps stored or transferred instances readable as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 6026957535874927804L;

    private String description;

    private boolean top_10;

    private ArrayList<CategoryRealmModel> categories;

    private long date;

    private ArrayList<DreamEntity> dreams;

    private String name;

    private String author;

    private int id;

    private ImageEntity photo;

    public BlogPostEntity(JSONObject jsonObject, Context context) {
        this.setDescription(jsonObject.optString("description"));
        this.setTop_10(jsonObject.optBoolean("top_10"));
        this.setName(jsonObject.optString("name"));
        this.setAuthor(jsonObject.optString("author"));
        // ImageEntity is built even when photo is missing, in which case it receives null.
        this.setPhoto(new ImageEntity(jsonObject.optJSONObject("photo")));
        // A categories key whose value is not an array is skipped by the null check after
        // optJSONArray.
        if (jsonObject.has("categories")) {
            JSONArray categories = jsonObject.optJSONArray("categories");
            if (categories != null) {
                for (int j = 0; j < categories.length(); j++) {
                    // A failing entry is skipped alone: with three entries where the second is not
                    // an object, two categories remain.
                    try {
                        addCategory(new CategoryRealmModel(categories.getJSONObject(j)));
                    } catch (Exception e) {
                    }
                }
            }
        }
        // The JSON date is in seconds; multiplying by 1000 gives milliseconds, so 60 becomes
        // 60000. A missing date gives 0.
        this.setDate(jsonObject.optLong("date") * 1000);
        this.setId(jsonObject.optInt("id"));
        if (jsonObject.has("dreams")) {
            JSONArray dreams = jsonObject.optJSONArray("dreams");
            if (dreams != null) {
                for (int j = 0; j < dreams.length(); j++) {
                    try {
                        // DreamEntity also receives the Context passed to this constructor.
                        addDream(new DreamEntity(dreams.getJSONObject(j), context));
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Both lists stay null until the first add, so a post without dreams or categories returns
     * null from those getters.
     */
    public void addDream(DreamEntity dreamEntity) {
        if (dreams == null) {
            dreams = new ArrayList<DreamEntity>();
        }
        dreams.add(dreamEntity);
    }

    public void addCategory(CategoryRealmModel category) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        categories.add(category);
    }

    public boolean isTop_10() {
        return top_10;
    }

    public void setTop_10(boolean top_10) {
        this.top_10 = top_10;
    }

    public ImageEntity getPhoto() {
        return photo;
    }

    public void setPhoto(ImageEntity photo) {
        this.photo = photo;
    }

    public ArrayList<CategoryRealmModel> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<CategoryRealmModel> categories) {
        this.categories = categories;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public ArrayList<DreamEntity> getDreams() {
        return dreams;
    }

    public void setDreams(ArrayList<DreamEntity> dreams) {
        this.dreams = dreams;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
