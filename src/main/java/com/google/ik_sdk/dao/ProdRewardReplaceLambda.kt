/*
 * Replaces the stored reward config with the given dto, run as a suspend block on a
 * CoroutineScope. invokeSuspend first sets SdkCacheState.sdkRewardCache to the current time and
 * the dto. It then deletes all stored reward config rows and inserts the dto, so the cache changes
 * even if the database calls fail.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ProdRewardReplaceLambda(
    val dto: IKSdkProdRewardDto, val repository: AdConfigRepository,
    completion: Continuation<Any?>? = null
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var scope: CoroutineScope? = null

    override fun create(
        value: Any?, completion: Continuation<*>
    ): Continuation<kotlin.Any?> {
        val instance = ProdRewardReplaceLambda(dto, repository, completion as Continuation<kotlin.Any?>)
        // A separate instance per call keeps each run's scope apart.
        instance.scope = value as CoroutineScope?
        return instance
    }

    override fun invoke(
        p1: CoroutineScope, p2: Continuation<Any?>
    ): Any? {
        return (create(p1, p2) as ProdRewardReplaceLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        result.getOrThrow()
        val scope = scope
        val dto = dto
        runCatching {
            val now = System.currentTimeMillis()
            SdkCacheState.sdkRewardCache = now to dto
        }
        // A failed delete is swallowed, and the insert is still attempted.
        runCatching {
            repository.dao.deleteAllSDKConfigReward()
        }
        val repository = repository
        // The insert's Result is returned unchanged, so an insert exception comes back wrapped
        // rather than thrown.
        return runCatching {
            repository.dao.insertConfigReward(dto)
        }
    }
}
