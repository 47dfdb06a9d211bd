package com.google.ik_sdk.ads

import app.ads.AdLoadListener
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** Forwards a BnB (inline banner) preload result to the app's optional listener, then logs it. */
class PreloadBnBCallback(
    private val listener: AdLoadListener?,
    private val screen: String,
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        listener?.onAdLoadFail(error)
        IKSdkController.showLogSdk("preloadBnBAd") { "$screen error ${error.code} ${error.message}" }
    }

    override fun onAdLoaded() {
        listener?.onAdLoaded()
        IKSdkController.showLogSdk("preloadBnBAd") { "$screen loaded" }
    }
}
