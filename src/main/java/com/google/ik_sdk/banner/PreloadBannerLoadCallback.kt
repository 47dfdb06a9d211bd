/*
 * Adapts AdLoadListener to a PreloadBannerCallback and logs each result under BannerController's
 * tag.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.ads.PreloadBannerCallback
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Load listener that forwards load results to [callback] and logs them.
 */
class PreloadBannerLoadCallback(private val callback: PreloadBannerCallback) : AdLoadListener {
    /**
     * It forwards first and logs afterwards, so a callback that throws skips the log entry.
     */
    override fun onAdLoaded() {
        callback.onAdLoaded()
        SdkLogger.logDebug(BannerController.TAG, PreloadLoadedLog2)
    }

    /**
     * The same error instance reaches both the callback and the log message.
     */
    override fun onAdLoadFail(error: IKAdError) {
        callback.onAdLoadFail(error)
        SdkLogger.logDebug(BannerController.TAG, PreloadLoadFailLog(error))
    }
}
