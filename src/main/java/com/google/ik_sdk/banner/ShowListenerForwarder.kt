package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Forwards `onAdShowed` and `onAdClick` to [callback] and drops `onAdShowFail`.
 */
class ShowListenerForwarder(
    private val callback: AdShowListener2,
) : AdShowListener2 {
    /**
     * Each event is passed on synchronously with the same adData instance.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        callback.onAdShowed(adData)
    }

    override fun onAdClick() {
        callback.onAdClick()
    }

    /**
     * The callback therefore sees only shows and clicks, never a show failure.
     */
    override fun onAdShowFail(error: IKAdError) {
        // Show failures are intentionally not forwarded.
    }
}
