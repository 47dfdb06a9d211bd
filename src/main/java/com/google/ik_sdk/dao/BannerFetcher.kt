/*
 * Reads the SDK banner through repository.dao as a one-argument suspend block. Any exception from
 * the read becomes a null result. create makes a fresh copy bound to the caller's continuation,
 * and invoke runs that copy at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.google.ik_sdk.dao

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class BannerFetcher(
    val repository: AdConfigRepository, completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    override fun create(completion: Continuation<*>): Continuation<kotlin.Any?> {
        return BannerFetcher(repository, completion as Continuation<kotlin.Any?>)
    }

    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as BannerFetcher).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown here before the dao is touched.
        result.getOrThrow()
        return kotlin.runCatching { repository.dao.getSDKBanner() }.getOrNull()
    }
}
