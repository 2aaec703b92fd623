/*
 * Adapter for the horizontal highlight carousel, holding a mixed list of CountDownEntity,
 * HighlightedDream and EventRealmModel items. getItemViewType turns each element's class into a
 * resource id, and onCreateViewHolder inflates the matching banner layout and holder.
 * onBindViewHolder casts the element fetched through getItem by holder class. The click listener
 * goes to every holder, and the activity goes to countdown rows so they can post updates on the UI
 * thread.
 */
package com.melrorel.adapters.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.CountDownEntity;
import com.melrorel.entities.HighlightedDream;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class HighlightedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private View.OnClickListener clickListener;
    private ArrayList<Object> arrayList;
    private Activity activity;

    public HighlightedAdapter(Context mContext, View.OnClickListener clickListener, Activity activity) {
        this.mContext = mContext;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    public void refresh(ArrayList<Object> items){
        if(this.arrayList == null){
            this.arrayList = new ArrayList<>();
        }
        // The field takes the caller's list itself, which getActualList later hands back as it is.
        this.arrayList = items;
        notifyDataSetChanged();
    }

    public ArrayList<Object> getActualList(){
        return arrayList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CountDownRowHolder){
            ((CountDownRowHolder) holder).bind((CountDownEntity) getItem(position));
        }else if(holder instanceof HighlightedEventRowHolder){
            ((HighlightedEventRowHolder) holder).bind((EventRealmModel) getItem(position));
        }else if(holder instanceof HilightedRowHolder){
            ((HilightedRowHolder) holder).bind((HighlightedDream) getItem(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case R.id.banner_count_down:{
                View view = LayoutInflater.from(mContext).inflate(R.layout.banner_countdown, parent, false);
                return new CountDownRowHolder(view, mContext, clickListener, activity);
            }

            case R.id.banner_highlith:{
                View view = LayoutInflater.from(mContext).inflate(R.layout.banner_highlighted_dream, parent, false);
                return new HilightedRowHolder(view,mContext, clickListener);
            }
            case R.id.banner_event:{
                View view = LayoutInflater.from(mContext).inflate(R.layout.banner_next_event, parent, false);
                return new HighlightedEventRowHolder(view, mContext, clickListener);
            }
            // Any other view type, including the 0 that getItemViewType returns for unknown
            // elements, builds a HilightedRowHolder on the event layout.
            default:{
                View view = LayoutInflater.from(mContext).inflate(R.layout.banner_next_event, parent, false);
                return new HilightedRowHolder(view, mContext, clickListener);
            }
        }
    }

    public Object getItem(int position){
        // Returns null for a position at or past the end instead of throwing.
        if(getItemCount() > position){
            return arrayList.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItem, this indexes the list directly, so it needs the list to be set and the
        // position to be in range.
        if(arrayList.get(position) instanceof  CountDownEntity){
            return R.id.banner_count_down;
        }else if(arrayList.get(position) instanceof  HighlightedDream){
            return R.id.banner_highlith;
        }else if(arrayList.get(position) instanceof  EventRealmModel){
            return R.id.banner_event;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }
}
