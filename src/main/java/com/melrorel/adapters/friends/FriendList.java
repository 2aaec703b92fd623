/*
 * Adapter for a mixed friends list kept as one list of plain objects, where each element's runtime
 * type picks its row. getItemViewType maps String to a header, UserEntity to a user cell, Integer
 * to the add-friend cell and UserActivityEntity to an activity row, using resource ids as view
 * types. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the same
 * element back by holder class. refresh replaces the whole list, and the click listener from the
 * constructor goes to the add-friend and user cells.
 */
package com.melrorel.adapters.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.UserActivityEntity;
import com.melrorel.entities.UserEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class FriendList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private View.OnClickListener onClickListener;
    /**
     * Stays null until refresh is first called; getItemCount reports zero until then.
     */
    private ArrayList<Object> elements;

    public FriendList(Context mContext, View.OnClickListener onClickListener) {
        this.mContext = mContext;
        this.onClickListener = onClickListener;
    }

    public void refresh(ArrayList<Object> list){
        if(elements == null){
            elements = new ArrayList<>();
        }
        // The field takes the caller's list itself, so the adapter and the caller share one list
        // rather than a copy.
        elements = list;
        // Rebinds every visible row, since no per-item change is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case R.id.list_add_friend_section:{
                View view = LayoutInflater.from(mContext).inflate(R.layout.add_friend_cell, parent, false);
                return  new AddFriendViewHolder(view, onClickListener);
            }
            case R.id.list_header_section:{
                View view = LayoutInflater.from(mContext).inflate(R.layout.tb_apps_header, parent, false);
                return  new FriendListHeader(view);
            }
            case R.id.list_user_section:{
                View view = LayoutInflater.from(mContext).inflate(R.layout.friend_user, parent, false);
                return new FriendCellViewHolder(view, onClickListener);
            }
            case R.id.list_user_activities_section:{
                View view = LayoutInflater.from(mContext).inflate(R.layout.friend_activity, parent, false);
                return new FriendActivitiesViewHolder(view);
            }
        }
        // Reached only for a view type other than the four section ids.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class; the add-friend row binds no element data, so its Integer
        // element is never read.
        if(holder instanceof  AddFriendViewHolder)
            ((AddFriendViewHolder) holder).bind();
        else if(holder instanceof FriendCellViewHolder)
            ((FriendCellViewHolder) holder).bind((UserEntity) elements.get(position));
        else if(holder instanceof FriendListHeader)
            ((FriendListHeader) holder).bind((String) elements.get(position));
        else if(holder instanceof FriendActivitiesViewHolder)
            ((FriendActivitiesViewHolder) holder).bind((UserActivityEntity) elements.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Example: elements ["Friends", a UserEntity, 0] give a header, a user cell and an
        // add-friend cell for positions 0 to 2.
        if(getItemCount() > 0){
            if(elements.get(position) instanceof String)
                return R.id.list_header_section;
            else if(elements.get(position) instanceof  UserEntity)
                return R.id.list_user_section;
            else if(elements.get(position) instanceof Integer)
                return R.id.list_add_friend_section;
            else if(elements.get(position) instanceof UserActivityEntity)
                return R.id.list_user_activities_section;
        }
        // Any other element type falls through to the default view type.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return elements != null ? elements.size() : 0;
    }
}
