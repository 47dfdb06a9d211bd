/*
 * Holds the suspended state of AdMobNativeAdapter.loadCoreAd so the call can continue after a
 * suspension point. The fields carry the call's arguments and locals across the suspension, and
 * label tracks the resume point. invokeSuspend stores the result and calls loadCoreAd again with
 * this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.ads5

import android.content.Context
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.google.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadCoreAdContinuation2(
    private val owner: AdMobNativeAdapter,
    completion: ContinuationImpl?
): ContinuationImpl(completion) {
    var cache: AdMobNativeAdapter? = null
    var scope: CoroutineScope? = null
    var androidContext: Context? = null
    var adUnit: IKAdUnitDto? = null
    var adTag: String? = null
    var placement: String? = null
    var listener: AdLoadListener? = null
    var adType: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed and re-enters loadCoreAd
        label = label or Int.MIN_VALUE
        return AdMobNativeAdapter.loadCoreAd(
            owner,
            null,
            null,
            null,
            null,
            0,
            false,
            null,
            this
        )
    }
}
