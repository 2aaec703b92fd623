/*
 * Lists dreams for drawing on a map, leaving each row's binding to MapDrawingViewHolder and giving
 * every holder the same click listener. refresh keeps the given list by reference, and
 * getDreamFromPosition reads from that same list.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.realm.DreamForDrawMap;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class MapDrawingListAdapter extends RecyclerView.Adapter<MapDrawingViewHolder> {

    private ArrayList<DreamForDrawMap> dreamList;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    public MapDrawingListAdapter(LayoutInflater inflater, View.OnClickListener clickListener) {
        this.inflater = inflater;
        this.clickListener = clickListener;
    }

    /**
     * Keeps the caller's list itself; a null list makes getItemCount report 0.
     */
    public void refresh(ArrayList<DreamForDrawMap> dreams) {
        if(dreamList == null){
            dreamList = new  ArrayList<DreamForDrawMap>();
        }
        dreamList = dreams;
        notifyDataSetChanged();
    }

    public DreamForDrawMap getDreamFromPosition(int position){

        // Precondition: refresh has supplied a list and the position lies within it, since there
        // is no bounds check here.
        return dreamList.get(position);

    }


    @NonNull
    @Override
    public MapDrawingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MapDrawingViewHolder(inflater.inflate(R.layout.map_drawing_list_view_cell, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MapDrawingViewHolder holder, int position) {
        // Passes the inflater's context so the holder can check connectivity and resolve the image
        // path.
        if(holder instanceof MapDrawingViewHolder)
            holder.bind(dreamList.get(position), position, inflater.getContext());
    }

    @Override
    public int getItemCount() {
        return dreamList != null ? dreamList.size() : 0;
    }

}
