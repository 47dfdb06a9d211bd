/*
 * Wraps an AdLoadListener so that each callback is forwarded first, then
 * ChineseDeviceHandler.setLoading(false) is called, then the outcome is logged under loadFirstAds.
 * Both success and failure therefore reset loading.
 */
package com.google.ik_sdk.ads4

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

// Listener cho phần load ads
class LoadFirstAdsListener(
    private val listener: AdLoadListener,
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        listener.onAdLoadFail(error)
        ChineseDeviceHandler.setLoading(false)
        ChineseDeviceHandler.logCallback("loadFirstAds") { "onAdLoadFail $error" }
    }

    override fun onAdLoaded() {
        listener.onAdLoaded()
        ChineseDeviceHandler.setLoading(false)
        ChineseDeviceHandler.logCallback("loadFirstAds") { "onAdLoaded" }
    }
}
