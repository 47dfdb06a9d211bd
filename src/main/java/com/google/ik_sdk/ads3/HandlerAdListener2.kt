/*
 * Bridges rewarded-ad events into a timed callback and an SDK listener, posting each notification
 * so it runs on the handler's thread rather than the caller's. awaitReward is the only suspending
 * step: it queues the callback's onShow, logs, then suspends the caller for the callback's loading
 * time. Dismiss, show-failure and showed events each close the callback before notifying the SDK
 * listener.
 */
package com.google.ik_sdk.ads3

import android.os.Handler
import app.ads.TimedAdCallback
import com.google.ik_sdk.listener.RewardListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.delay

/**
 * Forwards rewarded ad events to [sdkAdListener] and [callback] on [handler]'s thread.
 */
internal class HandlerAdListener2(
    private val handler: Handler,
    private val sdkAdListener: SdkAdListener,
    private val callback: TimedAdCallback,
    private val logger: AdsManager,
    private val screen: String,
) : RewardListener {

    override fun onAdsShowFail(error: IKAdError) {
        handler.post { notifyShowFail(callback, sdkAdListener, error) }
    }

    override fun onAdsShowed() {
        handler.post { notifyShowed(callback, sdkAdListener) }
    }

    override fun onAdsDismiss() {
        handler.post { notifyDismiss(callback, sdkAdListener) }
    }

    /**
     * Only onShow is posted. The delay runs in the calling coroutine and does not wait for the
     * handler to run the post. timeLoading is taken as milliseconds.
     */
    override suspend fun awaitReward() {
        handler.post { notifyShow(callback) }
        logger.showLogD("showRewardedAd", ShowLoadingLogMessage(screen))
        delay(callback.timeLoading)
    }

    /**
     * Rewards reach only the SDK listener, and the timed callback is not closed here.
     */
    override fun onAdsRewarded() {
        handler.post { notifyRewarded(sdkAdListener) }
    }

    private companion object {
        fun notifyRewarded(sdkAdListener: SdkAdListener) = sdkAdListener.onAdsRewarded()

        fun notifyShow(callback: TimedAdCallback) = callback.onShow()

        fun notifyDismiss(
            callback: TimedAdCallback,
            sdkAdListener: SdkAdListener,
        ) = Unit.also {
            callback.onClose()
            sdkAdListener.onAdsDismiss()
        }

        fun notifyShowFail(
            callback: TimedAdCallback,
            sdkAdListener: SdkAdListener,
            error: IKAdError,
        ) = Unit.also {
            callback.onClose()
            sdkAdListener.onAdsShowFail(error)
        }

        fun notifyShowed(
            callback: TimedAdCallback,
            sdkAdListener: SdkAdListener,
        ) = Unit.also {
            callback.onClose()
            sdkAdListener.onAdsShowed()
        }
    }
}
