/*
 * Shows a list of MapEntity items in a RecyclerView, one row per item with its name and a tinted
 * arrow. Each row comes from one layout, and every holder gets the same click listener and tint
 * colour. Binding writes the name and stores the entity as the row's view tag, so the shared
 * listener can read the tapped entity from the clicked view. The list stays unset until
 * refreshData supplies one, and changes are reported as a range removal followed by a range
 * insertion rather than a full refresh.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.MapEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class MapListAdapter extends RecyclerView.Adapter<MapListAdapter.MapViewHolder> {

    private ArrayList<MapEntity> data;
    private LayoutInflater inflater;
    private View.OnClickListener onClickListener;
    private int tintColor;

    public MapListAdapter(LayoutInflater inflater, View.OnClickListener onClickListener, int tintColor) {
        this.inflater = inflater;
        this.onClickListener = onClickListener;
        this.tintColor = tintColor;
    }

    @Override
    public MapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.map_list_fragment_item, parent, false);
        return new MapViewHolder(view, onClickListener, tintColor);
    }

    @Override
    public void onBindViewHolder(MapViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        // Before the first refreshData the list is null, so the count is zero and no row is bound.
        return data != null ? data.size() : 0;
    }

    class MapViewHolder extends RecyclerView.ViewHolder {

        private TextView name;

        MapViewHolder(View itemView, View.OnClickListener onClickListener, int tintColor) {
            super(itemView);
            name = itemView.findViewById(R.id.name);

            // With a null listener the rows get no click handling; otherwise every row shares the
            // one listener instance.
            if (onClickListener != null) {
                itemView.setOnClickListener(onClickListener);
            }

            AppCompatImageView arrow = itemView.findViewById(R.id.arrow);
            arrow.setColorFilter(tintColor);
        }

        void bind(MapEntity mapEntity) {
            // A null name becomes an empty string, so a recycled row does not keep the previous
            // item's text.
            String nameText = mapEntity.getName() != null ? mapEntity.getName() : "";
            name.setText(nameText);
            itemView.setTag(mapEntity);
        }
    }

    public void refreshData(ArrayList<MapEntity> data) {
        // The old list is cleared in place, unless the caller passes it again, and the removal is
        // announced before the new list is swapped in. The caller's previous list is emptied as a
        // side effect.
        if (this.data != null && this.data.size() > 0) {
            // The size is read before the clear, because clear drops it to zero and the removal
            // notice would then cover no rows.
            int size = this.data.size();
            if (this.data != data)
                this.data.clear();
            notifyItemRangeRemoved(0, size);
        }

        this.data = data;

        // With a null or empty new list nothing is inserted, and the count stays at zero.
        if (this.data != null && this.data.size() > 0) {
            notifyItemRangeInserted(0, this.data.size());
        }
    }
}
