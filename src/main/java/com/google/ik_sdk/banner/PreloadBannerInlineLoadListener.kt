/*
 * Adapts the generic AdLoadListener to a PreloadBannerListener and adds a debug log under the
 * inline controller's tag.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.ads.PreloadBannerListener
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Load listener that logs load results and forwards them to [delegate].
 */
class PreloadBannerInlineLoadListener(
    private val delegate: PreloadBannerListener,
) : AdLoadListener {
    /**
     * It logs before forwarding, so the entry is written even if the delegate throws.
     */
    override fun onAdLoaded() {
        SdkLogger.logDebug(BannerInlineController.TAG, PreloadLoadedMessage)
        delegate.onAdLoaded()
    }

    /**
     * The same error feeds the log message and is passed on unchanged.
     */
    override fun onAdLoadFail(error: IKAdError) {
        SdkLogger.logDebug(BannerInlineController.TAG, PreloadLoadFailMessage(error))
        delegate.onAdLoadFail(error)
    }
}
