package com.google.ik_sdk.storage

import kotlinx.coroutines.CoroutineScope

/**
 * Returns false, not defaultValue, while Prefs.prefs is still null.
 */
internal fun getBooleanPref(key: String, defaultValue: Boolean): Boolean =
    Prefs.getBoolean(key, defaultValue)

/** Reads a boolean preference; used as a block of withContext or called directly. */
internal class GetBooleanPref(private val namePreference: String, private val valueDefault: Boolean = false) :
    suspend (CoroutineScope) -> Boolean {
    fun read(): Boolean = getBooleanPref(namePreference, valueDefault)
    operator fun invoke(): Boolean = read()
    override suspend fun invoke(scope: CoroutineScope): Boolean = read()
}
