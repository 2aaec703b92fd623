/*
 * Builds JSONParsable objects by reflectively calling their public constructor that takes one
 * JSONObject. parse gets that constructor from getJsonConstructor and invokes it. parseOrNull runs
 * the same path but turns any failure into null.
 */
package com.syrato.kotlin.extensions.json

import java.lang.reflect.Constructor

import org.json.JSONObject

interface JSONParsable {
    companion object {

        @Throws(NoSuchMethodException::class)
        fun <T> parse(jsonObject: JSONObject?, clazz: Class<T>): T where T: JSONParsable {
            val jsonConstructor = getJsonConstructor(clazz)
            return jsonConstructor.newInstance(jsonObject)
        }

        /**
         * With checkJson false, a null object is still passed to the constructor, so the target
         * type decides what null means.
         */
        fun <T> parseOrNull(jsonObject: JSONObject?, clazz: Class<T>, checkJson: Boolean = false): T? where T: JSONParsable {
            return try {
                if (checkJson && jsonObject == null) {
                    null
                } else {
                    parse(jsonObject, clazz)
                }
            } catch (e: Exception) {
                null
            }
        }

        private fun <T> getJsonConstructor(clazz: Class<T>): Constructor<T> where T: JSONParsable {
            val c = clazz.getConstructor(JSONObject::class.java)
            return c ?: throw NoSuchMethodException("constructor with JSONObject parameter not found")
        }
    }
}
