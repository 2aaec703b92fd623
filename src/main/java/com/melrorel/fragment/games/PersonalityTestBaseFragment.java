/*
 * Holds the state of a personality test in one static TestGameEntity that the intro, question and
 * result fragments all share. newInstance loads the test, sizes one row of answer flags per
 * question, places the position before the first question and returns the intro page. The question
 * pages then step the position with hasNextQuestion and nextQuestion and flip flags in selected.
 * The result page calls calculateResult, which adds up personality ranks from the flagged answers
 * and picks the highest total.
 */
package com.melrorel.fragment.games;

import android.util.SparseArray;

import com.melrorel.entities.PersonalityEntity;
import com.melrorel.entities.PersonalityRankEmtity;
import com.melrorel.entities.TriviaAnswerEntity;
import com.melrorel.entities.TriviaDetailEntity;
import com.melrorel.entities.TriviaQuestionEntity;
import com.melrorel.fragment.BaseFragment;

public abstract class PersonalityTestBaseFragment extends BaseFragment {
    /**
     * Static, so every page of the test reads and writes this one entity; each newInstance call
     * replaces it for all of them.
     */
    protected static TestGameEntity test_entity;

    public static PersonalityTestBaseFragment newInstance(TriviaDetailEntity entity) {
        // init needs trivia already set, since it sizes selected from the question list.
        test_entity = new TestGameEntity();
        test_entity.trivia = entity;
        test_entity.init();
        // Position -1 means no question is shown yet, so the first nextQuestion moves to index 0.
        test_entity.position = -1;
        return new PersonalityTestIntroFragment();
    }

    protected static class TestGameEntity {
        public TriviaDetailEntity trivia;
        public int position;
        /**
         * One row per question, one flag per answer, indexed like trivia.getTrivias(); a question
         * with null answers gets an empty row.
         */
        public boolean[][] selected;

        /**
         * Leaves selected as it was when trivia or its list is null; otherwise replaces every row
         * with all-false flags, which clears earlier picks.
         */
        public void init() {
            if (trivia != null && trivia.getTrivias() != null) {
                selected = new boolean[trivia.getTrivias().size()][];
                for (int i = 0; i < trivia.getTrivias().size(); i++) {
                    if (trivia.getTrivias().get(i).getAnswers() != null)
                        selected[i] = new boolean[trivia.getTrivias().get(i).getAnswers().size()];
                    else
                        selected[i] = new boolean[0];
                }
            }
        }

        /**
         * Stops at the last index: with 3 questions, calls move -1 to 0, 1, 2 and then keep
         * returning 2.
         */
        public int nextQuestion() {
            if (hasNextQuestion())
                position++;
            return position;
        }

        public boolean hasNextQuestion() {
            return trivia != null && trivia.getTrivias() != null
                    && position + 1 < trivia.getTrivias().size();
        }

        public void resetQuestion() {
            position = -1;
        }

        /**
         * Example: flagged answers giving A rank 2 and B rank 3, then A rank 2 again, add up to
         * A=4 and B=3, so A is returned. Returns null when no flagged answer carries any rank.
         */
        public PersonalityEntity calculateResult() {
            SparseArray<Integer> points = new SparseArray<>();
            SparseArray<PersonalityEntity> personality_list = new SparseArray<>();
            if (trivia != null && trivia.getTrivias() != null && trivia.getTrivias().size() > 0) {
                for (int i = 0; i < trivia.getTrivias().size(); i++) {
                    TriviaQuestionEntity question = trivia.getTrivias().get(i);
                    boolean[] selected_tab = selected[i];
                    if (question.getAnswers() != null) {
                        for (int j = 0; j < question.getAnswers().size(); j++) {
                            if (selected_tab[j]) {
                                TriviaAnswerEntity answer = question.getAnswers().get(j);
                                if(answer.getPersonalities() != null && answer.getPersonalities().size() > 0) {
                                    for(int k=0; k<answer.getPersonalities().size(); k++) {
                                        PersonalityRankEmtity rank = answer.getPersonalities().get(k);
                                        int id = rank.getPersonality().getId();
                                        int value = rank.getRank();
                                        // The key check keeps a missing entry from being unboxed
                                        // into the sum.
                                        if (points.indexOfKey(id) >= 0)
                                            value += points.get(id);
                                        points.put(id, value);
                                        // Only the first PersonalityEntity seen for an id is kept.
                                        if(personality_list.indexOfKey(id) < 0)
                                            personality_list.put(id, rank.getPersonality());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (points.size() > 0) {
                // Keys are visited in ascending id order and only a strictly larger total takes
                // the lead, so ties go to the smaller id; totals of -1 or less never beat the
                // starting value.
                int point_max = -1;
                int value_max = -1;
                for (int i = 0; i < points.size(); i++) {
                    int personal_id = points.keyAt(i);
                    int p = points.get(personal_id);
                    if (value_max < p) {
                        value_max = p;
                        point_max = personal_id;
                    }
                }
                // A winning negative id, or no total above -1, leaves nothing to return but null.
                if (point_max >= 0) {
                    if (personality_list.indexOfKey(point_max) >= 0)
                        return personality_list.get(point_max);
                }
            }
            return null;
        }
    }


}
