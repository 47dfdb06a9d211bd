/*
 * Forwards every callback to the wrapped listener and writes a debug line under the
 * IKBannerCollapseC tag after showed and failed events.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class LoggingAdListener(
    private val listener: AdShowListener2
) : AdShowListener2 {

    /**
     * The wrapped listener runs first, so if it throws, no log is written.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        listener.onAdShowed(adData)
        SdkLogger.logDebug(
            "IKBannerCollapseC",
            ActivityClickListener
        )
    }

    override fun onAdClick() {
        listener.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        listener.onAdShowFail(error)
        // ShowAdFailLog puts the error itself into the logged text.
        SdkLogger.logDebug(
            "IKBannerCollapseC",
            ShowAdFailLog(error)
        )
    }
}
