/*
 * Bridges the Google Mobile Ads reward callback to the SDK's reporting: the values captured at
 * construction are passed along with the reward.
 */
package com.applovin.impl

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.ik_sdk.ads6.AdManagerRewardAdapter
import com.google.ik_sdk.ads6.ShowRewardedAdAction
import com.google.ik_sdk.listener.AdEventListener2

/** The earned reward of a shown Ad Manager rewarded ad (ads6.ShowRewardedAdAction): handed to its reportShown. */
internal class AdManagerRewardEarnedListener(
    private val listener: AdEventListener2,
    private val controller: AdManagerRewardAdapter,
    private val placement: String,
    private val ad: IKSdkBaseLoadedAd,
    private val action: Int
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        // The RewardItem is forwarded as the ads library delivers it; no amount or type is checked
        // here.
        ShowRewardedAdAction.reportShown(listener, controller, placement, ad, reward)
    }
}
