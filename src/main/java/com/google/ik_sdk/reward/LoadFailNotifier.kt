/*
 * Suspend block that reports a load failure to the listener stored under adKey in the controller's
 * loadAdListener, then removes that entry. invoke builds a fresh copy through create and runs its
 * body at once, without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.loader.AdController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class LoadFailNotifier(
    val tracker: AdController,
    val adKey: String,
    val error: IKAdError,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadFailNotifier(tracker, adKey, error, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as LoadFailNotifier).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val listener = tracker.loadAdListener[adKey]
        listener?.onAdLoadFail(error)
        // The entry is removed even when no listener was found, so a registration gets at most one
        // failure callback from here.
        tracker.loadAdListener.remove(adKey)
        return Unit
    }
}
