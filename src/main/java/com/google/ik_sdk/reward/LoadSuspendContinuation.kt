/*
 * Holds resume state for RewardAdLoader.fetchRewardDto. When resumed, it stores the result and
 * calls fetchRewardDto again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.reward

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Trạng thái của hàm suspend RewardAdLoader.fetchRewardDto.
 */
class LoadSuspendContinuation (
    val owner: RewardAdLoader,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var next: RewardAdLoader? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits.
        this.label = label or Integer.MIN_VALUE
        return this.owner.fetchRewardDto(this)
    }
}
