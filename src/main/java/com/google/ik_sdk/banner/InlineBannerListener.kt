/*
 * Relays inline banner show results to an optional outer listener and cancels the supplied job
 * once an outcome arrives. A successful show forwards the ad data, then cancels the job. A failure
 * cancels the job and hands the ad unit, details, view, error, listener and tracker to
 * BannerInlineController.handleAdFailure. Clicks are only forwarded.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Job

class InlineBannerListener(
    private val listener: AdShowListener2?,
    private val job: Job,
    private val adUnitId: String,
    private val adDetail: IKSdkProdWidgetDetailDto,
    private val adView: IKWidgetAdViewCore,
    private val inlineAdLoader: BannerInlineEventTracker
) : AdShowListener2 {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        SdkLogger.logDebug("BannerInlineController_", OnAdShowedLogger)
        listener?.onAdShowed(adData)
        BannerInlineController.cancelJob(job)
    }

    override fun onAdShowFail(error: IKAdError) {
        SdkLogger.logDebug("BannerInlineController_", NetworkShowFailLog(error))
        // Cancelling first means the job is already cancelled by the time handleAdFailure starts.
        BannerInlineController.cancelJob(job)
        BannerInlineController.handleAdFailure(adUnitId, adDetail, adView, error, listener, inlineAdLoader)
    }

    override fun onAdClick() {
        listener?.onAdClick()
    }
}
