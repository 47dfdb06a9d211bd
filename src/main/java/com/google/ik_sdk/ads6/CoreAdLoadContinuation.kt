/*
 * Keeps the suspended state of an AdManagerRewardedAd's coreAdLoadStream call so that the call can
 * be resumed. Each resume records the delivered result, sets the sign bit of resultLabel and calls
 * coreAdLoadStream again with placeholder arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.google.ik_sdk.ads6

import com.google.ik_sdk.listener.Tag
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CoreAdLoadContinuation(val loader: AdManagerRewardedAd, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    var savedLoader: AdManagerRewardedAd? = null
    var param1: Any? = null
    var param2: Any? = null
    var adSource: String? = null
    var adUnitId: String? = null
    var index: Int = 0
    var tag: Tag? = null
    var adUnit:IKAdUnitDto? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * After the OR on resume this is negative, while its lower 31 bits stay as they were; for
     * example, 3 becomes -2147483645.
     */
    var resultLabel = 0
public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flags the continuation as resumed before re-entering the suspend function
        resultLabel = resultLabel or kotlin.Int.Companion.MIN_VALUE
        // Only this continuation carries non-constant input into the call; the other arguments are
        // fixed dummies.
        return loader.coreAdLoadStream(null, null, null, null, null, 0, null, false, null, this)
    }
}
