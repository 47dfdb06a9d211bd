/*
 * Turns AdShowListener events into LoggingAdListener calls, posting each one to the Handler so the
 * listener runs on that handler's thread. A dismissal also records its time on the AdsManager.
 */
package com.google.ik_sdk.ads3

import android.os.Handler
import com.google.ik_sdk.listener.AdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class SdkAdListenerBridge(
    private val handler: Handler,
    private val sdkAdListener: LoggingAdListener,
    private val adState: AdsManager,
) : AdShowListener {
    /**
     * Returns at once, so callers never wait on this bridge.
     */
    override suspend fun awaitAdResult(showPriority: Int) { }

    /**
     * Every progress report, whatever its value, posts another showed notification.
     */
    override fun onAdProgress(progress: Int) {
        handler.post { notifyAdsShowed(sdkAdListener) }
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post { notifyAdsShowFailed(sdkAdListener, error) }
    }

    override fun onAdDismiss() {
        handler.post { notifyAdsDismissed(sdkAdListener) }
        // Written on the calling thread, apart from when the posted callback runs; runCatching
        // swallows any error from the setter.
        runCatching { adState.lastDismissTime = System.currentTimeMillis() }
    }

    companion object {
        fun notifyAdsShowed(sdkAdListener: LoggingAdListener) = sdkAdListener.onAdsShowed()
        fun notifyAdsDismissed(sdkAdListener: LoggingAdListener) = sdkAdListener.onAdsDismiss()
        fun notifyAdsShowFailed(sdkAdListener: LoggingAdListener, error: IKAdError) =
            sdkAdListener.onAdsShowFail(error)
    }
}
