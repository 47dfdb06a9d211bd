/*
 * Wraps a caller's AdShowListener2 for one banner show started under loadJob. It logs each outcome
 * and releases loadJob through AdController when the show succeeds or fails. Clicks go straight to
 * the callback. On failure, the error, the widget, its detail and the loader go to
 * BannerController.handleShowFailure instead.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.loader.AdController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal class BannerAdListener(
    private val callback: AdShowListener2?,
    private val loadJob: kotlinx.coroutines.Job,
    private val gId: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto?,
    private val widgetView: IKWidgetAdViewCore,
    private val listener: BannerLoader,
) : AdShowListener2 {
    override fun onAdClick() {
        callback?.onAdClick()
    }

    /**
     * The callback is not called directly on failure; it is handed to handleShowFailure after the
     * release.
     */
    override fun onAdShowFail(error: IKAdError) {
        SdkLogger.logDebug("BannerController", LogShowAdNetworkFail(error))
        // Releasing first means the job is freed even if handleShowFailure throws.
        AdController.release(loadJob)
        BannerController.handleShowFailure(gId, widgetDetail, widgetView, error, callback, listener)
    }

    /**
     * The callback is told before the release runs.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        SdkLogger.logDebug("BannerController", LogShowAdNetworkShowed)
        // A null callback skips the notification, but the job is still released.
        callback?.onAdShowed(adData)
        AdController.release(loadJob)
    }
}
