/*
 * Connects ad display callbacks to the widget core and to the caller's AdClickListener. Clicks,
 * reloaded ads and show failures are each posted as a separate coroutine on core.uiScope using the
 * main dispatcher. A successful show hides the shimmer, attaches the ad view and notifies the
 * listener, then starts auto reload with the widget's detail dto. Reload failures are deliberately
 * left unhandled.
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

internal class NativeNormalAdListener(
    private val core: IKWidgetAdViewCore,
    private val dto: IKSdkProdWidgetDetailDto,
    private val listener: AdClickListener,
    private val placement: String
) : AdShowListener2 {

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
        //Nothing implement
    }


    override fun onAdShowFail(error: IKAdError) {
        core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            listener.onAdShowFail(error)
        }
        // Tracking runs on the calling thread, outside the launched coroutine, and records the
        // numeric error code as a string.
        AdEvents.trackAdShow("native", "show_failed", placement, "error_code" to error.code.toString(), "message" to error.message)
    }


    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        core.uiScope.launch(SupervisorJob()) {
            core.hideShimmer()
            core.setCcAdView(adData)
            listener.onAdShowed()
        }
        // Called directly rather than inside the launched block, so auto reload is armed without
        // waiting for the view to be attached.
        core.autoReload(dto)
    }

}
