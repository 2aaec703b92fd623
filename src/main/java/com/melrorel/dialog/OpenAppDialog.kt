/*
 * Shows a modal alert with an icon, title, message and up to two buttons, configured through
 * chained setters that store each value and, when the matching view was found, apply it to that
 * view. The constructor inflates the layout and tints the icon and buttons with one color. It then
 * passes the default texts and alert type through those same setters, so the views start out
 * matching the fields. onStart plays the entry animation on the content view, and
 * dismissWithAnimation plays the exit animation, whose end callback hides the view and only then
 * closes the dialog. A button click goes to its registered listener, or dismisses with animation
 * when none is set.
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

import androidx.core.graphics.drawable.DrawableCompat

import com.melrorel.fragment.FragmentHelper
import com.melrorel.mobile.R

class OpenAppDialog constructor(context: Context, alertType: Int) : Dialog(context, R.style.melrorel_alert_dialog), View.OnClickListener {
    /**
     * Callback for either button; once set it replaces the default animated dismiss, so it must
     * close the dialog itself if that is wanted.
     */
    interface OnAlertClickListener {
        fun onClick(melrorelAlertDialog: OpenAppDialog?)
    }

    private var mShowCancel = false
    private var mShowContent = false
    private var mTitleText: String? = ""
    private var mContentText: String? = ""
    /**
     * Starts empty, so the cancel button stays hidden until setCancelText gives it non-empty text.
     */
    private var mCancelText: String = ""
    private var mConfirmText: String = ""
    private var mShowTitle = true
    private var mModalInAnim: Animation? = null
    private var mModalOutAnim: Animation? = null
    private var mCancelClickListener: OnAlertClickListener? = null
    private var mConfirmClickListener: OnAlertClickListener? = null
    private var mAlertType = 0

    /**
     * Window content view that both animations run on; dismissWithAnimation and the exit callback
     * require it to be non-null.
     */
    internal var mDialogView: View? = null

    private val mCustomImage: ImageView?
    private val mTitleTextView: TextView?
    private val mContentTextView: TextView?
    private val mConfirmButton: TextView?
    private val mCancelButton: TextView?

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mModalInAnim = AnimationUtils.loadAnimation(context, R.anim.modal_in)
        mModalOutAnim = AnimationUtils.loadAnimation(context, R.anim.modal_out)
        if (mModalOutAnim != null) {
            mModalOutAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }
                // Hides the content view first, then posts Dialog's own dismiss to the view's
                // queue so it runs after this animation callback returns.
                override fun onAnimationEnd(animation: Animation) {
                    mDialogView!!.visibility = View.GONE
                    mDialogView!!.post { super@OpenAppDialog.dismiss() }
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
        }
        mAlertType = alertType
        // Default confirm label; the cancel label has no default, so only the confirm button shows
        // at first.
        mConfirmText = context.getString(R.string.ok).toString()
        setContentView(R.layout.melrorel_alert_dialog)
        window?.setLayout(
           ViewGroup.LayoutParams.MATCH_PARENT,
           ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Looked up after setContentView so the window's content frame holds the inflated layout.
        mDialogView = window?.decorView?.findViewById<View>(android.R.id.content)
        mCustomImage = findViewById(R.id.custom_image)
        mTitleTextView = findViewById(R.id.title_text)
        mContentTextView = findViewById(R.id.content_text)
        mConfirmButton = findViewById(R.id.confirm_button)
        mCancelButton = findViewById(com.facebook.R.id.cancel_button)

        // One color is shared by the icon filter, both button backgrounds and the cancel text.
        val mainColor = FragmentHelper.getFirstColor(context)
        mCustomImage?.setColorFilter(mainColor)
        // A button without a background drawable is simply left untinted.
        mConfirmButton?.background?.let {
            DrawableCompat.setTint(
               it,
               mainColor
            )
        }
        mCancelButton?.background?.let {
            DrawableCompat.setTint(
               it,
               mainColor
            )
        }
        mConfirmButton?.setOnClickListener(this)
        mCancelButton?.setOnClickListener(this)

        mCancelButton?.setTextColor(mainColor)

        // Replays the defaults through the setters: the empty title hides the title view, the
        // empty but non-null content still makes the content view visible, and the empty cancel
        // text hides the cancel button.
        setTitleText(mTitleText)
        setContentText(mContentText)
        setCancelText(mCancelText)
        setConfirmText(mConfirmText)
        changeAlertType(mAlertType)
    }

    /**
     * Uses type 0, NORMAL_TYPE, which shows the about icon.
     */
    constructor(context: Context) : this(context, 0) {}

    override fun onStart() {
        super.onStart()
        // Plays the entry animation on every start, including after a dismissed dialog is shown
        // again.
        mDialogView?.startAnimation(mModalInAnim)
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.facebook.R.id.cancel_button -> if (mCancelClickListener != null) {
                mCancelClickListener!!.onClick(this@OpenAppDialog)
            } else {
                dismissWithAnimation()
            }
            R.id.confirm_button -> if (mConfirmClickListener != null) {
                mConfirmClickListener!!.onClick(this@OpenAppDialog)
            } else {
                dismissWithAnimation()
            }
        }
    }

    /**
     * Types 0–3 each set a stock icon; any other value, such as CUSTOM_IMAGE_TYPE (4), hides the
     * image until setCustomImage makes it visible. Without a content view only the stored type
     * changes.
     */
    private fun changeAlertType(alertType: Int) {
        mAlertType = alertType
        // call after created views
        if (mDialogView != null) {
            when (mAlertType) {
                NORMAL_TYPE -> setCustomImage(R.drawable.ic_about)
                ERROR_TYPE -> setCustomImage(R.drawable.ic_error)
                SUCCESS_TYPE -> setCustomImage(R.drawable.ic_success)
                WARNING_TYPE -> setCustomImage(R.drawable.ic_warning)
                else -> mCustomImage?.visibility = View.GONE
            }
        }
    }

    fun getAlerType(): Int {
        return mAlertType
    }

    fun getTitleText(): String? {
        return mTitleText
    }

    /**
     * A null title leaves the title visibility as it was; "" hides the title view and any longer
     * text shows it.
     */
    fun setTitleText(text: String?): OpenAppDialog {
        mTitleText = text
        if (mTitleTextView != null) {
            mTitleTextView.text = mTitleText
            if (mTitleText != null) {
                showTitleText(mTitleText!!.length > 0)
            }
        }
        return this@OpenAppDialog
    }

    /**
     * Makes the image visible again, even if the alert type had hidden it.
     */
    fun setCustomImage(drawable: Drawable): OpenAppDialog {
        if (mCustomImage != null) {
            mCustomImage.visibility = View.VISIBLE
            mCustomImage.setImageDrawable(drawable)
        }
        return this@OpenAppDialog
    }

    fun setCustomImage(resourceId: Int): OpenAppDialog {
        if (mCustomImage != null) {
            mCustomImage.visibility = View.VISIBLE
            mCustomImage.setImageResource(resourceId)
        }
        return this@OpenAppDialog
    }

    fun getContentText(): String? {
        return mContentText
    }

    /**
     * A null value changes no view, while any non-null value, even "", forces the content view
     * visible.
     */
    fun setContentText(text: String?): OpenAppDialog {
        mContentText = text
        if (mContentTextView != null && mContentText != null) {
            showContentText(true)
            mContentTextView.text = mContentText
        }
        return this@OpenAppDialog
    }

    fun isShowCancelButton(): Boolean {
        return mShowCancel
    }

    /**
     * Changes only visibility; the button text is left as it is.
     */
    fun showCancelButton(isShow: Boolean): OpenAppDialog {
        mShowCancel = isShow
        if (mCancelButton != null) {
            mCancelButton.visibility = if (mShowCancel) View.VISIBLE else View.GONE
        }
        return this@OpenAppDialog
    }

    fun isShowContentText(): Boolean {
        return mShowContent
    }

    fun showContentText(isShow: Boolean): OpenAppDialog {
        mShowContent = isShow
        if (mContentTextView != null) {
            mContentTextView.visibility = if (mShowContent) View.VISIBLE else View.GONE
        }
        return this@OpenAppDialog
    }

    fun getCancelText(): String {
        return mCancelText
    }

    fun isShowTitleText(): Boolean {
        return mShowTitle
    }

    fun showTitleText(isShow: Boolean): OpenAppDialog {
        mShowTitle = isShow
        if (mTitleTextView != null) {
            mTitleTextView.visibility = if (mShowTitle) View.VISIBLE else View.GONE
        }
        return this@OpenAppDialog
    }

    /**
     * With no cancel view found, the stored flag is forced to false whatever the text is.
     */
    fun setCancelText(text: String): OpenAppDialog {
        mCancelText = text
        if (mCancelButton != null) {
            showCancelButton(mCancelText.length > 0)
            mCancelButton.text = mCancelText
        } else {
            showCancelButton(false)
        }
        return this@OpenAppDialog
    }

    fun getConfirmText(): String {
        return mConfirmText
    }

    /**
     * The confirm button is never hidden; only its label changes.
     */
    fun setConfirmText(text: String): OpenAppDialog {
        mConfirmText = text
        if (mConfirmButton != null) {
            mConfirmButton.text = mConfirmText
        }
        return this@OpenAppDialog
    }

    /**
     * Passing null brings back the default animated dismiss for this button.
     */
    fun setCancelClickListener(listener: OnAlertClickListener?): OpenAppDialog {
        mCancelClickListener = listener
        return this@OpenAppDialog
    }

    fun setConfirmClickListener(listener: OnAlertClickListener?): OpenAppDialog {
        mConfirmClickListener = listener
        return this@OpenAppDialog
    }

    /**
     * Only starts the exit animation; the dialog is actually dismissed by the end listener
     * installed in init.
     */
    fun dismissWithAnimation() {
        mDialogView!!.startAnimation(mModalOutAnim)
    }

    /**
     * Accepted alert types; only 0 to 3 get an icon in changeAlertType.
     */
    companion object {
        const val NORMAL_TYPE = 0
        const val ERROR_TYPE = 1
        const val SUCCESS_TYPE = 2
        const val WARNING_TYPE = 3
        const val CUSTOM_IMAGE_TYPE = 4
    }

}
