package com.google.ik_sdk.loader

/**
 * A loader's ad cache as the tasks that a handler runs reach it (OwnerCallRunnableA, B, C): each
 * pass sets one of the loader's state flags, in AdLoader2's order (loading, backup loading,
 * showing); the tasks post false, clearing it.
 */
interface AdCache {
    fun runFirstPass(value: Boolean)
    fun runSecondPass(value: Boolean)
    fun runThirdPass(value: Boolean)
}
