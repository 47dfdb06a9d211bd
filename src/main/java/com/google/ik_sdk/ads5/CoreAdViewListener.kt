/*
 * Listens to one AdView's Mobile Ads events and relays them. The first load outcome goes to the
 * pending callback, and the callback is then cleared. Clicks and impressions are logged and passed
 * to the event tracker, tagged with whatever uuid adUuidRef holds at that moment.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.ik_sdk.listener.AdErrorCallback
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref

class CoreAdViewListener(
    private val adapter: CoreAdLogger,
    private val loadCallbackRef: Ref.ObjectRef<AdErrorCallback<AdView>?>,
    private val adView: AdView,
    private val eventTracker: AdEventListener2,
    private val adUnit: String,
    private val scriptName: String,
    private val adUuidRef: Ref.ObjectRef<String?>,
    private val adListener: AdShowListener2?,
): AdListener() {
    override fun onAdClicked() {
        adapter.log("loadCoreAd onAdClicked")
        // adUuidRef.element may still be null here if no success handler has stored a uuid yet.
        eventTracker.onAdReady(adapter.adNetwork, adUnit, scriptName, adUuidRef.element)
        adListener?.onAdClick()
    }

    override fun onAdClosed() {
        // No-op
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        adapter.logError("loadCoreAd onAdFailedToLoad, $loadAdError")
        loadCallbackRef.element?.onError(IKAdError(loadAdError))
        loadCallbackRef.element = null
    }

    override fun onAdImpression() {
        adapter.log("loadCoreAd onAdImpression")
        eventTracker.onAdClosed(adapter.adNetwork, adUnit, scriptName, adUuidRef.element)
    }

    override fun onAdLoaded() {
        adapter.log("loadCoreAd onAdLoaded")
        // Hands over the AdView captured at construction rather than a new instance.
        loadCallbackRef.element?.onResult(adView)
        // Clearing the reference makes a later load or failure event for this view skip the
        // callback.
        loadCallbackRef.element = null
    }

    override fun onAdOpened() {
        // No-op
    }
}
