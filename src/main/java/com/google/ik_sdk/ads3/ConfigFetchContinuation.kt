/*
 * Holds a suspended AdLoadOwner.load call so it can be resumed later. On resume it stores the
 * result and re-enters load with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.ads3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import remoteconfig.RemoteConfigState

class ConfigFetchContinuation(
    private val owner: AdLoadOwner,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    /**
     * Public mutable fields; invokeSuspend writes only result and label.
     */
    var receiver: AdLoadOwner? = null
    var state: RemoteConfigState? = null
    var firstRef: Ref.ObjectRef<Any?>? = null
    var secondRef: Ref.ObjectRef<Any?>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit, keeping the lower label bits, e.g. 1 becomes MIN_VALUE or 1.
        this.label = this.label or Integer.MIN_VALUE
        return AdLoadOwner.load(owner, null, this)
    }
}
