/*
 * Asks for the runtime permissions a BaseFragment declares before running a callback with that
 * fragment. checkFragment invokes the callback at once when nothing is missing. Otherwise it
 * stores the fragment and callback in this object's fields and requests the missing permissions.
 * The activity must then pass its result to handlePermissionResult, which runs the stored callback
 * only if every permission was granted. The stored state is process-wide, so only the latest
 * pending request is kept.
 */
package com.melrorel.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.melrorel.fragment.BaseFragment

object PermissionHelper {

    private const val ACTIVITY_PERMISSION_CHECK = 18
    private const val FRAGMENT_PERMISSION_CHECK = 18

    private var mActivityIntent: Intent? = null
    private var mFragment: (()->BaseFragment)? = null
    private var mFragmentCallback: ((BaseFragment) -> Unit)? = null

    @JvmStatic
    fun checkFragment(activity: Activity?, fragment:BaseFragment, callback:((BaseFragment) -> Unit)?) {
        // Any earlier pending request is dropped first; with a null activity the method returns
        // here and the callback never runs.
        clear()
        if (activity == null) {
            return
        }
        val missingPermissions = getMissingPermissions(activity, fragment.requiredPermissions())
        if (missingPermissions.isNotEmpty()) {
            mFragmentCallback = callback
            mFragment = {fragment}
            ActivityCompat.requestPermissions(activity,
                missingPermissions,
                FRAGMENT_PERMISSION_CHECK)
        } else {
           if(callback !=null){
               callback.invoke(fragment)
           }
        }
    }

    @JvmStatic
    fun handlePermissionResult(requestCode: Int,
                               grantResults: IntArray): Boolean {
        var handled = false
        // Other request codes return false so the caller can handle them itself.
        if (requestCode == FRAGMENT_PERMISSION_CHECK) {
            handled = true
            var granted = true
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false
                    break
                }
            }
            // granted stays true only if every result is PERMISSION_GRANTED; an empty array skips
            // the loop and leaves it true. The stored state is cleared afterwards whatever the
            // outcome.
            if (granted && mFragmentCallback != null && mFragment != null) {
                mFragmentCallback?.invoke(mFragment!!.invoke());
            }
            clear()
        }
        return handled
    }

    /**
     * Keeps the permissions not yet held, in order. With CAMERA held, [CAMERA,
     * ACCESS_FINE_LOCATION] gives [ACCESS_FINE_LOCATION]; a null array gives an empty one.
     */
    private fun getMissingPermissions(context: Context,
                                      permissions: Array<String>?): Array<String?> {
        val missingPermissions = ArrayList<String?>()
        if (permissions != null) {
            for (permission in permissions) {
                if (!hasPermission(context, permission)) {
                    missingPermissions.add(permission)
                }
            }
        }
        return missingPermissions.toTypedArray()
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context,
            permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun clear() {
        mActivityIntent = null
        mFragment = null
        mFragmentCallback = null
    }
}
