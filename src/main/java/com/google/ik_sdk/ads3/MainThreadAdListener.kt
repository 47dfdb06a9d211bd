/*
 * Adapts a RewardListener to a RewardedAdsListenerWrapper by posting each show, dismiss, reward
 * and failure callback to the given Handler. The wrapper therefore runs them later on that
 * handler's looper, not on the calling thread, in the order they were posted. The companion
 * helpers are only the posted bodies and keep no state.
 */
package com.google.ik_sdk.ads3

import android.os.Handler
import com.google.ik_sdk.listener.RewardListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

// Forwards every callback to the wrapped listener on the handler's thread
internal class MainThreadAdListener(
    private val handler: Handler,
    private val sdkAdListener: RewardedAdsListenerWrapper,
) : RewardListener {
    /**
     * Returns at once without suspending, so a caller awaiting the reward is never held here.
     */
    override suspend fun awaitReward() {}

    override fun onAdsDismiss() {
        handler.post { notifyDismissed(sdkAdListener) }
    }

    override fun onAdsRewarded() {
        handler.post { notifyRewarded(sdkAdListener) }
    }

    override fun onAdsShowFail(error: IKAdError) {
        // The error is captured by the posted lambda and delivered unchanged.
        handler.post { notifyShowFailed(sdkAdListener, error) }
    }

    override fun onAdsShowed() {
        handler.post { notifyShowed(sdkAdListener) }
    }

    companion object {
        private fun notifyDismissed(sdkAdListener: RewardedAdsListenerWrapper) {
            sdkAdListener.onAdsDismiss()
        }

        private fun notifyRewarded(sdkAdListener: RewardedAdsListenerWrapper) {
            sdkAdListener.onAdsRewarded()
        }

        private fun notifyShowFailed(
            sdkAdListener: RewardedAdsListenerWrapper,
            error: IKAdError,
        ) {
            sdkAdListener.onAdsShowFail(error)
        }

        private fun notifyShowed(sdkAdListener: RewardedAdsListenerWrapper) {
            sdkAdListener.onAdsShowed()
        }
    }
}
