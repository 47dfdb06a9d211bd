/*
 * Adapts the generic AdEventListener callbacks for a shown Max native ad to the AdEventListener2
 * interface. Only the showed event is forwarded, stamped with the owner's ad unit, the given ids
 * and the loaded ad's uuid; every other callback has an empty body, so load failures, clicks, show
 * failures, closes and impressions arriving here are dropped.
 */
package com.google.ik_sdk.applovin

import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/** Listener that reports the show event of a Max ad to the event listener. */
internal class ShowEventForwarder(
    private val eventListener: AdEventListener2,
    private val owner: MaxNativeAdapter,
    private val adId: String,
    private val adUnitId: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : AdEventListener {
    override fun onAdLoadFail(adNetwork: String, error: IKAdError) {}
    override fun onImpressionWithId(adUnit: String, impressionData: ImpressionData?) {}

    override fun onAdLoaded(adNetwork: String) {}

    override fun onAdClick(adNetwork: String) {}

    override fun onAdShowed(adNetwork: String) {
        eventListener.onAdShowed(owner.adUnit, adId, adUnitId, loadedAd.uuid)
    }

    override fun onAdShowFail(adNetwork: String) {}

    override fun onAdClosed(adNetwork: String) {}

    override fun onImpression(impressionData: ImpressionData?) {}
}
