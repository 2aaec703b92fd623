/*
 * Applies a language picked in the change-language dialog by saving its code in the session and
 * then recreating MainActivity with it. Nothing happens when the selection is null or the fragment
 * has no activity.
 */
package com.melrorel.fragment

import android.os.Parcel

import com.melrorel.activity.MainActivity
import com.melrorel.dialog.AppChangeLanguageDialog
import com.melrorel.utils.APP_LANGUAGE_AVAILABLE
import com.melrorel.utils.TBSession

class MoreMenuLanguageApplier(private val itemClickListener: MoreMenuItemRouter): AppChangeLanguageDialog.OnButtonClickListener {
    override fun OnTranslateClick(selected: APP_LANGUAGE_AVAILABLE?) {
        selected?.let {
            if (itemClickListener.fragment.lifecycleActivity != null) {
                TBSession.getInstance(itemClickListener.fragment.lifecycleActivity).changeLanguage(it.code)
                (itemClickListener.fragment.lifecycleActivity as MainActivity).recreateActivity(it.code)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing, so a parcel carries no state for this listener.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
