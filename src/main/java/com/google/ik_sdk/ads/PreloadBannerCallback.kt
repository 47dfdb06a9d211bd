/*
 * Wraps an optional app-side load listener as the SDK's AdLoadListener for banner preloading. Each
 * outcome is first forwarded to that listener and then logged under the "preloadBannerAd" tag with
 * the screen name.
 */
package com.google.ik_sdk.ads

import app.ads.AdLoadListener as AdLoadCallback
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class PreloadBannerCallback (
    private val listener: AdLoadCallback?,
    private val screenName: String
): AdLoadListener {
    /**
     * The error reaches the listener unchanged. A null listener only skips that step, and the log
     * is still written.
     */
    override fun onAdLoadFail(error: IKAdError) {
        listener?.onAdLoadFail(error)
        IKSdkController.showLogSdk(
                "preloadBannerAd",
                ScreenErrorLog2(
                        screenName,
                        error
                )
        )
    }

    override fun onAdLoaded() {
        listener?.onAdLoaded()
        IKSdkController.showLogSdk(
                "preloadBannerAd",
                LogScreenAdLoaded(screenName)
        )
    }

}
