/*
 * Adapts the generic ad event callbacks for a shown Playgap banner, where only the showed event
 * matters: it becomes a ready notification carrying the adapter's network name and the loaded ad's
 * uuid.
 */
package com.google.ik_sdk.loader2

import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class BannerAdCallbacks(
    private val adsListener: AdEventListener2,
    private val adapter: PlaygapAdapter,
    private val screen: String,
    private val tag: String,
    private val adReady: IKSdkBaseLoadedAd
) : AdEventListener {
    /**
     * Load, failure, click, close and impression events are all ignored here.
     */
    override fun onAdLoadFail(adNetwork: String, error: IKAdError) {}

    override fun onAdShowFail(adNetwork: String) {}

    override fun onAdClick(adNetwork: String) {}

    /**
     * The incoming adNetwork argument is unused; the adapter's own network name is reported, along
     * with the screen and tag captured at construction.
     */
    override fun onAdShowed(adNetwork: String) {
        adsListener.onAdReady(adapter.adNetworkName, screen, tag, adReady.uuid)
    }

    override fun onAdClosed(adNetwork: String) {}

    override fun onAdLoaded(adNetwork: String) {}

    override fun onImpressionWithId(adUnit: String, data: ImpressionData) {}

    override fun onImpression(data: ImpressionData) {}

}
