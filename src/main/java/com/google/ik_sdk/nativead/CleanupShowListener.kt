/*
 * Wraps a show listener for a backup ad. It forwards each event to the wrapped listener, if any.
 * After a failed or finished show, it logs and then calls NativeAdController.cancel(null).
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class CleanupShowListener(private val listener: AdShowListener2?) : AdShowListener2 {
    override fun onAdClick() {
        listener?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        SdkLogger.logDebug("IKNativeController_", ShowBackupFailLog(error))
        listener?.onAdShowFail(error)
        // Cancel runs only after the listener has heard the result.
        NativeAdController.cancel(null)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        SdkLogger.logDebug("IKNativeController_", BackupShowAdLog)
        listener?.onAdShowed(adData)
        NativeAdController.cancel(null)
    }
}
