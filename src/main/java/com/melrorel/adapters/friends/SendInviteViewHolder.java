/*
 * Holder for the trailing invite row; it has no bind step, so its id and the shared click listener
 * are set once, when the holder is created.
 */
package com.melrorel.adapters.friends;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.mobile.R;

public class SendInviteViewHolder extends RecyclerView.ViewHolder {
    public SendInviteViewHolder(@NonNull View itemView, View.OnClickListener onClick) {
        super(itemView);
        itemView.setId(R.id.send_invitation_btn);
        itemView.setOnClickListener(onClick);
    }
}
