/*
 * Relays Google Mobile Ads events for one AdView to the SDK. A successful load hands that same
 * AdView to a one-shot result callback, and a failed load wraps the LoadAdError into IKAdError.
 * Click and impression events log and then notify the listener of the loaded ad held in a shared
 * reference; that reference stays null, and they notify nobody, until a load has produced a
 * record.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.ik_sdk.listener.AdErrorCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

internal class AdViewListener2(
    private val manager: AdDataStore,
    private val callbackRef: Ref.ObjectRef<AdErrorCallback<Any>?>,
    private val adView: AdView,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>
): AdListener() {

    override fun onAdClicked() {
        manager.log("loadCoreAd onAdClicked")
        loadedAdRef.element?.listener?.onAdShowed(manager.adUnitId)
    }

    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        callbackRef.element?.onError(IKAdError(loadAdError))
        callbackRef.element = null
    }

    override fun onAdImpression() {
        manager.log("loadCoreAd onAdImpression")
        loadedAdRef.element?.listener?.onAdClosed(manager.adUnitId)
    }

    override fun onAdOpened() {
    }

    override fun onAdLoaded() {
        manager.log("loadCoreAd onAdLoaded")
        callbackRef.element?.onResult(adView)
        // Clearing the reference makes the callback fire at most once per load.
        callbackRef.element = null
    }
}
