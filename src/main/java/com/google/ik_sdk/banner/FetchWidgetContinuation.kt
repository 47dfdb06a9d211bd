/*
 * Holds the suspended state of BannerAdRouter.loadAdsForScreen between resumptions. invokeSuspend
 * re-enters that function with this continuation. The Suppress annotation lets the class extend
 * ContinuationImpl, which the Kotlin standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Internal continuation object for [BannerAdRouter.loadAdsForScreen]'s suspend state machine.
 */
class FetchWidgetContinuation(
    private val outerLoader: BannerAdRouter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var loader: BannerAdRouter? = null
    var adUnitId: String? = null
    var widgetView: IKWidgetAdViewCore? = null
    var adSource: AdEventListener2? = null
    var listener: AdShowListener2? = null
    var widgetDetail: IKSdkProdWidgetDetailDto? = null
    var adError: IKAdError? = null
    var iterator: Iterator<*>? = null
    var index = 0
    private var result: Any? = null
    var flags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The Result of the resumed suspension point is kept here, even though the field is typed
        // Any?.
        this.result = result
        // This ORs in the sign bit (Int.MIN_VALUE), so the bit is set whatever the other bits
        // already hold.
        this.flags = flags or Int.MIN_VALUE
        // Every argument is null, and the call carries on only through this continuation, which is
        // passed last.
        return outerLoader.loadAdsForScreen(null, null, null, null, null, null, this)
    }
}
