package com.google.ik_sdk.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The continuation with which SavePurchaseHistory hands its pending-purchase snapshot to
 * storage.ConfigRefresher: the write's end resumes [completion], the saver's own caller.
 */
class PurchaseSnapshotSaver(private val completion: Continuation<Unit>) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion.context

    override fun resumeWith(result: Result<Any?>) = completion.resumeWith(result.map { })
}
