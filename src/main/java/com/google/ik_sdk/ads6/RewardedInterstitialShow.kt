/*
 * Handles the reward callback of a shown Ad Manager rewarded interstitial by reporting it to the
 * show listener.
 */
package com.google.ik_sdk.ads6

import com.google.android.gms.ads.rewarded.RewardItem
import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object RewardedInterstitialShow {
    fun onRewardEarned(
        adEventListener: AdEventListener2,
        adAdmobRewardedAd: AdManagerRewardedAd,
        screen: String,
        loadedAdModel: IKSdkBaseLoadedAd,
        reward: RewardItem
    ) {
        // Reports through onAdRequested, tagged "show_" and keyed by the loaded ad's uuid.
        adEventListener.onAdRequested(adAdmobRewardedAd.adNetwork.value, screen, "show_", loadedAdModel.uuid)
    }
}
