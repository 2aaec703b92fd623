/*
 * Drives a RecyclerView of app categories, each cell showing a group name, an app count and an
 * image, with text filtering by group name. refresh points both the displayed list and the
 * unfiltered source list at the same array. The filter reads the source list, and publishResults
 * replaces only the displayed list, so clearing the query restores the full set. All cells share
 * the one click listener given to the constructor. Each cell stores its bound entity as its tag so
 * that listener can tell which category was tapped.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.TBAppsCategoryEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class TBAppsCategoryAdapter extends RecyclerView.Adapter<TBAppsCategoryAdapter.CellViewHolder> implements Filterable {

    /**
     * The list currently shown, which may be a filtered subset.
     */
    private ArrayList<TBAppsCategoryEntity> data;
    /**
     * The full list that each filter pass starts from.
     */
    private ArrayList<TBAppsCategoryEntity> dataRefresh;
    private View.OnClickListener onClickListener;
    private LayoutInflater inflater;

    public TBAppsCategoryAdapter(LayoutInflater inflater, View.OnClickListener onClickListener) {
        this.inflater = inflater;
        this.onClickListener = onClickListener;
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.tb_app_cat_item, parent, false);

        return new CellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position) {
        TBAppsCategoryEntity item = data.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public void refresh(ArrayList<TBAppsCategoryEntity> array) {
        if (data == null) data = new ArrayList<>();
        if (dataRefresh == null) dataRefresh = new ArrayList<>();
        // Both fields now refer to one object until a filter publishes a different list.
        this.data = array;
        this.dataRefresh = array;
        notifyDataSetChanged();
    }

    public class CellViewHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private TextView count;
        private AppCompatImageView image;

        public CellViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cat_name);
            count = itemView.findViewById(R.id.cat_count);
            image = itemView.findViewById(com.facebook.R.id.image);
            // The shared listener is attached once per created holder, not on every bind.
            itemView.setOnClickListener(onClickListener);
        }

        void bind(TBAppsCategoryEntity item) {
            name.setText(item != null ? item.getGroupName() : "");
            // Produces text such as "12 Apps".
            count.setText(item.getCount() + " Apps");
            Picasso.get().load(item.getGroupaImageUrl()).placeholder(inflater.getContext().getResources().getDrawable(com.melrorel.nationalparks.R.drawable.noimage160)).into(image);
            itemView.setTag(item);
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching ignores case because both the query and each group name are
                // lower-cased, so "PARK" matches "National Parks".
                final String query = constraint.toString().toLowerCase();
                final FilterResults results = new FilterResults();
                // An empty query returns the source list itself, not a copy.
                if (query.length() == 0) {
                    results.values = dataRefresh;
                    results.count = dataRefresh.size();
                } else {
                    final ArrayList<TBAppsCategoryEntity> list = new ArrayList<>();
                    for (int i = 0; i < dataRefresh.size(); i++) {
                        final TBAppsCategoryEntity musicInfo = dataRefresh.get(i);
                        // Substring match: the query "ark" keeps "Parks" and drops "Games".
                        if (musicInfo.getGroupName().toLowerCase().contains(query)) list.add(musicInfo);
                    }
                    results.values = list;
                    results.count = list.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the main thread with the output of performFiltering. It
                // swaps the shown list and redraws.
                data = (ArrayList<TBAppsCategoryEntity>) results.values;
                notifyDataSetChanged();
            }
        };
    }


}
