/*
 * Suspend function object that runs three steps in order: it hides the shimmer, sets the ad on the
 * view, then notifies the listener.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

import kotlinx.coroutines.CoroutineScope

internal class LoadAdCoreOnAdShowed(
    private val view: IkmWidgetAdView,
    private val ad: IKSdkBaseLoadedAd,
    private val listener: LoadAdCoreSdkAdListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onAdShowed runs only after the ad is set. If the cast fails, the listener is never told.
        view.hideShimmer()
        (view as IKWidgetAdViewCore).setCcAdView(ad)
        listener.onAdShowed()
    }
}
