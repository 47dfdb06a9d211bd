/*
 * Holds resume state for RewardAdLoader.isAnyAdapterAvailable. When resumed, it stores the result
 * and calls isAnyAdapterAvailable again, with false as the first argument and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.reward

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Trạng thái của hàm suspend RewardAdLoader.isAnyAdapterAvailable.
 */
class LoadSuspendFlagContinuation(
    val owner: RewardAdLoader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var next: RewardAdLoader? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Keeps the low bits of label and sets its sign bit before calling back in.
        this.label = label or Integer.MIN_VALUE
        return this.owner.isAnyAdapterAvailable(false, this)
    }
}
