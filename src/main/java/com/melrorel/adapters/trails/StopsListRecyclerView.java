/*
 * Adapter that shows a list of DreamsAdapterItem entries as stop cells. refresh swaps in the list
 * and the click listener, then redraws. onCreateViewHolder inflates stop_cell_view_holder into a
 * StopsCellViewHolder that carries the no_step_by_step flag, and onBindViewHolder hands each item
 * and the shared listener to that holder. Nothing is shown until refresh has been called, because
 * the count stays 0 while the list is null.
 */
package com.melrorel.adapters.trails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.DreamsAdapterItem;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

public class StopsListRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies both the cell layouts and the Context passed to each new holder.
     */
    private LayoutInflater inflater;
    private View.OnClickListener cellOnClick;
    /**
     * Set once at construction and passed unchanged to every holder created.
     */
    private boolean no_step_by_step;
    private ArrayList<DreamsAdapterItem> listsOfDreamForPath;

    public StopsListRecyclerView(LayoutInflater inflater,boolean no_step_by_step) {
        this.inflater = inflater;
        this.no_step_by_step=no_step_by_step;
    }

    /**
     * A null list is replaced by an empty one, so the count becomes 0. The whole data set is
     * invalidated, so every visible cell is rebound and picks up the new listener too.
     */
    public void refresh(ArrayList<DreamsAdapterItem> listsOfDreamForPath,  View.OnClickListener cellOnClick) {
        if(listsOfDreamForPath==null){
            listsOfDreamForPath=new ArrayList<>();
        }
        this.listsOfDreamForPath=listsOfDreamForPath;
        LLog.INSTANCE.e("listsOfDreamForPath",listsOfDreamForPath.size());
        this.cellOnClick = cellOnClick;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StopsCellViewHolder(inflater.inflate(R.layout.stop_cell_view_holder, parent, false),no_step_by_step,inflater.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only StopsCellViewHolder instances are bound; any other holder type is left untouched.
        if (holder instanceof StopsCellViewHolder) {
            ((StopsCellViewHolder) holder).bind(getItem(position), cellOnClick);
        }

    }

    @Override
    public int getItemCount() {
        return listsOfDreamForPath != null ? listsOfDreamForPath.size() : 0;
    }

    /**
     * Returns null instead of throwing for a position at or beyond the item count; with 3 items,
     * pos 3 gives null.
     */
    private DreamsAdapterItem getItem(int pos) {
        return getItemCount() > pos ? listsOfDreamForPath.get(pos) : null;
    }

}
