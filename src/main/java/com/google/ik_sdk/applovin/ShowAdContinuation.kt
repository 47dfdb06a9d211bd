/*
 * Keeps the label and result of a suspended AppLovinHelper.loadBannerBid call. On resumption it
 * sets label's sign bit and re-enters loadBannerBid with a null first argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.applovin

import kotlin.coroutines.Continuation

internal class ShowAdContinuation(
    private val owner: AppLovinHelper,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.loadBannerBid(null, this)
    }
}
