/*
 * Relays reward-ad callbacks to a wrapped RewardedAdCallbackWrapper on the Handler's thread. Each
 * RewardListener override posts a task and returns at once. The task calls the matching companion
 * function, which forwards the call unchanged, so the wrapper sees events in the order they were
 * posted.
 */
package com.google.ik_sdk.ads3

import android.os.Handler
import com.google.ik_sdk.listener.RewardListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class HandlerRewardListener(
    private val handler: Handler,
    private val sdkAdListener: RewardedAdCallbackWrapper
) : RewardListener {

    /**
     * These are direct forwarders that run on the calling thread, which is the Handler's thread
     * when reached through the posted tasks.
     */
    companion object {
        fun dispatchAdsRewarded(sdkAdListener: RewardedAdCallbackWrapper) {
            sdkAdListener.onAdsRewarded()
        }

        fun dispatchAdsShowed(sdkAdListener: RewardedAdCallbackWrapper) {
            sdkAdListener.onAdsShowed()
        }

        fun dispatchAdsDismiss(sdkAdListener: RewardedAdCallbackWrapper) {
            sdkAdListener.onAdsDismiss()
        }

        fun dispatchAdsShowFail(sdkAdListener: RewardedAdCallbackWrapper, error: IKAdError) {
            sdkAdListener.onAdsShowFail(error)
        }
    }

    override suspend fun awaitReward() {}

    override fun onAdsRewarded() {
        handler.post { dispatchAdsRewarded(sdkAdListener) }
    }

    override fun onAdsShowed() {
        handler.post { dispatchAdsShowed(sdkAdListener) }
    }

    override fun onAdsDismiss() {
        handler.post { dispatchAdsDismiss(sdkAdListener) }
    }

    override fun onAdsShowFail(error: IKAdError) {
        handler.post({ dispatchAdsShowFail(sdkAdListener, error) })
    }
}
