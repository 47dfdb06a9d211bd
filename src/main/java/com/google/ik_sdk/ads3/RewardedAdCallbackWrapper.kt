/*
 * Sits between a rewarded ad and the caller's optional listener. Each of the five callbacks first
 * forwards to the listener and then writes a debug log tagged showRewardedAd that names the
 * screen. A show failure also sends an AdEvents record with format reward and status show_failed,
 * carrying the error code as a string and the error message. Because forwarding comes first, an
 * exception thrown by the listener skips that event's log and tracking.
 */
package com.google.ik_sdk.ads3

import app.ads.RewardedAdsListener
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class RewardedAdCallbackWrapper(
  private val listener: RewardedAdsListener?,
  private val manager: AdsManager,
  private val screen: String,
) : RewardedAdsListener {
  override fun onAdsDismiss() {
    listener?.onAdsDismiss()
    manager.showLogD(tag = "showRewardedAd", message = ScreenAdsDismissMessage(screen))
  }

  override fun onAdsRewarded() {
    listener?.onAdsRewarded()
    manager.showLogD(tag = "showRewardedAd", message = RewardedLogMessage(screen))
  }

  override fun onAdsShowFail(error: IKAdError) {
    listener?.onAdsShowFail(error)
    AdEvents.trackAdShow(
      adFormat = "reward",
      adStatus = "show_failed",
      screen = screen,
      "error_code" to error.code.toString(),
      "message" to error.message,
    )
    manager.showLogD(tag = "showRewardedAd", message = ShowFailedLogMessage(screen, error))
  }

  override fun onAdsShowTimeout() {
    listener?.onAdsShowTimeout()
    manager.showLogD(tag = "showRewardedAd", message = ScreenAdsTimeoutLog(screen))
  }

  override fun onAdsShowed() {
    listener?.onAdsShowed()
    manager.showLogD(tag = "showRewardedAd", message = AdsShowedMessage(screen))
  }
}

/** The wrapper under the name of the older rewarded show (ShowRewardedAd). */
internal typealias RewardedShowCallback = RewardedAdCallbackWrapper
