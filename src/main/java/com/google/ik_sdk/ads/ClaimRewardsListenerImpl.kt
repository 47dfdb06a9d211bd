/*
 * Forwards reward-screen events to the optional ad callback and logs each one under the
 * showClaimConfirmAd tag. A claimed-rewards event is only logged and never reaches the callback.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import io.playgap.sdk.ClaimRewardError
import io.playgap.sdk.ClaimRewardsListener
import app.ads.AdsListener

/**
 * Implementation of ClaimRewardsListener
 */
class ClaimRewardsListenerImpl(
    val adCallback: AdsListener?
) : ClaimRewardsListener {
    /**
     * Showing maps to onAdsShowed and closing maps to onAdsDismiss, so a caller sees the usual ad
     * lifecycle.
     */
    override fun onRewardScreenShown() {
        adCallback?.onAdsShowed()
        IKSdkController.showLogSdk("showClaimConfirmAd", WelcomeClickListener)
    }

    override fun onUserClaimedRewards(rewards: List<*>) {
        IKSdkController.showLogSdk("showClaimConfirmAd", UserClaimedRewardsLog)
    }

    override fun onRewardScreenClosed() {
        adCallback?.onAdsDismiss()
        IKSdkController.showLogSdk("showClaimConfirmAd", RewardClosedLog)
    }

    override fun onRewardScreenFailed(error: ClaimRewardError) {
        // The failure is reported with a fixed code of 0 and the string form of the error's
        // message.
        adCallback?.onAdsShowFail(
            IKAdError(
                0,
                error.message.toString()
            )
        )
        IKSdkController.showLogSdk("showClaimConfirmAd", RewardFailedLog)
    }
}
