/*
 * Wraps an optional AdLoadListener. Each callback first forwards to the delegate, if there is one,
 * and then logs under the "preloadNativeAd" tag with the screen name, so the delegate sees the
 * event before the log entry is written.
 */
package com.google.ik_sdk.ads

import app.ads.AdLoadListener
import app.ads.AdLoadListener as SdkAdLoadListener
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class PreloadNativeAdListener(
    private val delegate: AdLoadListener?,
    private val screen: String
) : SdkAdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        delegate?.onAdLoadFail(error)
        IKSdkController.showLogSdk("preloadNativeAd", ScreenAdErrorLog(screen, error))
    }

    override fun onAdLoaded() {
        delegate?.onAdLoaded()
        IKSdkController.showLogSdk("preloadNativeAd", ScreenAppOpenLoadedLog(screen))
    }
}
