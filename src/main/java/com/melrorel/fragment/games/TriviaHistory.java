package com.melrorel.fragment.games;

import android.content.Context;

/**
 * The user's total points per trivia set, as the server last reported them, kept in the games'
 * preferences.
 */
public class TriviaHistory {

    private static final String KEY_TOTAL_POINTS = "trivia_total_points_";

    public TriviaHistory(Context context) {
    }

    public void setTotalPoints(int triviaSetId, int points) {
        GameHelper.setParametr(KEY_TOTAL_POINTS + triviaSetId, Integer.toString(points));
    }

    public int getTotalPoints(int triviaSetId) {
        try {
            return Integer.parseInt(GameHelper.getParametr(KEY_TOTAL_POINTS + triviaSetId, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
