/*
 * Adapts the AdEventListener callbacks of one loaded ad to a single tracker report. Only the
 * showed event does anything; every load, click, close, failure and impression callback is a
 * no-op.
 */
package com.google.ik_sdk.applovin

import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Reports [AdEventListener.onAdShowed] of a loaded ad to the tracker; the other events are ignored.
 */
internal class ImpressionTrackingAdListener(
    private val tracker: AdEventListener2,
    private val owner: AdLoadManager,
    private val placement: String,
    private val adUnit: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : AdEventListener {
    override fun onImpressionWithId(adUnit: String, data: ImpressionData?) {
    }
    override fun onImpression(data: ImpressionData?) {
    }
    override fun onAdLoaded(adNetwork: String) {
    }
    override fun onAdClosed(adNetwork: String) {
    }

    override fun onAdShowFail(adNetwork: String) {
    }
    /**
     * Passes on the owner's network name, the placement and unit given at construction, and the
     * loaded ad's uuid, so the report names the one ad this listener was built for.
     */
    override fun onAdShowed(adNetwork: String) {
        tracker.onAdReady(
            owner.adNetworkName,
            placement,
            adUnit,
            loadedAd.uuid
        )
    }

    override fun onAdClick(adNetwork: String) {
    }

    override fun onAdLoadFail(
        adNetwork: String,
        error: IKAdError
    ) {
    }
}
