/*
 * Shows the question at test_entity.position with its answers in a RecyclerView whose rows toggle
 * flags in that question's row of test_entity.selected, so several answers can be on at once. The
 * confirm button waits until at least one flag is set, then opens the next question page or, after
 * the last question, the result page. Both refresh and onResume set the intro page as the back
 * class.
 */
package com.melrorel.fragment.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.TintableImageView;
import com.melrorel.entities.TriviaAnswerEntity;
import com.melrorel.entities.TriviaQuestionEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class PersonalityTestQuestionFragment extends PersonalityTestBaseFragment {
    private QuestionList adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personality_test_question, container, false);

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTextColor(getFirstColor());
        title.setText(test_entity.trivia.getName());

        TextView question = (TextView) view.findViewById(R.id.question);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        // position must already be a valid index; the page that added this one moved it first.
        TriviaQuestionEntity entity = test_entity.trivia.getTrivias().get(test_entity.position);
        question.setText(entity.getQuestion());

        if (entity.getAnswers() != null) {
            list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
            list.setAdapter(
                    adapter = new QuestionList(inflater, entity.getAnswers(), test_entity.selected[test_entity.position])
            );
        }

        view.findViewById(R.id.choose_this_answer).setOnClickListener((v)->choseThisAnswer());
        return view;
    }


    /**
     * Nothing happens until an answer is flagged; when the question has no answers no adapter
     * exists and the click is ignored.
     */
    void choseThisAnswer() {
        if (adapter != null && adapter.isSelected()) {
            if(test_entity.hasNextQuestion()) {
                test_entity.nextQuestion();
                addPage(new PersonalityTestQuestionFragment());
            }
            else {
                addPage(new PersonalityTestResultFragment());
            }

        }
    }

    @Override
    public void refresh() {
        super.refresh();
        setBackClass(PersonalityTestIntroFragment.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        setBackClass(PersonalityTestIntroFragment.class);
    }

    class QuestionList extends RecyclerView.Adapter<QuestionList.ViewHolder> implements View.OnClickListener {
        private ArrayList<TriviaAnswerEntity> tab;
        private LayoutInflater inflater;
        private boolean[] selected_tab;

        public QuestionList(LayoutInflater inflater, ArrayList<TriviaAnswerEntity> tab, boolean[] selected) {
            this.tab = tab;
            this.inflater = inflater;
            this.selected_tab = selected;
        }

        /**
         * True when any flag in this question's row is set; an empty row gives false.
         */
        public boolean isSelected() {
            boolean presetn = false;
            for (boolean s : selected_tab) {
                presetn = presetn || s;
            }
            return presetn;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TintableImageView icon;
            TextView name;

            public ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
                icon = itemView.findViewById(R.id.icon);
                // All rows share the adapter as click listener; bind stores the row index in the
                // tag so onClick knows which flag to flip.
                itemView.setOnClickListener(QuestionList.this);
            }

            void bind(int position, TriviaAnswerEntity entity) {
                if (selected_tab[position])
                    icon.setImageResource(R.drawable.ic_circle_full);
                else
                    icon.setImageResource(R.drawable.ic_circle_empty);
                name.setText(entity.getText());
                itemView.setTag(position);
            }

        }

        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof Integer) {
                // Toggles rather than selects, so a second tap clears an answer;
                // notifyDataSetChanged rebinds every row to redraw its full or empty circle.
                selected_tab[(Integer) v.getTag()] = !selected_tab[(Integer) v.getTag()];
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return tab != null ? tab.size() : 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(inflater.inflate(R.layout.personal_test_answer, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(position, tab.get(position));
        }
    }
}
