package com.google.ik_sdk.storage

/**
 * Returns false, not defaultValue, while Prefs.prefs is still null.
 */
internal fun getBooleanPref(key: String, defaultValue: Boolean): Boolean =
    Prefs.getBoolean(key, defaultValue)
