package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import dortalor.ads.interstitial.InterstitialAdManager

/**
 * Passes a load failure to the listener stored under adKey. The entry is removed afterward, so a
 * later result for that key finds no listener.
 */
internal class NotifyLoadFailSuspend(
    private val owner: InterstitialAdManager,
    private val adKey: String,
    private val error: IKAdError
) {
    suspend operator fun invoke() {
        owner.loadAdListener[adKey]?.onAdLoadFail(error)
        owner.loadAdListener.remove(adKey)
    }
}
