/*
 * Receives MAX interstitial callbacks for one load request and passes the outcome to the
 * LoadSession held in a shared Ref. It then empties that Ref and detaches itself from the ad, so
 * the session hears at most one result. Later display failures and hides go to the loaded ad's
 * listener, falling back to the owner's adListener.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Listener for MAX interstitial loading callbacks.
 */
internal class MaxInterstitialLoadListener(
    private val owner: AdMaxLoader2,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val requestId: Int,
    private val interstitialAd: MaxInterstitialAd,
    private val adUnitDto: IKAdUnitDto?,
    private val callbackRef: Ref.ObjectRef<LoadSession?>,
    private val scope: CoroutineScope,
    private val adUnitName: String?,
    private val weakRef: Ref.ObjectRef<WeakReference<*>>
) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        owner.log("loadCoreAd onAdLoaded")
        // The loaded ad is stored in the shared Ref before the session is notified, so the session
        // and later display callbacks see the same object.
        loadedAdRef.element = owner.createLoadedAd(requestId, interstitialAd, adUnitDto)
        callbackRef.element?.onLoadSucceeded(owner, scope, loadedAdRef.element, adUnitName, null)
        callbackRef.element = null
        interstitialAd.setListener(null)
        // Once the load succeeds, the held weak reference is cleared.
        weakRef.element.clear()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        owner.logFailure("loadCoreAd onAdFailedToLoad, $adUnitId")
        callbackRef.element?.onLoadFailed(owner, IKAdError(error), adUnitName)
        callbackRef.element = null
        interstitialAd.setListener(null)
    }

    override fun onAdDisplayed(ad: MaxAd) = Unit

    /**
     * Before any load succeeds, loadedAdRef is null, so a failure reaches only the owner's
     * adListener, and only if that is set.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        (loadedAdRef.element?.listener ?: owner.adListener)?.onAdLoadFail(owner.adNetwork, IKAdError(error))
    }

    override fun onAdClicked(ad: MaxAd) = Unit

    override fun onAdHidden(ad: MaxAd) {
        (loadedAdRef.element?.listener ?: owner.adListener)?.onAdLoaded(owner.adNetwork)
        // Because the listener is cleared here, a second hide of the same ad falls back to the
        // owner's adListener.
        loadedAdRef.element?.listener = null
    }
}
