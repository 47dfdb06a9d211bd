/*
 * Suspend block that tells the listener stored under adKey in the controller's loadAdListener that
 * its ad loaded, then removes that entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.google.ik_sdk.reward

import com.google.ik_sdk.loader.AdController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class LoadSuccessNotifier(
    val tracker: AdController,
    val adKey: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadSuccessNotifier(tracker, adKey, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        // Builds the copy directly rather than through create, then runs the body at once without
        // suspending.
        return LoadSuccessNotifier(tracker, adKey, completion).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val listener = tracker.loadAdListener[adKey]
        listener?.onAdLoaded()
        // The entry is removed whether or not a listener was present, so a repeated success for
        // the same key notifies nobody.
        tracker.loadAdListener.remove(adKey)
        return Unit
    }
}
