/*
 * Shows the result text passed in and, when the trivia set has a leaderboard, a button that opens
 * it. Arguments are read in onCreate and used in createContentView. A tap anywhere on the page
 * goes back.
 */
package com.melrorel.fragment.games;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.TriviaDetailEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.mobile.R;

public class TriviaResultFragment extends BaseFragment {

    private String result;
    private TriviaDetailEntity item;

    public static TriviaResultFragment newInstance(String result, TriviaDetailEntity item) {
        TriviaResultFragment fragment = new TriviaResultFragment();
        Bundle args = new Bundle();
        args.putString("result", result);
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources resources) {
       // Without an item, the generic trivia title is used.
       return item != null ? item.getName() : getString(R.string.trivia);
    }

    public TriviaResultFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Each value is read only when its key is present; otherwise the field stays null.
            if (getArguments().containsKey("result"))
                result = getArguments().getString("result", "");
            if (getArguments().containsKey("item"))
                item = (TriviaDetailEntity)getArguments().getSerializable("item");
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trivia_result, container, false);
        TypefacedTextView text = view.findViewById(R.id.points);
        text.setText(result);
        // With no item, the leaderboard view keeps the visibility set in the layout.
        if (item != null) {
            if (item.hasLeaderboard()) {
                view.findViewById(R.id.leaderboard).setVisibility(View.VISIBLE);
                view.findViewById(R.id.leaderboard).setOnClickListener(v -> leaderboard());
            } else
                view.findViewById(R.id.leaderboard).setVisibility(View.GONE);
        }
        // The whole page goes back on tap; the leaderboard view's own listener handles taps on
        // that view.
        view.setOnClickListener(v -> goBack());
        return view;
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

    void leaderboard() {
        addPage(TriviaLeaderboardFragment.newInstance(item));
    }
}
