/*
 * Builds one user activity record from a JSON object, parsing the nested user and dream objects
 * into their own entities with the given Context. The action and content type strings are kept
 * raw, and getActionEnum maps them onto the fixed action constants. Every field also has a public
 * setter, and the constructor itself uses these setters.
 */
package com.melrorel.entities;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

public class UserActivityEntity implements Serializable {
    private long id;
    private long timestamp;
    private long actionObjectId;
    private String action;
    private String actionContentType;
    private UserEntity user;
    private DreamEntity dream;

    public static final String UNKNOWN_ACTION = "unknown";
    public static final String DREAM_CHECKED_OFF = "checked off";
    public static final String REVIEW_CREATED = "vote";
    public static final String DREAM_CREATED = "created";
    public static final String DREAM_ADDED = "added|bucket list";

    /**
     * Lets Android lint check that a String marked as a user action is one of these five
     * constants.
     */
    @StringDef({UNKNOWN_ACTION, DREAM_CHECKED_OFF, REVIEW_CREATED, DREAM_CREATED, DREAM_ADDED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserAction {
    }


    public UserActivityEntity(@NonNull JSONObject jsonObject, @NonNull Context context) {
        setId(jsonObject.optLong("id"));
        // the timestamp arrives in seconds
        setTimestamp(jsonObject.optLong("timestamp") * 1000L);
        if (!jsonObject.isNull("user")) {
            // user and dream stay null when their key is missing or JSON null.
            setUser(new UserEntity(jsonObject.optJSONObject("user"), context));
        }
        if (!jsonObject.isNull("dream")) {
            setDream(new DreamEntity(jsonObject.optJSONObject("dream"), context));
        }
        setActionObjectId(jsonObject.optLong("action_object_id"));
        // A missing key yields an empty string, which getActionEnum maps to UNKNOWN_ACTION.
        setAction(jsonObject.optString("action"));
        setActionContentType(jsonObject.optString("action_content_type"));
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getActionObjectId() {
        return actionObjectId;
    }

    public void setActionObjectId(long actionObjectId) {
        this.actionObjectId = actionObjectId;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    @UserAction
    public String getActionEnum() {
        // The review test must run first, because a review also carries the action "created". For
        // example, action "created" with content type "vote" gives REVIEW_CREATED, while the same
        // action with any other content type gives DREAM_CREATED.
        if (REVIEW_CREATED.equals(actionContentType) && DREAM_CREATED.equals(action)) {
            return REVIEW_CREATED;
        } else if (DREAM_CREATED.equals(action)) {
            return DREAM_CREATED;
        } else if (DREAM_CHECKED_OFF.equals(action)) {
            return DREAM_CHECKED_OFF;
        } else if (DREAM_ADDED.equals(action)) {
            // Matching is exact, so the action must equal "added|bucket list" in full.
            return DREAM_ADDED;
        }

        return UNKNOWN_ACTION;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionContentType() {
        return actionContentType;
    }

    public void setActionContentType(String actionContentType) {
        this.actionContentType = actionContentType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public DreamEntity getDream() {
        return dream;
    }

    public void setDream(DreamEntity dream) {
        this.dream = dream;
    }
}
