/*
 * Runs a full-screen native waterfall in which each adapter's network is loaded and shown through
 * NativeFullScreenController until one reports a show. A step listener passes clicks and shows up
 * to the caller but keeps only the latest show failure. The caller therefore hears at most one
 * failure, and only after every adapter has been tried.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2

/**
 * Walks the full-screen native adapters in order: each network loads and shows its unit until one
 * shows. [adShowListener] hears the clicks and the show, and one failure when none showed.
 */
internal suspend fun AdShowHelper(
    adapters: Iterator<IKAdapterDto>,
    placement: String,
    adContainer: IKWidgetAdViewCore,
    buttonContainer: IkmWidgetAdLayout,
    callback: AdEventListener2,
    adShowListener: AdShowListener2?,
) {
    // This default is what gets reported when no adapter made a failing attempt, for example when
    // every adapter named an unknown network.
    var lastError = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
    val stepListener = object : AdShowListener2 {
        override fun onAdClick() { adShowListener?.onAdClick() }
        override fun onAdShowed(loadedAd: IKSdkBaseLoadedAd) { adShowListener?.onAdShowed(loadedAd) }
        override fun onAdShowFail(ikAdError: IKAdError) { lastError = ikAdError }
    }
    for (adapter in adapters) {
        // An adapter whose network string matches no AdNetwork value is skipped.
        val network = AdNetwork.values().firstOrNull { it.value == adapter.adNetwork } ?: continue
        val loader = NativeFullScreenController.loaderFor(adapter.adNetwork) as? NetworkLoader
        val shown = NativeFullScreenController.loadNetworkAd(
            loader, placement, adContainer, buttonContainer, network, callback, stepListener
        )
        // A null or false result moves on to the next adapter.
        if (shown == true) return
    }
    adShowListener?.onAdShowFail(lastError)
}
