package com.melrorel.fragment.games;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrorel.entities.TriviaDetailEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.mobile.R;

/**
 * The player's standing in one trivia set: the nick the games use and the total points the
 * server last reported for the set. No request in the app returns other players' trivia scores,
 * so the list part of the leaderboard layout stays hidden.
 */
public class TriviaLeaderboardFragment extends BaseFragment {

    private TriviaDetailEntity item;

    public static TriviaLeaderboardFragment newInstance(TriviaDetailEntity item) {
        TriviaLeaderboardFragment fragment = new TriviaLeaderboardFragment();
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
        View view = inflater.inflate(R.layout.fragment_scavenger_leaderboard_intro, container, false);
        view.findViewById(R.id.leaderboard).setVisibility(View.GONE);
        if (item != null) {
            ((TextView) view.findViewById(R.id.intro_title)).setText(item.getName());
            ((TextView) view.findViewById(R.id.result_points)).setText(
                    new TriviaHistory(getLifecycleActivity()).getTotalPoints(item.getId()) + " " + getString(R.string.points));
        }
        ((TextView) view.findViewById(R.id.result_rank)).setText(ScavengerHuntHelper.getUserName(getContext()));
        return view;
    }
}
