/*
 * Relays ad-show callbacks to a wrapped InterstitialShowListener on the thread of the given
 * Handler. Each override posts a task that calls the matching companion dispatch function, so the
 * wrapped listener runs later, in posting order, on the Handler's thread rather than the caller's.
 */
package com.google.ik_sdk.ads3

import android.os.Handler
import com.google.ik_sdk.listener.AdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class HandlerAdListener(
    private val handler: Handler,
    private val sdkAdListener: InterstitialShowListener
) : AdShowListener {

    /**
     * These call the listener directly, with no thread switch, on whatever thread invokes them.
     */
    companion object {
        fun dispatchAdProgress(sdkAdListener: InterstitialShowListener, progress: Int) {
            sdkAdListener.onAdProgress(progress)
        }

        fun dispatchAdDismiss(sdkAdListener: InterstitialShowListener) {
            sdkAdListener.onAdDismiss()
        }

        fun dispatchAdShowFail(sdkAdListener: InterstitialShowListener, adError: IKAdError) {
            sdkAdListener.onAdShowFail(adError)
        }
    }

    override suspend fun awaitAdResult(showPriority: Int) {

    }

    override fun onAdDismiss() {
        handler.post { dispatchAdDismiss(sdkAdListener) }
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post { dispatchAdShowFail(sdkAdListener, error) }
    }

    override fun onAdProgress(progress: Int) {
        handler.post { dispatchAdProgress(sdkAdListener, progress) }
    }
}
