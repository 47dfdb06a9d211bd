/*
 * Keeps one private SharedPreferences file for billing state; until initialize sets it, reads
 * return defaults and writes do nothing.
 */
package com.google.ik_sdk.storage

import android.content.Context
import android.content.SharedPreferences

object BillPrefs {
    @Volatile
    var prefs: SharedPreferences? = null

    fun initialize(applicationContext: Context) {
        if (prefs != null) return
        synchronized(this) {
            // Rechecked under the lock so racing callers open it once; a failure leaves prefs
            // null.
            if (prefs != null) return
            runCatching {
                prefs = applicationContext
                    .getSharedPreferences("ik_sdk_bill_lc", Context.MODE_PRIVATE)
            }
        }
    }

    fun getBillBoolean(key: String): Boolean = prefs?.getBoolean(key, false) ?: false

    /**
     * Only ever writes true; removeBillKey is the way back.
     */
    fun setBillFlag(key: String) {
        prefs?.edit()?.putBoolean(key, true)?.apply()
    }

    fun setBillString(key: String, value: String) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    fun getBillString(key: String, defaultValue: String): String =
        prefs?.getString(key, defaultValue).orEmpty()

    fun removeBillKey(key: String) {
        prefs?.edit()?.remove(key)?.apply()
    }
}
