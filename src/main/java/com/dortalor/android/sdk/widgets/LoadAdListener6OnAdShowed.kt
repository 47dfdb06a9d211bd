/*
 * Handles a shown ad: hides the core's shimmer, stores the ad in ccAdView, and only then notifies
 * the listener.
 */
package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadAdListener6OnAdShowed(
    core: IKWidgetAdViewCore,
    adData: IKSdkBaseLoadedAd,
    listener: AdClickListener,
) {
    core.hideShimmer()
    core.ccAdView = adData
    listener.onAdShowed()
}
