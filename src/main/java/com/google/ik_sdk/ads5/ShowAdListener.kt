/*
 * Passes show-time ad events on to an AdEventListener2. Only the shown and closed events are
 * forwarded, each tagged with the store's unit name, the placement, the source tag and the loaded
 * ad's uuid. Every other callback, including impressions, clicks and failures, does nothing.
 */
package com.google.ik_sdk.ads5

import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class ShowAdListener(
    private val listener: AdEventListener2,
    private val dataStore: AdDataStore,
    private val placement: String,
    private val sourceTag: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : AdEventListener  {
    override fun onImpression(data: ImpressionData) {
    }

    override fun onAdClick(adNetwork: String) {
    }

    /**
     * A show is reported to the listener as onAdReady, not as a separate shown event.
     */
    override fun onAdShowed(adNetwork: String) {
        listener.onAdReady(
            dataStore.unitName,
            placement,
            sourceTag,
            loadedAd.uuid
        )
    }

    override fun onAdShowFail(adNetwork: String) {
    }

    override fun onAdClosed(adNetwork: String) {
        listener.onAdClosed(
            dataStore.unitName,
            placement,
            sourceTag,
            loadedAd.uuid
        )
    }

    override fun onAdLoaded(adNetwork: String) {
    }

    override fun onImpressionWithId(adUnit: String, data: ImpressionData) {
    }

    override fun onAdLoadFail(adNetwork: String, error: IKAdError) {
    }
}
