/*
 * Handles a successful recall show in this order: hides the shimmer, stores the ad as ccAdView,
 * notifies the listener, then calls autoReload with reloadDto.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

private suspend fun ReCallLoadAdListener.reCallOnAdShowedCore(
    impl: IKWidgetAdViewCore,
    ad: IKSdkBaseLoadedAd,
    reloadDto: IKSdkProdWidgetDetailDto
) {
    impl.hideShimmer()
    impl.ccAdView = ad
    onAdShowed()
    impl.autoReload(reloadDto)
}
