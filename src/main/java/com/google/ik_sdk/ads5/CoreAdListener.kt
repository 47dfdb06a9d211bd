/*
 * Bridges the Mobile Ads AdListener events of a core ad load to the SDK and logs each one through
 * the adapter. Load failures go to the pending callback in loadCallbackRef. Clicks and impressions
 * notify the listener of the ad held in loadedAdRef, if any. The callback reference is cleared
 * after an error, so a repeated failure event reaches no one.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.ik_sdk.listener.AdErrorCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

class CoreAdListener(
    private val adapter: AdMobAdapter2,
    private val loadCallbackRef: Ref.ObjectRef<AdErrorCallback<*>?>,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>
):AdListener() {
    override fun onAdClicked() {
        adapter.log("loadCoreAd onAdClicked")
        loadedAdRef.element?.listener?.onAdShowed(adapter.adNetwork)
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
        loadedAdRef.element?.listener?.onAdClosed(adapter.adNetwork)
    }

    override fun onAdLoaded() {
        adapter.log("loadCoreAd onAdLoaded")
    }

    override fun onAdOpened() {
        // No-op
    }
}
