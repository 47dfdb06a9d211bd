/*
 * Holds the suspended state of MaxNativeAdapter.loadCoreAd so that call can resume. It keeps a
 * progress label, the last result, and the scope, context, unit, callback, name and request code
 * saved across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.applovin

import android.content.Context
import com.google.ik_sdk.listener.AdLoadCallback
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class LoadAdContinuation2(
    private val outer: MaxNativeAdapter,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var adapter: MaxNativeAdapter? = null
    var scope: CoroutineScope? = null
    var androidContext: Context? = null
    var adUnitDto: IKAdUnitDto? = null
    var adUnitId: String? = null
    var callback: AdLoadCallback? = null
    var adUnitName: String? = null
    var requestCode: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label before re-entering. Only this object is handed to loadCoreAd;
        // the other arguments carry no data.
        label = label or Integer.MIN_VALUE
        return outer.loadCoreAd(
            null, null, null, null, null, 0, null, false, null, this
        )
    }
}
