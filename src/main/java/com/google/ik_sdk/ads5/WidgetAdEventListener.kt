/*
 * Forwards widget ad events to an AdEventListener2, tagging each one with the adapter name,
 * placement, unit id and the loaded ad's uuid. Only the show and close events are forwarded; every
 * other callback does nothing.
 */
package com.google.ik_sdk.ads5

import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class WidgetAdEventListener(
    private val reporter: AdEventListener2,
    private val context: AdMobNativeAdapter,
    private val placement: String,
    private val unitId: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : AdEventListener {

    /**
     * A show is reported to the reporter as onAdReady, not as a separate shown event.
     */
    override fun onAdShowed(adNetwork: String) {
        reporter.onAdReady(context.adapterName, placement, unitId, loadedAd.uuid)
    }

    override fun onAdClosed(adNetwork: String) {
        reporter.onAdClosed(context.adapterName, placement, unitId, loadedAd.uuid)
    }

    /**
     * Load, click, show-failure and impression callbacks below are accepted but not passed on.
     */
    override fun onAdLoadFail(adNetwork: String, error: IKAdError) {
    }

    override fun onAdLoaded(adNetwork: String) {
    }

    override fun onAdClick(adNetwork: String) {
    }

    override fun onAdShowFail(adNetwork: String) {
    }

    override fun onImpression(data: ImpressionData?) {
    }

    override fun onImpressionWithId(adUnit: String, data: ImpressionData?) {
    }
}
