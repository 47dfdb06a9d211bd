/*
 * Receives the outcome of one rewarded interstitial load and passes it to the LoadSession held in
 * loadCallbackRef. On success it first wraps the ad with createLoadedAd into loadedAdRef, a Ref
 * box the caller also holds, and then notifies the session. On either outcome it afterwards
 * empties loadCallbackRef, so a later callback through that ref finds null and notifies nobody.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class RewardedInterstitialLoadCallback(
    private val manager: RewardedInterstitialLoader,
    private val loadCallbackRef: Ref.ObjectRef<LoadSession?>,
    private val placement: String,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val priority: Int,
    private val adUnit: IKAdUnitDto,
    private val scope: CoroutineScope
) : RewardedInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        manager.logMessage("loadCoreAd onAdFailedToLoad, $adError")
        // A failure leaves loadedAdRef as it was; only the session hears of it, with the SDK error
        // wrapped in IKAdError.
        loadCallbackRef.element?.onLoadFailed(
            manager,
            IKAdError(adError),
            placement
        )
        loadCallbackRef.element = null
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        super.onAdLoaded(ad)
        manager.logMessage("loadCoreAd onAdLoaded")
        // Stored before the session call so that onLoadSucceeded and any other holder of
        // loadedAdRef see the same wrapped ad.
        loadedAdRef.element = manager.createLoadedAd(priority, ad, adUnit)
        loadCallbackRef.element?.onLoadSucceeded(
            manager,
            scope,
            loadedAdRef.element,
            placement,
            null
        )
        loadCallbackRef.element = null
    }
}
