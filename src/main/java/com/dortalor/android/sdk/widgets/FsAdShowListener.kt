/*
 * Bridges full-screen ad show callbacks to the widget's SdkAdListener and keeps core.ccAdView set
 * to the latest delivered ad. Show failures are forwarded and tracked as "native_full" events.
 * Each callback that touches core or the listener runs in a coroutine on core.uiScope.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.google.ik_sdk.core.launchWithSupervisor
import com.google.ik_sdk.core.launchWithSupervisorOn
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FsAdShowListener(
    private val core: IKWidgetAdViewCore,
    private val listener: SdkAdListener,
    private val adUnitId: String
) : AdShowListener2 {
    /**
     * The shimmer is hidden and the ad stored before SdkAdListener is told the ad showed.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        core.uiScope.launchWithSupervisor {
            core.hideShimmer()
            core.ccAdView = adData
            listener.onAdShowed()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        core.uiScope.launchWithSupervisorOn(Dispatchers.Main) {
            listener.onAdShowFail(error)
        }
        // Tracking runs right away on the calling thread, so it can happen before the queued
        // failure callback.
        AdEvents.trackAdShow(
            "native_full",
            "show_failed",
            adUnitId,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        core.uiScope.launch(Dispatchers.Main) {
            core.ccAdView = adData
        }
    }

    override fun onAdReloadFail(error: IKAdError) {
    }

    override fun onAdClick() {
        core.uiScope.launch(Dispatchers.Main) {
            listener.onAdClick()
        }
    }
}
