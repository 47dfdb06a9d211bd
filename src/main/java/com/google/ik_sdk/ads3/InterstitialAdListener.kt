/*
 * Bridges interstitial show events to a TimedAdCallback and an InterstitialCallbackWrapper. Each
 * event is posted to the given handler, so the callbacks run on that handler's thread in posting
 * order. awaitAdResult signals onShow and then suspends for the callback's loading time. A
 * progress event calls onClose, reports the ad as shown and, when remote config enables it,
 * launches a show-timeout task in the ad state's scope. Dismiss and show failure also call onClose
 * and clear the shared timeout slot.
 */
package com.google.ik_sdk.ads3

import android.os.Handler
import app.ads.TimedAdCallback
import com.google.ik_sdk.core.launchSupervised
import com.google.ik_sdk.listener.AdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import config.RemoteConfig

internal class InterstitialAdListener(
    private val handler: Handler,
    private val adState: AdLoadOwner,
    private val listener: TimedAdCallback,
    private val sdkAdListener: InterstitialCallbackWrapper,
    private val timeOutShowAd: Ref.ObjectRef<ShowTimeoutAction?>,
) : AdShowListener {

    override fun onAdProgress(progress: Int) {
        handler.post { notifyClosedAndShowed(listener, sdkAdListener) }
        if (RemoteConfig.mEnableTimeOutShowInterstitialAd) {
            adState.scope.launchSupervised(ShowTimeoutTask(timeOutShowAd))
        }
    }

    override fun onAdDismiss() {
        handler.post { notifyClosedAndDismissed(listener, timeOutShowAd, sdkAdListener) }
        // The notification is already posted, so a failure while recording the dismiss time cannot
        // block it.
        runCatching { adState.lastDismissTime = System.currentTimeMillis() }
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post { notifyClosedAndShowFailed(listener, timeOutShowAd, sdkAdListener, error) }
    }

    override suspend fun awaitAdResult(showPriority: Int) {
        handler.post { notifyShowed(listener) }
        adState.showLogD("showInterstitialAd", ShowLoadingLog)
        // The delay is in milliseconds, and onShow runs on the handler in the meantime.
        delay(listener.timeLoading)
    }

    companion object {
        private fun notifyShowed(k: TimedAdCallback) {
            k.onShow()
        }

        private fun notifyClosedAndShowed(k: TimedAdCallback, sdkAdListener: InterstitialCallbackWrapper) {
            k.onClose()
            sdkAdListener.onAdsShowed()
        }

        private fun notifyClosedAndDismissed(
            k: TimedAdCallback,
            timeOutShowAd: Ref.ObjectRef<ShowTimeoutAction?>,
            sdkAdListener: InterstitialCallbackWrapper,
        ) {
            k.onClose()
            timeOutShowAd.element = null
            sdkAdListener.onAdsDismiss()
        }

        private fun notifyClosedAndShowFailed(
            k: TimedAdCallback,
            timeOutShowAd: Ref.ObjectRef<ShowTimeoutAction?>,
            sdkAdListener: InterstitialCallbackWrapper,
            error: IKAdError
        ) {
            k.onClose()
            timeOutShowAd.element = null
            sdkAdListener.onAdsShowFail(error)
        }
    }
}
