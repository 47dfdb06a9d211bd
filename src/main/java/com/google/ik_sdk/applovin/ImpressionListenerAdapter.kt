/*
 * Reports a shown ad as ready to an AdEventListener2. The event carries the owner's network value,
 * the unit name and id given at construction, and the loaded ad's uuid. Every other event is
 * dropped.
 */
package com.google.ik_sdk.applovin

import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Adapter internal: chuyển event onAdShowed sang AdEventListener2.
 */
internal class ImpressionListenerAdapter(
    private val listener: AdEventListener2,
    private val owner: AdMaxLoader,
    private val adUnit: String,
    private val adUnitId: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : AdEventListener {
    override fun onAdLoaded(adNetwork: String) {}
    override fun onAdLoadFail(adNetwork: String, error: IKAdError) {}
    override fun onAdShowed(adNetwork: String) {
        // The adNetwork argument is ignored; the network value comes from the owning loader
        // instead.
        listener.onAdReady(owner.adNetwork.value, adUnit, adUnitId, loadedAd.uuid)
    }
    override fun onAdShowFail(adNetwork: String) {}
    override fun onAdClick(adNetwork: String) {}
    override fun onAdClosed(adNetwork: String) {}
    override fun onImpression(impression: ImpressionData?) {}
    override fun onImpressionWithId(impressionId: String, impression: ImpressionData?) {}
}
