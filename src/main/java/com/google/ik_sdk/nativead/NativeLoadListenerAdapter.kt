/*
 * Bridges AdLoadListener callbacks to the PreloadNativeAdListener used by the backup-load
 * fallback. Each result is logged under IKNativeController_ before it is forwarded unchanged.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.ads.PreloadNativeAdListener
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class NativeLoadListenerAdapter(
    private val listener: PreloadNativeAdListener
) : AdLoadListener {
    
    override fun onAdLoadFail(error: IKAdError) {
        SdkLogger.logDebug("IKNativeController_", LoadAdFailLogMessage(error))
        listener.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        // Logs the same text as PreloadBackupLoadedLogMessage, through a separate object.
        SdkLogger.logDebug("IKNativeController_", PreloadBackupLoadedMessage)
        listener.onAdLoaded()
    }
}
