/*
 * Fragment whose content is only the sign_in_with_buttln layout, inflated without attaching to the
 * container.
 */
package com.melrorel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrorel.mobile.R

class SignInWithAppleButton: BaseFragment() {
    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflater is nullable in the signature but asserted here, so a null inflater throws.
        return inflater!!.inflate(R.layout.sign_in_with_buttln, container, false)
    }
}
