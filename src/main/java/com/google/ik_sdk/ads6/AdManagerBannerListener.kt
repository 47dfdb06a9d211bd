package com.google.ik_sdk.ads6

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.listener.AdErrorCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

/**
 * Listener for banner ad lifecycle callbacks.
 *
 * This listener bridges Ad Manager banner ad callbacks and the IK SDK callbacks.
 *
 * Behavior summary:
 * - [onAdLoaded]: returns the loaded banner view through [AdErrorCallback.onResult]
 * - [onAdFailedToLoad]: returns an [IKAdError] through [AdErrorCallback.onError]
 * - [onAdClicked]: forwards the click to [IKSdkBaseLoadedAd.listener]
 * - [onAdImpression]: forwards the impression to [IKSdkBaseLoadedAd.listener]
 *
 * All logs are recorded with the prefix `loadCoreAd ...`.
 *
 * @param ad The owning banner ad adapter.
 * @param callback A mutable reference to the active load callback.
 * The callback is nulled after success/failure.
 * @param bannerView The [AdManagerAdView] instance that will be returned on success.
 * @param showedAd A mutable reference to the loaded ad wrapper used for impression/click forwarding.
 */
class CollapsibleBannerAdListener(
    private val ad: AdManagerBannerAd,
    private val callback: Ref.ObjectRef<AdErrorCallback<Any>?>,
    private val bannerView: AdManagerAdView,
    private val showedAd: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
) : AdListener() {

    /**
     * Clearing the callback after dispatch makes the load result one-shot. A later onAdLoaded or
     * onAdFailedToLoad finds null and does nothing.
     */
    override fun onAdLoaded() {
        ad.log("loadCoreAd onAdLoaded")
        callback.element?.onResult(bannerView)
        callback.element = null
    }

    /**
     * This follows the same one-shot rule: only the first result, success or failure, reaches the
     * callback.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        ad.log("loadCoreAd onAdFailedToLoad, $loadAdError")
        callback.element?.onError(IKAdError(loadAdError))
        callback.element = null
    }

    /**
     * Clicks and impressions are forwarded only while showedAd holds a loaded ad, and are dropped
     * while it is null. showedAd is never cleared here, so repeats are forwarded too.
     */
    override fun onAdClicked() {
        ad.log("loadCoreAd onAdClicked")
        showedAd.element?.listener?.onAdClick(ad.adUnitId)
    }

    override fun onAdImpression() {
        ad.log("loadCoreAd onAdImpression")
        showedAd.element?.listener?.onImpressionWithId(ad.adUnitId, null)
    }

    /**
     * Optional callback.
     * Implemented as a no-op.
     */
    override fun onAdOpened() = Unit

    /**
     * Optional callback.
     * Implemented as a no-op.
     */
    override fun onAdClosed() = Unit
}
