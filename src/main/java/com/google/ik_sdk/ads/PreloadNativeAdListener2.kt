/*
 * Relays native full-screen preload results to the optional load callback first and then logs the
 * outcome tagged with the placement. A failure passes the same IKAdError on unchanged.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.ads.AdLoadListener as AdLoadCallback

class PreloadNativeAdListener2(
    val loadCallback: AdLoadCallback?,
    val placement: String
) : AdLoadListener {
    override fun onAdLoaded() {
        loadCallback?.onAdLoaded()
        IKSdkController.showLogSdk("preloadNativeAdFullScreen", ScreenLoadedCheckLog(placement))
    }

    /**
     * The error object is also handed to the log supplier so the details can be logged with the
     * placement.
     */
    override fun onAdLoadFail(error: IKAdError) {
        loadCallback?.onAdLoadFail(error)
        IKSdkController.showLogSdk("preloadNativeAdFullScreen", ScreenErrorDetailLog(placement, error))
    }
}
