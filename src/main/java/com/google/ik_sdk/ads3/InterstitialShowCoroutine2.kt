/*
 * Runs the checks before an interstitial show and then hands the show to AdManager. The checks go
 * in order: premium, other full-screen ads showing, then a 500 ms gap since the owner's last show.
 * The first check that fails reports an error and returns. Events after the premium check pass
 * through LoggingAdListener, and AdManager's events reach it through SdkAdListenerBridge with a
 * main-looper handler.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.AdsListener
import com.google.ik_sdk.ads4.ChineseDeviceHandler
import com.google.ik_sdk.base.getLastShowTime
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.interstitial.AdManager
import com.google.ik_sdk.reward.RewardAdLoader
import com.google.ik_sdk.reward.RewardInterController
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class InterstitialShowCoroutine2(
    private val callback: AdsListener?,
    private val owner: AdLoadOwner,
    private val screen: String,
    private val activity: Activity,
    private val isForced: Boolean,
) {

    suspend fun show() {
        // This failure goes to the raw callback before the logging wrapper exists, so only the
        // line below logs it.
        if (!PremiumChecker.checkPremium()) {
            callback?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            owner.showLogD("showInterstitialAdCustom", UserPremiumLog(screen))
            return
        }

        // Báo hiệu điểm chuẩn bị hiển thị quảng cáo xen kẽ
        AdEvents.trackAdShow("inter", "pre_show", screen)

        val loggingCallback = LoggingAdListener(
            delegate = callback,
            host = owner,
            screen = screen,
        )

        if (
            AdManager.isShowing ||
            ChineseDeviceHandler.getInstance().isShowing() ||
            RewardAdLoader.getInstance().isShowing() ||
            RewardInterController.getInstance().isShowing()
        ) {
            loggingCallback.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }

        val nowMs = System.currentTimeMillis()
        // The start screen skips the gap. Elsewhere, a last show at 10,000 ms and now at 10,300
        // gives 300 < 500, so the show fails with SHOW_ADS_FAST.
        if (screen != "start" && nowMs - owner.getLastShowTime() < 500L) {
            val error = IKAdError(IKSdkErrorCode.SHOW_ADS_FAST)
            loggingCallback.onAdsShowFail(error)
            owner.showLogD("showInterstitialAdCustom", BlockTimeLog2(screen, nowMs, owner))
            return
        }

        // This handler is bound to the main looper and is given to the bridge that relays
        // AdManager events.
        val mainHandler = Handler(Looper.getMainLooper())

        owner.showLogD("showInterstitialAdCustom", StartShowLog(screen))
        // isForced maps to isDesireShowAll; the listener's wait before the show is skipped.
        AdManager.show(
            activity = activity,
            screen = screen,
            isDesireShowAll = isForced,
            isAddHandle = false,
            listener = SdkAdListenerBridge(mainHandler, loggingCallback, owner),
        )
    }
}
