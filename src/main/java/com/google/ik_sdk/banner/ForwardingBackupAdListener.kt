/*
 * Forwards backup-ad show events to an optional delegate and logs each result. After a success or
 * a failure, and after the delegate is told, it calls AdController.release with null.
 * BackupShowListener is another name for this class.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.loader.AdController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal typealias BackupShowListener = ForwardingBackupAdListener

internal class ForwardingBackupAdListener(
    private val delegate: AdShowListener2?,
) : AdShowListener2 {
    override fun onAdClick() {
        delegate?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        SdkLogger.logDebug("BannerInlineController_", LogBackupAdShowFail(error))
        delegate?.onAdShowFail(error)
        AdController.release(null)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        SdkLogger.logDebug("BannerInlineController_", LogBackupAdShowed)
        delegate?.onAdShowed(adData)
        AdController.release(null)
    }
}
