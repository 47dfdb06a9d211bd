/*
 * Completes a successful show: the shimmer is removed, the ad is placed in the view, the listener
 * is told, and auto reload restarts.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal fun autoReloadAdShowed(
    core: IKWidgetAdViewCore,
    adData: IKSdkBaseLoadedAd,
    listener: SdkAdListener,
    dto: IKSdkProdWidgetDetailDto
) {
    core.hideShimmer()
    core.setCcAdView(adData)
    listener.onAdShowed()
    core.autoReload(dto)
}
