/*
 * Converts a possibly null JSONArray into a new ArrayList of typed values, with one extension per
 * element type. A null receiver gives an empty list. Each element is read inside its own try, so
 * an element that fails to convert is dropped and the loop goes on. The elements that remain keep
 * their original order.
 */
package com.syrato.kotlin.extensions.json

import org.json.JSONArray

fun <T> JSONArray?.parseAllObjects(clazz: Class<T>): ArrayList<T> where T : JSONParsable {
    val list = arrayListOf<T>()
    this?.let { jsonArray ->
        for (idx in 0 until jsonArray.length()) {
            try {
                // optJSONObject yields null for elements that are not objects, so those elements
                // are skipped silently.
                jsonArray.optJSONObject(idx)?.let {
                    // Returns null when the type lacks a JSONObject constructor or its constructor
                    // throws, and such elements are left out of the list.
                    val parsedObject = JSONParsable.parseOrNull(it, clazz, true)
                    parsedObject?.let {
                        list.add(it)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
    return list
}

fun JSONArray?.toListOfStrings(): ArrayList<String> {
    val list = arrayListOf<String>()
    this?.let { jsonArray ->
        for (idx in 0 until jsonArray.length()) {
            try {
                // If getString throws for an element, nothing is added, so the result can be
                // shorter than the array.
                jsonArray.getString(idx)?.let {
                    list.add(it)
                }
            }
            catch (e: Exception) {
            }
        }
    }
    return list
}

fun JSONArray?.toListOfInts(): ArrayList<Int> {
    val list = arrayListOf<Int>()
    this?.let { jsonArray ->
        for (idx in 0 until jsonArray.length()) {
            try {
                // An element that getInt cannot convert, such as a nested object, throws and is
                // skipped, so [1, {}, 3] gives [1, 3].
                list.add(jsonArray.getInt(idx))
            } catch (e: Exception) {
            }
        }
    }
    return list
}

fun JSONArray?.toListOfLongs(): ArrayList<Long> {
    val list = arrayListOf<Long>()
    this?.let { jsonArray ->
        for (idx in 0 until jsonArray.length()) {
            try {
                list.add(jsonArray.getLong(idx))
            } catch (e: Exception) {
            }
        }
    }
    return list
}

fun JSONArray?.toListOfDoubles(): ArrayList<Double> {
    val list = arrayListOf<Double>()
    this?.let { jsonArray ->
        for (idx in 0 until jsonArray.length()) {
            try {
                list.add(jsonArray.getDouble(idx))
            } catch (e: Exception) {
            }
        }
    }
    return list
}

fun JSONArray?.toListOfBooleans(): ArrayList<Boolean> {
    val list = arrayListOf<Boolean>()
    this?.let { jsonArray ->
        for (idx in 0 until jsonArray.length()) {
            try {
                list.add(jsonArray.getBoolean(idx))
            } catch (e: Exception) {
            }
        }
    }
    return list
}
