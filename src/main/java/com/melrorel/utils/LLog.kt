/*
 * Wraps android.util.Log behind one ENABLED switch, so each call writes only when it is true. Null
 * messages are logged as "NULL". Overloads for Long, Boolean, Int and Any convert the value to
 * text first.
 */
package com.melrorel.utils

import android.util.Log

object LLog {
    /**
     * Private and constant false, so as declared no method here writes to Log.
     */
    private val ENABLED = false
    fun i(tag: String, message: String?) {
        if (ENABLED) Log.i(tag, message ?: "NULL")
    }

    fun d(tag: String, message: String?) {
        if (ENABLED) Log.d(tag, message ?: "NULL")
    }

    fun w(tag: String, message: String?) {
        if (ENABLED) Log.w(tag, message ?: "NULL")
    }

    fun e(tag: String, message: String?) {
        if (ENABLED) Log.e(tag, message ?: "NULL")
    }

    fun e(tag: String, message: String?, e: Exception) {
        if (ENABLED) Log.e(tag, message ?: "NULL", e)
    }

    fun e(tag: String, message: Long) {
        if (ENABLED) Log.e(tag, message.toString())
    }

    fun e(tag: String, message: Boolean) {
        if (ENABLED) Log.e(tag, message.toString())
    }

    fun e(tag: String, message: Int) {
        if (ENABLED) Log.e(tag, message.toString())
    }

    /**
     * Catches any other type through toString, and a null value becomes "NULL".
     */
    fun e(tag: String, message: Any?) {
        if (ENABLED) Log.e(tag, message?.toString() ?: "NULL")
    }

    fun wtf(tag: String, message: String) {
        if (ENABLED) Log.wtf(tag, message)
    }

    fun v(tag: String, message: String?) {
        if (ENABLED) Log.v(tag, message ?: "NULL")
    }
}
