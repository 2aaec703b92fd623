/*
 * Reads single values from a possibly null JSONObject without throwing. Each getter returns its
 * default when the receiver is null, the key is absent or holds JSON null, or the stored value
 * cannot be converted. The nullable getters return null or a given default in those cases. The
 * NonNull variants build on them by substituting an empty string, object or array, so callers can
 * chain reads without null checks.
 */
package com.syrato.kotlin.extensions.json

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject?.getNonNullString(key: String, default: String = ""): String {
    return this.getNullableString(key, default) ?: default
}

fun JSONObject?.getNullableString(key: String, default: String? = null): String? {
    this?.let {
        try {
            // isNull is true both for a missing key and for JSON null, so neither case reaches
            // getString.
            if (!it.isNull(key)) {
                val value = it.getString(key)
                value?.let {
                    return value
                }
            }
        } catch (e: Exception) {
        }
    }
    return default
}

fun JSONObject?.getNonNullLong(key: String, default: Long = 0L): Long {
    var long = default
    this?.let {
        try {
            if (!it.isNull(key)) {
                long = it.getLong(key)
            }
        } catch (e: Exception) {
        }
    }
    return long
}

fun JSONObject?.getNonNullDouble(key: String, default: Double = 0.0): Double {
    var double = default
    this?.let {
        try {
            if (!it.isNull(key)) {
                double = it.getDouble(key)
            }
        } catch (e: Exception) {
        }
    }
    return double
}

/**
 * The value is read as a double and then narrowed, so a magnitude beyond Float range becomes
 * infinity.
 */
fun JSONObject?.getNonNullFloat(key: String, default: Float = 0f): Float {
    var float = default
    this?.let {
        try {
            if (!it.isNull(key)) {
                float = it.getDouble(key).toFloat()
            }
        } catch (e: Exception) {
        }
    }
    return float
}

fun JSONObject?.getNonNullInt(key: String, default: Int = 0): Int {
    var int = default
    this?.let {
        try {
            if (!it.isNull(key)) {
                int = it.getInt(key)
            }
        } catch (e: Exception) {
        }
    }
    return int
}

fun JSONObject?.getNonNullBoolean(key: String, default: Boolean = false): Boolean {
    var boolean = default
    this?.let {
        try {
            if (!it.isNull(key)) {
                boolean = it.getBoolean(key)
            }
        } catch (e: Exception) {
        }
    }
    return boolean
}

// Converts a positive timestamp in seconds to milliseconds
fun JSONObject?.getNonNullTimestamp(key: String): Long {
    return try {
        val timestamp = this.getNonNullLong(key)
        // Zero and negative values pass through unchanged, so 5 becomes 5000 but -5 stays -5. A
        // missing key yields 0.
        if (timestamp > 0) {
            timestamp * 1000
        } else {
            timestamp
        }
    } catch (e: Exception) {
        0
    }
}

fun JSONObject?.getNullableJSONObject(key: String): JSONObject? {
    this?.let {
        try {
            if (!it.isNull(key)) {
                return it.getJSONObject(key)
            }
        } catch (e: Exception) {
        }
    }
    return null
}

/**
 * The empty JSONObject is created fresh on each call and is not stored in the receiver, so writes
 * to it are lost.
 */
fun JSONObject?.getNonNullJSONObject(key: String): JSONObject {
    return this.getNullableJSONObject(key) ?: JSONObject()
}

fun JSONObject?.getNullableJSONArray(key: String): JSONArray? {
    this?.let {
        try {
            if (!it.isNull(key)) {
                return it.getJSONArray(key)
            }
        } catch (e: Exception) {
        }
    }
    return null
}

fun JSONObject?.getNonNullJSONArray(key: String): JSONArray {
    return this.getNullableJSONArray(key) ?: JSONArray()
}
