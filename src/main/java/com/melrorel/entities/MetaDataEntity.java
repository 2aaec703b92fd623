package com.melrorel.entities;

import org.json.JSONObject;

/**
 * The paging part ("meta") of an offline download page: where this page started, its size, and
 * the address of the next page, empty on the last one.
 */
public class MetaDataEntity {
    private int offset;
    private int limit;
    private String next;

    public MetaDataEntity(JSONObject json) {
        if (json == null) return;
        offset = json.optInt("offset");
        limit = json.optInt("limit");
        next = json.isNull("next") ? null : json.optString("next");
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public String getNext() {
        return next;
    }
}
