/*
 * Declares a single callback that takes a permission name as a String.
 */
package com.melrorel.utils

interface PermissionGranted {

    fun permissionGranted(permissionName:String)
}
