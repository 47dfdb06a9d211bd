/*
 * Carries AdMaxLoader2.loadCoreAd's state across a suspension: the label, the last result, the
 * request id, the unit and callback values, and a shared Ref.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.applovin

import com.google.ik_sdk.listener.AdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class LoadCoreAdContinuation(
    private val outer: AdMaxLoader2,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var requestId: Int = 0
    var loader: AdMaxLoader2? = null
    var scope: Any? = null
    var adUnitDto: Any? = null
    var callback: AdLoadCallback? = null
    var adUnitId: String? = null
    var adUnitName: Any? = null
    var objectRef: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // On resumption, sets the sign bit of label and re-enters loadCoreAd with itself as the
        // only meaningful argument.
        label = label or Integer.MIN_VALUE
        return outer.loadCoreAd(null, null, null, null, null, 0, null, false, null, this)
    }
}
