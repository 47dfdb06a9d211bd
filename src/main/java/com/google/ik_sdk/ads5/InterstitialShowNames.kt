package com.google.ik_sdk.ads5

/** The AdMob interstitial loader and its show callback under the names of the older show (InterstitialShowAction). */
typealias AdMobLoader2 = com.google.ik_sdk.interstitial.AdMobLoader2
internal typealias InterstitialFullScreenCallback = DeliveryTrackingTask
