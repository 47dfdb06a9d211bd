package com.google.ik_sdk.ads5

/** The AdMob interstitial loader and its show callback under the names of the older show (InterstitialShowAction). */
typealias AdMobLoader2 = com.google.ik_sdk.interstitial.AdMobLoader2
internal typealias InterstitialFullScreenCallback = DeliveryTrackingTask

/** The AdMob interstitial load callback that InterstitialLoadLambda hands to InterstitialAd.load (as AdMobLoader2.request does). */
typealias ClickListener = com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
