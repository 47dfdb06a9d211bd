@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.ads6

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resume point for fetchWidgetAdSize; only the result and flags are kept.
 */
class StringStepContinuation(val owner: InlineBannerAdSize, continuation: ContinuationImpl?) :
    ContinuationImpl(continuation) {
    var result: Any? = null
    var resultFlags = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value may hold a failure wrapper, which the owner must unwrap.
        this.result = result.value
        // sign bit tells the owner it is being resumed, not called fresh
        this.resultFlags = resultFlags or Int.MIN_VALUE
        return owner.fetchWidgetAdSize(null, this)
    }
}
