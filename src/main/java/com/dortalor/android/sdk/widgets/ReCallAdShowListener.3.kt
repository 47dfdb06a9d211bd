/*
 * Forwards ad show callbacks to a widget core and a SdkAdListener by launching each one on the
 * core's uiScope. A show stores the ad in ccAdView, a reload replaces it, and a show failure is
 * forwarded and tracked. After each of these three events, autoReload is called with the widget
 * detail dto given at construction.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.Dispatchers

class ReCallAdShowListener(
    private val core: IKWidgetAdViewCore,
    private val listener: SdkAdListener,
    private val dto: IKSdkProdWidgetDetailDto
) :
    AdShowListener2 {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        core.uiScope.launchWithSupervisorJob {
            // hideShimmer and the ccAdView update come before listener.onAdShowed, so the core
            // already holds the new ad when the listener runs. autoReload is called last.
            core.hideShimmer()
            core.ccAdView = adData
            listener.onAdShowed()
            core.autoReload(dto)
        }

    }

    override fun onAdShowFail(error: IKAdError) {
        core.uiScope.launchWithSupervisorJob(
            Dispatchers.Main
        ) {
            listener.onAdShowFail(error)
            core.autoReload(dto)
        }
        // The tracking call runs outside the coroutine on the caller's thread, so it can fire
        // before listener.onAdShowFail.
        AdEvents.trackAdShow("native", "show_failed", core.widgetId,"recall_ad" to "yes", "error_code" to error.code.toString(), "message" to error.message)
    }

    override fun onAdClick() {
        core.uiScope.launchWithSupervisorJob(
            Dispatchers.Main
        ) {
            listener.onAdClick()
        }
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        core.uiScope.launchWithSupervisorJob(
            Dispatchers.Main
        ) {
            // The reloaded ad replaces ccAdView silently, with no listener callback, and then
            // autoReload is called again.
            core.ccAdView = adData
            core.autoReload(dto)
        }
    }

    override fun onAdReloadFail(error: IKAdError) {
    }
}
