/*
 * Turns load callbacks into a CompletableDeferred<Boolean>: a load completes it with true, and a
 * failure completes it with false. A failure also reports NO_AD_FROM_SERVER to the
 * LoggingAdListener in place of the adapter's own error, which only reaches the debug log.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.ads.LoggingAdListener
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CompletableDeferred

class NativeLoadCallback(
    private val ads: CompletableDeferred<Boolean>,
    private val listener: LoggingAdListener,
) : AdLoadListener {
    /**
     * CompletableDeferred keeps only the first completion, so a later callback cannot change the
     * result.
     */
    override fun onAdLoaded() {
        ads.complete(true)
        SdkLogger.logDebug("IKNativeController_", DisplayAdLoadedLog)
    }

    override fun onAdLoadFail(error: IKAdError) {
        ads.complete(false)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        SdkLogger.logDebug("IKNativeController_", LoadDisplayAdFailMessage(error))
    }
}
