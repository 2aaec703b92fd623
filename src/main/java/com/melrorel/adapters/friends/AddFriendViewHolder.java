/*
 * Row holder for the add-friend cell: on bind it stamps the row with the add-friend section id and
 * attaches the shared click listener passed in at construction.
 */
package com.melrorel.adapters.friends;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.mobile.R;

public class AddFriendViewHolder extends RecyclerView.ViewHolder {
    private View.OnClickListener onClickListener;

    public AddFriendViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        this.onClickListener = onClickListener;
    }

    public void bind(){
        itemView.setId(R.id.list_add_friend_section);
        itemView.setOnClickListener(onClickListener);
    }
}
