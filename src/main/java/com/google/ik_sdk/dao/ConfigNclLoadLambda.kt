// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.google.ik_sdk.dao

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend block of arity one that reads the NCL config from repository.dao in a single step,
 * without suspending, and returns it.
 */
internal class ConfigNclLoadLambda(
    private val repository: AdConfigRepository,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // Any exception from the DAO call is swallowed and turns into a null result.
        return runCatching { repository.dao.getConfigNCL() }.getOrNull()
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        ConfigNclLoadLambda(repository, completion as Continuation<Any?>)

    /**
     * Builds a fresh instance bound to the caller's continuation and runs it at once, so each call
     * does its own DAO read.
     */
    override fun invoke(p1: Continuation<Any?>): Any? =
        ConfigNclLoadLambda(repository, p1).invokeSuspend(Result.success(Unit))
}
