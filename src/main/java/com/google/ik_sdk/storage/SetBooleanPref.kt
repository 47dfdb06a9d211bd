package com.google.ik_sdk.storage

import kotlinx.coroutines.CoroutineScope

/**
 * The write is silently dropped while Prefs.prefs is null.
 */
internal fun setBooleanPref(key: String, value: Boolean) =
    Prefs.putBoolean(key, value)

/** Writes a boolean preference when built; running it again writes the same value. */
internal class SetBooleanPref(private val key: String, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    init {
        run()
    }

    fun run() = setBooleanPref(key, value)
    operator fun invoke() = run()
    override suspend fun invoke(scope: CoroutineScope) = run()
}
