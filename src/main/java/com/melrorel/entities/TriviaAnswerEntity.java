/*
 * Builds an answer from its JSON object once, in the constructor; afterwards it is only read. The
 * image is taken from the feature of an ImageEntity, and each rank is parsed by
 * PersonalityRankEmtity with the same context. Missing keys give 0, "" or false instead of an
 * exception.
 */
package com.melrorel.entities;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One answer of a trivia question: text, optional image and audio ("" when absent), whether it
 * is right, and for personality tests the ranks it gives.
 */
public class TriviaAnswerEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String text;
    private String image;
    private String audio;
    private boolean correct;
    private ArrayList<PersonalityRankEmtity> personalities = new ArrayList<>();

    public TriviaAnswerEntity(JSONObject json, Context context) {
        id = json.optInt("id");
        text = json.optString("text");
        ImageEntity imageEntity = new ImageEntity(json.optJSONObject("image"));
        // Without a feature image, image stays null; audio, read below, becomes "" when missing.
        if (imageEntity.getFeature() != null) {
            image = imageEntity.getFeature().getUrl();
        }
        audio = json.optString("audio");
        correct = json.optBoolean("correct");
        JSONArray ranks = json.optJSONArray("personalities");
        // A missing "personalities" array leaves the list empty, and entries that are not objects
        // are skipped; for example [{...}, 3, {...}] adds two ranks.
        for (int i = 0; ranks != null && i < ranks.length(); i++) {
            if (ranks.optJSONObject(i) != null) {
                personalities.add(new PersonalityRankEmtity(ranks.optJSONObject(i), context));
            }
        }
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public boolean isCorrect() {
        return correct;
    }

    /**
     * Returns the list itself, so changes made by a caller show in this answer.
     */
    public ArrayList<PersonalityRankEmtity> getPersonalities() {
        return personalities;
    }
}
