/*
 * Shows the More screen as a three-column grid of navigation items taken from the stored companion
 * config, with a tinted rate button and a logout icon in the navbar. Items are filtered by login
 * and connectivity state before the adapter gets them, and item taps are handed to a
 * MoreMenuItemRouter built with this fragment. Logout runs as an async web call whose result comes
 * back through logoutResponse, which posts to the UI thread before touching the session and
 * showing a dialog.
 */
package com.melrorel.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.login.LoginManager
import com.melrorel.activity.MainActivity
import com.melrorel.adapters.NewMoreAdapter
import com.melrorel.config.Config
import com.melrorel.dialog.MelrorelAlertDialog
import com.melrorel.entities.CompanionDetailRealm
import com.melrorel.entities.HelpFullInfoCategoryEntity
import com.melrorel.entities.NavigationMenuItemEntity
import com.melrorel.mobile.R
import com.melrorel.utils.LLog
import com.melrorel.utils.OfflineUtils
import com.melrorel.utils.RealmManager
import com.melrorel.utils.TBSession
import com.melrorel.ws.WSHelpfullInfoCategories
import com.melrorel.ws.WSLogout

class NewMoreFragment : BaseFragment(), WSLogout.WSLogoutResponse, WSHelpfullInfoCategories.WSHelpInfoCatInterface {

    private var conf: CompanionDetailRealm? = null
    private val mItemClickListener: NewMoreAdapter.MoreAdapterListener = MoreMenuItemRouter(this)
    private var session: TBSession?= null
    private var preferences: SharedPreferences? = null
    /**
     * Read once in createContentView from the offLinePref key, and stays false when there is no
     * context.
     */
    private var isOffline = false
    /**
     * Count of help-info categories from the last helpfullInfoResponse, or 0 when that response
     * had no list.
     */
    internal var catSize = 0

    override fun setExtraSpace(): Boolean {
        return false
    }

    override fun getExtraImgButtonIds(): IntArray?{
        // Offline, no extra navbar buttons are requested, so no logout icon exists to tap.
        return if (OfflineUtils.isOffline(context)) null else intArrayOf(R.id.logout_ic)
    }

    override fun getTitle(res: Resources): String {
        return getString(R.string.menu_more)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.more_fragment, container, false)
        session = TBSession.getInstance(lifecycleActivity)
        conf = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm::class.java)
        preferences = context?.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE)
        preferences?.let {
            isOffline = it.getBoolean("offLinePref", false)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRateBtn()
        val more_list = view.findViewById<RecyclerView>(R.id.more_list)
        more_list.layoutManager = GridLayoutManager(context, 3)
        more_list.adapter = NewMoreAdapter(
            layoutInflater,
            getFilteredMoreItems(),
            getFirstColor(),
            mItemClickListener
        )
        // A present session with no login hides the logout icon, while a null session leaves it as
        // it is.
        if (session != null && session?.isLoggedIn() == false) {
            findExtraNavbarButton(R.id.logout_ic)?.visibility = View.GONE
        }
    }

    private fun setupRateBtn() {
        val rateBtn = view?.findViewById<TextView>(R.id.rate)
        context?.let { context ->
            rateBtn?.let {
                it.setOnClickListener(this)
                // Queued on the button so it runs after the current UI pass, once the label has
                // been laid out.
                it.post(RateLabelShortener(it))
                ContextCompat.getDrawable(context, R.drawable.solid_rounded_rectangle_18dp)?.let { drawable ->
                    val rateButtonDrawable = drawable.mutate()
                    rateButtonDrawable.setColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP)
                    it.background = rateButtonDrawable
                }
            }
        }
    }

    private fun getFilteredMoreItems(): List<NavigationMenuItemEntity> {
        val loggedIn = TBSession.getInstance(context).isLoggedIn()
        val offline = OfflineUtils.isOffline(context)
        val conf = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm::class.java)
        val moreItems = conf?.navigationItems?.moreItems ?: listOf()
        // Hide items that do not apply to the current login and connectivity state
        return moreItems.filter {
            val isDisabledWhileLoggedOut = it.isDisabledWhileLoggedOff && !loggedIn
            val isOfflineManager = it.deepLink.id == R.id.app_offline_manager
            val isDisabledWhileOffline = it.isDisabledWhileOffline && offline
            // Of the items flagged isDisabledWhileLoggedIn, only the one with the app_tb_apps deep
            // link is dropped.
            val isDisabledWhileLoggedIn = it.isDisabledWhileLoggedIn && loggedIn && it.deepLink.id == R.id.app_tb_apps && "melrorel".equals("melrorel", ignoreCase = true)
            val isSignupOption = it.deepLink.id == R.id.app_sign_up && loggedIn
            // For example, a logged-in user who is offline loses every item flagged
            // isDisabledWhileOffline and the sign-up item. The offline-manager item is dropped in
            // every state, and the remaining items are ordered by the entity's natural ordering.
            !isDisabledWhileLoggedOut && !isOfflineManager && !isDisabledWhileOffline && !isDisabledWhileLoggedIn && !isSignupOption
        }.sorted()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.logout_ic -> {
                // The Facebook login is ended straight away without waiting for the server. The
                // local session is cleared only in logoutResponse on success.
                if(session?.isLoggedIn()==true) {
                    WSLogout(lifecycleActivity, session!!.sessionId, this)
                            .async(FragmentHelper.getNewProgress(this))
                    LoginManager.getInstance().logOut()
                }
            }
            R.id.rate ->{
                lifecycleActivity?.let { activity ->
                    val url = String.format("market://details?id=%s", activity.packageName)
                    val uri = Uri.parse(url)
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName)))
                    }
                }
            }
        }
    }

    override fun helpfullInfoResponse(arrayList: ArrayList<HelpFullInfoCategoryEntity>?) {
            if (lifecycleActivity != null) {
                // Runs through runOnUiThread so that catSize is written on the UI thread.
                lifecycleActivity?.runOnUiThread {
                    arrayList?.let {
                        LLog.e("size", it.size.toString())
                    }
                    catSize = arrayList?.size ?: 0
                }
            }
    }

    override fun logoutResponse(success: Boolean, message: String?) {
        if (lifecycleActivity != null) {
            lifecycleActivity?.runOnUiThread(java.lang.Runnable {
                // On success the session and Facebook login are cleared and the menu is rebuilt
                // before the dialog appears; confirming the dialog returns to the home screen.
                if (success) {
                    TBSession.getInstance(lifecycleActivity).logout()
                    (lifecycleActivity as? MainActivity)?.logOutFB()
                    FragmentHelper.reinitMenu(this)
                    MelrorelAlertDialog(lifecycleActivity!!, MelrorelAlertDialog.SUCCESS_TYPE)
                        .setTitleText("")
                        .setContentText("Successfully logged out!")
                        .setConfirmClickListener {
                            it.dismissWithAnimation()
                            FragmentHelper.goToHomeScreen(lifecycleActivity)
                        }
                        .show()

                } else {
                    // On failure the session is kept and the server message is shown, or a fixed
                    // apology when that message is null.
                    MelrorelAlertDialog(lifecycleActivity!!, MelrorelAlertDialog.ERROR_TYPE)
                        .setTitleText("")
                        .setContentText(message
                                ?: "Sorry... Something went wrong... Please try again later...")
                        .show()
                }
            })
        }
    }

}
