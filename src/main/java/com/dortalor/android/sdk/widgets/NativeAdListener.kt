/*
 * Relays show events of a native ad to an IkmWidgetAdView and an SdkAdListener, casting the view
 * to IKWidgetAdViewCore. A shown ad hides the shimmer, becomes the view's ccAdView and starts auto
 * reload with the widget detail dto. A reload only swaps ccAdView. A failed show is passed to the
 * listener and tracked.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.google.ik_sdk.listener.AdShowListener2
import kotlinx.coroutines.Dispatchers

internal class NativeAdListener(
    private val view: IkmWidgetAdView,
    private val dto: IKSdkProdWidgetDetailDto,
    private val listener: SdkAdListener,
    private val placement: String,
) : AdShowListener2 {

    /**
     * autoReload is called outside the coroutine, so it starts at once, possibly before the UI
     * block has set ccAdView.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        view.uiScope.launchWithSupervisorJob {
            view.hideShimmer()
            (view as IKWidgetAdViewCore).ccAdView = adData
            listener.onAdShowed()
        }
        (view as IKWidgetAdViewCore).autoReload(dto)
    }

    /**
     * Unlike the collapsible banner, no fallback load is made; the error reaches the listener on
     * the main thread.
     */
    override fun onAdShowFail(error: IKAdError) {
        view.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            listener.onAdShowFail(error)
        }
        AdEvents.trackAdShow(
            "native",
            "show_failed",
            placement,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        view.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            (view as IKWidgetAdViewCore).ccAdView = adData
        }
    }

    override fun onAdReloadFail(error: IKAdError) {}

    override fun onAdClick() {
        view.uiScope.launchWithSupervisorJob(Dispatchers.Main) { listener.onAdClick() }
    }
}
