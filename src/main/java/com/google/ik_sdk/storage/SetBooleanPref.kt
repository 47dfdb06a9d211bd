package com.google.ik_sdk.storage

/**
 * The write is silently dropped while Prefs.prefs is null.
 */
internal fun setBooleanPref(key: String, value: Boolean) =
    Prefs.putBoolean(key, value)
