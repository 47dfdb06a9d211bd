/*
 * Passes show callbacks for a recalled inline banner to a ReCallSdkAdListener and the widget core,
 * launching each on the core's uiScope. Successful shows and reloads set core.ccAdView, and failed
 * shows notify the listener; all three then call core.autoReload(dto). Show failures are also
 * tracked with their error code and message.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.Dispatchers

internal class ReCallInlineAdShowListener(
    private val core: IKWidgetAdViewCore,
    private val sdkAdListener: ReCallSdkAdListener,
    private val dto: IKSdkProdWidgetDetailDto
) : AdShowListener2 {
    /**
     * Reload failures are dropped: no listener call, event or autoReload follows.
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
        // Sent synchronously rather than in the coroutine above, tagged "banner_inline" so inline
        // failures stay apart from plain banner ones.
        AdEvents.trackAdShow(
            "banner_inline",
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
        // Uses uiScope's default context instead of an explicit Main dispatcher; the shimmer is
        // hidden before the listener hears of the show.
        core.uiScope.launchWithSupervisorJob {
            core.hideShimmer()
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
            core.autoReload(dto)
        }
    }
}
