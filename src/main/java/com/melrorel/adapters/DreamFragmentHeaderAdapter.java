/*
 * Backs a RecyclerView with a list of integers, one header item per entry, each inflated from a
 * layout holding an image view and a text view. setData redraws only when a different list object
 * is passed, while refresh always replaces the list and redraws.
 */
package com.melrorel.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.mobile.R;

import java.util.ArrayList;

public class DreamFragmentHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Integer> mDataList;
    /**
     * Stays at -1 until setRowIndex is called.
     */
    private int mRowIndex = -1;
    private int position = 0;


    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Integer> data) {
        // Compares references, not contents, so passing the same list again after changing it in
        // place does not trigger a redraw.
        if (mDataList != data) {
            mDataList = data;
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(ArrayList<Integer> data) {
        if (mDataList == null)
            mDataList = new ArrayList<>();
        mDataList = data;
        notifyDataSetChanged();
    }

    public void setRowIndex(int index) {
        mRowIndex = index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dream_fragment_header_container_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final int selected = mDataList.get(position);

    }

    public int getPosition (){
        return this.position;
    }

    @Override
    public int getItemCount() {
        // mDataList must be set through setData or refresh before the RecyclerView asks for the
        // count.
        return mDataList.size();
    }

    /**
     * Keeps the image and text views found at creation so later binds can reuse them.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView image;

        private AppCompatTextView text;

        public ItemViewHolder(View view) {
            super(view);

            image = view.findViewById(com.facebook.R.id.image);
            text = view.findViewById(com.facebook.R.id.text);
        }
    }
}
