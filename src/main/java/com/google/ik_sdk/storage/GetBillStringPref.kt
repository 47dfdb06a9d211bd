package com.google.ik_sdk.storage

import kotlinx.coroutines.CoroutineScope

/**
 * Returns an empty string, not defaultVAlue, while BillPrefs.prefs is null.
 */
internal fun getBillStringPref(key: String, defaultVAlue: String) =
    BillPrefs.getBillString(key, defaultVAlue)

/** Reads a string of the billing preferences; used as a block of withContext or called directly. */
internal class GetBillStringPref(private val key: String, private val defaultValue: String) :
    suspend (CoroutineScope) -> String {
    fun read(): String = getBillStringPref(key, defaultValue)
    operator fun invoke(): String = read()
    override suspend fun invoke(scope: CoroutineScope): String = read()
}
