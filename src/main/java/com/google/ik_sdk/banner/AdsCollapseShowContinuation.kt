/*
 * Saves the state of a suspended runShowFlow call. invokeSuspend stores the outcome in lastResult,
 * sets the top bit of stateFlags, and calls runShowFlow again with nulls and this object.
 */
package com.google.ik_sdk.banner

import kotlinx.coroutines.CompletableDeferred

internal class AdsCollapseShowContinuation(
    private val owner: BannerController,
) {
    @JvmField
    var result: CompletableDeferred<*>? = null

    @JvmField
    var lastResult: Any? = null

    @JvmField
    var stateFlags: Int = 0

    fun invokeSuspend(outcome: Any?): Any? {
        lastResult = outcome
        stateFlags = stateFlags or Integer.MIN_VALUE
        return owner.runShowFlow(null, null, null, null, null, null, null, this)
    }
}
