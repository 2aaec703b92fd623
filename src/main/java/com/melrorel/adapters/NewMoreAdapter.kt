/*
 * Lists navigation menu items, each row inflated from more_item_cell with an icon and a name drawn
 * in one tint color. Each holder installs its click handler once when it is created. bind stores
 * the current item in the row's tag, and the handler reads that tag back to pass the item to the
 * optional listener. Icon files whose path ends in svg are loaded through SvgUtils, and other
 * files through Picasso.
 */
package com.melrorel.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.melrorel.component.TintableImageView
import com.melrorel.entities.NavigationMenuItemEntity
import com.melrorel.mobile.R
import com.melrorel.utils.svg.SvgUtils

class NewMoreAdapter (private val inflater: LayoutInflater, private val items: List<NavigationMenuItemEntity>, private val tintColor: Int, private val moreAdapterListener: MoreAdapterListener?)
        : RecyclerView.Adapter<NewMoreAdapter.MoreViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreViewHolder {
        val view = inflater.inflate(R.layout.more_item_cell, parent, false)
        return MoreViewHolder(view, tintColor, moreAdapterListener)
    }

    override fun onBindViewHolder(holder: MoreViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class MoreViewHolder(view: View, tintColor: Int, private val moreAdapterListener: MoreAdapterListener?) : RecyclerView.ViewHolder(view) {

        private val icon: TintableImageView = view.findViewById(R.id.cell_image)
        private val name: TextView = view.findViewById(R.id.cell_name)

        init {
            this.name.setTextColor(tintColor)
            this.icon.setColorFilter(ColorStateList.valueOf(tintColor))
            // The item is taken from the tag rather than captured here, so a recycled row reports
            // whatever was bound last and a row with no tag reports nothing.
            this.itemView.setOnClickListener { v ->
                val item = v?.tag as? NavigationMenuItemEntity
                if (item != null) moreAdapterListener?.onItemClicked(item)
            }
        }

        fun bind(item: NavigationMenuItemEntity) {
            val icon = item.iconFile
            // The svg test looks only at the end of the path text. With no icon file, resource 0
            // clears the image so a recycled row does not keep an earlier icon.
            when {
                icon != null && icon.absolutePath.endsWith("svg") -> SvgUtils.getRequestBuilder(itemView).load(icon).into(this.icon)
                icon != null -> Picasso.get().load(icon).into(this.icon)
                else -> this.icon.setImageResource(0)
            }
            this.name.text = item.name
            this.itemView.tag = item
        }

    }

    fun interface MoreAdapterListener {
        fun onItemClicked(item: NavigationMenuItemEntity)
    }

}
