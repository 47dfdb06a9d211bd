package com.google.ik_sdk.storage

/**
 * Returns an empty string, not defaultVAlue, while BillPrefs.prefs is null.
 */
internal fun getBillStringPref(key: String, defaultVAlue: String) =
    BillPrefs.getBillString(key, defaultVAlue)
