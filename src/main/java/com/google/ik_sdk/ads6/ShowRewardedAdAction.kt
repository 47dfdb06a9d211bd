/*
 * Shows an already loaded rewarded ad for one placement and reports the outcome to the listener.
 * show() gets the ad from the controller and stops with a failure report if there is none.
 * Otherwise it attaches the paid-event listener and the full-screen callback before calling show
 * on the RewardedAd, so both are in place when display begins. reportShown is a static helper that
 * sends a requested event carrying the ad's uuid.
 */
package com.google.ik_sdk.ads6

import android.app.Activity
import com.applovin.impl.AdManagerRewardEarnedListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.reward.RewardAdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ShowRewardedAdAction(
    val controller: AdManagerRewardAdapter,
    val listener: RewardAdListener2,
    val placement: String,
    val activity: Activity,
) {
    companion object {
        @JvmStatic
        fun reportShown(
            listener: AdEventListener2,
            controller: AdManagerRewardAdapter,
            placement: String,
            ad: IKSdkBaseLoadedAd,
            reward: RewardItem,
        ) {
            listener.onAdRequested(controller.adUnitId, placement, "show_", ad.uuid)
        }
    }

    suspend fun show() {
        // The cast yields null when the controller has no ad, and a null loadedAd inside the
        // wrapper is treated the same way.
        val loaded = controller.loadAd(8) as IKSdkBaseLoadedAd?
        if (loaded == null || (loaded.loadedAd as RewardedAd?) == null) {
            controller.log("not valid Ad")
            // The failure uses the same "show_" tag as the other show events, and nothing is
            // attached to or shown on the ad afterwards.
            listener.onAdFailed(
                controller.adUnitId, placement, "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
            )
            return
        }

        (loaded.loadedAd as RewardedAd?)?.setOnPaidEventListener(
            controller.paidEventListener(loaded.loadedAd as RewardedAd?, placement),
        )

        controller.log("showAd start show")

        (loaded.loadedAd as RewardedAd?)?.fullScreenContentCallback = RewardedAdContentCallback(
            controller = controller,
            reportListener = listener,
            placement = placement,
            loaded = loaded,
        )

        (loaded.loadedAd as RewardedAd?)?.show(
            activity,
            AdManagerRewardEarnedListener(
                listener,
                controller,
                placement,
                loaded,
                13
            )
        )
    }
}
