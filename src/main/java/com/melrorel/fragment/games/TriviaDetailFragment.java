/*
 * Runs the trivia set as a small state machine kept in position. While the intro shows, position
 * is -1; otherwise it holds the index of the question in the child container. Start calls
 * showQuestion(0), and each GameHelper.SignalGameNextPage broadcast moves on to position + 1. When
 * TriviaQuestionBase returns no fragment for that index, the child is removed, the intro comes
 * back with fresh points, and the result page is pushed. The receiver is registered with each new
 * view and unregistered in onDestroyView.
 */
package com.melrorel.fragment.games;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melrorel.entities.TriviaDetailEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.mobile.R;

/**
 * One trivia set: its intro, then its questions one after another in this page. Each question
 * page broadcasts GameHelper.SignalGameNextPage when it is done; after the last one the result
 * page opens with the points the server reported.
 */
public class TriviaDetailFragment extends BaseFragment {

    private TriviaDetailEntity item;
    /**
     * Changes only when a question fragment exists for the new index, and goes back to -1 once the
     * set ends.
     */
    private int position = -1;
    private LinearLayout intro;
    private FrameLayout questionContainer;

    private final BroadcastReceiver nextPageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads position when the broadcast arrives. From the intro (-1), a signal therefore
            // opens question 0.
            showQuestion(position + 1);
        }
    };

    public static TriviaDetailFragment newInstance(TriviaDetailEntity item) {
        TriviaDetailFragment fragment = new TriviaDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            item = (TriviaDetailEntity) getArguments().getSerializable("item");
    }

    @Override
    public String getTitle(Resources resources) {
        return item != null ? item.getName() : resources.getString(R.string.trivia);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trivia_detail_fragment, container, false);
        intro = (LinearLayout) view.findViewById(R.id.trivia_intro);
        questionContainer = (FrameLayout) view.findViewById(R.id.trivia_question_container);
        if (item != null) {
            ((TextView) view.findViewById(R.id.trivia_name)).setText(item.getName());
            if (item.getIntro_text() != null)
                ((TextView) view.findViewById(R.id.trivia_intro_text)).setText(convertToHTML(item.getIntro_text()));
            ((TextView) view.findViewById(R.id.trivia_points)).setText(
                    new TriviaHistory(getLifecycleActivity()).getTotalPoints(item.getId()) + " " + getString(R.string.points));
        }
        ((Button) view.findViewById(R.id.trivia_start)).setOnClickListener(v -> showQuestion(0));
        // Registered on the inflater's context for each view built. Because it is not exported,
        // broadcasts from other apps do not reach it.
        ContextCompat.registerReceiver(inflater.getContext(), nextPageReceiver,
                new IntentFilter(GameHelper.SignalGameNextPage), ContextCompat.RECEIVER_NOT_EXPORTED);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering a receiver that is not registered throws. Any exception is swallowed so
        // that teardown still reaches super.
        try {
            requireContext().unregisterReceiver(nextPageReceiver);
        } catch (Exception ignored) {
        }
        super.onDestroyView();
    }

    private void showQuestion(int next) {
        // A signal can arrive after the view is gone, and then there is no container to replace
        // into.
        if (getView() == null)
            return;
        BaseFragment question = TriviaQuestionBase.getQuestionFragment(item, next);
        if (question != null) {
            position = next;
            intro.setVisibility(View.GONE);
            questionContainer.setVisibility(View.VISIBLE);
            getChildFragmentManager().beginTransaction().replace(R.id.trivia_question_container, question).commit();
            return;
        }
        // No question left: back to the intro, with the result page on top.
        position = -1;
        // The finished question is removed so the container is empty when the set is started
        // again.
        Fragment current = getChildFragmentManager().findFragmentById(R.id.trivia_question_container);
        if (current != null)
            getChildFragmentManager().beginTransaction().remove(current).commit();
        questionContainer.setVisibility(View.GONE);
        intro.setVisibility(View.VISIBLE);
        // Read again instead of reusing the intro's value, so the label and the result page show
        // the total stored now.
        int points = new TriviaHistory(getLifecycleActivity()).getTotalPoints(item.getId());
        ((TextView) getView().findViewById(R.id.trivia_points)).setText(points + " " + getString(R.string.points));
        addPage(TriviaResultFragment.newInstance(Integer.toString(points), item));
    }
}
