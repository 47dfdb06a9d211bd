/*
 * Reads a billing flag; false when unset or storage is uninitialized.
 */
package com.google.ik_sdk.storage

internal fun getBillBooleanPref(key: String): Boolean =
    BillPrefs.getBillBoolean(key)
