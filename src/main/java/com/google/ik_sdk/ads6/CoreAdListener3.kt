package com.google.ik_sdk.ads6

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.ik_sdk.listener.AdErrorCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

/**
 * Listener for the AdManager Native ad lifecycle.
 *
 * Behavior summary:
 * - [onAdFailedToLoad]: maps [LoadAdError] to [IKAdError] and reports via [callback]
 * - [onAdClicked]: forwards click to the loaded ad's listener
 * - [onAdImpression]: forwards impression to the loaded ad's listener
 */
class CoreAdListener3(
    private val ad: AdManagerAdapter,
    private val callback: Ref.ObjectRef<AdErrorCallback?>,
    private val showedAd: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
) : AdListener() {
    /**
     * Success only logs here. The callback stays set, so a failure reported later still reaches
     * it.
     */
    override fun onAdLoaded() {
        ad.log("loadCoreAd onAdLoaded")
    }

    /**
     * The callback is cleared after the first failure, so it receives at most one error.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        ad.log("loadCoreAd onAdFailedToLoad, $loadAdError")
        callback.element?.onError(IKAdError(loadAdError))
        callback.element = null
    }

    /**
     * Dropped while showedAd is null. It is not cleared, so every click is forwarded.
     */
    override fun onAdClicked() {
        ad.log("loadCoreAd onAdClicked")
        showedAd.element?.listener?.onAdClick(ad.adUnitId)
    }

    override fun onAdImpression() {
        ad.log("loadCoreAd onAdImpression")
        showedAd.element?.listener?.onImpression(ad.adUnitId)
    }

    override fun onAdOpened() {}
    override fun onAdClosed() {}
}
