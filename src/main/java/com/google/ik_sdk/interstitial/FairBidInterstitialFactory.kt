/*
 * Returns a new AdLoader2 as an InterstitialAdType when PlaygapSdkInitializer reports its SDK
 * available, otherwise null.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.loader2.AdLoader2
import com.google.ik_sdk.loader2.PlaygapSdkInitializer

object FairBidInterstitialFactory : () -> InterstitialAdType? {
    override fun invoke(): InterstitialAdType? {
        return if (PlaygapSdkInitializer.isSdkAvailable()) AdLoader2() else null
    }
}
