package com.google.ik_sdk.storage

import kotlinx.coroutines.CoroutineScope

/**
 * Yields -1 both when the key is absent and before Prefs.prefs is set.
 */
internal fun getLongPref(key: String): Long = Prefs.getLong(key)

/** Reads a long preference; used as a block of withContext or called directly. */
internal class GetLongPref(private val key: String) : suspend (CoroutineScope) -> Long {
    fun read(): Long = getLongPref(key)
    operator fun invoke(): Long = read()
    override suspend fun invoke(scope: CoroutineScope): Long = read()
}
