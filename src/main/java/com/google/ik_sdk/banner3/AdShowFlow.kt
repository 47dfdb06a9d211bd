package com.google.ik_sdk.banner3

import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.reward.RewardAdListener2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** The FairBid rewarded adapter under the name its listeners give it. */
typealias AdShowFlow = FairBidAdapter

/** FairBid's start state under the name the init retry reads it by. */
typealias AppConfig = FairBidHelper

/** The loader's format ("reward" for the rewarded adapter), as its load callbacks name it. */
internal fun AdLoader2.getAdType(): String = adType

/** The FairBid banner loader under the name its older event listener (BannerAdListener) gives it. */
typealias BannerController = FairBidAdController

/** The rewarded listener's events under the parameter names that the FairBid rewarded show's listener (AdShowListener) gives them. */
internal fun RewardAdListener2.onAdRequested(adNetwork: AdNetwork, placementName: String, adCallback: String, adId: String) =
    onAdRequested(adNetwork.value, placementName, adCallback, adId)
internal fun RewardAdListener2.onAdShowed(adFormat: String, placementName: String, adCallback: String, adId: String) =
    onAdShowed(adFormat, placementName, adCallback, adId)
internal fun RewardAdListener2.onAdClosed(adNetwork: AdNetwork, placementName: String, adCallback: String, adId: String) =
    onAdClosed(adNetwork.value, placementName, adCallback, adId)
internal fun RewardAdListener2.onAdFailed(adFormat: String, placementName: String, adCallback: String, adError: IKAdError) =
    onAdFailed(adFormat, placementName, adCallback, adError)
