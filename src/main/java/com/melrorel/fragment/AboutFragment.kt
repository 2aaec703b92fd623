/*
 * Builds an about screen from one companion record read from Realm: the record's icon URL goes
 * into the logo view through Picasso, its HTML text into a WebView, and its social feeds into a
 * four-column icon grid. The fragment is passed to the grid adapter as click listener, so a tapped
 * icon's tag string reaches onClick, which opens an internet dialog for non-blank links before the
 * base click handling runs.
 */
package com.melrorel.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.melrorel.adapters.IconsAboutRecyclerAdapter
import com.melrorel.component.ResourceImageView
import com.melrorel.config.Config
import com.melrorel.entities.CompanionDetailRealm
import com.melrorel.entities.SocialFeedsEntity
import com.melrorel.mobile.R
import com.melrorel.utils.RealmManager

class AboutFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in createContentView; stays null when no record matches, and then the logo, text and
     * icon grid are all left unfilled.
     */
    var conf: CompanionDetailRealm? = null

    override fun getTitle(res: Resources): String = getString(R.string.about)

    override fun onClick(v: View?) {
        // Social icons carry their link in the view tag
        val link = v?.tag as String
        // A blank tag skips the dialog but still falls through to super.onClick.
        if(!link.isBlank()) {
            FragmentHelper.showInternetDialog(context , link)
        }
        super.onClick(v)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.about_fragment, container, false)
        // Matches the record whose "code" field equals Config.wsCompanion.
        conf = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm::class.java)
        val logoIcon = rootView!!.findViewById<ResourceImageView>(R.id.logo)
        if (conf != null) {
            val logo = conf!!.icon
            if (logo != null && logo.isNotBlank()) Picasso.get().load(logo).into(logoIcon as ImageView)
        }
        val about = rootView.findViewById<View>(R.id.about) as WebView
        if (conf != null) {
            val htmlData = conf!!.about
            if (htmlData != null && htmlData.isNotBlank()) about.loadData(htmlData, "text/html", "")
        }
        val iconList = rootView.findViewById<View>(R.id.icon_container) as RecyclerView

        iconList.layoutManager = GridLayoutManager(context, 4)

        if (conf != null) {
            val data = conf!!.socialFeedsEntity
            // With no feeds no adapter is set, so the grid shows nothing.
            if (data != null && !data.isEmpty()) {
                // Copies the feed collection into an ArrayList for the adapter.
                val dataList = ArrayList<SocialFeedsEntity>(data)
                iconList.adapter = IconsAboutRecyclerAdapter(dataList, context, this)
            }
        }
        return rootView
    }

    override fun setExtraSpace() = false
}
