/*
 * Receives the outcome of one rewarded interstitial load and hands it to the LoadSession held in a
 * shared Ref. On success, it wraps the ad with the loader's createLoadedAd, using the slot index
 * and ad unit, and stores the wrapper in the shared loadedAd Ref. It then reports the wrapper to
 * the session along with the scope. On failure, it reports an IKAdError and the ad unit id. In
 * both cases it clears the session Ref afterwards, so a later callback finds no session to notify.
 */
package com.google.ik_sdk.ads6

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class RewardedInterstitialLoadCallback(val loader: AdManagerRewardedAd,
    val callback: Ref.ObjectRef<LoadSession?>, val adUnitId: String,
    val loadedAd: Ref.ObjectRef<IKSdkBaseLoadedAd?>, val index: Int, val adUnit: IKAdUnitDto, val scope: CoroutineScope
) : RewardedInterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        loader.logMessage("loadCoreAd onAdFailedToLoad, $error")
        val session = callback.element;
        // With no session left, the failure is only logged.
        session?.let {
            loader.run {
                session.onLoadFailed(
                    this,
                    IKAdError(error),
                    adUnitId
                )
            }
        }
        // Cleared even when the session was already null, so any further outcome skips the
        // session.
        callback.element = null
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        super.onAdLoaded(ad)
        loader.logMessage("loadCoreAd onAdLoaded")
        // Stored before the session is read, so the shared Ref holds the new ad even when no
        // session remains to be told.
        loadedAd.element = loader.createLoadedAd(index, ad, adUnit)
        val session = callback.element
        session?.onLoadSucceeded(
            loader,
            scope,
            loadedAd.element as IKSdkBaseLoadedAd?,
            adUnitId,
            null
        )
        // Drops the session after one success report, matching the failure path.
        callback.element = null
    }
}
