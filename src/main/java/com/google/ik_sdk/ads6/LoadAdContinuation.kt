@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.ads6

import android.content.Context
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps resolveAdSize's locals across a suspension in host, androidContext and viewSize.
 */
class LoadAdContinuation(val owner: InlineBannerAdSize, continuation: ContinuationImpl?) :
    ContinuationImpl(continuation) {
    var host: InlineBannerAdSize? = null
    var androidContext: Context? = null
    var viewSize: IKSdkViewSize? = null
    var result: Any? = null
    var resultFlags = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // sign bit tells the owner it is being resumed, not called fresh
        this.resultFlags = resultFlags or Int.MIN_VALUE
        // Nulls are passed because resumed state travels in this object.
        return owner.resolveAdSize(null, null, null, this)
    }
}
