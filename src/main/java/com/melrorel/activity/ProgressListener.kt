/*
 * Callback interface whose one method receives an Int progress value.
 */
package com.melrorel.activity

interface ProgressListener {
    fun getProgress(progress : Int)
}
