/*
 * Picks one ad network for a reward placement and hands loading to that network's adapter while
 * holding the shared loader mutex. Entries with the highest adPriority form a tie, and
 * showPriority breaks it. For a known network, it launches a wait job into the caller's ref,
 * awaits the listener, then starts the adapter with the callback. A missing or unknown network
 * fails with NO_AD_FROM_SERVER. Because the wait job is joined before unlocking, calls run one at
 * a time.
 */
package com.google.ik_sdk.reward

import android.app.Activity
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

private suspend fun CoroutineScope.RewardShowFlow(
    list: ArrayList<SDKAdPriorityDto>,
    job: Ref.ObjectRef<Job?>,
    listener: RewardListener?,
    activity: Activity,
    placement: String,
    callback: RewardAdListener2
) {
    val sdkMutex = RewardAdLoader.mutex
    // Unlocked in finally, so an exception or the early return from the else branch still releases
    // it.
    sdkMutex.lock()
    try {
        RewardAdLoader.collectAdPriorities(list, AdNetwork.AD_MOB, 8)
        RewardAdLoader.collectAdPriorities(list, AdNetwork.AD_MANAGER, 8)
        RewardAdLoader.collectAdPriorities(list, AdNetwork.AD_MAX, 8)
        RewardAdLoader.collectAdPriorities(list, AdNetwork.AD_FAIR_BID, 8)
        val maxOrNull = list.maxByOrNull { it.adPriority }

        // With adPriorities 3, 5 and 5, both 5s stay and the one with the larger showPriority
        // wins; an empty list leaves selected null, which goes to the else branch.
        val tied = list.filter { it.adPriority >= (maxOrNull?.adPriority ?: 0) }
        val best = tied.maxByOrNull { it.showPriority }
        val selected = best ?: list.firstOrNull()
        val adNetwork = selected?.adNetwork

        SdkLogger.logSdk(
            "IKRewardC", ShowAdsLogMessageB(ProcessShowLog(placement, adNetwork))
        )

        // Launch the wait job for the selected network
        when (adNetwork) {
            AdNetwork.AD_MOB.value -> {
                // Kept in the caller's ref so the caller can reach the job, and joined at the end.
                job.element = launch {
                    RetryDelay()()
                }
                listener?.let { rwL ->
                    selected?.showPriority
                    rwL.awaitReward()
                }
                RewardAdLoader.admobAdapter.value.launchLoad(
                    this, activity, placement, callback
                )
            }

            AdNetwork.AD_MANAGER.value -> {
                job.element = launch {
                    DelayOneSecond2()()
                }

                listener?.let { rwL ->
                    selected?.showPriority
                    rwL.awaitReward()
                }
                RewardAdLoader.adManagerAdapter.value.launchLoad(
                    this, activity, placement, callback
                )
            }

            AdNetwork.AD_MAX.value -> {
                job.element = launch {
                    ActionClickListener()()
                }
                listener?.let { it.awaitReward() }
                RewardAdLoader.maxAdapter.value?.launchLoad(
                    this, activity, placement, callback
                )
            }

            AdNetwork.AD_FAIR_BID.value -> {
                job.element = launch {
                    MaxShowListener()()
                }
                listener?.let { it.awaitReward() }

                RewardAdLoader.fairBidAdapter.value?.preloadAd(
                    this, activity, placement, callback
                )

            }

            else -> {
                SdkLogger.logSdk(
                    "IKRewardC", ShowAdsLogMessageB(NotificationCallback(placement))
                )
                // Empty network and id strings are passed here because no network was chosen.
                callback.onAdFailed(
                    "",
                    placement,
                    "",
                    IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                )
                return
            }
        }
        // Holds the mutex until the wait job ends, so the next flow cannot select a network before
        // then.
        job.element?.join()

    } finally {
        sdkMutex.unlock()
    }
}
