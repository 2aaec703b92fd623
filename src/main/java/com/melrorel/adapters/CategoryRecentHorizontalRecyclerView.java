/*
 * Horizontal RecyclerView adapter for a strip of recently used categories, each cell showing a
 * cropped photo, the name and an optional count. The list is supplied through setData or refresh.
 * Each cell's click goes to the listener given at construction, with the category id as the view's
 * tag.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.ResourceExtImageView;
import com.melrorel.fragment.CategoriesFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.util.ArrayList;

public class CategoryRecentHorizontalRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<CategoriesFragment.CategoryListItem> mDataList;
    private View.OnClickListener listener;

    private int mRowIndex = -1;


    public void setData(ArrayList<CategoriesFragment.CategoryListItem> list) {
        // Compared by reference: passing the same list instance again does not trigger a rebind,
        // even if its contents changed.
        if (mDataList != list) {
            mDataList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Always replaces the list and rebinds, whether or not it is the same instance.
     */
    public void refresh(ArrayList<CategoriesFragment.CategoryListItem> list){
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList = list;
        notifyDataSetChanged();
    }

    public void setRowIndex(int index) {
        mRowIndex = index;
    }


    public CategoryRecentHorizontalRecyclerView(View.OnClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_recent_cell, parent, false);
        // The listener is attached once per created view; binding only updates the tag it reads.
        view.setOnClickListener(listener);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.text.setText(mDataList.get(position).getName());

        viewHolder.image.resizeAfterLoading(RESOURCE_RESIZE.CENTER_CROP);
        viewHolder.image.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage160,
                com.melrorel.nationalparks.R.drawable.noimage160);
        viewHolder.image.setImageUrl(mDataList.get(position).getPhoto(context));

        // A null count leaves the label's existing text as it is.
        if(mDataList.get(position).getCategoryCount() != null){
            viewHolder.dataLabel.setText(mDataList.get(position).getCategoryCount());
        }
        viewHolder.itemView.setTag(mDataList.get(position).getId());

    }

    @Override
    public int getItemCount() {
        // mDataList starts null, so a list must be supplied before the RecyclerView asks for the
        // count.
        return mDataList.size();
    }

    /**
     * Looks up the cell's views once so that binds reuse them.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView text;
        private AppCompatTextView dataLabel;
        private ResourceExtImageView image;
        private View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            text = (AppCompatTextView) itemView.findViewById(R.id.titleLabel);
            dataLabel = (AppCompatTextView) itemView.findViewById(R.id.dataLabel);
            image = (ResourceExtImageView) itemView.findViewById(com.facebook.R.id.image);
        }
    }
}
