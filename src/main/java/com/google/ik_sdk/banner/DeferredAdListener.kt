package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes [result] with whether the ad was shown, and forwards shown and click callbacks
 * to [outer]'s listener.
 */
class DeferredAdListener(
    private val result: CompletableDeferred<Boolean>,
    private val outer: AdUnitLoadCallback
) : AdShowListener2 {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // Only the first complete() takes effect, so a later show-fail after a show leaves result
        // true.
        result.complete(true)
        outer.listener.onAdShowed(adData)
    }

    override fun onAdShowFail(error: IKAdError) {
        // Failure is not forwarded to outer's listener; callers see it only as result false.
        result.complete(false)
    }

    override fun onAdClick() {
        outer.listener.onAdClick()
    }
}
