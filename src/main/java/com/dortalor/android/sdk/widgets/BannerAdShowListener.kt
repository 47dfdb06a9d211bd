/*
 * Passes banner ad show events from the ad SDK to a widget's click listener and its view core. A
 * successful show or reload puts the loaded ad into the core's view through the core's UI scope. A
 * show failure goes to the listener and is also tracked as a "banner_collapse" show_failed event
 * with the error code and message.
 */
package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class BannerAdShowListener(
    val core: IKWidgetAdViewCore,
    val listener: AdClickListener,
    val screenNew: String,
) : AdShowListener2 {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // A fresh SupervisorJob in the context becomes this coroutine's parent, so cancelling
        // uiScope's own job does not cancel it. The shimmer is hidden and the ad view set before
        // the listener hears of the show.
        core.uiScope.launch(SupervisorJob()) {
            core.hideShimmer()

            core.setCcAdView(adData)

            listener.onAdShowed()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            listener.onAdShowFail(error)
        }

        // Tracking runs at once on the calling thread rather than inside the launched coroutine;
        // the error code is turned into a string and both pairs are spread as varargs.
        AdEvents.trackAdShow(
            "banner_collapse",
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

    /**
     * A reload only swaps the new ad into the view, with no shimmer change and no listener call.
     */
    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            core.setCcAdView(adData)
        }
    }

    override fun onAdReloadFail(error: IKAdError) {
    }
}

/** Under the name the widget's backup load (LoadAdCoreB1Block) uses. */
internal typealias BannerCollapseShowListener = BannerAdShowListener
