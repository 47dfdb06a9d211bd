package com.google.ik_sdk.storage

import kotlinx.coroutines.CoroutineScope

/**
 * Ignored until BillPrefs.initialize has succeeded.
 */
internal fun setBillString(key: String, value: String) =
    BillPrefs.setBillString(key, value)

/** Writes a string of the billing preferences when built; running it again writes the same value. */
internal class SetBillString(private val key: String, private val value: String) : suspend (CoroutineScope) -> Unit {
    constructor(key: String, value: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(key, value)

    init {
        run()
    }

    fun run() = setBillString(key, value)
    operator fun invoke() = run()
    override suspend fun invoke(scope: CoroutineScope) = run()
}
