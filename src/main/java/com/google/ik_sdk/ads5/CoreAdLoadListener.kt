/*
 * Listens to banner events for the native adapter's core ad load. A failed load logs, wraps the
 * error into IKAdError and fires a one-shot error callback. Click and impression events log and
 * then notify the listener of the loaded ad taken from a shared reference. A successful load is
 * only logged here, so the result callback reference is left set.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.ik_sdk.listener.AdErrorCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

internal class CoreAdLoadListener(
    private val adapter: AdMobNativeAdapter,
    private val callbackRef: Ref.ObjectRef<AdErrorCallback<Any>?>,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>
): AdListener() {
    override fun onAdClicked() {
        adapter.log("loadCoreAd onAdClicked")
        loadedAdRef.element?.listener?.onAdShowed(adapter.adUnitId)
    }

    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        adapter.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        callbackRef.element?.onError(IKAdError(loadAdError))
        callbackRef.element = null
    }

    override fun onAdImpression() {
        adapter.log("loadCoreAd onAdImpression")
        loadedAdRef.element?.listener?.onAdClosed(adapter.adUnitId)
    }

    override fun onAdOpened() {
    }

    override fun onAdLoaded() {
        adapter.log("loadCoreAd onAdLoaded")
    }
}
