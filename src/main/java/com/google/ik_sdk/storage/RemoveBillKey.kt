package com.google.ik_sdk.storage

import kotlinx.coroutines.CoroutineScope

/**
 * A missing key or an uninitialised store is a no-op.
 */
internal fun removeBillKey(key: String) = BillPrefs.removeBillKey(key)

/** Removes a key of the billing preferences when built. */
internal class RemoveBillKey(private val key: String) : suspend (CoroutineScope) -> Unit {
    init {
        run()
    }

    fun run() = removeBillKey(key)
    operator fun invoke() = run()
    override suspend fun invoke(scope: CoroutineScope) = run()
}
