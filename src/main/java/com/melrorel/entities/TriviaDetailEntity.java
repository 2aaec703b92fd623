/*
 * Holds one trivia quiz parsed from server JSON: its flags, points, intro text and image URL, and
 * a list of TriviaQuestionEntity objects built with the given Context. Parsing is wrapped in a
 * catch-all, so any failure stops it at that point, logs the stack trace, and leaves the fields
 * not yet read at their defaults. A question that fails to parse is logged and skipped while the
 * others are kept.
 */
package com.melrorel.entities;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TriviaDetailEntity implements Serializable {
	
	/**
	 * Public key strings exposed as constants; this class does not use them itself.
	 */
	public static final String TRIVIA_ENTITTY_BUNDLE_KEY = "trivia_entity_bundle_key";
	
	public static final String TRIVIA_QUESTION_NUMBER_BUNDLE_KEY = "trivia_number_key";

	private ArrayList<TriviaQuestionEntity> trivias;

	private String introImage;


	private int id;
	
	private String type;
	
	private String name;
	
	private String password;
	
	private String intro_text;
	
	private int bonus_points;
	
	private boolean answered_before;
	
	private boolean has_leaderboard;
	
	private boolean completed;

	private int total_points;
	
	/**
	 * Leaves trivias and introImage null.
	 */
	public TriviaDetailEntity() {};
	
	/**
	 * Scalar fields fall back to the opt* defaults (0, "" or false) when their keys are missing.
	 */
	public TriviaDetailEntity(JSONObject json, Context context) {
		try {
			setId(json.optInt("id"));
			setType(json.optString("type"));
			setName(json.optString("name"));
			setPassword(json.optString("password"));
			setIntro_text(json.optString("intro_text"));
			setBonus_points(json.optInt("bonus_points"));
			setAnswered_before(json.optBoolean("answered_before"));
			setHasLeaderboard(json.optBoolean("has_leaderboard"));
			setCompleted(json.optBoolean("completed"));
			setTotal_points(json.optInt("total_points"));
			ImageEntity image = new ImageEntity(json.optJSONObject("intro_image"));
			// introImage is set only when the parsed image has a feature, so it otherwise stays
			// null.
			if (image.getFeature() != null) {
				setIntroImage(image.getFeature().getUrl());
			}
			if (json.has("trivias")) {
				// If "trivias" is present but not an array, questions is null and length() throws;
				// the outer catch absorbs this, leaving trivias null.
				JSONArray questions = json.optJSONArray("trivias");
				ArrayList<TriviaQuestionEntity> triviaQuestions = new ArrayList<TriviaQuestionEntity>();
				for (int i = 0; i < questions.length(); i++) {
					try {
						// A malformed entry is skipped, so list positions may not match the server
						// array's indexes.
						triviaQuestions.add(new TriviaQuestionEntity(questions.getJSONObject(i), context));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				setTrivias(triviaQuestions);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ArrayList<TriviaQuestionEntity> getTrivias() {
		return trivias;
	}

	public void setTrivias(ArrayList<TriviaQuestionEntity> trivias) {
		this.trivias = trivias;
	}

	public String getIntroImage() {
		return introImage;
	}

	public void setIntroImage(String introImage) {
		this.introImage = introImage;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getBonus_points() {
		return bonus_points;
	}

	public void setBonus_points(int bonus_points) {
		this.bonus_points = bonus_points;
	}

	public boolean isAnswered_before() {
		return answered_before;
	}

	public void setAnswered_before(boolean answered_before) {
		this.answered_before = answered_before;
	}

	/**
	 * Reads has_leaderboard; the getter uses a has- prefix instead of is-.
	 */
	public boolean hasLeaderboard() {
		return has_leaderboard;
	}

	public void setHasLeaderboard(boolean has_leaderboard) {
		this.has_leaderboard = has_leaderboard;
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public int getTotal_points() {
		return total_points;
	}

	public void setTotal_points(int total_points) {
		this.total_points = total_points;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIntro_text() {
		return intro_text;
	}

	public void setIntro_text(String intro_text) {
		this.intro_text = intro_text;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
