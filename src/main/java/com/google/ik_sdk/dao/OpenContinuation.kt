/*
 * Holds resume state for repository.getBanner. When resumed, it saves the result, flags the label
 * and passes itself back to getBanner, so that call can pick up from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.dao

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OpenContinuation(
    val repository: AdConfigRepository, completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        this.result = result
        // Sign bit marks the state machine as being resumed
        this.label = label or Int.MIN_VALUE
        return repository.getBanner(this)
    }
}
