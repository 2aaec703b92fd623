/*
 * Holds a section header row in the friends list and shows the string given to bind in its single
 * text view.
 */
package com.melrorel.adapters.friends

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melrorel.mobile.R

class FriendListHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val headerName: AppCompatTextView = itemView.findViewById(R.id.header) as AppCompatTextView

    fun bind(str: String){
        headerName.text = str
    }

}
