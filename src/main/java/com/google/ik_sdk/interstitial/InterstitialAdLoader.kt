package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.google.ik_sdk.loader.AdLoader2

@Suppress("LocalVariableName")
abstract class InterstitialAdLoader(adNetwork: AdNetwork) : AdLoader2(adNetwork) {
    override fun getCacheKey(): String {
        // Example: a key suffix of abc gives the cache key inter_abc.
        return "inter_${getKeySuffix()}"
    }

    override fun adType(): String {
        return "inter"
    }
}

/** The per-network interstitial loaders' type under the name their factories (AdMobInterstitialFactory) return. */
typealias InterstitialAdType = InterstitialAdLoader
