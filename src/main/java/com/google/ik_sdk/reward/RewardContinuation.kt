/*
 * Continuation holding the saved state, result and label of a suspended owner.prepareAsync call;
 * invoking it resumes that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.reward

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RewardContinuation(
    val owner: RewardAdController,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var state: RewardAdController? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label before prepareAsync is re-entered with this continuation and
        // its stored result.
        label = label or Int.MIN_VALUE
        return owner.prepareAsync(this)
    }
}
