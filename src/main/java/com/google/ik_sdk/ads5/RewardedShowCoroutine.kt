/*
 * Shows a rewarded interstitial from RewardedInterstitialLoader. showAd suspends in awaitAd. It
 * reports NOT_VALID_ADS_TO_SHOW and returns when no usable ad comes back. Otherwise it sets a
 * paid-event listener and a RewardedShowCallback before show, whose reward lambda calls
 * reportReward. The same RewardAdListener serves as both the show tracker and the reward reporter.
 */
package com.google.ik_sdk.ads5

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.reward.RewardAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Waits for a loaded rewarded interstitial ad and shows it, reporting a failure when none is available.
 */
internal class RewardedShowCoroutine(
    private val manager: RewardedInterstitialLoader,
    private val tracker: RewardAdListener,
    private val placement: String,
    private val activity: Activity
) {

    suspend fun showAd() {
        val item = manager.awaitAd(8)
        val awaited = item?.loadedAd as RewardedInterstitialAd?

        if (item == null || awaited == null) {
            manager.logMessage("not valid Ad")
            tracker.onAdFailed(
                manager.adUnit,
                placement,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }

        awaited.setOnPaidEventListener(
            manager.createPaidEventListener(
                loadedAd = awaited,
                placement = placement
            )
        )

        // The callback is set before show so that every full-screen event of this showing reaches
        // RewardedShowCallback, which tags each event with the item's priority.
        manager.logMessage("showAd start show")
        (item.loadedAd as RewardedInterstitialAd?)?.fullScreenContentCallback = RewardedShowCallback(
            manager = manager,
            tracker = tracker,
            placement = placement,
            loadedAd = item
        )
        (item.loadedAd as RewardedInterstitialAd?)?.show(activity) { reward ->
            reportReward(tracker, manager, placement, item, reward)
        }
    }

    companion object {
        // Reports the earned reward for the shown ad.
        fun reportReward(
            listener: AdEventListener2,
            manager: RewardedInterstitialLoader,
            placement: String,
            loadedAd: IKSdkBaseLoadedAd,
            reward: RewardItem?
        ) {
            listener.onAdRequested(manager.adUnit, placement, "show_", loadedAd.uuid)
        }
    }
}
