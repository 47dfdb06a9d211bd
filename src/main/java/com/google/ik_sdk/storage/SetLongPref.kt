package com.google.ik_sdk.storage

import kotlinx.coroutines.CoroutineScope

internal fun setLongPref(key: String, value: Long) = Prefs.putLong(key, value)

/** Writes a long preference when built; running it again writes the same value. */
internal class SetLongPref(private val key: String, private val value: Long) : suspend (CoroutineScope) -> Unit {
    init {
        run()
    }

    fun run() = setLongPref(key, value)
    operator fun invoke() = run()
    override suspend fun invoke(scope: CoroutineScope) = run()
}
