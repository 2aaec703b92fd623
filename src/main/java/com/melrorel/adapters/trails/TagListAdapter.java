/*
 * Adapter that lists TagEntity objects using the trail_tag_view_holder layout. refresh replaces
 * the list and redraws every row. Each created TagViewHolder receives the click listener given at
 * construction and attaches it to every row it binds.
 */
package com.melrorel.adapters.trails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.TagEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class TagListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<TagEntity> arrayList;
    private Context mContext;
    private View.OnClickListener onClickListener;

    public TagListAdapter(Context context, View.OnClickListener onClickListener){
        this.mContext = context;
        this.onClickListener = onClickListener;
    }

    /**
     * The list is kept by reference, not copied. Passing null empties the view, since getItemCount
     * then returns 0.
     */
    public void refresh(ArrayList<TagEntity> arrayList){
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(mContext).inflate(R.layout.trail_tag_view_holder,parent,false),onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Indexing the list directly holds because RecyclerView only binds positions below
        // getItemCount.
        if(holder instanceof TagViewHolder) {
            ((TagViewHolder) holder).bind(arrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }
}
