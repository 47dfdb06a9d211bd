/*
 * Relays ad SDK show callbacks to the widget view and the publisher's AdClickListener, posting UI
 * work to the view's uiScope under fresh SupervisorJobs. A show stores the loaded ad in ccAdView,
 * hides the shimmer and notifies the listener; a reload only swaps ccAdView; a failed show is also
 * tracked, and a failed reload is ignored.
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

class WidgetAdShowListener(
    private val view: IKWidgetAdViewCore,
    private val dto: IKSdkProdWidgetDetailDto,
    private val sdkListener: AdClickListener,
    private val screen: String,
) : AdShowListener2 {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        view.uiScope.launch(SupervisorJob()) {
            view.hideShimmer()
            view.ccAdView = adData
            sdkListener.onAdShowed()
        }

        // Called outside the launched block, so auto-reload is requested without waiting for the
        // posted UI work.
        view.autoReload(dto)
    }

    override fun onAdShowFail(error: IKAdError) {
        view.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            sdkListener.onAdShowFail(error)
        }
        // Tracked directly, not inside the coroutine; the error code is sent as a string.
        AdEvents.trackAdShow(
            "banner", "show_failed", screen,
            "error_code" to error.code.toString(),
            "message" to error.message,
        )
    }

    override fun onAdClick() {
        view.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            sdkListener.onAdClick()
        }
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        view.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            view.ccAdView = adData
        }
    }

    override fun onAdReloadFail(error: IKAdError) {
        // no-op
    }
}

/** Under the name the widget's backup load (LoadAdCoreB1Block) uses. */
internal typealias BannerShowListener = WidgetAdShowListener
