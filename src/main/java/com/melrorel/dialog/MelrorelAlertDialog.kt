/*
 * Shows a modal alert with an icon, a title, a body text and confirm and cancel buttons, all
 * tinted with the colour from FragmentHelper.getFirstColor. The init block loads the enter and
 * exit animations, inflates the layout and finds the views, then replays the stored texts and
 * alert type through the public setters so that the views match the fields. Callers chain the
 * setters and may register click listeners. A button with no listener closes the dialog through
 * dismissWithAnimation, and the exit animation's listener does the real dismiss once the animation
 * ends.
 */
package com.melrorel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import com.melrorel.fragment.FragmentHelper
import com.melrorel.mobile.R

/**
 * An alertType of 0 (NORMAL_TYPE) is used by the single-argument constructor.
 */
class MelrorelAlertDialog(context: Context, alertType: Int) : Dialog(context, R.style.melrorel_alert_dialog), View.OnClickListener {

    private var mTitleTextView: TextView? = null

    private var mContentTextView: TextView? = null

    private var mCancelButton: TextView? = null

    private var mConfirmButton: TextView? = null

    private var mCancelClickListener: OnAlertClickListener? = null

    private var mConfirmClickListener: OnAlertClickListener? = null

    /**
     * The mShow* flags record the last visibility that was asked for, so the is* getters report it
     * even when the matching view was never found.
     */
    private var mShowCancel: Boolean = false

    private var mShowContent: Boolean = false

    private var mTitleText: String? = ""

    private var mContentText: String? = ""

    private var mCancelText: String = ""

    private var mConfirmText: String = ""

    private var mShowTitle: Boolean = true

    private var mModalInAnim: Animation? = null
    private var mModalOutAnim: Animation? = null

    private var mAlertType: Int = 0

    private var mCustomImage: ImageView? = null
    /**
     * The window's content view; both animations run on it, so dismissWithAnimation needs it to be
     * non-null.
     */
    internal var mDialogView: View? = null

    constructor(context: Context) : this(context, 0)

    fun getAlerType(): Int {
        return mAlertType
    }

