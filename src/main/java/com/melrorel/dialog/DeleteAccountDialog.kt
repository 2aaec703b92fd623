/*
 * Shows a blurred-background dialog that collects a reason and sends a delete request through
 * WSDeleteUserContent, with itself as the callback. When that request reports success through
 * wsdeleted, the user is logged out, the menu is rebuilt, the app returns to the home screen and
 * the dialog closes.
 */
package com.melrorel.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.melrorel.activity.MainActivity
import com.melrorel.fragment.FragmentHelper
import com.melrorel.mobile.R
import com.melrorel.utils.BlurBuilder
import com.melrorel.utils.ColorGraphicHelper
import com.melrorel.utils.TBSession
import com.melrorel.ws.WSDeleteUserContent

class DeleteAccountDialog(val activity: Activity) : Dialog(activity, R.style.Theme_BlurredPopUp), WSDeleteUserContent.wsDeleteUserContent {
    lateinit var comment: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_delete_account)

        comment = findViewById(R.id.delete_reason)

        findViewById<View>(R.id.separate_line)?.setBackgroundColor(ColorGraphicHelper.getMainColor(activity))

        // The background is a blurred bitmap from BlurBuilder, using the blur value 25f.
        findViewById<View>(R.id.dialog_bg)?.background = BitmapDrawable(activity.resources, BlurBuilder.blur(activity, 25f))
        findViewById<View>(R.id.close_button)?.setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.delete_button)?.setOnClickListener {
            // Each tap sends a new request with the current reason text and a fresh progress
            // indicator.
            WSDeleteUserContent(activity, comment.text?.toString(), this).async(FragmentHelper.getNewProgress(activity))
        }
    }

    override fun wsdeleted() {
        // The UI work is wrapped in runOnUiThread, so it runs on the main thread whichever thread
        // calls this.
        activity.runOnUiThread {
            TBSession.getInstance(activity).logout()
            // The extra logOutFB step runs only when the host is a MainActivity.
            if (activity is MainActivity) {
                (activity).logOutFB()
            }

            FragmentHelper.reinitMenu(activity)
            FragmentHelper.goToHomeScreen(activity)
            dismiss()
        }

    }
}
