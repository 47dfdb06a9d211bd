// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.google.ik_sdk.dao

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scope block that chooses between a cached value and a fresh fetch: it returns null when
 * cachedPair is under five minutes old and holds a value, and otherwise runs block on
 * Dispatchers.Default and returns the fetch start time paired with the fetched value.
 */
internal class TimedCacheFetchLambda(
    private val cachedPair: Pair<Long, *>,
    block: Function1<Continuation<Any?>, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private val block: SuspendLambda = block as SuspendLambda
    private var startTime: Long = 0
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val fetched: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val now = System.currentTimeMillis()
                startTime = now
                // cachedPair.first is read as a millisecond timestamp; cached at 1,000,000 with
                // now at 1,200,000 gives age 200,000, below 300,000, so the cache is used; at
                // 1,400,000 the age is 400,000 and a fetch runs.
                val age = now - (cachedPair.first as Number).toLong()

                // Return null (meaning "use cache") if valid and data exists
                if (age < 300_000L) {
                    val cachedValue = cachedPair.second
                    // A null cached value forces a fetch even when the timestamp is recent.
                    if (cachedValue != null) return null
                }

                // Otherwise fetch fresh data on the default dispatcher
                val task = DefaultDispatchLambda(block as Function1<Continuation<Any?>, Any?>, null)
                    as suspend CoroutineScope.() -> Any?
                val fetch: suspend () -> Any? = { withContext(Dispatchers.Default, task) }
                // label becomes 1 before the fetch starts, so a suspended fetch resumes into the
                // branch that reads its value.
                label = 1
                fetched = fetch.startCoroutineUninterceptedOrReturn(this)
                if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> fetched = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // startTime is taken before fetching, so the pair records when the fetch began; a failed
        // block gives a null second element because DefaultDispatchLambda turns failures into
        // null.
        return startTime to fetched
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        TimedCacheFetchLambda(cachedPair, block as Function1<Continuation<Any?>, Any?>, p2)
            .invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TimedCacheFetchLambda(cachedPair, block as Function1<Continuation<Any?>, Any?>, completion as Continuation<Any?>)
}
