package com.google.ik_sdk.ads6

/** The app-open load callback (ads5.AdRequestCallback) under the name of the load lambda AppOpenLoader. */
typealias AppOpenLoadCallback = com.google.ik_sdk.ads5.AdRequestCallback

/** The Ad Manager interstitial load callback under the name of the load lambda AdManagerInterstitialLoader. */
typealias InterstitialLoadCallback = com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
