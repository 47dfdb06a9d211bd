/*
 * Relays show callbacks for a recalled banner to the widget core and a ReCallSdkAdListener,
 * running each in the core's uiScope under a supervisor job. Showed and reloaded ads are stored in
 * core.ccAdView, and every callback except a reload failure ends with core.autoReload(dto).
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.Dispatchers

internal class ReCallAdShowListener(
    private val core: IKWidgetAdViewCore,
    private val sdkAdListener: ReCallSdkAdListener,
    private val dto: IKSdkProdWidgetDetailDto
) : AdShowListener2 {
    /**
     * A failed reload triggers no listener call, tracking or autoReload.
     */
    override fun onAdReloadFail(error: IKAdError) {}

    override fun onAdClick() {
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            sdkAdListener.onAdClick()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            sdkAdListener.onAdShowFail(error)
            core.autoReload(dto)
        }
        // This call sits outside the launched block, so the "banner" show_failed event is sent at
        // once on the calling thread.
        AdEvents.trackAdShow(
            "banner",
            "show_failed",
            core.placement,
            Pair("recall_ad", "yes"),
            Pair("error_code", error.code.toString()),
            Pair("message", error.message)
        )
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            core.ccAdView = adData
            core.autoReload(dto)
        }
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // No dispatcher is given, so this runs in uiScope's own context; the shimmer is hidden
        // before the ad is stored.
        core.uiScope.launchWithSupervisorJob {
            core.hideShimmer()
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
            core.autoReload(dto)
        }
    }
}
