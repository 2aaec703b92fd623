/*
 * Adapter for the stop list shown on the map. Each DreamEntity becomes a TrailOnMapViewHolder
 * built from trail_on_map_view_holder and is bound with its adapter position, which the holder
 * shows as a 1-based number. refresh replaces the list and redraws all rows, and
 * getDreamFromPosition lets callers map a position back to its entity.
 */
package com.melrorel.adapters.trails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class TrailListOnMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private ArrayList<DreamEntity> dreamList;
    private Context mContext;

    public TrailListOnMapAdapter(LayoutInflater inflater, View.OnClickListener clickListener,Context context) {
        this.inflater = inflater;
        this.clickListener = clickListener;
        mContext = context;
    }

    public void refresh(ArrayList<DreamEntity> dreamList) {
        if(this.dreamList==null){
            this.dreamList=new ArrayList<>();
        }
        this.dreamList = dreamList;
        notifyDataSetChanged();
    }
    /**
     * Reads the list directly, so refresh must have supplied a list and the position must lie in
     * 0..getItemCount()-1.
     */
    public DreamEntity getDreamFromPosition(int position){
        return dreamList.get(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrailOnMapViewHolder(inflater.inflate(R.layout.trail_on_map_view_holder, parent, false), clickListener,mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is forwarded so the holder can number the stop; position 0 is shown as "1.
        // ".
        if(holder instanceof TrailOnMapViewHolder) {
            ((TrailOnMapViewHolder) holder).bind(dreamList.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return dreamList != null ? dreamList.size() : 0;
    }
}
