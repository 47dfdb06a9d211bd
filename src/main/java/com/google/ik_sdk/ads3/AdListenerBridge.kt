/*
 * Forwards ad show events to an InterstitialCallbackWrapper by posting each callback to the given
 * Handler, so they run on that handler's thread in the order posted. On dismissal it also stamps
 * the time on the shared AdLoadOwner.
 */
package com.google.ik_sdk.ads3

import android.os.Handler
import com.google.ik_sdk.listener.AdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class AdListenerBridge(
    private val handler: Handler,
    private val sdkAdListener: InterstitialCallbackWrapper,
    private val adState: AdLoadOwner,
) : AdShowListener {

    /**
     * The progress value is ignored: every progress event posts the "showed" callback.
     */
    override fun onAdProgress(progress: Int) {
        handler.post { sdkAdListener.notifyAdsShowed() }
    }

    /**
     * Returns at once without suspending, whatever priority is passed.
     */
    override suspend fun awaitAdResult(showPriority: Int) {
        Unit
    }

    override fun onAdDismiss() {
        handler.post { sdkAdListener.notifyAdsDismissed() }

        // The time is set after posting, so it is recorded before the posted dismiss callback
        // runs; any exception from setting it is swallowed.
        runCatching {
            adState.lastShownAt = System.currentTimeMillis()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post { sdkAdListener.notifyAdsShowFailed(error) }
    }

    private fun InterstitialCallbackWrapper.notifyAdsShowed() {
        onAdsShowed()
    }

    private fun InterstitialCallbackWrapper.notifyAdsDismissed() {
        onAdsDismiss()
    }

    private fun InterstitialCallbackWrapper.notifyAdsShowFailed(error: IKAdError) {
        onAdsShowFail(error)
    }
}
