package com.google.ik_sdk.interstitial

import com.google.ik_sdk.banner3.AdProvider
import com.google.ik_sdk.banner3.FairBidHelper

// Yields no provider when the SDK is not available.
object AdProviderFactory : Function0<AdProvider?> {
    override fun invoke(): AdProvider? {
        // Checked on every invoke, so each call builds a new provider when present.
        return if (FairBidHelper.isSdkPresent()) {
            com.google.ik_sdk.banner3.AdProvider()
        } else {
            null
        }
    }
}
