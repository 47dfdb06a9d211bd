/*
 * Wraps a rewarded ad listener so that each callback reaches the optional delegate first and then
 * writes a debug line under the showRewardedAd tag. A show failure also sends a rewarded_inter
 * show_failed event carrying the error code as a string and the error message. A null delegate
 * still gets the logging and tracking, so events are recorded even when the caller passed no
 * listener.
 */
package com.google.ik_sdk.ads3

import app.ads.RewardedAdsListener
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class RewardedAdsListenerWrapper(
    private val delegate: RewardedAdsListener?,
    private val manager: AdsManager,
    private val screen: String,
) : RewardedAdsListener {
    override fun onAdsRewarded() {
        delegate?.onAdsRewarded()
        manager.showLogD("showRewardedAd", RewardedLog(screen))
    }

    override fun onAdsDismiss() {
        delegate?.onAdsDismiss()
        manager.showLogD("showRewardedAd", DismissScreenLog(screen))
    }

    override fun onAdsShowFail(error: IKAdError) {
        delegate?.onAdsShowFail(error)
        AdEvents.trackAdShow(
            "rewarded_inter",
            "show_failed",
            screen,
            Pair("error_code", error.code.toString()),
            Pair("message", error.message),
        )
        manager.showLogD("showRewardedAd", ScreenShowFailLogMessage(screen, error))
    }

    override fun onAdsShowed() {
        delegate?.onAdsShowed()
        manager.showLogD("showRewardedAd", ScreenAdShowedLog(screen))
    }

    override fun onAdsShowTimeout() {
        delegate?.onAdsShowTimeout()
        manager.showLogD("showRewardedAd", ShowTimeoutLogger(screen))
    }
}
