/*
 * Swaps a rate label to a shorter string when its text wraps past one line.
 */
package com.melrorel.fragment

import android.widget.TextView
import com.melrorel.mobile.R

internal class RateLabelShortener(private val rate: TextView) : Runnable {
    override fun run() {
        // lineCount is 0 before layout, so the text changes only after a wrapped layout.
        if (rate.lineCount > 1)
            rate.setText(R.string.rate_this_app_short)
    }
}
