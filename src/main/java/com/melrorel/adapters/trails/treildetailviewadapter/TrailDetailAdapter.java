/*
 * Shows a list of DreamEntity items, one row per entity, and each row is a TrailDetailViewHolder
 * that lays out that entity's own detail sections. The context, activity, overlay callback, trail
 * model and four click listeners are held here only to be passed unchanged into every row it
 * creates. Nothing is shown until refresh supplies a list, which the adapter keeps and reads from
 * when binding.
 */
package com.melrorel.adapters.trails.treildetailviewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.ShowOverlayViewForPlayer;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

public class TrailDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private Activity mActivity;
    private ShowOverlayViewForPlayer showOverlayViewForPlayer;
    private ArrayList<DreamEntity> arrayList;
    /**
     * Never called here; every row holder receives these same listener instances.
     */
    private View.OnClickListener seeAllClick, actionItemClick, singleClick, mapClick;
    private NewTrailRealmModel trailRealmModel;

    public TrailDetailAdapter(Context mContext, Activity mActivity, ShowOverlayViewForPlayer showOverlayViewForPlayer,
                              NewTrailRealmModel trailRealmModel, View.OnClickListener actionItemClick,
                              View.OnClickListener mapClick, View.OnClickListener seeAllClick,
                              View.OnClickListener singleClick) {
        this.mContext = mContext;
        this.seeAllClick = seeAllClick;
        this.actionItemClick = actionItemClick;
        this.singleClick = singleClick;
        this.trailRealmModel = trailRealmModel;
        this.mapClick = mapClick;
        this.mActivity = mActivity;
        this.showOverlayViewForPlayer = showOverlayViewForPlayer;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show up at
     * the next bind; a null argument throws at the size call.
     */
    public void refresh(ArrayList<DreamEntity> arrayList) {
        this.arrayList = new ArrayList<>();
        this.arrayList = arrayList;
        for (int i = 0; i < arrayList.size(); i++) {
            LLog.INSTANCE.e("refreshDream", arrayList.get(i).getId());
        }
        // Redraws every row, since the whole list may have been replaced.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters, with attachToRoot false, because
        // RecyclerView attaches the row itself.
        return new TrailDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.trail_detail_view_holder, parent, false),
                mContext, mActivity, showOverlayViewForPlayer, trailRealmModel, actionItemClick, mapClick, seeAllClick, singleClick);
    }

    public void onStopPlayer() {

    }

    public void onPousePlayer() {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LLog.INSTANCE.e("position", position);
        // onCreateViewHolder only builds TrailDetailViewHolder, so this check passes for each row
        // created here.
        if (holder instanceof TrailDetailViewHolder) {
            ((TrailDetailViewHolder) holder).bind(this.arrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until refresh has run, so no bind reads the null list.
        return this.arrayList != null ? this.arrayList.size() : 0;
    }

}
