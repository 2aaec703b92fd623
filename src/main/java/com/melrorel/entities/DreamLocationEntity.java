package com.melrorel.entities;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A location of a dream that a trip activity can take place at; added tells whether the
 * activity uses it.
 */
public class DreamLocationEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private boolean added;

    public DreamLocationEntity(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        added = json.optBoolean("added");
    }

    /**
     * The location picked for a dream when it is put into a trip, so it counts as added.
     */
    public DreamLocationEntity(int id, String name) {
        this.id = id;
        this.name = name;
        this.added = true;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAdded() {
        return added;
    }
}
