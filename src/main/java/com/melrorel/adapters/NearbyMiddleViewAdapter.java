/*
 * Shows a list of strings in a RecyclerView, each as a name row with a tinted arrow, using the
 * same row layout as the map list. Every holder gets the same click listener and tint. Binding
 * puts the string on the row as both its text and its view tag, so the shared listener can read
 * the tapped value from the clicked view. The list starts unset, with a count of zero, until
 * refreshData supplies one and reports the change as a range removal followed by a range
 * insertion.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.mobile.R;

import java.util.ArrayList;

public class NearbyMiddleViewAdapter extends RecyclerView.Adapter<NearbyMiddleViewAdapter.NearbyMiddleViewHolder> {

    private ArrayList<String> data;
    private LayoutInflater inflater;
    private View.OnClickListener onClickListener;
    private int tintColor;

    public NearbyMiddleViewAdapter(LayoutInflater inflater, View.OnClickListener onClickListener, int tintColor) {
        this.inflater = inflater;
        this.onClickListener = onClickListener;
        this.tintColor = tintColor;
    }

    @Override
    public NearbyMiddleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.map_list_fragment_item, parent, false);
        return new NearbyMiddleViewHolder(view, onClickListener, tintColor);
    }

    @Override
    public void onBindViewHolder(NearbyMiddleViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    class NearbyMiddleViewHolder extends RecyclerView.ViewHolder {

        private TextView name;

        NearbyMiddleViewHolder(View itemView, View.OnClickListener onClickListener, int tintColor) {
            super(itemView);
            name = itemView.findViewById(R.id.name);

            // Rows get the listener only when one is given; otherwise they are not clickable
            // through this adapter.
            if (onClickListener != null) {
                itemView.setOnClickListener(onClickListener);
            }

            AppCompatImageView arrow = itemView.findViewById(R.id.arrow);
            arrow.setColorFilter(tintColor);
        }

        void bind(String middleName) {
            name.setText(middleName);
            itemView.setTag(middleName);
        }
    }


    /**
     * The old list is cleared in place, unless it is passed again, and its removal is announced
     * before the new list replaces it. The caller's previous list is emptied, and the new one is
     * kept without copying.
     */
    public void refreshData(ArrayList<String> data) {
        if (this.data != null && this.data.size() > 0) {
            // The size is taken before clearing, because clear drops it to zero and the removal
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
