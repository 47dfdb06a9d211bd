/*
 * Turns the result of a rewarded ad load into a call on the pending LoadSession kept in a
 * reference shared with the caller. Both outcomes log, notify the session if one is still set,
 * then clear that reference, so a repeated callback finds null and reports nothing.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** RewardedAdLoadCallback that captures loaded RewardedAd or error and forwards to AdLoadCallback. */
internal class RewardedLoadCallback(
    private val owner: AdMobLoader,
    private val loadedAdCallbackRef: Ref.ObjectRef<LoadSession?>,
    private val adTag: String,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val paidEventSdkId: Int,
    private val adUnitDto: IKAdUnitDto,
    private val scope: CoroutineScope
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        owner.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        loadedAdCallbackRef.element?.onLoadFailed(owner, IKAdError(loadAdError), adTag)
        loadedAdCallbackRef.element = null
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        super.onAdLoaded(rewardedAd)
        owner.logMessage("loadCoreAd onAdLoaded")
        // The ad wrapped by trackPaid is written to the shared loadedAdRef before the session is
        // notified, so the caller's holder already holds the same object that is passed to
        // onLoadSucceeded.
        loadedAdRef.element = owner.trackPaid(eventSdkId = paidEventSdkId, loadedAd = rewardedAd, adUnitDto = adUnitDto)
        loadedAdCallbackRef.element?.onLoadSucceeded(owner, scope, loadedAdRef.element, adTag, null)
        loadedAdCallbackRef.element = null
    }
}
