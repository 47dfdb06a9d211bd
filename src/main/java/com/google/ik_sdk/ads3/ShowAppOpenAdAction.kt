/*
 * Runs one attempt to show an app-open ad on a screen, with checks in a fixed order before
 * anything is shown. Premium users are rejected directly on the listener. After the pre_show event
 * is tracked, each later refusal goes through an AppOpenShowWrapper, so it is tracked and logged
 * as show_failed. Only an enabled screen config hands the activity and a delegating listener on to
 * ChineseDeviceHandler.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import com.google.ik_sdk.ads.ShowOpenAdListener
import com.google.ik_sdk.listener.AdMarker
import com.google.ik_sdk.ads4.ChineseDeviceHandler
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ShowAppOpenAdAction(
    private val listener: AdMarker?,
    private val controller: IKSdkController,
    private val screenId: String,
    private val activity: Activity
) {
    internal suspend operator fun invoke() {
        // This check runs first and bypasses the wrapper, so neither pre_show nor show_failed is
        // tracked for premium users.
        if (!PremiumChecker.canShowAds()) {
            (listener as ShowOpenAdListener?)?.onFailure(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            controller.showLogD("showAppOpenAd_2") { "screen=$screenId user premium" }
            return
        }

        AdEvents.trackAdShow("open", "pre_show", screenId)

        val callback = AppOpenShowWrapper(listener, controller, screenId)

        if (controller.isAnOtherAdsShowing()) {
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }

        val config = controller.getConfigRepository()?.getProdOpenDetail(screenId)
        if (config?.enable == true) {
            controller.showLogD("showAppOpenAd_2") { "screen=$screenId showing" }
            ChineseDeviceHandler.showAd(activity, screenId, DelegatingAdListener(callback))
        } else {
            // A missing screen config gives NO_SCREEN_ID_AD, while a config whose enable is false
            // or null gives DISABLE_SHOW.
            val errCode = if (config == null) IKSdkErrorCode.NO_SCREEN_ID_AD else IKSdkErrorCode.DISABLE_SHOW
            callback.onAdShowFail(IKAdError(errCode))
        }
    }
}
