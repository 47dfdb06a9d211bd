package com.google.ik_sdk.storage

/**
 * Ignored until BillPrefs.initialize has succeeded.
 */
internal fun setBillString(key: String, value: String) =
    BillPrefs.setBillString(key, value)
