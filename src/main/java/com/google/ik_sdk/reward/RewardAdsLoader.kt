package com.google.ik_sdk.reward

/** The rewarded loaders' base, under the name the AdMob rewarded loader uses. */
typealias RewardAdsLoader = RewardAdapterBase
