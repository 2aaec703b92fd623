/*
 * Parses a question and all its answers in the constructor, passing the same context to each
 * TriviaAnswerEntity. Every number is read with a default of 0, so a question without a timer or
 * map data keeps 0 in those fields. The image comes from the feature of an ImageEntity, and audio
 * is "" when missing.
 */
package com.melrorel.entities;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One question of a trivia set. type picks the screen (5: place it on a map at lat/lon, within
 * selection_distance metres; others: pick answers). timer_countdown is 0 without a timer.
 */
public class TriviaQuestionEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private int type;
    private String question;
    private String image;
    private String audio;
    private int timer_countdown;
    private double lat;
    private double lon;
    private double random_distance;
    private double selection_distance;
    private double zoom_distance;
    private ArrayList<TriviaAnswerEntity> answers = new ArrayList<>();

    public TriviaQuestionEntity(JSONObject json, Context context) {
        id = json.optInt("id");
        type = json.optInt("type");
        question = json.optString("question");
        ImageEntity imageEntity = new ImageEntity(json.optJSONObject("image"));
        // image stays null when the JSON has no feature image.
        if (imageEntity.getFeature() != null) {
            image = imageEntity.getFeature().getUrl();
        }
        audio = json.optString("audio");
        timer_countdown = json.optInt("timer_countdown");
        // The explicit 0 matters: org.json's optDouble without a default gives NaN for a missing
        // key, and NaN would then reach any distance or map calculation that reads these fields.
        lat = json.optDouble("lat", 0);
        lon = json.optDouble("lon", 0);
        random_distance = json.optDouble("random_distance", 0);
        selection_distance = json.optDouble("selection_distance", 0);
        zoom_distance = json.optDouble("zoom_distance", 0);
        JSONArray array = json.optJSONArray("answers");
        // A missing "answers" array leaves the list empty, and entries that are not objects are
        // skipped. So positions can shift: with [{a}, null, {b}], a is at index 0 and b at index
        // 1.
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optJSONObject(i) != null) {
                answers.add(new TriviaAnswerEntity(array.optJSONObject(i), context));
            }
        }
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getQuestion() {
        return question;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public int getTimer_countdown() {
        return timer_countdown;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public double getRandom_distance() {
        return random_distance;
    }

    public double getSelection_distance() {
        return selection_distance;
    }

    public double getZoom_distance() {
        return zoom_distance;
    }

    /**
     * Returns the list itself, so a caller that reorders or removes answers changes this question.
     */
    public ArrayList<TriviaAnswerEntity> getAnswers() {
        return answers;
    }
}
