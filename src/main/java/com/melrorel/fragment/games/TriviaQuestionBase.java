/*
 * Shared base for question pages. getQuestionFragment packs one question and the set-level data
 * into a Bundle and picks the page type. parseArgs unpacks that Bundle into the protected fields
 * that subclasses read. setTotalPoints stores the set's total under triviaset_id.
 */
package com.melrorel.fragment.games;

import android.os.Bundle;

import com.melrorel.entities.TriviaDetailEntity;
import com.melrorel.entities.TriviaQuestionEntity;
import com.melrorel.fragment.BaseFragment;

public abstract class TriviaQuestionBase extends BaseFragment {
    protected boolean answered_before = false;
    protected boolean has_next = false;
    protected TriviaQuestionEntity question;
    protected int triviaset_id;
    protected int trivia_position;
    protected int trivia_count;

    public static BaseFragment getQuestionFragment(TriviaDetailEntity entity, int position) {
        // Returns null when the entity or its list is null or the position is past the end. For
        // example, with 3 questions, position 2 gets has_next false and position 3 returns null.
        if (entity != null && entity.getTrivias() != null && position < entity.getTrivias().size()) {
            TriviaQuestionEntity question = entity.getTrivias().get(position);
            boolean has_nex  = (position + 1) < entity.getTrivias().size();
            Bundle args = new Bundle();
            args.putSerializable("trivia_question_entity_bundle_key", question);
            args.putBoolean("answered_before", entity.isAnswered_before());
            args.putBoolean("has_next", has_nex);
            args.putInt("triviaset_id", entity.getId());
            args.putInt("trivia_position", position);
            args.putInt("trivia_count", entity.getTrivias().size());
            if (question != null)
                switch (question.getType()) {
                    case 2:
                    case 4:
                        return TriviaTextQuestion.newInstance(args);
                    case 5:
                        return TriviaLocationQuestion.newInstance(args);
                    default:
                        return  TriviaTextQuestion.newInstance(args);
                }
        }
        return  null;
    }

    protected void parseArgs(Bundle args) {
        // The keys must match those written in getQuestionFragment; a missing boolean falls back
        // to false and a missing int to 0.
        question = (TriviaQuestionEntity)args.getSerializable("trivia_question_entity_bundle_key");
        answered_before = args.getBoolean("answered_before", false);
        has_next = args.getBoolean("has_next", false);
        triviaset_id = args.getInt("triviaset_id");
        trivia_position = args.getInt("trivia_position");
        trivia_count = args.getInt("trivia_count");
    }

    void setTotalPoints(int totalPoints) {
        new TriviaHistory(getLifecycleActivity()).setTotalPoints(triviaset_id, totalPoints);
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }
}
