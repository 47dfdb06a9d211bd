/*
 * Forwards native ad show and close events to an AdEventListener2; every other event is dropped.
 * The first argument of each callback is the adapter's unitName property. The constructor's
 * adUnitId always goes second and ad.uuid last, so receivers can match events to one loaded ad.
 */
package com.google.ik_sdk.ads6

import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Listener sự kiện của native ad: chỉ báo lúc hiển thị và lúc đóng cho callback.
 */
class NativeAdEventListener(
    private val callback: AdEventListener2,
    private val handler: AdManagerAdapter,
    private val adUnitId: String,
    private val placement: String,
    private val ad: IKSdkBaseLoadedAd
) : AdEventListener {

    override fun onImpression(data: ImpressionData?) {}
    override fun onAdClick(adNetwork: String) {}

    override fun onAdShowed(adNetwork: String) {
        // A successful show surfaces as onAdReady, not as a separate showed event.
        callback.onAdReady(handler.unitName, adUnitId, placement, ad.uuid)
    }

    override fun onAdShowFail(adNetwork: String) {}

    override fun onAdClosed(adNetwork: String) {
        callback.onAdClosed(handler.unitName, adUnitId, placement, ad.uuid)
    }

    override fun onAdLoaded(adNetwork: String) {}
    override fun onImpressionWithId(adUnit: String, data: ImpressionData?) {}
    override fun onAdLoadFail(adNetwork: String, error: IKAdError) {}
}
