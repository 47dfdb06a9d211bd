/*
 * Passes ad show callbacks from a show listener to a widget core and a ReCallSdkAdListener. Each
 * callback launches work on the core's uiScope. That work updates the core's shown ad, forwards
 * the event, and calls autoReload with the same widget detail dto after a show, a show failure or
 * a reload.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.Dispatchers

class ReCallAdEventListener(
    private val core: IKWidgetAdViewCore,
    private val listener: ReCallSdkAdListener,
    private val dto: IKSdkProdWidgetDetailDto
): AdShowListener2 {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        core.uiScope.launchWithSupervisorJob {
            // The shimmer is hidden and ccAdView stored before the listener hears onAdShowed, so
            // the listener sees the core already holding the new ad.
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
        // This tracking call sits outside the launched coroutine, so it runs on the calling thread
        // without waiting for the listener's onAdShowFail.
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
            // A reload swaps in the new ad and calls autoReload again, but the listener is not
            // told.
            core.ccAdView = adData
            core.autoReload(dto)
        }
    }

    override fun onAdReloadFail(error: IKAdError) {
    }
}
