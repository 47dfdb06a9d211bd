package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The show count of one interstitial screen, kept by dao.InterstitialFrequencyGate: whether its
 * first show is still to come, and the calls since the last ad against the screen's frequency.
 */
data class IKMapShowInterDto(
    val screenName: String?,
    var isFirstTime: Boolean,
    val timeShow: Long,
    var countSinceLastAd: Int,
    val showAdFrequency: Int,
)
