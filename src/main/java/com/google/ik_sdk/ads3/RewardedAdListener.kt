package com.google.ik_sdk.ads3

import android.os.Handler
import app.ads.TimedAdCallback
import com.google.ik_sdk.listener.RewardListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.delay

// Handles rewarded ad callbacks on the given handler and waits for the loading time
internal class RewardedAdListener(
    private val handler: Handler,
    private val sdkAdListener: RewardedAdCallbackWrapper,
    private val callback: TimedAdCallback,
    private val manager: AdsManager,
    private val screen: String
) : RewardListener {
    /** Инициирует показ — выполняет side effect (колбэк/лог) */
    override suspend fun awaitReward() {
        // Callbacks are posted to handler so they run on its thread, not the caller's.
        handler.post { RewardedAdListener.notifyShow(callback) }
        manager.showLogD("showRewardedAd", ShowLoadingMessage2(screen))
        // The caller resumes only after callback.timeLoading has elapsed, even if posted callbacks
        // already ran.
        delay(callback.timeLoading)
    }

    override fun onAdsRewarded() {
        // Granting the reward leaves the timed callback open; only dismiss, show or show failure
        // close it.
        handler.post { RewardedAdListener.notifyRewarded(sdkAdListener) }
    }

    override fun onAdsDismiss() {
        handler.post { RewardedAdListener.closeAndDismiss(callback, sdkAdListener) }
    }

    override fun onAdsShowed() {
        handler.post { RewardedAdListener.closeAndShowed(callback, sdkAdListener) }
    }

    override fun onAdsShowFail(error: IKAdError) {
        handler.post { RewardedAdListener.closeAndShowFail(callback, sdkAdListener, error) }
    }

    /**
     * Every close-and-notify helper closes the timed callback before notifying the wrapper, so
     * keep that order.
     */
    companion object {
        /**
         * Notifies that the reward has been granted.
         */
        fun notifyRewarded(sdkAdListener: RewardedAdCallbackWrapper) {
            sdkAdListener.onAdsRewarded()
        }

        /**
         * Calls [onShow] on the given [callback].
         */
        fun notifyShow(callback: TimedAdCallback) {
            callback.onShow()
        }

        /**
         * Closes the timed callback and notifies dismissal.
         */
        fun closeAndDismiss(callback: TimedAdCallback, sdkAdListener: RewardedAdCallbackWrapper) {
            callback.onClose()
            sdkAdListener.onAdsDismiss()
        }

        /**
         * Closes the timed callback and notifies that the ad failed to show.
         */
        fun closeAndShowFail(
            callback: TimedAdCallback,
            sdkAdListener: RewardedAdCallbackWrapper,
            error: IKAdError
        ) {
            callback.onClose()
            sdkAdListener.onAdsShowFail(error)
        }

        /**
         * Closes the timed callback and notifies that the ad was shown.
         */
        fun closeAndShowed(callback: TimedAdCallback, sdkAdListener: RewardedAdCallbackWrapper) {
            callback.onClose()
            sdkAdListener.onAdsShowed()
        }
    }
}
