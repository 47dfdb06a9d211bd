package com.google.ik_sdk.ads6

/** The app-open load callback (ads5.AdRequestCallback) under the name of the load lambda AppOpenLoader. */
typealias AppOpenLoadCallback = com.google.ik_sdk.ads5.AdRequestCallback

/** The Ad Manager interstitial load callback under the name of the load lambda AdManagerInterstitialLoader. */
typealias InterstitialLoadCallback = com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

/** The AdMob app-open loader and its show callback under the names of the older show AppOpenShow (ads5.AppOpenShowCoroutine). */
typealias AdLoader2 = com.google.ik_sdk.ads5.AppOpenAdLoader
internal typealias AppOpenFullScreenCallback = com.google.ik_sdk.ads5.DeliveryTrackingTask
