package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import java.util.Date

internal class StaleAdLambda(
    private val loader: AdLoader2,
    private val timeoutHours: Int
) : (IKSdkBaseLoadedAd) -> Boolean {

    // True when the ad is missing, removed, or was loaded at least timeoutHours ago.
    override fun invoke(ad: IKSdkBaseLoadedAd): Boolean {
        if (ad.loadedAd == null || ad.isRemove) return true
        // lastTimeLoaded must be in epoch milliseconds to compare with Date().time.
        val elapsedTime = Date().time - ad.lastTimeLoaded
        // One hour is 3,600,000 ms, so timeoutHours = 4 gives 14,400,000 ms. The Long literal
        // keeps the product from overflowing Int.
        return (elapsedTime >= timeoutHours * 3_600_000L)
    }
}
