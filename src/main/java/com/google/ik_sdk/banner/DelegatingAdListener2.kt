/*
 * Wraps an optional AdShowListener2. On a show failure or success it logs a debug line, forwards
 * the call to the delegate, then calls BannerController.setJob(null); clicks are only forwarded. A
 * null delegate still gets the logging and the job reset.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.banner.BannerController as ControllerCompanion
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class DelegatingAdListener2(private val delegate: AdShowListener2?) : AdShowListener2 {

    override fun onAdShowFail(error: IKAdError) {
        SdkLogger.logDebug("BannerController", BackupShowFailLogger(error))
        delegate?.onAdShowFail(error)
        // The reset runs after the delegate call, and it runs whether or not a delegate exists.
        ControllerCompanion.setJob(null)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        SdkLogger.logDebug("BannerController", ShowPlaygapBackupLogger)
        delegate?.onAdShowed(adData)
        ControllerCompanion.setJob(null)
    }

    override fun onAdClick() {
        delegate?.onAdClick()
    }
}
