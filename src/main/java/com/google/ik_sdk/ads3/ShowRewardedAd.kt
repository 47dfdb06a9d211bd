/*
 * Checks whether a rewarded ad may be shown for one screen, then starts loading it with a listener
 * chosen by the configured loading time. The premium failure goes straight to the caller's
 * listener. Every later failure goes through a RewardedShowCallback wrapper built from that
 * listener, the owner and the screen id, and the loader gets that wrapper.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.RewardedAdsListener
import app.ads.TimedAdCallback
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.tracking.AdEvents
import com.google.ik_sdk.reward.RewardAdLoader
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ShowRewardedAd(
    private val callback: RewardedAdsListener?,
    private val manager: AdLoadOwner,
    private val screenId: String,
    private val config: TimedAdCallback?,
    private val activity: Activity
) {
    suspend fun run() {
        // Only a true result from checkPremium lets the flow go on; otherwise USER_PREMIUM is
        // reported and no pre_show event is tracked.
        if (!PremiumChecker.checkPremium()) {
            callback?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            manager.showLogD("showRewardedAd", UserPremiumErrorLogRetry(screenId))
            return
        }
        AdEvents.trackAdShow("reward", "pre_show", screenId)
        val wrapper = RewardedShowCallback(callback, manager, screenId)
        // Another ad already showing blocks this one before any repository lookup.
        if (manager.isAnOtherAdsShowing()) {
            wrapper.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
        } else {
            val detail = manager.getRepository()?.getProdRewardDetail(screenId)
            // A null detail, including one caused by a null repository, gives NO_SCREEN_ID_AD; a
            // detail whose enable is not true gives DISABLE_SHOW.
            if (detail?.enable == true) {
                runLoadAd(activity, wrapper, screenId, config)
            } else {
                wrapper.onAdsShowFail(
                    IKAdError(
                        if (detail == null) {
                            IKSdkErrorCode.NO_SCREEN_ID_AD
                        } else {
                            IKSdkErrorCode.DISABLE_SHOW
                        }
                    )
                )
            }
        }
    }

    private fun runLoadAd(
        activity: Activity,
        callbackAds: RewardedShowCallback,
        screenName: String,
        adsCallback: TimedAdCallback?
    ) {
        // Both listener choices receive this main-looper handler.
        val handler = Handler(Looper.getMainLooper())
        // A config with timeLoading 500 takes the loading branch; 499 or a null config uses the
        // plain handler listener.
        if (adsCallback != null && adsCallback.timeLoading >= 500L) {
            manager.showLogD("showRewardedAd", ShowLoadingStartLog(screenId))
            RewardAdLoader.instance.loadRewardAd(
                activity,
                screenName,
                RewardedAdListener(handler, callbackAds, adsCallback, manager, screenName)
            )
        } else {
            manager.showLogD("showRewardedAd", ScreenNoneLoadingLogBlock(screenId))
            RewardAdLoader.instance
                .loadRewardAd(activity, screenName, HandlerRewardListener(handler, callbackAds))
        }
    }
}
