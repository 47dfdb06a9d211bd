/*
 * Holds the state of a suspended loadAdSize call on owner. On resumption, invokeSuspend records
 * the result and re-enters loadAdSize with null arguments, so the call continues from this object
 * rather than from fresh inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.ads6

import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadAdReorderedContinuation(val owner: InlineBannerAdSize, continuation: ContinuationImpl?) :
    ContinuationImpl(continuation) {
    var host: InlineBannerAdSize? = null
    var result: Any? = null
    var resultFlags = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // sign bit tells the owner it is being resumed, not called fresh
        this.resultFlags = resultFlags or Int.MIN_VALUE
        return owner.loadAdSize(null, null, null, this)
    }
}
