/*
 * Wraps an optional banner-preload listener that is tied to a screen name. It forwards each load
 * outcome to that listener, then logs the outcome with the screen under the preloadBannerAd tag.
 */
package com.google.ik_sdk.ads

import app.ads.AdLoadListener
import app.ads.AdLoadListener as AdLoadCallback
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class PreloadBannerListener(
    private val delegate: AdLoadListener?,
    private val screen: String,
) : AdLoadCallback {
    override fun onAdLoadFail(error: IKAdError) {
        delegate?.onAdLoadFail(error)
        IKSdkController.showLogSdk("preloadBannerAd", LogScreenError(screen, error))
    }

    override fun onAdLoaded() {
        delegate?.onAdLoaded()
        IKSdkController.showLogSdk("preloadBannerAd", ScreenAdLoadedLog(screen))
    }
}
