/*
 * Stores the reloaded ad as the widget's ccAdView and then passes reloadDto to autoReload, with no
 * listener call.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

private suspend fun IKWidgetAdViewCore.reCallOnAdReloadedCore(
    ad: IKSdkBaseLoadedAd,
    reloadDto: IKSdkProdWidgetDetailDto
) {
    ccAdView = ad
    autoReload(reloadDto)
}
