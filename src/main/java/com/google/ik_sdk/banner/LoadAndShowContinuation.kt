/*
 * Saved state for a suspended awaitAdLoad call. invokeSuspend stores the outcome, sets the top bit
 * of stateFlags, and re-enters awaitAdLoad with only this object.
 */
package com.google.ik_sdk.banner

internal class LoadAndShowContinuation(
    private val owner: BannerInlineController,
) {
    @JvmField
    var lastResult: Any? = null

    @JvmField
    var stateFlags: Int = 0

    fun invokeSuspend(outcome: Any?): Any? {
        lastResult = outcome
        stateFlags = stateFlags or Integer.MIN_VALUE
        return owner.awaitAdLoad(null, null, null, null, null, null, this)
    }
}
