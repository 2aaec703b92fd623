/*
 * Binds a user into a clickable row. The row's tag holds the bound user, and the photo, full name
 * and email are filled in, with the photo loaded only when its URL is non-empty.
 */
package com.melrorel.adapters.friends

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.melrorel.entities.UserEntity
import com.melrorel.mobile.R

class FriendCellViewHolder(itemView: View, onClick: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
    private val image: AppCompatImageView = itemView.findViewById(R.id.user_image)
    private val name: AppCompatTextView = itemView.findViewById(R.id.user_name)
    private val email: AppCompatTextView = itemView.findViewById(R.id.user_mail)

    init {
        // Every row gets this same view id and the same listener, so the id alone cannot tell rows
        // apart; the tag set in bind carries the user.
        itemView.id = R.id.list_user_section
        itemView.setOnClickListener(onClick)
    }

    fun bind(userEntity: UserEntity) {
        // The tag is replaced on each bind, so a recycled row always carries the user it currently
        // shows.
        itemView.tag = userEntity
        // The image is only loaded when there is a non-empty URL. Otherwise the previous image
        // is cleared from the recycled view.
        if (userEntity.photo != null && userEntity.photo!!.url != null && userEntity.photo!!.url.isNotEmpty()) {
            Picasso.get().load(userEntity.photo!!.url).into(image)
        } else {
            Picasso.get().cancelRequest(image)
            image.setImageDrawable(null)
        }
        name.text = userEntity.firstName + " " + userEntity.lastName

        email.text = userEntity.email
    }
}
