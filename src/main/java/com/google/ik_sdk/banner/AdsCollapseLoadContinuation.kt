/*
 * Holds the saved state of a suspended showBackupAds call on BannerController. invokeSuspend
 * stores the outcome and calls showBackupAds again with nulls and this object, so the call carries
 * on from these fields rather than from its arguments.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal class AdsCollapseLoadContinuation(
    private val owner: BannerController,
) {
    @JvmField
    var controller: BannerController? = null

    @JvmField
    var placement: String? = null

    @JvmField
    var widgetView: IKWidgetAdViewCore? = null

    @JvmField
    var listener: com.google.ik_sdk.listener.AdEventListener2? = null

    @JvmField
    var delegate: com.google.ik_sdk.listener.AdShowListener2? = null

    @JvmField
    var widgetDetail: IKSdkProdWidgetDetailDto? = null

    @JvmField
    var error: IKAdError? = null

    @JvmField
    var iterator: Iterator<*>? = null

    @JvmField
    var index: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var stateFlags: Int = 0

    /**
     * Order matters: result and the top bit of stateFlags are set before re-entry, because
     * showBackupAds receives nothing but this object. Example: stateFlags 1 becomes 1 or
     * MIN_VALUE, which is negative.
     */
    fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        stateFlags = stateFlags or Integer.MIN_VALUE
        return owner.showBackupAds(null, null, null, null, null, null, this)
    }
}
