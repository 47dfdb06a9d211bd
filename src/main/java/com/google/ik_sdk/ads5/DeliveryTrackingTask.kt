package com.google.ik_sdk.ads5

/**
 * The full-screen callback of one shown AdMob app-open ad (AppOpenShowCoroutine) or interstitial
 * (InterstitialShowAction): the same callback as the rewarded show's.
 */
internal typealias DeliveryTrackingTask = RewardedShowCallback
