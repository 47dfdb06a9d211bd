/*
 * Stores a first-ad dto with the current time in SdkCacheState.userBillingCache, run as a
 * two-argument suspend block. It writes only when that slot holds no dto yet. create copies the
 * block for each continuation, and invoke runs it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class FirstAdCacheLambda(
    val dto: IKSdkFirstAdDto, completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(
        value: Any?, completion: Continuation<*>
    ): Continuation<kotlin.Any?> {
        return FirstAdCacheLambda(dto, completion as Continuation<kotlin.Any?>)
    }

    override fun invoke(
        p1: CoroutineScope, p2: Continuation<Any?>
    ): Any? {
        return (create(p1, p2) as FirstAdCacheLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        result.getOrThrow()
        val dto = dto
        // Returns a Result<Unit>, so any exception while reading or writing the cache is handed
        // back wrapped. For example, if the slot already holds an earlier time and dto, a second
        // run leaves both as they were.
        return kotlin.runCatching {
            val now = System.currentTimeMillis()
            // Only the first recorded value is kept
            if (SdkCacheState.userBillingCache.second == null) {
                SdkCacheState.userBillingCache = now to dto
            }
        }
    }
}
