/*
 * Binds one friend-activity entry into a list row. It loads the user's photo with Picasso when one
 * exists, builds a sentence from the user's name, the action and two dream fields, and bolds the
 * name and the dream part.
 */
package com.melrorel.adapters.friends

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.melrorel.entities.UserActivityEntity
import com.melrorel.mobile.R

class FriendActivitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val image: AppCompatImageView = itemView.findViewById(R.id.user_image)
    private val statusText: AppCompatTextView = itemView.findViewById(R.id.friend_activity_txt)

    fun bind(userActivityEntity: UserActivityEntity) {
        // Cancelling and clearing first keeps a recycled row from showing the previous entry's
        // image or receiving its late load result when this entry has no photo.
        Picasso.get().cancelRequest(image)
        image.setImageDrawable(null)
        if (userActivityEntity.user != null) {
            if (userActivityEntity.user!!.photo != null) {
                Picasso.get().load(userActivityEntity.user!!.photo!!.url).into(image)
            }
        }

        // With no user the name is empty, so the first span covers 0..0 and the sentence starts
        // with a space that the offsets below still count.
        val userName = userActivityEntity.user?.fullName ?: ""
        val activityType = userActivityEntity.action
        val dreamName = userActivityEntity.dream.partial_action_verb
        val dreamPartialName = userActivityEntity.dream.partial_short_name

        val text = "$userName $activityType $dreamName $dreamPartialName to bucket list."
        val spannable = SpannableStringBuilder(text)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, userName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The second bold span starts at the first character of dreamName and ends after
        // dreamPartialName. For example, "Ann" (3) and "added" (5) give a start of 3+1+5+1 = 10,
        // and "to" (2) with "run" (3) give an end of 10+2+1+3 = 16, so "to run" is bold and " to
        // bucket list." is not.
        spannable.setSpan(StyleSpan(Typeface.BOLD), userName.length + 1 + activityType.length + 1, userName.length + 1 + activityType.length + 1 + dreamName.length + 1 + dreamPartialName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        statusText.text = spannable
    }
}
