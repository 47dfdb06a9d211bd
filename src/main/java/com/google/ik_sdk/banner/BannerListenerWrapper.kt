/*
 * Sits between the banner controller and an optional caller listener, so a null listener is
 * tolerated. Each final show outcome logs a debug line and releases the controller's current job.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2

/**
 * Forwards show events to the wrapped listener and clears the current banner job.
 */
internal class BannerListenerWrapper(
    private val listener: AdShowListener2?
) : AdShowListener2 {
    /**
     * A click does not end the show, so the current job is left in place.
     */
    override fun onAdClick() {
        listener?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        SdkLogger.logDebug("BannerController", AdShowFailLogMessage(error))
        listener?.let { it.onAdShowFail(error) }
        // The job is cleared only after the listener returns, so the job is still set while the
        // listener runs.
        BannerController.clearJob(null)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        SdkLogger.logDebug("BannerController", AdShowedLogMessage)
        listener?.onAdShowed(adData)
        BannerController.clearJob(null)
    }
}
