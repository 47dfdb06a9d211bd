/*
 * Shows a rewarded interstitial for one screen after a chain of guards: a premium user, another ad
 * already showing, or a missing or disabled screen config each ends the call with a failure
 * callback. Past the guards, RewardInterController shows the ad with a listener that posts to the
 * main thread, and a timed callback asking for at least 500 ms selects the loading-aware listener.
 * The premium failure goes straight to the caller's listener, while later failures pass through
 * the wrapper built after the pre_show event is tracked.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import android.os.Handler
import android.os.Looper

import app.ads.RewardedAdsListener
import app.ads.TimedAdCallback

import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.reward.RewardInterController
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal suspend fun showRewardedAd(
    showListener: RewardedAdsListener?,
    manager: AdLoadOwner,
    screenName: String,
    timedCallback: TimedAdCallback?,
    activity: Activity,
) {
    if (!PremiumChecker.canShowAds()) {
        showListener?.onAdsShowFail(
            IKAdError(IKSdkErrorCode.USER_PREMIUM)
        )
        manager.showLogD("showRewardedAd", ScreenUserPremiumErrorLog(screenName))
        return
    }

    AdEvents.trackAdShow(
        adFormat = "rewarded_inter",
        adStatus = "pre_show",
        screen = screenName
    )

    val wrapperAdsListener = RewardedAdsListenerWrapper(
        delegate = showListener,
        manager = manager,
        screen = screenName
    )

    // From here on, failures are reported through the wrapper rather than directly to
    // showListener.
    if (manager.isAnOtherAdsShowing()) {
        wrapperAdsListener.onAdsShowFail(
            error = IKAdError(
                IKSdkErrorCode.OTHER_ADS_SHOWING
            )
        )
        return
    }

    val rewardConfig = manager.adConfigRepository()?.let { repo ->
        repo.getProdRewardDetail(screenName = screenName)
    }

    // A config that exists but is not enabled gives DISABLE_SHOW; no config at all, including a
    // missing repository, gives NO_SCREEN_ID_AD.
    if (rewardConfig == null || rewardConfig.enable != true) {
        wrapperAdsListener.onAdsShowFail(
            error = IKAdError(
                rewardConfig?.let {
                    IKSdkErrorCode.DISABLE_SHOW
                } ?: IKSdkErrorCode.NO_SCREEN_ID_AD
            )
        )
        return
    }

    val mainHandler = Handler(Looper.getMainLooper())

    // For example, a timeLoading of 300 falls through to the plain MainThreadAdListener, while 500
    // or more with a non-null callback uses HandlerAdListener2.
    if (timedCallback != null && timedCallback.timeLoading >= 500L) {
        manager.showLogD("showRewardedAd", ShowLoadingMessage(screenName))

        RewardInterController.instance.show(
            activity = activity,
            screen = screenName,
            callback = HandlerAdListener2(
                handler = mainHandler,
                sdkAdListener = wrapperAdsListener,
                callback = timedCallback,
                logger = manager,
                screen = screenName
            )
        )
        return
    }

    manager.showLogD("showRewardedAd", NoneLoadingMessage(screenName))

    RewardInterController.instance.show(
        activity = activity,
        screen = screenName,
        callback = MainThreadAdListener(
            handler = mainHandler,
            sdkAdListener = wrapperAdsListener
        )
    )
}
