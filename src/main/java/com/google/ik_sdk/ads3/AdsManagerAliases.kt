package com.google.ik_sdk.ads3

/** The SDK core (com.google.ik_sdk.base.AdsManager) under the names that the ads3 pieces use. */
typealias AdsManager = com.google.ik_sdk.base.AdsManager
typealias AdLoadOwner = com.google.ik_sdk.base.AdsManager

/** The app's rewarded listener under the name HandlerAdListener2 uses (the show passes RewardedAdsListenerWrapper). */
typealias SdkAdListener = app.ads.RewardedAdsListener

/** The stored open-defaults fetch under the name LoadFirstAdsTask uses. */
internal typealias AdListLoader = FetchAdListAction
