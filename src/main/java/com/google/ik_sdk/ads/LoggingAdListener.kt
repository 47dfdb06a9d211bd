/*
 * Passes each load result to an optional delegate first, then writes an SDK log entry tagged with
 * the screen name. A null delegate only skips the forwarding; the log entry is still written.
 */
package com.google.ik_sdk.ads

import app.ads.AdLoadWithDataListener
import adobject.AdObjectHolder
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * [AdLoadWithDataListener] wrapper that logs through [IKSdkController.showLogSdk] on load success/fail.
 */
class LoggingAdListener(
    private val delegate: AdLoadWithDataListener?,
    private val screen: String,
) : AdLoadWithDataListener {

    /**
     * The holder is forwarded unchanged and may be null.
     */
    override fun onAdLoaded(holder: AdObjectHolder?) {
        delegate?.onAdLoaded(holder)
        IKSdkController.showLogSdk("onAdLoaded", ScreenLoadedLog(screen))
    }

    override fun onAdLoadFail(error: IKAdError) {
        delegate?.onAdLoadFail(error)
        IKSdkController.showLogSdk("onAdLoadFail", ScreenErrorLog(screen, error))
    }
}
