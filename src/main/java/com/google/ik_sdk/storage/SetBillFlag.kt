/*
 * Marks a billing key true through BillPrefs; no-op before initialization.
 */
package com.google.ik_sdk.storage

internal fun setBillFlag(key: String) = BillPrefs.setBillFlag(key)
