// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.google.ik_sdk.dao

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Scope block that saves a native DTO: it puts the DTO with a millisecond timestamp into
 * AdCache2.cachedNative, then calls the DAO's delete and its insert.
 */
internal class NativeCacheSaveLambda(
    private val nativeDto: com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto,
    private val repository: AdConfigRepository,
    completion: Continuation<Any?>? = null
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var scope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // Each of the three steps is wrapped on its own, so an error in the cache write or the
        // delete is dropped and the insert still runs.
        runCatching {
            val t = System.currentTimeMillis()
            AdCache2.cachedNative = t to nativeDto
        }
        runCatching { repository.dao.deleteAllSDKNative() }
        // The Result of the insert is returned as the block's value, so callers see a failure as
        // data, not as a throw.
        return runCatching { repository.dao.insertSDKNative(nativeDto) }
    }

    /**
     * Runs a copy made by create, bound to p2 with p1 kept as scope, to completion in one call.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as NativeCacheSaveLambda).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        NativeCacheSaveLambda(nativeDto, repository, completion as Continuation<Any?>).also {
            it.scope = value
        }
}
