package com.google.ik_sdk.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

/**
 * Keeps a native ad loader and the ad it loaded together as one value.
 */
internal data class IkObjectNativeMax(
    val loader: MaxNativeAdLoader,
    val adData: MaxAd
)
