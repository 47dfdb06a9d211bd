// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.dao

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation holding the state of a suspended repository.getOpen call; when resumed it re-enters
 * that method with itself.
 */
internal class RepositoryOCallContinuation(
    private val repository: AdConfigRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Under the Kotlin suspend convention the sign bit of label marks a resume, which the
        // method can tell from a fresh call.
        this.label = this.label or Int.MIN_VALUE
        return repository.getOpen(this)
    }
}
