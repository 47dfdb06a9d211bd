/*
 * Lets RewardAdLoader.collectAdPriorities resume: each resume sets the sign bit of flags, stores
 * the Result, then calls that function again with two nulls, zero and this object, which carries
 * the network fields between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.AdNetwork
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdNetworkContinuation(
    processor: Continuation<Any?>?
) : ContinuationImpl(processor) {
    var adNetwork: AdNetwork? = null
    var networks: ArrayList<AdNetwork>? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        flags = flags or Int.MIN_VALUE
        this.result = result
        return RewardAdLoader.collectAdPriorities(null, null, 0, this)
    }
}
