/*
 * Bridges show callbacks into a CompletableDeferred: a shown ad completes it with true and a
 * failed show with false. Each event is also passed to the optional listener, and clicks leave the
 * deferred untouched.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CompletableDeferred

internal class ContinuationAdListener(
    private val continuation: CompletableDeferred<Boolean>,
    private val listener: AdShowListener2?
) : AdShowListener2 {
    override fun onAdClick() {
        listener?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        SdkLogger.logDebug("IKNativeController_", ShowFailLog(error))
        // A deferred completes once, so any later outcome is ignored.
        continuation.complete(false)
        listener?.onAdShowFail(error)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        continuation.complete(true)
        listener?.onAdShowed(adData)
    }
}
