/*
 * Shows a list of image URLs, loading each into a center-cropped cell with Picasso and a
 * placeholder image. Every cell is tagged with the one trail model held by the adapter and uses
 * one shared click listener, so a click reports the trail rather than the single image. Data
 * arrives through setData or refresh, and refresh also replaces the model used as the tag. The
 * position field records the position of the most recent binding.
 */
package com.melrorel.adapters.trails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class ImageScrollTrailsListCell extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View.OnClickListener onClickListener;
    private ArrayList<String> mDataList;
    private int mRowIndex = -1;
    private int position = 0;
    private NewTrailRealmModel model;

    /**
     * Lists are compared by reference, so passing the same list object again after changing its
     * contents does not call notifyDataSetChanged.
     */
    public void setData(ArrayList<String> items) {
        if (this.mDataList != items) {
            this.mDataList = items;
            notifyDataSetChanged();
        }
    }

    /**
     * refresh always notifies, and the new model reaches every cell because onBindViewHolder
     * retags each holder.
     */
    public void refresh(ArrayList<String> itemList, NewTrailRealmModel model) {
        if (mDataList == null)
            mDataList = new ArrayList<>();
        this.model = model;
        mDataList = itemList;
        notifyDataSetChanged();
    }

    public ImageScrollTrailsListCell(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setRowIndex(int rowIndex) {
        mRowIndex = rowIndex;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trails_list_image_scroll_cell, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // RecyclerView binds positions in whatever order it lays out and prefetches, so this holds
        // only the latest bound position, not necessarily one that is on screen.
        this.position = position;
        imageViewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.itemView.setTag(model);
        // The placeholder shows until the load finishes; a new load into the same ImageView
        // replaces Picasso's earlier request for it.
        Picasso.get().
                load(mDataList
                        .get(position))
                .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                .into(imageViewHolder.image);
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before any data
        // arrives.
        return mDataList != null ? mDataList.size() : 0;
    }


    private class ImageViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(onClickListener);
            // The tag is the model current when the holder is created; each bind retags it
            // with the current model.
            itemView.setTag(model);

            image = (AppCompatImageView) itemView.findViewById(com.facebook.R.id.image);
        }
    }
}
