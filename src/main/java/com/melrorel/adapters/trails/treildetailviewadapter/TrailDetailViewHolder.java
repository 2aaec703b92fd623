/*
 * Holds one entity's page: a vertical inner RecyclerView whose adapter, a
 * TrailSinglePageDetailAdapter, turns the entity into stacked sections. The constructor sets up
 * the list once, and bind swaps in a new inner adapter for each entity, forwarding the shared
 * listeners, model and overlay callback. onPousePlayer and onResumePlayer ask the inner adapter
 * where its audio row sits and act on that row's AudioPlayerItemViewHolder. They do nothing until
 * bind has run, because the adapter field is null before then.
 */
package com.melrorel.adapters.trails.treildetailviewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.AudioPlayerItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.ShowOverlayViewForPlayer;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.mobile.R;

public class TrailDetailViewHolder extends RecyclerView.ViewHolder {
    private ShowOverlayViewForPlayer showOverlayViewForPlayer;
    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private TrailSinglePageDetailAdapter adapter;
    private View.OnClickListener seeAllClick;
    private View.OnClickListener actionItemClick;
    private View.OnClickListener singleClick;
    private View.OnClickListener mapClick;
    private NewTrailRealmModel trailRealmModel;

    public TrailDetailViewHolder(@NonNull View itemView, Context context, Activity activity, ShowOverlayViewForPlayer showOverlayViewForPlayer,
                                 NewTrailRealmModel trailRealmModel, View.OnClickListener actionItemClick, View.OnClickListener mapClick, View.OnClickListener seeAllClick,
                                 View.OnClickListener singleClick) {
        super(itemView);
        this.recyclerView = itemView.findViewById(R.id.stop_adapter);
        this.context = context;
        this.activity = activity;
        this.singleClick = singleClick;
        this.seeAllClick = seeAllClick;
        this.actionItemClick = actionItemClick;
        this.mapClick = mapClick;
        this.trailRealmModel = trailRealmModel;
        this.showOverlayViewForPlayer = showOverlayViewForPlayer;
        // The layout manager is set once here because it stays valid across binds; only the
        // adapter changes per entity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        this.recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * A new inner adapter is built on every bind, so rows and state from the entity shown before
     * are dropped when setAdapter replaces the old adapter.
     */
    public void bind(DreamEntity dreamEntity) {
        this.adapter = new TrailSinglePageDetailAdapter(context, activity, showOverlayViewForPlayer, dreamEntity, trailRealmModel,
                actionItemClick, mapClick, seeAllClick, singleClick);
        this.recyclerView.setAdapter(adapter);
    }

    public void onPousePlayer() {
        // A position of -1 means the bound entity got no audio section, so there is no player to
        // stop.
        if (adapter != null && adapter.getAudioPlayerPosition() > -1) {
            // The cast holds because the inner adapter makes AudioPlayerItemViewHolder only for
            // the audio section code, which is the row getAudioPlayerPosition points to.
            AudioPlayerItemViewHolder audioPlayerItemViewHolder = (AudioPlayerItemViewHolder) this.recyclerView.findViewHolderForLayoutPosition(adapter.getAudioPlayerPosition());
            // the player row may not be laid out (e.g. scrolled off screen)
            if (audioPlayerItemViewHolder != null) {
                audioPlayerItemViewHolder.killThePlayer();
                // the pager keeps this page without binding it again: its audio row is bound again, which makes a new player
                adapter.notifyItemChanged(adapter.getAudioPlayerPosition());
            }
        }
    }

    /**
     * Mirrors onPousePlayer, but only hands the player back to the row and does not ask the inner
     * adapter to rebind it.
     */
    public void onResumePlayer() {
        if (adapter != null && adapter.getAudioPlayerPosition() > -1) {
            AudioPlayerItemViewHolder audioPlayerItemViewHolder = (AudioPlayerItemViewHolder) this.recyclerView.findViewHolderForLayoutPosition(adapter.getAudioPlayerPosition());
            if (audioPlayerItemViewHolder != null) {
                audioPlayerItemViewHolder.bringPlayerBack();
            }
        }
    }
}
