/*
 * Saves and reads two fixed keys through Prefs, moving each disk access onto the IO dispatcher so
 * callers on the main thread do not block.
 */
package com.google.ik_sdk.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserPropertyStore {
    suspend fun saveLongPref(value: Long) {
        withContext(Dispatchers.IO) {
            Prefs.putLong("h_f_l_t", value)
        }
    }

    suspend fun saveStringPref(value: String) {
        withContext(Dispatchers.IO) {
            Prefs.putString("iksdk_user_property_type", value)
        }
    }

    /**
     * Empty string when unset.
     */
    suspend fun readUserPropertyType(): String = withContext(Dispatchers.IO) {
        Prefs.getString("iksdk_user_property_type", "")
    }
}
