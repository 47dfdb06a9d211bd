package com.google.ik_sdk.storage

/**
 * Yields -1 both when the key is absent and before Prefs.prefs is set.
 */
internal fun getLongPref(key: String): Long = Prefs.getLong(key)
