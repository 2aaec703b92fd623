/*
 * Feeds a horizontal list of action buttons. Each entry of the action list is an action id that
 * ActionItemViewHolder turns into an icon and label, and every item shares the click listener
 * given to the constructor.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders.basicsection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.mobile.R;

import java.util.ArrayList;

public class BasicSectionHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<Integer> actionList;
    private View.OnClickListener actionClick;


    public BasicSectionHorizontalAdapter(Context mContext, ArrayList<Integer> actionList, View.OnClickListener actionClick) {
        this.mContext = mContext;
        this.actionList = actionList;
        this.actionClick = actionClick;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(this.mContext);
        // There is only one view type, so every holder is an ActionItemViewHolder, which the cast
        // in onBindViewHolder relies on; attachToRoot is false because RecyclerView adds the view
        // itself.
        return new ActionItemViewHolder(inflater.inflate(R.layout.dream_action_item, viewGroup, false), mContext, actionClick);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((ActionItemViewHolder) viewHolder).bind(actionList.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so nothing is bound.
        return actionList != null ? actionList.size() : 0;
    }
}
