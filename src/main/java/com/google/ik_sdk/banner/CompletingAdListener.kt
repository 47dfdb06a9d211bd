/*
 * Turns a banner show into a CompletableDeferred<Boolean>: false on failure, true on success. The
 * deferred is completed before the delegate is told, so whoever awaits it gets the result even if
 * the delegate throws.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CompletableDeferred

internal class CompletingAdListener(
    private val deferred: CompletableDeferred<Boolean>,
    private val delegate: Outer,
) : AdShowListener2 {
    override fun onAdClick() {
        delegate.delegate.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        deferred.complete(false)
        delegate.onAdShowFail(error)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        deferred.complete(true)
        delegate.delegate.onAdShowed(adData)
    }
}
