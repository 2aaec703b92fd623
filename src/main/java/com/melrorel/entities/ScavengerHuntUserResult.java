/*
 * Turns a JSON object into one user's result for a scavenger hunt: the verified flag, the hunt id,
 * the username and a list of StepResult entries, one per element of the stop_results array. The
 * total in points is not read from JSON. It is summed as each StepResult goes through
 * addStop_results, so it only covers steps added that way. StepResult marks a step as waiting when
 * its answer field is present but holds JSON null.
 */
package com.melrorel.entities;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScavengerHuntUserResult implements Serializable {
    private boolean is_verified;
    private int scavenger_hunt_id;
    private String username;
    /**
     * Running sum of the points of every StepResult passed to addStop_results; setStop_results
     * replaces the list without changing it.
     */
    private int points = 0;
    private ArrayList<StepResult> stop_results;

    public ScavengerHuntUserResult(JSONObject object) {
        setVerified(object.optBoolean("is_verified"));
        setScavenger_hunt_id(object.optInt("scavenger_hunt_id"));
        setUsername(object.optString("username"));
        JSONArray stops = object.optJSONArray("stop_results");
        // An element whose parsing throws is printed and skipped, so the remaining steps are still
        // added and counted.
        for (int i = 0; i < stops.length(); i++) {
            try {
                addStop_results(new StepResult(stops.optJSONObject(i)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public int getAllPoints() {
        return points;
    }

    public boolean isVerified() {
        return is_verified;
    }

    public void setVerified(boolean verified) {
        is_verified = verified;
    }

    public int getScavenger_hunt_id() {
        return scavenger_hunt_id;
    }

    public void setScavenger_hunt_id(int scavenger_hunt_id) {
        this.scavenger_hunt_id = scavenger_hunt_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public ArrayList<StepResult> getStop_results() {
        return stop_results;
    }

    public void setStop_results(ArrayList<StepResult> stop_results) {
        this.stop_results = stop_results;
    }

    public void addStop_results(StepResult stepResult) {
        if (stop_results == null) {
            stop_results = new ArrayList<>();
        }
        stop_results.add(stepResult);
        // A step parsed without a points key adds 0, because optInt defaults to 0; for example
        // steps worth 10 and 5 leave getAllPoints at 15.
        points += stepResult.points;
    }

    public static class StepResult implements Serializable {
        private boolean is_waiting;
        private boolean is_answer_correct;
        private int points;
        private int scavenger_hunt_hint_id;
        private int scavenger_hunt_stop_id;

        public StepResult(JSONObject object) {
            // True only when the key exists with a JSON null value; a missing key or a real
            // boolean gives false. In the waiting case optBoolean on the next line also yields
            // false, so a waiting step also reads as not correct.
            setWaiting(object.has("is_answer_correct") && object.isNull("is_answer_correct"));
            setAnswerCorrect(object.optBoolean("is_answer_correct"));
            setPoints(object.optInt("points"));
            setScavenger_hunt_hint_id(object.optInt("scavenger_hunt_hint_id"));
            setScavenger_hunt_stop_id(object.optInt("scavenger_hunt_stop_id"));
        }

        public boolean isWaiting() {
            return is_waiting;
        }

        public void setWaiting(boolean waiting) {
            is_waiting = waiting;
        }

        public boolean isAnswerCorrect() {
            return is_answer_correct;
        }

        public void setAnswerCorrect(boolean answerCorrect) {
            is_answer_correct = answerCorrect;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getScavenger_hunt_hint_id() {
            return scavenger_hunt_hint_id;
        }

        public void setScavenger_hunt_hint_id(int scavenger_hunt_hint_id) {
            this.scavenger_hunt_hint_id = scavenger_hunt_hint_id;
        }

        public int getScavenger_hunt_stop_id() {
            return scavenger_hunt_stop_id;
        }

        public void setScavenger_hunt_stop_id(int scavenger_hunt_stop_id) {
            this.scavenger_hunt_stop_id = scavenger_hunt_stop_id;
        }
    }
}
