/*
 * Keeps the suspended state of BannerAdRouter.loadAdsForScreen (scope, last result, flag bits). On
 * resumption it stores the result, sets the top bit and re-enters loadAdsForScreen with itself and
 * nulls for all other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.banner

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdStateContinuation(
    private val owner: BannerAdRouter,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var scope: kotlinx.coroutines.x_2? = null
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Marks the call as a resumption of this continuation
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return owner.loadAdsForScreen(null, null, null, null, null, null, null, this)
    }
}
