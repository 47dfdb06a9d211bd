/*
 * Bridges AdLoadListener callbacks to a PreloadNativeAdListener2, writing a debug entry under the
 * IKNativeController_ tag before each event is passed on unchanged.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.ads.PreloadNativeAdListener2
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Logs load results and forwards them to the preload listener
 */
internal class AdLoadListenerAdapter(
    private val listener: PreloadNativeAdListener2
) : AdLoadListener {
    
    override fun onAdLoadFail(error: IKAdError) {
        // Logging comes before forwarding, so the entry is written even if the listener then
        // throws.
        SdkLogger.logDebug("IKNativeController_", LoadAdFailLogMessage(error))
        listener.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        SdkLogger.logDebug("IKNativeController_", PreloadBackupLoadedLogMessage)
        listener.onAdLoaded()
    }
}
