/*
 * Continuation used when loadSplashScreenAd suspends: on resume it stores the result, sets the
 * sign bit of resultState, and calls loadSplashScreenAd again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.ads3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SplashLoadContinuation(
    private val owner: AdLoadOwner,
    completion: Continuation<Unit>?,
) : ContinuationImpl(completion) {

    var firstOwner: AdLoadOwner? = null
    var secondOwner: AdLoadOwner? = null
    var result: Any? = null
    var resultState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resultState = resultState or Int.MIN_VALUE
        return owner.loadSplashScreenAd(this)
    }
}