    init {
        setCancelable(true)
        // Back can still cancel the dialog, but that goes through plain Dialog.dismiss and skips
        // the exit animation.
        setCanceledOnTouchOutside(false)

        mModalInAnim = AnimationUtils.loadAnimation(context, R.anim.modal_in)
        mModalOutAnim = AnimationUtils.loadAnimation(context, R.anim.modal_out)

        // Hide the content once the exit animation ends, then dismiss on the next frame
        mModalOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Hiding first keeps the last animated frame from flashing back before the window
                // closes.
                mDialogView!!.setVisibility(View.GONE)
                mDialogView!!.post(Runnable {
                    // Calls Dialog.dismiss directly, so the window closes without starting the
                    // exit animation again.
                    super@MelrorelAlertDialog.dismiss()
                })
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

            }
        })

        mAlertType = alertType

        mConfirmText = context.getString(R.string.ok).toString()

        // The views must exist before the setters below run, because each setter only touches a
        // view that was found.
        setContentView(R.layout.melrorel_alert_dialog)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialogView = window?.decorView?.findViewById(android.R.id.content)
        mCustomImage = findViewById(R.id.custom_image)

        mTitleTextView = findViewById(R.id.title_text)
        mContentTextView = findViewById(R.id.content_text)
        mConfirmButton = findViewById(R.id.confirm_button)
        mCancelButton = findViewById(com.facebook.R.id.cancel_button)

        val firstColor =  FragmentHelper.getFirstColor(context)
        mCustomImage?.setColorFilter(firstColor)
        mConfirmButton?.background?.let { DrawableCompat.setTint(it, firstColor) }
        mCancelButton?.background?.let { DrawableCompat.setTint(it, firstColor) }

        mConfirmButton?.setOnClickListener(this)
        mCancelButton?.setOnClickListener(this)
        mCancelButton?.setTextColor(firstColor)

        // With the defaults, an empty title hides the title view, an empty cancel text hides the
        // cancel button, and the empty but non-null content text leaves the body visible.
        setTitleText(mTitleText)
        setContentText(mContentText)
        setCancelText(mCancelText)
        setConfirmText(mConfirmText)
        // The type is applied only here, because changeAlertType is private; a default of 0 shows
        // ic_about.
        changeAlertType(mAlertType)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a dialog shown again animates in again.
        mDialogView?.startAnimation(mModalInAnim)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A registered listener replaces the default close, so it must dismiss the dialog
            // itself if the dialog should close.
            com.facebook.R.id.cancel_button -> {
                if (mCancelClickListener != null) {
                    mCancelClickListener?.onClick(this@MelrorelAlertDialog)
                } else {
                    dismissWithAnimation()
                }
            }
            R.id.confirm_button -> {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener?.onClick(this@MelrorelAlertDialog)
                } else {
                    dismissWithAnimation()
                }
            }
        }
    }

    private fun changeAlertType(alertType: Int) {
        mAlertType = alertType
        // call after created views
        if (mDialogView != null) {
            when (mAlertType) {
                NORMAL_TYPE -> setCustomImage(R.drawable.ic_about);
                ERROR_TYPE -> setCustomImage(R.drawable.ic_error);
                SUCCESS_TYPE -> setCustomImage(R.drawable.ic_success);
                WARNING_TYPE -> setCustomImage(R.drawable.ic_warning);
                else -> mCustomImage?.setVisibility(View.GONE)
            }
        }
    }

    fun getTitleText(): String? {
        return mTitleText
    }

    fun setTitleText(text: String?): MelrorelAlertDialog {
        mTitleText = text
        if (mTitleTextView != null) {
            mTitleTextView!!.text = mTitleText
            // A null title clears the view's text but keeps its visibility; "" hides the title,
            // and "Hi" shows it.
            if (mTitleText != null) {
                showTitleText(mTitleText!!.length > 0)
            }
        }
        return this
    }

    fun setCustomImage(drawable: Drawable): MelrorelAlertDialog{
        if (mCustomImage != null) {
            // Both overloads force the icon visible, even after changeAlertType hid it.
            mCustomImage?.setVisibility(View.VISIBLE)
            mCustomImage?.setImageDrawable(drawable)
        }
        return this
    }

    fun setCustomImage(@DrawableRes resourceId: Int): MelrorelAlertDialog {
        if (mCustomImage != null) {
            mCustomImage?.setVisibility(View.VISIBLE)
            mCustomImage?.setImageResource(resourceId)
        }
        return this
    }

    fun getContentText(): String? {
        return mContentText
    }

    fun setContentText(text: String?): MelrorelAlertDialog {
        mContentText = text
        // A null text changes only the field; any non-null text, even "", makes the body visible.
        if (mContentTextView != null && mContentText != null) {
            showContentText(true)
            mContentTextView!!.text = mContentText
        }
        return this
    }

    fun isShowCancelButton(): Boolean {
        return mShowCancel
    }

    fun showCancelButton(isShow: Boolean): MelrorelAlertDialog {
        mShowCancel = isShow
        if (mCancelButton != null) {
            mCancelButton!!.setVisibility( if (mShowCancel) View.VISIBLE else View.GONE)
        }
        return this
    }

    fun isShowContentText(): Boolean {
        return mShowContent
    }

    fun showContentText(isShow: Boolean): MelrorelAlertDialog {
        mShowContent = isShow
        if (mContentTextView != null) {
            mContentTextView!!.setVisibility( if (mShowContent) View.VISIBLE else View.GONE)
        }
        return this
    }

    fun getCancelText(): String {
        return mCancelText
    }

    fun isShowTitleText(): Boolean {
        return mShowTitle
    }

    fun showTitleText(isShow: Boolean): MelrorelAlertDialog {
        mShowTitle = isShow
        if (mTitleTextView != null) {
            mTitleTextView!!.setVisibility( if (mShowTitle) View.VISIBLE else View.GONE)
        }
        return this
    }


    fun setCancelText(text: String): MelrorelAlertDialog {
        mCancelText = text
        if (mCancelButton != null) {
            // The button's visibility follows the text: "" hides it, and "Cancel" shows it.
            showCancelButton(mCancelText.length > 0)
            mCancelButton?.text = mCancelText
        } else {
            // Only the flag is updated here, because no cancel button view exists.
            showCancelButton(false)
        }
        return this
    }

    fun getConfirmText(): String {
        return mConfirmText
    }

    fun setConfirmText(text: String): MelrorelAlertDialog {
        // Defaults to R.string.ok from init; unlike the cancel text, an empty value does not hide
        // the button.
        mConfirmText = text
        if (mConfirmButton != null) {
            mConfirmButton?.text = mConfirmText
        }
        return this
    }

    /**
     * Passing null brings back the default animated close for this button.
     */
    fun setCancelClickListener(listener: OnAlertClickListener?): MelrorelAlertDialog {
        mCancelClickListener = listener
        return this
    }

    fun setConfirmClickListener(listener: OnAlertClickListener?): MelrorelAlertDialog {
        mConfirmClickListener = listener
        return this
    }

    /**
     * A fun interface, so a Kotlin lambda can be passed to either click-listener setter.
     */
    fun interface OnAlertClickListener {
        fun onClick(melrorelAlertDialog: MelrorelAlertDialog)
    }

    fun dismissWithAnimation() {
        // The dialog closes later, in the exit animation's end listener, not when this call
        // returns.
        mDialogView!!.startAnimation(mModalOutAnim)
    }

    companion object {

        const val NORMAL_TYPE = 0
        const val ERROR_TYPE = 1
        const val SUCCESS_TYPE = 2
        const val WARNING_TYPE = 3
        const val CUSTOM_IMAGE_TYPE = 4
    }
}
