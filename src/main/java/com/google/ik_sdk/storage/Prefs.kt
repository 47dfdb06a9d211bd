/*
 * Wraps a SharedPreferences instance that other code must assign; while null, reads give fallbacks
 * and writes are skipped.
 */
package com.google.ik_sdk.storage

import android.content.SharedPreferences

object Prefs {
    @Volatile
    var prefs: SharedPreferences? = null

    /**
     * With prefs null this gives false even when defaultValue is true.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        prefs?.getBoolean(key, defaultValue) ?: false

    /**
     * -1 marks a missing key or missing prefs.
     */
    fun getLong(key: String): Long = prefs?.getLong(key, -1L) ?: -1L

    fun getString(key: String, defaultValue: String): String =
        prefs?.getString(key, defaultValue) ?: defaultValue

    fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putLong(key: String, value: Long) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    fun putString(key: String, value: String) {
        prefs?.edit()?.putString(key, value)?.apply()
    }
}
