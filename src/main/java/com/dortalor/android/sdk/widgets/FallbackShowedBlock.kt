/*
 * Finishes a show: it hides the shimmer and stores the ad as ccAdView before telling the listener,
 * and the view must be an IKWidgetAdViewCore.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

class FallbackShowedBlock(
    private val view: IkmWidgetAdView,
    private val ad: IKSdkBaseLoadedAd,
    private val listener: SdkAdListener
) {

    suspend fun invoke(scope: CoroutineScope) {
        view.hideShimmer()
        (view as IKWidgetAdViewCore).ccAdView = ad
        listener.onAdShowed()
    }
}
