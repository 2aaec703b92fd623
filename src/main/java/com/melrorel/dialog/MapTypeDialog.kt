/*
 * Offers three map styles as buttons, each wired to this dialog as its click listener. onClick
 * turns the pressed button's id into a type code (0 normal, 1 hybrid, 2 satellite), passes it to
 * the listener if one is set, and dismisses.
 */
package com.melrorel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.melrorel.mobile.R

class MapTypeDialog(context: Context, internal var listener: ChangeMapType?) : Dialog(context), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_type_dialog)
        // Sets the window to full width and content height, over a transparent background.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<View>(R.id.hybrid_btn).setOnClickListener(this)
        findViewById<View>(R.id.normal_btn).setOnClickListener(this)
        findViewById<View>(R.id.satelite_btn).setOnClickListener(this)
    }

    /**
     * The branch is chosen by the clicked view's id, and each handled branch dismisses after
     * notifying the listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.normal_btn -> {
                listener?.changeMapType(0)
                dismiss()
            }
            R.id.hybrid_btn -> {
                listener?.changeMapType(1)
                dismiss()
            }
            R.id.satelite_btn -> {
                listener?.changeMapType(2)
                dismiss()
            }
            R.id.dialog_bg -> {
                listener?.changeMapType(0)
                dismiss()
            }
        }
    }

    /**
     * Receives the type codes sent by onClick: 0, 1 or 2.
     */
    interface ChangeMapType {
        fun changeMapType(type: Int)
    }
}
