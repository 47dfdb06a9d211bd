package com.google.ik_sdk.storage

import kotlinx.coroutines.CoroutineScope

internal fun putStringPref(key: String, value: String) = Prefs.putString(key, value)

/** Writes a string preference when built; running it again writes the same value. */
internal class SetStringPref(private val key: String, private val value: String) : suspend (CoroutineScope) -> Unit {
    init {
        run()
    }

    fun run() = putStringPref(key, value)
    operator fun invoke() = run()
    override suspend fun invoke(scope: CoroutineScope) = run()
}
