/*
 * Shows location choices in a RecyclerView; each cell has a name, a check icon tinted with the
 * main color, and a flag for a starting location. The adapter holds its own copy of the list, but
 * the LocationRealmModel objects are shared, so changeSelection changes the selection flags on the
 * caller's objects. Clicks go to the supplied listener, which can read the item and its adapter
 * position from the cell's tags.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;

import java.util.ArrayList;

public class LocationFilterAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private ArrayList<LocationRealmModel> data;
    private View.OnClickListener onClickListener;

    public LocationFilterAdapter(LayoutInflater inflater, ArrayList<LocationRealmModel> data, View.OnClickListener onClickListener) {
        this.inflater = inflater;
        this.onClickListener = onClickListener;
        // Copying means later changes to the caller's list do not shift positions here; a null
        // argument throws NullPointerException.
        this.data = new ArrayList<>(data);
    }

    public LocationRealmModel getItem(int position){
        // Returns null for positions at or past the end instead of throwing; negative positions
        // still reach ArrayList.get.
        return position < getItemCount() ? data.get(position) : null;
    }

    /**
     * Clears every selection, then selects each model whose id equals dream_id. So none stay
     * selected when no id matches, and several are selected if ids repeat.
     */
    public void changeSelection(int dream_id){
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelection(false);
        }
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i).getId() == dream_id){
                data.get(i).setSelection(true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        getItem(position);
        return R.layout.filter_option_cell;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellViewHolder(inflater.inflate(R.layout.location_filter_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        LocationRealmModel entity = getItem(position);

        // Only CellViewHolder instances are created, so every bind reaches bind().
        if(holder instanceof CellViewHolder)
            ((CellViewHolder)holder).bind(entity);
    }

    private class CellViewHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private AppCompatImageView flag;
        private ResourceImageView checkButton;

        public CellViewHolder(View itemView) {
            super(itemView);
            checkButton = itemView.findViewById(R.id.check_button);
            name = itemView.findViewById(R.id.name);
            flag = itemView.findViewById(R.id.flag_image);
            // The shared listener is attached once per holder; the clicked item comes from the
            // tags set in bind.
            itemView.setOnClickListener(onClickListener);
        }

        void bind(LocationRealmModel item){
            name.setText(item != null ? item.getName() : null);

            checkButton.setTint(ColorGraphicHelper.getMainColor(itemView.getContext()));
            // A filled circle marks a selected model, an empty circle any other.
            checkButton.setImageResource(item != null && item.isSelection() ? R.drawable.ic_circle_checked : R.drawable.ic_circle);
            if (item.isStarting_location()) {
                flag.setVisibility(View.VISIBLE);
            } else {
                flag.setVisibility(View.INVISIBLE);
            }

            itemView.setTag(item);
            // A keyed second tag holds the adapter position at bind time, next to the item stored
            // in the default tag.
            itemView.setTag(R.id.filter_option_position, getAdapterPosition());
        }

    }
}
