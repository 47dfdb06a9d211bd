package com.google.ik_sdk.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

/**
 * Keeps a native ad loader and the ad it loaded together as one value.
 */
data class IkObjectNativeMax(
    val loader: MaxNativeAdLoader,
    val adData: MaxAd
) {
    val maxAd: MaxAd get() = adData
}

/** The loader's result as the native adapter's load and show steps name it. */
typealias LoadResult = IkObjectNativeMax
typealias MaxNativeAdObject = IkObjectNativeMax
