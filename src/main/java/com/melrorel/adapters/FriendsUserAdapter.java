/*
 * Renders the horizontal strip of users inside a feed users row. The outer holder calls
 * refreshList with the users, a timestamp and an optional selected user, then rebinds the whole
 * strip. Each bind dims every user other than the selected one and tags the row with the user and
 * timestamp, which the shared click listener reads back.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.UserEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.util.ArrayList;

public class FriendsUserAdapter extends RecyclerView.Adapter<FriendsUserAdapter.UserViewHolder> {

    private ArrayList<UserEntity> data;
    private LayoutInflater inflater;
    /**
     * Stays -1 until the first refreshList call sets it to the feed row's timestamp.
     */
    private long timeKey;
    /**
     * When null, no user is dimmed.
     */
    private UserEntity selectedUser;
    private View.OnClickListener listener;

    public FriendsUserAdapter(LayoutInflater inflater, ArrayList<UserEntity> data, View.OnClickListener listener) {
        this.inflater = inflater;
        this.data = data;
        this.listener = listener;
        timeKey = -1;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(inflater.inflate(R.layout.friends_users_row, parent, false));
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        holder.bind(data != null ? data.get(position) : null);
    }

    public void refreshList(ArrayList<UserEntity> users, long timestamp, UserEntity selectedUser) {
        // The users are copied into this adapter's own list, so later changes to the caller's list
        // do not show until the next refresh. users must be non-null, because addAll rejects null.
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        data.addAll(users);
        this.timeKey = timestamp;
        this.selectedUser = selectedUser;
        // The list size can differ from before, so the whole strip is rebound.
        notifyDataSetChanged();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        private ResourceImageView image;
        private TextView name;
        private View shadow;

        public UserViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.user_image);
            name = view.findViewById(R.id.user_name);
            shadow = view.findViewById(R.id.image_shadow);
        }

        /**
         * A null user leaves the recycled row untouched, including its tags and click listener.
         */
        public void bind(UserEntity user) {
            if (user != null) {

                if (image != null) {
                    image.setScaleType(RESOURCE_RESIZE.CENTER_CROP).setDrawAsOval(true).setDefaultImage(com.melrorel.nationalparks.R.drawable.np_noavatar).setImageResource(user.getPhoto());
                    if (shadow != null) {
                        // The shadow is shown only when a selected user exists and differs from
                        // this one, by UserEntity.equals. It is updated only when the image view
                        // exists.
                        if (selectedUser != null && !selectedUser.equals(user)) {
                            shadow.setVisibility(View.VISIBLE);
                        } else {
                            shadow.setVisibility(View.GONE);
                        }
                    }
                }

                if (name != null) {
                    name.setText(user.getFullName());
                    // Uses the same rule as the shadow: other users drop to 0.66 alpha, and the
                    // selected user, or every user when there is no selection, stays fully opaque.
                    name.setAlpha(selectedUser != null && !selectedUser.equals(user) ? 0.66f : 1f);
                }

                // These two tags are exactly what the outer adapter's onClick checks before
                // calling onUserClick.
                itemView.setTag(R.id.date_entity, timeKey);
                itemView.setTag(R.id.user_entity, user);

                // Taps are enabled only when the strip holds more than one user. Otherwise the
                // listener is cleared, so a recycled row does not keep a listener from an earlier
                // bind.
                if (listener != null && getItemCount() > 1) {
                    itemView.setOnClickListener(listener);
                } else {
                    itemView.setOnClickListener(null);
                }
            }
        }
    }
}
