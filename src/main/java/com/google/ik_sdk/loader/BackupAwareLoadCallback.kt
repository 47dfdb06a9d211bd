/*
 * Wraps an AdLoadListener for backup loading. Each outcome is forwarded and then logged under the
 * "loadBackupAd" tag, and an error carrying the READY_CURRENT_AD code is turned into a success.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.listener.AdLoadListener

class BackupAwareLoadCallback(
    private val callback: AdLoadListener,
    private val loader: AdController
) : AdLoadListener {
    override fun onAdLoaded() {
        callback.onAdLoaded()
        AdController.log("loadBackupAd", OnAdLoadedLogMessage)
    }

    override fun onAdLoadFail(error: IKAdError) {
        // An error with this code reaches the wrapped listener as onAdLoaded, never as
        // onAdLoadFail.
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            callback.onAdLoaded()
            AdController.log("loadBackupAd", ReadyAdLoadedMessage)
        } else {
            callback.onAdLoadFail(error)
            AdController.log("loadBackupAd", LoadFailLogMessage(error))
        }
    }
}
