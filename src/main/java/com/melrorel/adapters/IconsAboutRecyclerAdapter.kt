/*
 * Shows social feed icons as ResourceImageView rows, with Picasso loading each entity's non-blank
 * icon. When an entity has a non-blank url, the url is stored as the image's tag and the shared
 * click listener is attached, so that listener learns which link was tapped by reading the clicked
 * view's tag.
 */
package com.melrorel.adapters

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import com.melrorel.component.ResourceImageView
import com.melrorel.entities.SocialFeedsEntity
import androidx.recyclerview.widget.RecyclerView

class IconsAboutRecyclerAdapter(
        val list: ArrayList<SocialFeedsEntity>,
        val context: Context?,
        val l: View.OnClickListener
) : RecyclerView.Adapter<IconsAboutRecyclerAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: IconsAboutRecyclerAdapter.ViewHolder, position: Int) {
        list[position].icon?.let {
            if (!it.isNullOrBlank()) {
                Picasso.get().load(it).into(holder.image)
            }
        }
        list[position].url?.let {
            if (!it.isNullOrBlank()) {
                // The tag is the only per-row data the shared listener receives, so it must be set
                // for the click to identify this entity.
                holder.image.tag = it
                holder.image.setOnClickListener(l)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconsAboutRecyclerAdapter.ViewHolder {
        val image = ResourceImageView(context)
        return ViewHolder(ResourceImageView(context))
    }

    class ViewHolder(val image: ResourceImageView) : RecyclerView.ViewHolder(image) {
        init {
            // Applies 25dp of top and bottom padding once per holder; at a density of 2.0 this is
            // 25 * 2 = 50 px.
            image.setPadding(0, 25f.toDp(), 0, 25f.toDp())
        }
    }

}

// Converts a dp value to pixels using the system display density
fun Float.toDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
