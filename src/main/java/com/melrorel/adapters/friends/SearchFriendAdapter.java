/*
 * Adapter for friend search results that always shows one row more than the result list. Each
 * UserEntity gets a search cell with the query highlighted, and the last position gets the invite
 * row. View type 0 marks a result and 1 the trailing row, chosen by comparing the position with
 * the list size. refresh swaps in the new results and the query together.
 */
package com.melrorel.adapters.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.UserEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class SearchFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private View.OnClickListener mOnClick;
    private ArrayList<UserEntity> userEntityArrayList;
    /**
     * Query text handed to every result cell so the matching part of the name can be bolded.
     */
    private String searchVal;


    public SearchFriendAdapter(Context mContext, View.OnClickListener mOnClick) {
        this.mContext = mContext;
        this.mOnClick = mOnClick;
    }

    public void refresh(ArrayList<UserEntity> userEntityArrayList, String searchVal){
        if(this.userEntityArrayList == null){
            this.userEntityArrayList = new ArrayList<>();
        }
        this.userEntityArrayList = userEntityArrayList;
        this.searchVal = searchVal;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 0){
            View view = LayoutInflater.from(mContext).inflate(R.layout.search_user_view_holder, parent, false);
            return new SearchFriendViewHolder(view, mOnClick);
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.no_item_friend_search, parent, false);
            return new SendInviteViewHolder(view, mOnClick);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SearchFriendViewHolder){
            ((SearchFriendViewHolder) holder).bind(userEntityArrayList.get(position), searchVal);
        }else if(holder instanceof SendInviteViewHolder){

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 results, positions 0 to 2 are type 0 and position 3 is type 1; with no
        // list yet, position 0 is type 1.
        if(userEntityArrayList != null && position < userEntityArrayList.size()){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot holds the invite row, so an empty or unset list still shows one row.
        return userEntityArrayList != null ? userEntityArrayList.size() + 1 : 1;
    }
}
