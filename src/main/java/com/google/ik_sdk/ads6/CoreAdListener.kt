/*
 * Relays an AdManagerAdView's load result and ad events to callers. The load outcome goes through
 * the shared loadCallbackRef, and other events go to eventCallback with the owner's unit name, ad
 * unit id, placement and adViewRef's current value. Both refs are read when each event fires, so
 * changes the creator makes to them are seen.
 */
package com.google.ik_sdk.ads6

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.listener.AdErrorCallback
import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref

internal class CoreAdListener(
    private val owner: CollapsibleBannerAd,
    private val loadCallbackRef: Ref.ObjectRef<AdErrorCallback<Any>?>,
    private val adView: AdManagerAdView,
    private val eventCallback: AdEventListener2,
    private val adUnitId: String,
    private val placement: String,
    private val adViewRef: Ref.ObjectRef<String>
) : AdListener() {
    override fun onAdClicked() {
        owner.logMessage("loadCoreAd onAdClicked")
        eventCallback.onAdReady(owner.unitName, adUnitId, placement, adViewRef.element)
    }

    override fun onAdClosed() {
        // no-op
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        owner.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        // After reporting, the ref is cleared so the load callback fires at most once; any later
        // load result finds null and reports nothing. onAdLoaded does the same.
        loadCallbackRef.element?.onError(IKAdError(loadAdError))
        loadCallbackRef.element = null
    }

    override fun onAdImpression() {
        owner.logMessage("loadCoreAd onAdImpression")
        eventCallback.onAdClosed(owner.unitName, adUnitId, placement, adViewRef.element)
    }

    override fun onAdLoaded() {
        owner.logMessage("loadCoreAd onAdLoaded")
        loadCallbackRef.element?.onResult(adView)
        loadCallbackRef.element = null
    }

    override fun onAdOpened() {
        // no-op
    }
}
