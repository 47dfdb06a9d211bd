/*
 * Passes native ad show events from the ad SDK to a widget's click listener and its view core,
 * tracking show failures under "native". A show hides the shimmer, sets the ad view and notifies
 * the listener inside a coroutine, then asks the core to auto-reload using the widget detail dto.
 * Reloaded ads replace the view on the main dispatcher.
 */
package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class NativeAdShowListener(
    val core: IKWidgetAdViewCore,
    val dto: IKSdkProdWidgetDetailDto,
    val listener: AdClickListener,
    val screenNew: String,
) : AdShowListener2 {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // Giving the launch its own SupervisorJob detaches it from uiScope's job, so cancelling
        // that scope leaves it running.
        core.uiScope.launch(SupervisorJob()) {
            core.hideShimmer()

            core.setCcAdView(adData)

            listener.onAdShowed()
        }

        // Called directly on the callback's thread, not inside the coroutine above, so it can
        // start before the ad view has been set.
        core.autoReload(dto)
    }

    override fun onAdShowFail(error: IKAdError) {
        // The listener is called on the main dispatcher, while the tracking below runs right away
        // on the calling thread.
        core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            listener.onAdShowFail(error)
        }

        AdEvents.trackAdShow(
            "native",
            "show_failed",
            screenNew,
            *arrayOf(
                "error_code" to error.code.toString(),
                "message" to error.message
            )
        )
    }

    override fun onAdClick() {
        core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            listener.onAdClick()
        }
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            core.setCcAdView(adData)
        }
    }

    override fun onAdReloadFail(error: IKAdError) {
    }
}

/** Under the name the widget's backup load (LoadAdCoreB1Block) uses. */
internal typealias NativeShowListener = NativeAdShowListener
