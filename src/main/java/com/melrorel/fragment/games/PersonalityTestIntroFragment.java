/*
 * Shows the first page of the test: the shared test's name in the fragment's first color and its
 * intro text rendered from HTML. Its button opens the first question page, or the result page at
 * once when the test has no questions.
 */
package com.melrorel.fragment.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.melrorel.component.TypefacedTextView;
import com.melrorel.mobile.R;

public class PersonalityTestIntroFragment extends PersonalityTestBaseFragment {
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personality_test_intro, container, false);

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTextColor(getFirstColor());
        title.setText(test_entity.trivia.getName());

        view.findViewById(R.id.take_a_test).setOnClickListener((v)->takeATest());
        ((TypefacedTextView)view.findViewById(R.id.description)).setText(HtmlCompat.fromHtml(test_entity.trivia.getIntro_text(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        return view;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Returning here clears all earlier answers and rewinds to before the first question, so
        // the test starts over.
        test_entity.init();
        test_entity.resetQuestion();
    }

    /**
     * The position is advanced before the question page is added because that page reads
     * test_entity.position to pick its question.
     */
    void takeATest() {
        if(test_entity.hasNextQuestion()) {
            test_entity.nextQuestion();
           addPage(new PersonalityTestQuestionFragment());
        }
        else {
            addPage(new PersonalityTestResultFragment());
        }
    }

}
