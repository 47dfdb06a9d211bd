/*
 * Holds the state of a suspended call to the loader's legacyAdLoaderFlow so that the call can be
 * resumed. The fields keep the loader, the pending parameters, the ad unit and the result between
 * suspensions. On resume, invokeSuspend stores the result, flags the label and calls the flow
 * again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.google.ik_sdk.ads6

import com.google.ik_sdk.listener.Tag
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdLoadContinuation(val loader: DisabledAdHandler, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    var savedLoader: DisabledAdHandler? = null
    var param1: Any? = null
    var param2: Any? = null
    var adSource: String? = null
    var index: Int = 0
    var tag: Tag? = null
    var adUnitId: String? = null
    var adUnit:IKAdUnitDto? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * ORed with Int.MIN_VALUE on each resume, so it turns negative and keeps its lower 31 bits;
     * for example, 2 becomes -2147483646.
     */
    var resultLabel = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flags the continuation as resumed before re-entering the suspend function
        resultLabel = resultLabel or kotlin.Int.Companion.MIN_VALUE
        // Every argument except this one is a constant placeholder, so any state carried across
        // the resume has to come from this object.
        return loader.legacyAdLoaderFlow(null, null, null, null, null, 0, null, false, null, this)
    }
}
