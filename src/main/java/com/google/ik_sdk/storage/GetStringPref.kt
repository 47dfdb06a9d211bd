package com.google.ik_sdk.storage

import kotlinx.coroutines.CoroutineScope

internal fun getStringPref(key: String, defaultValue: String = ""): String = Prefs.getString(key, defaultValue)

/** Reads a string preference; used as a block of withContext or called directly. */
internal class GetStringPref(private val key: String, private val defaultValue: String = "") :
    suspend (CoroutineScope) -> String {
    fun read(): String = getStringPref(key, defaultValue)
    operator fun invoke(): String = read()
    override suspend fun invoke(scope: CoroutineScope): String = read()
}
