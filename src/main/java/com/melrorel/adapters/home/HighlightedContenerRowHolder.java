/*
 * Row holder that embeds a horizontal, page-snapping carousel of highlights with progress dots.
 * The constructor builds the layout manager and a PagerSnapHelper, plus a HighlightedAdapter that
 * shares the click listener and activity. bind resets the dots to the first page of the new list
 * and hands the list to the adapter. It also adds a scroll listener that moves the dots to the
 * snapped page when scrolling stops.
 */
package com.melrorel.adapters.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.melrorel.component.PagerProgressDots;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class HighlightedContenerRowHolder  extends RecyclerView.ViewHolder {
    private View.OnClickListener onClickListener;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private PagerProgressDots progressDotsFriends;
    private HighlightedAdapter adapter;
    private SnapHelper snapHelperImage;

    public HighlightedContenerRowHolder(@NonNull View itemView, Context context, View.OnClickListener onClickListener, Activity activity) {
        super(itemView);
        this.onClickListener = onClickListener;
        recyclerView = itemView.findViewById(R.id.image_top_recycler);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        progressDotsFriends= itemView.findViewById(R.id.progressDotsFriends);
        progressDotsFriends.setDotsColor(FragmentHelper.getFirstColor(context));
        adapter = new HighlightedAdapter(context, onClickListener, activity);
        recyclerView.setAdapter(adapter);
        snapHelperImage = new PagerSnapHelper();
        // Snapping makes each fling stop on a single page, so one snapped view maps to one dot.
        snapHelperImage.attachToRecyclerView(recyclerView);
    }

    public void bind(ArrayList<Object> list){
        // The dots restart at index 0, with one dot per carousel item.
        progressDotsFriends.setPosAndCount(0, list.size());
        adapter.refresh(list);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView's idle state, so the dots move only after a scroll or
                // fling has settled; the snapped view's adapter position becomes the dot index.
                if(newState == 0){
                    View centerV = snapHelperImage.findSnapView(mLayoutManager);
                    int position = mLayoutManager.getPosition(centerV);
                    progressDotsFriends.setPosition(position);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
