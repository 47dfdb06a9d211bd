/*
 * Picks one ad source for a rewarded placement and starts it while holding RewardInterController's
 * mutex. run adds priority entries for three networks to ads, selects one entry, then loads
 * through the AdMob adapter, shows through the Ad Manager adapter, or reports failure to callback.
 * Both success branches store a one-second delay job in jobRef and join it before the lock is
 * released.
 */
package com.google.ik_sdk.reward

import android.app.Activity
import com.google.ik_sdk.ads5.RewardedInterstitialLoader
import com.google.ik_sdk.ads6.AdManagerRewardedAd
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.RewardListener
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class RewardedLoadTask(
    private val ads: ArrayList<SDKAdPriorityDto>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val waiterArg: RewardListener?,
    private val activity: Activity,
    private val placement: String,
    private val callback: RewardAdListener,
) {
    /**
     * Takes the caller's scope as receiver; launch and both adapter calls run in it.
     */
    suspend fun CoroutineScope.run() {
        RewardInterController.mutex.withLock {
            RewardInterController.collectPriorityAds(ads, AdNetwork.AD_MOB, 8)
            RewardInterController.collectPriorityAds(ads, AdNetwork.AD_MANAGER, 8)
            RewardInterController.collectPriorityAds(ads, AdNetwork.AD_MAX, 8)
            // Example: entries (adPriority 2, show 1), (2, 5), (1, 9) give a top of 2; the filter
            // keeps the first two and the entry with show 5 is picked.
            val topPriority = ads.maxByOrNull { it.adPriority }
            // Among the ads with the highest ad priority, take the one with the highest show priority
            val selected = ads
                .filter { it.adPriority >= (topPriority?.adPriority ?: 0) }
                .maxByOrNull { it.showPriority }
                ?: ads.firstOrNull()
            // A null selection, such as from an empty list, or any network besides AdMob and Ad
            // Manager, falls to the else branch.
            val adNetwork = selected?.adNetwork
            SdkLogger.job
            SdkLogger.logSdk(
                "IKRewardedInterstitialController",
                { "showAds:" + ShowAdNetworkLog(placement, adNetwork.orEmpty())() }
            )
            when (adNetwork) {
                AdNetwork.AD_MOB.value -> {
                    // Launched before the reward wait and the adapter call, so the join below
                    // keeps the lock held until about one second from here.
                    jobRef.element = launch {
                        DelayOneSecondAlt()
                    }
                    // With a waiter, suspends on awaitReward before the adapter is called.
                    waiterArg?.also {
                        selected?.showPriority
                        waiterArg.awaitReward()
                    }
                    RewardInterController.adMobAdapter.also {
                        (it as RewardedInterstitialLoader).loadAd(this@run, activity, placement, callback)
                    }
                    // Reads jobRef again, so it joins whatever job is stored there now.
                    val job = jobRef.element
                    job?.join()
                }

                AdNetwork.AD_MANAGER.value -> {
                    jobRef.element = launch {
                        DelayOneSecondAlt()
                    }
                    waiterArg?.also {
                        selected?.showPriority
                        waiterArg.awaitReward()
                    }
                    // Same steps as AdMob, except the Ad Manager adapter shows rather than loads.
                    RewardInterController.adManagerAdapter.also {
                        (it as AdManagerRewardedAd).showAd(this@run, activity, placement, callback)
                    }
                    val job = jobRef.element
                    job?.join()
                }

                else -> {
                    SdkLogger.logSdk(
                        "IKRewardedInterstitialController",
                        { "showAds:" + NoAdNetworkLog(placement)() }
                    )
                    callback.onAdFailed(
                        "",
                        placement,
                        "",
                        IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                    )
                }
            }
        }
    }
}
