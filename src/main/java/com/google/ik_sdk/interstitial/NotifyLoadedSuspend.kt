package com.google.ik_sdk.interstitial

import dortalor.ads.interstitial.InterstitialAdManager

/**
 * Passes a successful load to the listener stored under adKey. The entry is then removed, so the
 * listener is notified once.
 */
internal class NotifyLoadedSuspend(
    private val owner: InterstitialAdManager,
    private val adKey: String
) {
    suspend operator fun invoke() {
        owner.loadAdListener[adKey]?.onAdLoaded()
        owner.loadAdListener.remove(adKey)
    }
}
