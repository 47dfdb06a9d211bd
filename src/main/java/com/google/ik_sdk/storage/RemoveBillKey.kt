package com.google.ik_sdk.storage

/**
 * A missing key or an uninitialised store is a no-op.
 */
internal fun removeBillKey(key: String) = BillPrefs.removeBillKey(key)
