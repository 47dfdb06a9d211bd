// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.google.ik_sdk.dao

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a one-argument suspend block so it can run as a CoroutineScope receiver block, as
 * TimedCacheFetchLambda does through withContext; a failing block gives null instead of an
 * exception.
 */
internal class DefaultDispatchLambda(
    block: Function1<Continuation<Any?>, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private val block: SuspendLambda = block as SuspendLambda
    private var scope: Any? = null
    private var label: Int = 0

    /**
     * label tracks progress: 0 is the first run, 1 means the block suspended and this call is its
     * resumption.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val outcome = when (label) {
            0 -> {
                result.getOrThrow()
                runCatching {
                    // label becomes 1 before the block runs, so when a suspended block later
                    // resumes this continuation, its outcome lands in the second branch.
                    label = 1
                    val value = (block as Function1<Continuation<Any?>, Any?>).invoke(this)
                    // runCatching is inline, so this return leaves invokeSuspend itself and hands
                    // the suspension marker up to the caller.
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    value
                }
            }
            // On resumption the block's outcome arrives in result; a failure here is caught as
            // well.
            1 -> runCatching { result.getOrThrow() }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failing block yields null
        return outcome.getOrNull()
    }

    /**
     * Each invocation copies the wrapper onto the new continuation p2 and starts it with a unit
     * result.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        val cont = DefaultDispatchLambda(block as Function1<Continuation<Any?>, Any?>, p2)
        cont.scope = p1
        return cont.invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DefaultDispatchLambda(block as Function1<Continuation<Any?>, Any?>, completion as Continuation<Any?>).also {
            it.scope = value
        }
}
